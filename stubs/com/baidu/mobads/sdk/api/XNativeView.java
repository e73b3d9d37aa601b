// Stand-in for the Baidu mobads SDK's XNativeView: a plain FrameLayout that keeps the item it is given.
package com.baidu.mobads.sdk.api;

import android.content.Context;
import android.widget.FrameLayout;

public class XNativeView extends FrameLayout {
    private NativeResponse nativeItem;
    private boolean showProgress;
    private int progressBarColor;
    private int progressBackgroundColor;
    private int progressHeightInDp;

    public XNativeView(Context context) {
        super(context);
    }

    public void setShowProgress(boolean showProgress) {
        this.showProgress = showProgress;
    }

    public void setProgressBarColor(int color) {
        this.progressBarColor = color;
    }

    public void setProgressBackgroundColor(int color) {
        this.progressBackgroundColor = color;
    }

    public void setProgressHeightInDp(int heightInDp) {
        this.progressHeightInDp = heightInDp;
    }

    public void setNativeItem(NativeResponse item) {
        this.nativeItem = item;
    }

    /**
     * Only requests a layout, while the SDK's render starts drawing the set item's video.
     */
    public void render() {
        requestLayout();
    }
}
