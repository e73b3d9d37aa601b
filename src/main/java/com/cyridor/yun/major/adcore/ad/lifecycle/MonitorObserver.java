/*
 * Builds lifecycle observers that tie ad-monitor listeners to a page. On ON_DESTROY each observer
 * first removes itself from the source lifecycle and then unregisters from AdLifecycleManager.
 * Every other lifecycle event is ignored.
 */
package com.cyridor.yun.major.adcore.ad.lifecycle;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import unnamed.AdLifecycleManager;
import unnamed.MonitorListener;

/**
 * 随页面生命周期注销广告监控监听的观察者
 */
public class MonitorObserver {

    /** 页面销毁时注销 register 过的监听 */
    public static LifecycleEventObserver createListenerObserver(final MonitorListener listener) {
        return new LifecycleEventObserver() {
            @Override
            public void onStateChanged(@NonNull LifecycleOwner source, @NonNull Lifecycle.Event event) {
                if (event == Lifecycle.Event.ON_DESTROY) {
                    // The observer removes itself before unregistering, so no later event reaches
                    // it and the unregister runs once.
                    source.getLifecycle().removeObserver(this);
                    AdLifecycleManager.unregisterListener(listener);
                }
            }
        };
    }

    /** 页面销毁时注销仍在排队的监听 */
    public static LifecycleEventObserver createPendingObserver(final LifecycleOwner owner, final MonitorListener listener) {
        return new LifecycleEventObserver() {
            @Override
            public void onStateChanged(@NonNull LifecycleOwner source, @NonNull Lifecycle.Event event) {
                if (event == Lifecycle.Event.ON_DESTROY) {
                    source.getLifecycle().removeObserver(this);
                    // Unregisters the owner captured at creation rather than source, so the pair
                    // removed is the one that was registered.
                    AdLifecycleManager.unregisterObserver(owner, listener);
                }
            }
        };
    }
}
