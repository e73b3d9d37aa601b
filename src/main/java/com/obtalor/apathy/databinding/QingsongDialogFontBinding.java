/*
 * View binding for a dialog layout with a LinearLayout root and three text views for the small,
 * middle and large font choices. inflate builds the layout and calls bind, which looks up each
 * view once by id and keeps the references in final fields.
 */
package com.obtalor.apathy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.obtalor.apathy.R;

public final class QingsongDialogFontBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView smallFontView;

    @NonNull
    public final TextView middleFontView;

    @NonNull
    public final TextView largeFontView;

    private QingsongDialogFontBinding(@NonNull LinearLayout rootView, @NonNull TextView smallFontView, @NonNull TextView middleFontView, @NonNull TextView largeFontView) {
        this.rootView = rootView;
        this.smallFontView = smallFontView;
        this.middleFontView = middleFontView;
        this.largeFontView = largeFontView;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static QingsongDialogFontBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static QingsongDialogFontBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching, so the layout parameters are resolved against parent;
        // addView then attaches when asked. A null parent with attachToParent true throws
        // NullPointerException.
        View root = inflater.inflate(R.layout.qingsong_dialog_font, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static QingsongDialogFontBinding bind(@NonNull View rootView) {
        // findViewById returns null for an id that is not in the layout, and no check follows, so
        // the fields take whatever it returns. A root that is not a LinearLayout throws
        // ClassCastException.
        return new QingsongDialogFontBinding((LinearLayout) rootView,
                rootView.findViewById(R.id.small_font_view),
                rootView.findViewById(R.id.middle_font_view),
                rootView.findViewById(R.id.large_font_view));
    }
}
