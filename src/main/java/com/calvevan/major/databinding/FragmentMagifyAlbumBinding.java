/*
 * Wraps the fragment_magify_album layout, exposing an album button and a preview button, both
 * TextViews, under a LinearLayout root. When inflate gets a container and false, the root takes
 * that container's layout params but is not added to it, so attaching is left to the caller. bind
 * then resolves both buttons by id.
 */
package com.calvevan.major.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.calvevan.major.R;

public final class FragmentMagifyAlbumBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView albumButton;

    @NonNull
    public final TextView previewButton;

    private FragmentMagifyAlbumBinding(@NonNull LinearLayout rootView, @NonNull TextView albumButton, @NonNull TextView previewButton) {
        this.rootView = rootView;
        this.albumButton = albumButton;
        this.previewButton = previewButton;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentMagifyAlbumBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentMagifyAlbumBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach is always false here, because passing true would make inflate return the parent
        // rather than this layout's LinearLayout.
        View root = inflater.inflate(R.layout.fragment_magify_album, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentMagifyAlbumBinding bind(@NonNull View rootView) {
        // Each cast throws ClassCastException if album_button or preview_button is declared as a
        // widget that is not a TextView.
        return new FragmentMagifyAlbumBinding((LinearLayout) rootView,
                (TextView) rootView.findViewById(R.id.album_button),
                (TextView) rootView.findViewById(R.id.preview_button));
    }
}
