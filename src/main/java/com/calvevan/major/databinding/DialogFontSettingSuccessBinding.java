/*
 * Wraps the dialog_font_setting_success layout, whose only bound child is the close TextView under
 * a LinearLayout root. inflate creates the tree, optionally adds it to a parent, and passes it to
 * bind, which does the single id lookup.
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

public final class DialogFontSettingSuccessBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView closeButton;

    private DialogFontSettingSuccessBinding(@NonNull LinearLayout rootView, @NonNull TextView closeButton) {
        this.rootView = rootView;
        this.closeButton = closeButton;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogFontSettingSuccessBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogFontSettingSuccessBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attach set to false returns the layout's own root, which bind needs to
        // cast to LinearLayout. Any attaching is done afterwards through addView.
        View root = inflater.inflate(R.layout.dialog_font_setting_success, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogFontSettingSuccessBinding bind(@NonNull View rootView) {
        // If close_button is missing from the tree, closeButton is null even though it is marked
        // @NonNull.
        return new DialogFontSettingSuccessBinding((LinearLayout) rootView,
                rootView.findViewById(R.id.close_button));
    }
}
