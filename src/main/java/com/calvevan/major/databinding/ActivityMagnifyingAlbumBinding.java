/*
 * View binding for the magnifier album layout: a FrameLayout root, a SeekBar, a PhotoView and two
 * controls, each found by id once in bind and held in a final field.
 */
package com.calvevan.major.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.calvevan.major.R;
import com.github.chrisbanes.photoview.PhotoView;

public final class ActivityMagnifyingAlbumBinding implements ViewBinding {
    /**
     * Private; callers reach it only through getRoot.
     */
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final SeekBar seekBar;

    @NonNull
    public final PhotoView photoView;

    @NonNull
    public final TextView pickButton;

    @NonNull
    public final ImageView backButton;

    private ActivityMagnifyingAlbumBinding(@NonNull FrameLayout rootView, @NonNull SeekBar seekBar, @NonNull PhotoView photoView, @NonNull TextView pickButton, @NonNull ImageView backButton) {
        this.rootView = rootView;
        this.seekBar = seekBar;
        this.photoView = photoView;
        this.pickButton = pickButton;
        this.backButton = backButton;
    }

    @NonNull
    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityMagnifyingAlbumBinding inflate(@NonNull LayoutInflater inflater) {
        // There is no parent, so layout attributes on the root element are dropped.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityMagnifyingAlbumBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here. When attachToParent is true the view is added
        // afterwards, which needs a non-null parent.
        View root = inflater.inflate(R.layout.activity_magnifying_album, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityMagnifyingAlbumBinding bind(@NonNull View rootView) {
        // Each lookup is cast explicitly. A missing id leaves a null field despite @NonNull, and a
        // view of the wrong type throws ClassCastException.
        return new ActivityMagnifyingAlbumBinding((FrameLayout) rootView,
                (SeekBar) rootView.findViewById(R.id.seek_bar),
                (PhotoView) rootView.findViewById(R.id.photo_view),
                (TextView) rootView.findViewById(R.id.pick_button),
                (ImageView) rootView.findViewById(R.id.back_button));
    }
}
