/*
 * Lazily creates one shared observer and, only on that first creation, registers it with
 * ActivityLifecycleDispatcher. Each foreground or background switch the dispatcher reports then
 * reaches every registered AppStateListener as true or false. Listeners join through addListener
 * and leave through removeListener. Activity creation and destruction events are received but
 * ignored.
 */
package com.cyridor.yun.major.adcore.core.managers;

import android.app.Activity;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import unnamed.ActivityLifecycleDispatcher;
import unnamed.AppStateListener;

/**
 * 进程前后台观察：跟随 ActivityLifecycleDispatcher 的前后台切换，通知监听方
 */
public class ProcessLifecycleObserver implements ActivityLifecycleDispatcher.ActivityListener {

    /**
     * Declared volatile so the double-checked locking in getInstance publishes a fully constructed
     * observer to other threads.
     */
    private static volatile ProcessLifecycleObserver instance;

    /**
     * CopyOnWriteArrayList lets a listener add or remove listeners while a notification loop is
     * running; the loop keeps iterating over the snapshot it started with.
     */
    public final List<AppStateListener> listeners = new CopyOnWriteArrayList<>();

    public static ProcessLifecycleObserver getInstance() {
        if (instance == null) {
            synchronized (ProcessLifecycleObserver.class) {
                if (instance == null) {
                    instance = new ProcessLifecycleObserver();
                    // Registration sits inside the locked block, so the dispatcher receives the
                    // observer exactly once per process.
                    ActivityLifecycleDispatcher.addListener(instance);
                }
            }
        }
        return instance;
    }

    public void addListener(AppStateListener listener) {
        // Adding the same listener twice is ignored, so each listener hears each switch only once.
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void removeListener(AppStateListener listener) {
        listeners.remove(listener);
    }

    @Override
    public void onForeground(Activity activity) {
        for (AppStateListener l : listeners) {
            l.onAppStateChanged(true);
        }
    }

    @Override
    public void onBackground(Activity activity) {
        for (AppStateListener l : listeners) {
            l.onAppStateChanged(false);
        }
    }

    @Override
    public void onCreated(Activity activity) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}
