/*
 * Binds the activity_home_shortcut_temp layout, whose root is a FrameLayout and which has no child
 * views held by id, so the binding carries only the root. Both inflate forms end in bind, which
 * wraps a view that is already inflated.
 */
package com.tool.shortcut.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.tool.shortcut.R;

public final class ActivityHomeShortcutTempBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    private ActivityHomeShortcutTempBinding(@NonNull FrameLayout rootView) {
        this.rootView = rootView;
    }

    @NonNull
    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityHomeShortcutTempBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so layout parameters declared on the XML root are not applied
        // and the view stays unattached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityHomeShortcutTempBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_home_shortcut_temp, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityHomeShortcutTempBinding bind(@NonNull View rootView) {
        // The root must be a FrameLayout; any other view type fails this cast with a
        // ClassCastException.
        return new ActivityHomeShortcutTempBinding((FrameLayout) rootView);
    }
}
