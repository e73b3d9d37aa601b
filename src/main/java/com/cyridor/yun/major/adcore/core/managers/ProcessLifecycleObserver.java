package com.cyridor.yun.major.adcore.core.managers;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.calvevan.major.base.utils.CommonApp;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import unnamed.AppStateListener;

/**
 * 进程前后台观察：按已启动的 Activity 数判断前后台，切换时通知监听方
 */
public class ProcessLifecycleObserver implements Application.ActivityLifecycleCallbacks {

    private static volatile ProcessLifecycleObserver instance;

    public final List<AppStateListener> listeners = new CopyOnWriteArrayList<>();
    public int startedCount;

    public static ProcessLifecycleObserver getInstance() {
        if (instance == null) {
            synchronized (ProcessLifecycleObserver.class) {
                if (instance == null) {
                    instance = new ProcessLifecycleObserver();
                    CommonApp.getInstance().registerActivityLifecycleCallbacks(instance);
                }
            }
        }
        return instance;
    }

    public void addListener(AppStateListener listener) {
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void removeListener(AppStateListener listener) {
        listeners.remove(listener);
    }

    @Override
    public void onActivityStarted(Activity activity) {
        if (startedCount++ == 0) {
            for (AppStateListener l : listeners) {
                l.onAppStateChanged(true);
            }
        }
    }

    @Override
    public void onActivityStopped(Activity activity) {
        if (startedCount > 0 && --startedCount == 0) {
            for (AppStateListener l : listeners) {
                l.onAppStateChanged(false);
            }
        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}
