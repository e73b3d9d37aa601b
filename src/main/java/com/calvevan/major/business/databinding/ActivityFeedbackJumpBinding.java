/*
 * View binding for a layout whose root is a FrameLayout; it keeps no child references and only
 * exposes that root.
 */
package com.calvevan.major.business.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.calvevan.major.business.R;

public final class ActivityFeedbackJumpBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    private ActivityFeedbackJumpBinding(@NonNull FrameLayout rootView) {
        this.rootView = rootView;
    }

    @NonNull
    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityFeedbackJumpBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityFeedbackJumpBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflated with attachToRoot false, so the parent supplies layout params but the
        // view stays detached. With attachToParent true the view is added explicitly, which
        // requires a non-null parent.
        View root = inflater.inflate(R.layout.activity_feedback_jump, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityFeedbackJumpBinding bind(@NonNull View rootView) {
        // The cast is unchecked, so a layout root that is not a FrameLayout throws
        // ClassCastException.
        return new ActivityFeedbackJumpBinding((FrameLayout) rootView);
    }
}
