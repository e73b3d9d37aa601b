package com.zensaza.toolwidgets.databinding;

import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class LayoutWidgetOs1Binding implements ViewBinding {
    @NonNull
    public FrameLayout rootLayout;


    @NonNull
    @Override
    public FrameLayout getRoot() {
        return rootLayout;
    }
}
