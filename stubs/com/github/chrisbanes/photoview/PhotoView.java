// Stand-in for PhotoView (com.github.chrisbanes:PhotoView, not on Maven Central): an ImageView whose image
// is fitted to the view and zoomed between a minimum and a maximum scale, by pinching or by setScale.
// Pinching reports each step to the OnScaleChangedListener; setScale does not.
package com.github.chrisbanes.photoview;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * Only pinching is handled here; the real PhotoView also drags a zoomed image and zooms on double
 * tap.
 */
public class PhotoView extends AppCompatImageView {
    private final Matrix baseMatrix = new Matrix();
    private final Matrix drawMatrix = new Matrix();
    private float minimumScale = 1.0f;
    private float maximumScale = 3.0f;
    private float scale = 1.0f;
    private float focusX;
    private float focusY;
    private OnScaleChangedListener scaleChangeListener;
    private final ScaleGestureDetector scaleDetector;

    public PhotoView(Context context) {
        this(context, null);
    }

    public PhotoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        super.setScaleType(ScaleType.MATRIX);
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                float factor = detector.getScaleFactor();
                if (Float.isNaN(factor) || Float.isInfinite(factor)) {
                    return false;
                }
                float next = Math.max(minimumScale, Math.min(maximumScale, scale * factor));
                if (next != scale) {
                    float applied = next / scale;
                    focusX = detector.getFocusX();
                    focusY = detector.getFocusY();
                    scale = next;
                    updateMatrix();
                    if (scaleChangeListener != null) {
                        scaleChangeListener.onScaleChange(applied, focusX, focusY);
                    }
                }
                return true;
            }
        });
    }

    public float getMinimumScale() {
        return minimumScale;
    }

    public float getMaximumScale() {
        return maximumScale;
    }

    public float getScale() {
        return scale;
    }

    /**
     * The animate flag is ignored and the scale changes at once; the real PhotoView animates the
     * zoom when animate is true.
     */
    public void setScale(float scale, boolean animate) {
        if (scale < minimumScale || scale > maximumScale) {
            throw new IllegalArgumentException("Scale must be within the range of minScale and maxScale");
        }
        this.scale = scale;
        focusX = getWidth() / 2f;
        focusY = getHeight() / 2f;
        updateMatrix();
    }

    public void setOnScaleChangeListener(OnScaleChangedListener listener) {
        scaleChangeListener = listener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        scaleDetector.onTouchEvent(event);
        return true;
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        scale = minimumScale; // also runs from the super constructor, before the fields are set
        updateMatrix();
    }

    @Override
    protected boolean setFrame(int l, int t, int r, int b) {
        boolean changed = super.setFrame(l, t, r, b);
        updateMatrix();
        return changed;
    }

    private void updateMatrix() {
        Drawable drawable = getDrawable();
        int width = getWidth();
        int height = getHeight();
        if (baseMatrix == null || drawable == null || width == 0 || height == 0) {
            return;
        }
        RectF src = new RectF(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        baseMatrix.setRectToRect(src, new RectF(0, 0, width, height), Matrix.ScaleToFit.CENTER);
        drawMatrix.set(baseMatrix);
        drawMatrix.postScale(scale, scale, focusX, focusY);
        setImageMatrix(drawMatrix);
    }
}
