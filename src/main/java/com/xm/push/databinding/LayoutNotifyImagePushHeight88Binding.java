package com.xm.push.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.xm.push.R;

public final class LayoutNotifyImagePushHeight88Binding implements ViewBinding {
    @NonNull
    public RelativeLayout rootLayout;

    private LayoutNotifyImagePushHeight88Binding(@NonNull RelativeLayout rootLayout) {
        this.rootLayout = rootLayout;
    }

    @NonNull
    @Override
    public RelativeLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static LayoutNotifyImagePushHeight88Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutNotifyImagePushHeight88Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.layout_notify_image_push_height88, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutNotifyImagePushHeight88Binding bind(@NonNull View rootView) {
        return new LayoutNotifyImagePushHeight88Binding((RelativeLayout) rootView);
    }
}
