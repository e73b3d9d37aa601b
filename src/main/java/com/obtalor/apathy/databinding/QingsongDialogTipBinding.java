/*
 * Wraps the dialog tip layout in typed fields. inflate builds the view tree and passes its root to
 * bind, which casts the root to a LinearLayout and looks up the close button by id. Callers hold
 * the returned object and reach views through btnClose and getRoot.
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

public final class QingsongDialogTipBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView btnClose;

    private QingsongDialogTipBinding(@NonNull LinearLayout rootView, @NonNull TextView btnClose) {
        this.rootView = rootView;
        this.btnClose = btnClose;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static QingsongDialogTipBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root gets no layout parameters from a container and is
        // attached nowhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static QingsongDialogTipBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is always told not to attach, so parent only supplies layout parameters;
        // addView below attaches the root only when attachToParent is true.
        View root = inflater.inflate(R.layout.qingsong_dialog_tip, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static QingsongDialogTipBinding bind(@NonNull View rootView) {
        // findViewById returns null when the id is absent, and the result is stored as is with no
        // check.
        return new QingsongDialogTipBinding((LinearLayout) rootView,
                rootView.findViewById(R.id.btn_close));
    }
}
