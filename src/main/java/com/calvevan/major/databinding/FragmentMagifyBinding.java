/*
 * Wraps the fragment_magify layout: a scrolling root holding a tip text, a RecyclerView list and a
 * confirm button. Both the root and the scrollView field are typed NestedScrollView. bind casts
 * the root for getRoot and separately looks up scroll_view, which resolves to the root itself if
 * the root carries that id, since findViewById also checks the view it is called on.
 */
package com.calvevan.major.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.calvevan.major.R;

public final class FragmentMagifyBinding implements ViewBinding {
    @NonNull
    private final NestedScrollView rootView;

    @NonNull
    public final NestedScrollView scrollView;

    @NonNull
    public final TextView tvTip;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final TextView btnConfirm;

    private FragmentMagifyBinding(@NonNull NestedScrollView rootView, @NonNull NestedScrollView scrollView, @NonNull TextView tvTip, @NonNull RecyclerView recyclerView, @NonNull TextView btnConfirm) {
        this.rootView = rootView;
        this.scrollView = scrollView;
        this.tvTip = tvTip;
        this.recyclerView = recyclerView;
        this.btnConfirm = btnConfirm;
    }

    @NonNull
    @Override
    public NestedScrollView getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentMagifyBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentMagifyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // With attach set to false, the returned view is the NestedScrollView that bind casts,
        // never the parent.
        View root = inflater.inflate(R.layout.fragment_magify, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentMagifyBinding bind(@NonNull View rootView) {
        // The RecyclerView is only looked up here; the caller must set its adapter and layout
        // manager before it shows any items.
        return new FragmentMagifyBinding((NestedScrollView) rootView,
                rootView.findViewById(R.id.scroll_view),
                rootView.findViewById(R.id.tv_tip),
                rootView.findViewById(R.id.recycler_view),
                rootView.findViewById(R.id.btn_confirm));
    }
}
