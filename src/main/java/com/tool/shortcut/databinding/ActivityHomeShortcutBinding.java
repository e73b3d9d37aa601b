/*
 * Wraps the home shortcut activity layout in typed fields: a loading group with a small icon,
 * progress bar and label, a content group with large icon, title, version and uninstall texts, a
 * done label, and a bottom area holding an ad container and a start button, plus a close button.
 * inflate builds the view tree and passes its root to bind, which casts the root to a FrameLayout
 * and resolves each child by id once. The same FrameLayout is both the public rootLayout field and
 * the value getRoot returns, so callers can use either. The binding lives as long as the caller
 * keeps it and never looks the views up again.
 */
package com.tool.shortcut.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.tool.shortcut.R;

public final class ActivityHomeShortcutBinding implements ViewBinding {
    /**
     * Same object getRoot returns, also exposed as a public field.
     */
    @NonNull
    public final FrameLayout rootLayout;

    @NonNull
    public final ImageView closeButton;

    @NonNull
    public final LinearLayout loadingView;

    @NonNull
    public final ImageView smallIcon;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final TextView vivoLabel;

    @NonNull
    public final LinearLayout contentView;

    @NonNull
    public final ImageView bigIcon;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView versionText;

    @NonNull
    public final TextView uninstallText;

    @NonNull
    public final TextView doneLabel;

    @NonNull
    public final LinearLayout bottomLayout;

    /**
     * A FrameLayout, typed so that a caller can add views into it.
     */
    @NonNull
    public final FrameLayout adLayout;

    @NonNull
    public final Button startButton;

    /**
     * Parameter order matches the id lookup order in bind; adding a view means changing the field
     * list, this constructor and bind together.
     */
    private ActivityHomeShortcutBinding(@NonNull FrameLayout rootLayout, @NonNull ImageView closeButton, @NonNull LinearLayout loadingView, @NonNull ImageView smallIcon, @NonNull ProgressBar progressBar, @NonNull TextView vivoLabel, @NonNull LinearLayout contentView, @NonNull ImageView bigIcon, @NonNull TextView titleText, @NonNull TextView versionText, @NonNull TextView uninstallText, @NonNull TextView doneLabel, @NonNull LinearLayout bottomLayout, @NonNull FrameLayout adLayout, @NonNull Button startButton) {
        this.rootLayout = rootLayout;
        this.closeButton = closeButton;
        this.loadingView = loadingView;
        this.smallIcon = smallIcon;
        this.progressBar = progressBar;
        this.vivoLabel = vivoLabel;
        this.contentView = contentView;
        this.bigIcon = bigIcon;
        this.titleText = titleText;
        this.versionText = versionText;
        this.uninstallText = uninstallText;
        this.doneLabel = doneLabel;
        this.bottomLayout = bottomLayout;
        this.adLayout = adLayout;
        this.startButton = startButton;
    }

    @NonNull
    @Override
    public FrameLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static ActivityHomeShortcutBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so the root gets no layout parameters from a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityHomeShortcutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is always told not to attach; parent only supplies layout parameters, and
        // addView attaches only when attachToParent is true.
        View root = inflater.inflate(R.layout.activity_home_shortcut, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityHomeShortcutBinding bind(@NonNull View rootView) {
        // Only the root is cast explicitly; each child result of findViewById is inferred from the
        // matching constructor parameter type, and an absent id passes null through.
        return new ActivityHomeShortcutBinding((FrameLayout) rootView,
                rootView.findViewById(R.id.close_button),
                rootView.findViewById(R.id.loading_view),
                rootView.findViewById(R.id.small_icon),
                rootView.findViewById(R.id.progress_bar),
                rootView.findViewById(R.id.vivo_label),
                rootView.findViewById(R.id.content_view),
                rootView.findViewById(R.id.big_icon),
                rootView.findViewById(R.id.title_text),
                rootView.findViewById(R.id.version_text),
                rootView.findViewById(R.id.uninstall_text),
                rootView.findViewById(R.id.done_label),
                rootView.findViewById(R.id.bottom_layout),
                rootView.findViewById(R.id.ad_layout),
                rootView.findViewById(R.id.start_button));
    }
}
