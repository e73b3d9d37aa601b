/*
 * Wraps the dialog_permission_compliance_tip layout: a FrameLayout root with one message TextView
 * that callers set the tip text on. As with the other bindings, inflate builds the tree and
 * optionally attaches it. bind then looks up tv_message once and stores it.
 */
package com.calvevan.major.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.calvevan.major.R;

public final class DialogPermissionComplianceTipBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final TextView tvMessage;

    private DialogPermissionComplianceTipBinding(@NonNull FrameLayout rootView, @NonNull TextView tvMessage) {
        this.rootView = rootView;
        this.tvMessage = tvMessage;
    }

    @NonNull
    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogPermissionComplianceTipBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogPermissionComplianceTipBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only lends layout params here, so the returned view is the layout's
        // FrameLayout rather than the parent.
        View root = inflater.inflate(R.layout.dialog_permission_compliance_tip, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogPermissionComplianceTipBinding bind(@NonNull View rootView) {
        // getRoot returns this FrameLayout; if the layout's root has another type, this cast
        // throws.
        return new DialogPermissionComplianceTipBinding((FrameLayout) rootView,
                (TextView) rootView.findViewById(R.id.tv_message));
    }
}
