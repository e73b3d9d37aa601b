/*
 * Wraps the dialog_font_permission layout: a LinearLayout root with a cancel TextView and a
 * confirm TextView that callers attach click handlers to. Inflating without a parent returns a
 * detached root that can serve as a dialog's content view. bind resolves both buttons by id once,
 * so later handlers use the stored fields.
 */
package com.calvevan.major.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.calvevan.major.R;

public final class DialogFontPermissionBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView cancelButton;

    @NonNull
    public final TextView confirmButton;

    private DialogFontPermissionBinding(@NonNull LinearLayout rootView, @NonNull TextView cancelButton, @NonNull TextView confirmButton) {
        this.rootView = rootView;
        this.cancelButton = cancelButton;
        this.confirmButton = confirmButton;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogFontPermissionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogFontPermissionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent, when given, only supplies layout params here; attaching is left to addView
        // so that root stays the layout's own LinearLayout.
        View root = inflater.inflate(R.layout.dialog_font_permission, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogFontPermissionBinding bind(@NonNull View rootView) {
        // findViewById infers TextView from the constructor signature for both buttons, so a
        // different widget type under either id throws ClassCastException at this call.
        return new DialogFontPermissionBinding((LinearLayout) rootView,
                rootView.findViewById(R.id.cancel_button),
                rootView.findViewById(R.id.confirm_button));
    }
}
