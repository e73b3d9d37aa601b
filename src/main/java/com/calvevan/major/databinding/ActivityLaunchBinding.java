/*
 * View binding for the launch layout: a FrameLayout root plus three containers looked up by id in
 * bind, all exposed as public fields.
 */
package com.calvevan.major.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.calvevan.major.R;

public final class ActivityLaunchBinding implements ViewBinding {
    /**
     * The same object that getRoot returns.
     */
    @NonNull
    public final FrameLayout rootLayout;

    @NonNull
    public final FrameLayout plaqueContainer;

    @NonNull
    public final LinearLayout groupContainer;

    @NonNull
    public final FrameLayout adContainer;

    private ActivityLaunchBinding(@NonNull FrameLayout rootLayout, @NonNull FrameLayout plaqueContainer,
                                  @NonNull LinearLayout groupContainer, @NonNull FrameLayout adContainer) {
        this.rootLayout = rootLayout;
        this.plaqueContainer = plaqueContainer;
        this.groupContainer = groupContainer;
        this.adContainer = adContainer;
    }

    @NonNull
    @Override
    public FrameLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static ActivityLaunchBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityLaunchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated detached, so the parent supplies layout params. With attachToParent true the
        // view is added afterwards, and parent must then be non-null.
        View root = inflater.inflate(R.layout.activity_launch, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityLaunchBinding bind(@NonNull View rootView) {
        // findViewById takes each result type from the constructor parameter. An id missing from
        // the layout therefore yields a null field, and a view of another type throws
        // ClassCastException. The root must also be a FrameLayout.
        return new ActivityLaunchBinding((FrameLayout) rootView,
                rootView.findViewById(R.id.plaque_container),
                rootView.findViewById(R.id.group_container),
                rootView.findViewById(R.id.ad_container));
    }
}
