/*
 * View binding for a layout whose root is a FrameLayout and which exposes no child views. Both
 * inflate forms build the layout and pass it to bind, which casts the root. The layout is attached
 * to a parent only when the caller asks for it.
 */
package com.obtalor.apathy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.obtalor.apathy.R;

public final class QingsongActivityContainerBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    private QingsongActivityContainerBinding(@NonNull FrameLayout rootView) {
        this.rootView = rootView;
    }

    @NonNull
    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static QingsongActivityContainerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static QingsongActivityContainerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching, so the layout parameters are resolved against parent;
        // addView then attaches when asked. A null parent with attachToParent true throws
        // NullPointerException.
        View root = inflater.inflate(R.layout.qingsong_activity_container, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static QingsongActivityContainerBinding bind(@NonNull View rootView) {
        // A root that is not a FrameLayout throws ClassCastException.
        return new QingsongActivityContainerBinding((FrameLayout) rootView);
    }
}
