/*
 * View binding for the permission dialog layout: a LinearLayout root holding a message text view
 * and cancel and confirm text views used as buttons. inflate builds the layout and calls bind,
 * which finds each view once by id and keeps the references.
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

public final class QingsongDialogPermissionBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView tvMessage;

    @NonNull
    public final TextView btnCancel;

    @NonNull
    public final TextView btnConfirm;

    private QingsongDialogPermissionBinding(@NonNull LinearLayout rootView, @NonNull TextView tvMessage, @NonNull TextView btnCancel, @NonNull TextView btnConfirm) {
        this.rootView = rootView;
        this.tvMessage = tvMessage;
        this.btnCancel = btnCancel;
        this.btnConfirm = btnConfirm;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static QingsongDialogPermissionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static QingsongDialogPermissionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching, so the layout parameters are resolved against parent;
        // addView then attaches when asked. A null parent with attachToParent true throws
        // NullPointerException.
        View root = inflater.inflate(R.layout.qingsong_dialog_permission, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static QingsongDialogPermissionBinding bind(@NonNull View rootView) {
        // findViewById returns null for an id that is not in the layout, and no check follows, so
        // the fields take whatever it returns. A root that is not a LinearLayout throws
        // ClassCastException.
        return new QingsongDialogPermissionBinding((LinearLayout) rootView,
                rootView.findViewById(R.id.tv_message),
                rootView.findViewById(R.id.btn_cancel),
                rootView.findViewById(R.id.btn_confirm));
    }
}
