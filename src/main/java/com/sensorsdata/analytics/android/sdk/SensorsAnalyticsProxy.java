/*
 * Forwards to a wrapped SensorsDataAPI, but every track call funnels into the two-argument
 * overload. That overload asks AnalyticsManager on each call whether analytics is on, and
 * otherwise lets the event through only when its name is in the white list.
 */
package com.sensorsdata.analytics.android.sdk;

import android.app.Activity;

import org.json.JSONObject;

import java.util.List;

import unnamed.AnalyticsManager;

/**
 * 神策 SDK 实例的代理（AnalyticsManager.hookSensorsProxy 用它替换 SDK 保存的实例）：
 * 统计关闭时只放行白名单中的事件，应用在替换后还会用到的其余调用交给原实例
 */
public class SensorsAnalyticsProxy extends SensorsDataAPI {

    /**
     * Receives every forwarded call; the overrides shown here use none of the proxy's own
     * inherited state.
     */
    public final SensorsDataAPI delegate;

    public SensorsAnalyticsProxy(SensorsDataAPI delegate) {
        super();
        this.delegate = delegate;
    }

    @Override
    public void track(String eventName, JSONObject properties) {
        // Either check passes the event; with analytics off, an event named "a" passes only if the
        // list holds a string equal to "a".
        if (AnalyticsManager.isEnabled() || inWhiteList(eventName)) {
            delegate.track(eventName, properties);
        }
    }

    @Override
    public void track(String eventName) {
        // Null properties keep this form under the same gate as the two-argument one.
        track(eventName, null);
    }

    @Override
    public void trackViewScreen(Activity activity) {
        delegate.trackViewScreen(activity);
    }

    @Override
    public void registerSuperProperties(JSONObject superProperties) {
        delegate.registerSuperProperties(superProperties);
    }

    @Override
    public int getSessionIntervalTime() {
        return delegate.getSessionIntervalTime();
    }

    @Override
    public void showUpX5WebView(Object x5WebView, boolean enableVerify) {
        delegate.showUpX5WebView(x5WebView, enableVerify);
    }

    @Override
    public void flush() {
        delegate.flush();
    }

    /**
     * A null list counts as empty, so with analytics off every event is dropped.
     */
    public static boolean inWhiteList(String eventName) {
        List<String> whiteList = AnalyticsManager.getWhiteList();
        return whiteList != null && whiteList.contains(eventName);
    }
}
