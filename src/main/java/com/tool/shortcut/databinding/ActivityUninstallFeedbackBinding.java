/*
 * Binds the activity_uninstall_feedback layout: a FrameLayout root plus eight views held by id.
 * These are a back icon, a RecyclerView, two buttons, a hint LinearLayout and three text views.
 * inflate builds the root from the layout and may add it to a parent, then hands it to bind. bind
 * looks up every view under that root once and stores it in a final field, so callers read the
 * public fields instead of calling findViewById.
 */
package com.tool.shortcut.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.tool.shortcut.R;

public final class ActivityUninstallFeedbackBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final ImageView ivBack;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final TextView tvOpenSettings;

    @NonNull
    public final Button btnSubmit;

    @NonNull
    public final LinearLayout hintLayout;

    @NonNull
    public final TextView tvOpenAppSettings;

    @NonNull
    public final Button btnHome;

    @NonNull
    public final TextView tvHideHint;

    /**
     * Reached only through bind. The argument order must match the order of the lookups there,
     * because several views share a type and a swap would still compile.
     */
    private ActivityUninstallFeedbackBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivBack, @NonNull RecyclerView recyclerView, @NonNull TextView tvOpenSettings, @NonNull Button btnSubmit, @NonNull LinearLayout hintLayout, @NonNull TextView tvOpenAppSettings, @NonNull Button btnHome, @NonNull TextView tvHideHint) {
        this.rootView = rootView;
        this.ivBack = ivBack;
        this.recyclerView = recyclerView;
        this.tvOpenSettings = tvOpenSettings;
        this.btnSubmit = btnSubmit;
        this.hintLayout = hintLayout;
        this.tvOpenAppSettings = tvOpenAppSettings;
        this.btnHome = btnHome;
        this.tvHideHint = tvHideHint;
    }

    @NonNull
    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityUninstallFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityUninstallFeedbackBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only for its layout parameters; attachToParent separately decides
        // whether addView is called.
        View root = inflater.inflate(R.layout.activity_uninstall_feedback, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityUninstallFeedbackBinding bind(@NonNull View rootView) {
        // Each lookup searches the view tree under rootView, so all eight ids must exist in this
        // layout for the @NonNull fields to hold.
        return new ActivityUninstallFeedbackBinding((FrameLayout) rootView,
                rootView.findViewById(R.id.iv_back),
                rootView.findViewById(R.id.recycler_view),
                rootView.findViewById(R.id.tv_open_settings),
                rootView.findViewById(R.id.btn_submit),
                rootView.findViewById(R.id.hint_layout),
                rootView.findViewById(R.id.tv_open_app_settings),
                rootView.findViewById(R.id.btn_home),
                rootView.findViewById(R.id.tv_hide_hint));
    }
}
