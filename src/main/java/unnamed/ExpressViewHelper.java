/*
 * Ties an ad's release to its page container. register adds a one-shot attach-state listener, and
 * release runs the first time the container leaves its window.
 */
package unnamed;

import android.view.View;

/**
 * 模板广告视图放进页面后：页面上的容器离开窗口时释放广告
 */
public final class ExpressViewHelper {
    private ExpressViewHelper() {
    }

    public static void register(View container, View adView, Runnable release) {
        container.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
                // The listener removes itself before release runs, so attaching and detaching the
                // same container again cannot release a second time.
                v.removeOnAttachStateChangeListener(this);
                release.run();
            }
        });
    }

    public static void attach(View container, View adView, Runnable release) {
        register(container, adView, release);
    }
}
