/*
 * Holds typed references to the views of the activity_magnifying_glass_album layout, so callers
 * reach each view without looking it up again. Either inflate overload builds the view tree and
 * passes its root to bind. bind looks up every child by id once and hands them all to the private
 * constructor, and it can also be called directly on a tree that is already inflated. The root
 * stays private behind getRoot, while the child views are public final fields fixed at
 * construction.
 */
package com.calvevan.major.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.camera.view.PreviewView;
import androidx.viewbinding.ViewBinding;
import com.calvevan.major.R;
import com.github.chrisbanes.photoview.PhotoView;

public final class ActivityMagnifyingGlassAlbumBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final ImageView btnSwitchCamera;

    @NonNull
    public final ImageView btnTakePicture;

    @NonNull
    public final ImageView ivFlash;

    @NonNull
    public final ImageView btnBack;

    @NonNull
    public final TextView btnZoomIn;

    @NonNull
    public final TextView btnZoomOut;

    @NonNull
    public final PhotoView photoView;

    @NonNull
    public final SeekBar seekBarZoom;

    @NonNull
    public final LinearLayout groupCamera;

    @NonNull
    public final FrameLayout flPreview;

    @NonNull
    public final PreviewView previewView;

    private ActivityMagnifyingGlassAlbumBinding(@NonNull FrameLayout rootView, @NonNull ImageView btnSwitchCamera, @NonNull ImageView btnTakePicture, @NonNull ImageView ivFlash, @NonNull ImageView btnBack, @NonNull TextView btnZoomIn, @NonNull TextView btnZoomOut, @NonNull PhotoView photoView, @NonNull SeekBar seekBarZoom, @NonNull LinearLayout groupCamera, @NonNull FrameLayout flPreview, @NonNull PreviewView previewView) {
        this.rootView = rootView;
        this.btnSwitchCamera = btnSwitchCamera;
        this.btnTakePicture = btnTakePicture;
        this.ivFlash = ivFlash;
        this.btnBack = btnBack;
        this.btnZoomIn = btnZoomIn;
        this.btnZoomOut = btnZoomOut;
        this.photoView = photoView;
        this.seekBarZoom = seekBarZoom;
        this.groupCamera = groupCamera;
        this.flPreview = flPreview;
        this.previewView = previewView;
    }

    @NonNull
    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityMagnifyingGlassAlbumBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes a null parent and false, so the returned root has no parent and the caller must
        // attach it, for example with setContentView.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityMagnifyingGlassAlbumBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with attach set to false even when attaching was requested, so the parent only
        // supplies layout params here. With true, inflate would return the parent instead of the
        // layout's own top view, and the cast in bind depends on getting that top view.
        View root = inflater.inflate(R.layout.activity_magnifying_glass_album, parent, false);
        if (attachToParent) {
            // Reached only when attachToParent is true; a non-null parent is a precondition of
            // this branch.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityMagnifyingGlassAlbumBinding bind(@NonNull View rootView) {
        // The root cast and each per-id cast throw ClassCastException if the layout declares a
        // different widget type. findViewById returns null for an id that is not in the tree, and
        // a null passes these casts unchanged.
        return new ActivityMagnifyingGlassAlbumBinding((FrameLayout) rootView,
                (ImageView) rootView.findViewById(R.id.btn_switch_camera),
                (ImageView) rootView.findViewById(R.id.btn_take_picture),
                (ImageView) rootView.findViewById(R.id.iv_flash),
                (ImageView) rootView.findViewById(R.id.btn_back),
                (TextView) rootView.findViewById(R.id.btn_zoom_in),
                (TextView) rootView.findViewById(R.id.btn_zoom_out),
                (PhotoView) rootView.findViewById(R.id.photo_view),
                (SeekBar) rootView.findViewById(R.id.seek_bar_zoom),
                (LinearLayout) rootView.findViewById(R.id.group_camera),
                (FrameLayout) rootView.findViewById(R.id.fl_preview),
                (PreviewView) rootView.findViewById(R.id.preview_view));
    }
}
