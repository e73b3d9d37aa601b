// Stand-in for Matisse's SelectionCreator (com.zhihu.android:matisse, not on Maven Central): keeps the
// picker options the caller sets and starts the picker for a result.
package com.zhihu.matisse;

import android.app.Activity;
import android.content.Intent;

import com.zhihu.matisse.engine.ImageEngine;
import com.zhihu.matisse.internal.entity.CaptureStrategy;
import com.zhihu.matisse.ui.MatisseActivity;

import java.util.Set;

public final class SelectionCreator {
    private final Activity activity;
    private final Set<MimeType> mimeTypes;
    private boolean capture;
    private int gridExpectedSize;
    private float thumbnailScale = 0.5f;
    private int maxSelectable = 1;
    private CaptureStrategy captureStrategy;
    private int orientation;
    private ImageEngine imageEngine;

    SelectionCreator(Activity activity, Set<MimeType> mimeTypes) {
        this.activity = activity;
        this.mimeTypes = mimeTypes;
    }

    public SelectionCreator capture(boolean enable) {
        capture = enable;
        return this;
    }

    public SelectionCreator gridExpectedSize(int size) {
        gridExpectedSize = size;
        return this;
    }

    public SelectionCreator thumbnailScale(float scale) {
        if (scale <= 0f || scale > 1f) {
            throw new IllegalArgumentException("Thumbnail scale must be between (0.0, 1.0]");
        }
        thumbnailScale = scale;
        return this;
    }

    public SelectionCreator maxSelectable(int maxSelectable) {
        if (maxSelectable < 1) {
            throw new IllegalArgumentException("maxSelectable must be greater than or equal to one");
        }
        this.maxSelectable = maxSelectable;
        return this;
    }

    public SelectionCreator captureStrategy(CaptureStrategy captureStrategy) {
        this.captureStrategy = captureStrategy;
        return this;
    }

    public SelectionCreator restrictOrientation(int orientation) {
        this.orientation = orientation;
        return this;
    }

    public SelectionCreator imageEngine(ImageEngine imageEngine) {
        this.imageEngine = imageEngine;
        return this;
    }

    /**
     * Only the mime types, maxSelectable and a nonzero orientation reach the picker. Capture, grid
     * size, thumbnail scale, capture strategy and image engine are stored but never applied,
     * whereas Matisse uses them to build its own picker screen.
     */
    public void forResult(int requestCode) {
        StringBuilder types = new StringBuilder();
        for (MimeType type : mimeTypes) {
            if (types.length() > 0) {
                types.append(',');
            }
            types.append(type);
        }
        Intent intent = new Intent(activity, MatisseActivity.class)
                .putExtra(MatisseActivity.EXTRA_MIME_TYPES, types.toString())
                .putExtra(MatisseActivity.EXTRA_MAX_SELECTABLE, maxSelectable);
        if (orientation != 0) {
            intent.putExtra(MatisseActivity.EXTRA_ORIENTATION, orientation);
        }
        activity.startActivityForResult(intent, requestCode);
    }
}
