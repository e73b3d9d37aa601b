/*
 * Wraps the magnifying glass layout in typed fields: back, freeze, zoom in, zoom out, switch
 * camera and take photo controls, a permission panel and a CameraX PreviewView. inflate builds the
 * tree and hands its root to bind, which casts the root to a FrameLayout and resolves every child
 * by id exactly once. The binding then holds these references for as long as the caller keeps it,
 * so views are not looked up again. getRoot returns the same FrameLayout that bind received.
 */
package com.obtalor.apathy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.camera.view.PreviewView;
import androidx.viewbinding.ViewBinding;
import com.obtalor.apathy.R;

public final class QingsongFragmentMagnifyingGlassBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final ImageView backButton;

    @NonNull
    public final TextView freezeButton;

    @NonNull
    public final TextView zoomInButton;

    @NonNull
    public final TextView zoomOutButton;

    /**
     * A LinearLayout; bind casts the view found under permission_layout to this type.
     */
    @NonNull
    public final LinearLayout permissionLayout;

    /**
     * CameraX view that displays the camera preview; bind casts the view found under preview_view
     * to it.
     */
    @NonNull
    public final PreviewView previewView;

    @NonNull
    public final ImageView switchCameraButton;

    @NonNull
    public final ImageView takePhotoButton;

    /**
     * Parameter order matches the lookup order in bind; both lists must change together when a
     * view is added or removed.
     */
    private QingsongFragmentMagnifyingGlassBinding(@NonNull FrameLayout rootView, @NonNull ImageView backButton, @NonNull TextView freezeButton, @NonNull TextView zoomInButton, @NonNull TextView zoomOutButton, @NonNull LinearLayout permissionLayout, @NonNull PreviewView previewView, @NonNull ImageView switchCameraButton, @NonNull ImageView takePhotoButton) {
        this.rootView = rootView;
        this.backButton = backButton;
        this.freezeButton = freezeButton;
        this.zoomInButton = zoomInButton;
        this.zoomOutButton = zoomOutButton;
        this.permissionLayout = permissionLayout;
        this.previewView = previewView;
        this.switchCameraButton = switchCameraButton;
        this.takePhotoButton = takePhotoButton;
    }

    @NonNull
    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static QingsongFragmentMagnifyingGlassBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static QingsongFragmentMagnifyingGlassBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is always given false for attach, so parent only contributes layout
        // parameters; the root is attached by addView only when attachToParent is true.
        View root = inflater.inflate(R.layout.qingsong_fragment_magnifying_glass, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static QingsongFragmentMagnifyingGlassBinding bind(@NonNull View rootView) {
        // Each child is cast to its field type, so a layout element of another type fails here
        // with ClassCastException; an absent id yields null, which the cast lets through.
        return new QingsongFragmentMagnifyingGlassBinding((FrameLayout) rootView,
                (ImageView) rootView.findViewById(R.id.back_button),
                (TextView) rootView.findViewById(R.id.freeze_button),
                (TextView) rootView.findViewById(R.id.zoom_in_button),
                (TextView) rootView.findViewById(R.id.zoom_out_button),
                (LinearLayout) rootView.findViewById(R.id.permission_layout),
                (PreviewView) rootView.findViewById(R.id.preview_view),
                (ImageView) rootView.findViewById(R.id.switch_camera_button),
                (ImageView) rootView.findViewById(R.id.take_photo_button));
    }
}
