/*
 * Binds the activity_main layout: a LinearLayout root holding a fragment container and a tab bar,
 * which MainActivity fills with tab views and fragments. inflate builds the tree and bind resolves
 * the two children by id. Here the root is also public as rootLayout, and getRoot returns that
 * same view.
 */
package com.calvevan.major.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.calvevan.major.R;

public final class ActivityMainBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootLayout;

    @NonNull
    public final FrameLayout fragmentContainer;

    @NonNull
    public final LinearLayout tabBar;

    private ActivityMainBinding(@NonNull LinearLayout rootLayout, @NonNull FrameLayout fragmentContainer,
                                @NonNull LinearLayout tabBar) {
        this.rootLayout = rootLayout;
        this.fragmentContainer = fragmentContainer;
        this.tabBar = tabBar;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attach set to false returns the layout's own root, which bind casts to
        // LinearLayout; any attaching happens afterwards through addView.
        View root = inflater.inflate(R.layout.activity_main, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityMainBinding bind(@NonNull View rootView) {
        // These lookups have no explicit cast; findViewById infers FrameLayout and LinearLayout
        // from the constructor's parameter types, and a mismatch still fails here with
        // ClassCastException.
        return new ActivityMainBinding((LinearLayout) rootView,
                rootView.findViewById(R.id.fragment_container),
                rootView.findViewById(R.id.tab_bar));
    }
}
