package com.xm.push.databinding;

import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class LayoutNotifyImagePushHeight96Binding implements ViewBinding {
    @NonNull
    public RelativeLayout rootLayout;


    @NonNull
    @Override
    public RelativeLayout getRoot() {
        return rootLayout;
    }
}
