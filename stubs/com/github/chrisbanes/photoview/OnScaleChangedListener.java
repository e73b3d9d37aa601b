// Stand-in for PhotoView's OnScaleChangedListener (PhotoView is not on Maven Central):
// the member its callers implement.
package com.github.chrisbanes.photoview;

public interface OnScaleChangedListener {
    void onScaleChange(float scaleFactor, float focusX, float focusY);
}
