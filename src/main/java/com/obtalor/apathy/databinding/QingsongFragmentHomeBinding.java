/*
 * Wraps the home fragment layout in typed fields for the torch image and the font and settings
 * text buttons. inflate builds the view tree and hands the root to bind, which casts it to a
 * LinearLayout and resolves each child by id once. Callers keep the binding and reach the views
 * through its final fields and getRoot.
 */
package com.obtalor.apathy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.obtalor.apathy.R;

public final class QingsongFragmentHomeBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView torchButton;

    @NonNull
    public final TextView fontButton;

    @NonNull
    public final TextView settingsButton;

    /**
     * Arguments arrive in the same order bind looks up the ids, so reordering one side without the
     * other assigns views to the wrong fields.
     */
    private QingsongFragmentHomeBinding(@NonNull LinearLayout rootView, @NonNull ImageView torchButton, @NonNull TextView fontButton, @NonNull TextView settingsButton) {
        this.rootView = rootView;
        this.torchButton = torchButton;
        this.fontButton = fontButton;
        this.settingsButton = settingsButton;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static QingsongFragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static QingsongFragmentHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Attaching is never left to the inflater: the parent only provides layout parameters, and
        // addView attaches the root only when attachToParent is true.
        View root = inflater.inflate(R.layout.qingsong_fragment_home, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static QingsongFragmentHomeBinding bind(@NonNull View rootView) {
        // The root cast fails with ClassCastException if the layout's top element is not a
        // LinearLayout; each child lookup is taken as returned by findViewById.
        return new QingsongFragmentHomeBinding((LinearLayout) rootView,
                rootView.findViewById(R.id.torch_button),
                rootView.findViewById(R.id.font_button),
                rootView.findViewById(R.id.settings_button));
    }
}
