/*
 * Wraps a page container for a splash ad. Constructing it adds a full-size FrameLayout layer to
 * the container at once, and destroy takes that layer out again.
 */
package com.cyridor.yun.component.views.style;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * 开屏广告的渲染样式：在页面给的容器里放一层广告布局，销毁时移除。
 */
public class SplashStyle implements INativeAdRender {
    public final Context context;
    public final ViewGroup container;
    public View adView;

    public SplashStyle(Context context, ViewGroup container) {
        this.context = context;
        this.container = container;
        this.adView = new FrameLayout(context);
        // Needs a non-null container, because the layer is attached here, before any ad content
        // exists.
        container.addView(adView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public void destroy() {
        // adView is nulled after it is removed, so a second destroy call does nothing.
        if (adView != null) {
            container.removeView(adView);
            adView = null;
        }
    }
}
