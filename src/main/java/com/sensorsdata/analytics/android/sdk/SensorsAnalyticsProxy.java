/*
 * Stands in for the analytics SDK instance and filters event tracking: track with properties
 * forwards to the wrapped delegate only when analytics are enabled or the event name is
 * whitelisted. The single-argument track routes through the same check. Only these two track
 * overloads are overridden here.
 */
package com.sensorsdata.analytics.android.sdk;

import org.json.JSONObject;

import java.util.List;

import unnamed.AnalyticsManager;

/**
 * 神策 SDK 实例的代理（AnalyticsManager.hookSensorsProxy 用它替换 SDK 保存的实例）：
 * 统计关闭时只放行白名单中的事件，其余调用交给原实例
 */
public class SensorsAnalyticsProxy extends SensorsDataAPI {

    /**
     * The instance that actually receives events which pass the filter.
     */
    public final SensorsDataAPI delegate;

    public SensorsAnalyticsProxy(SensorsDataAPI delegate) {
        super();
        this.delegate = delegate;
    }

    @Override
    public void track(String eventName, JSONObject properties) {
        // Events failing both checks are dropped with no error or queueing.
        if (AnalyticsManager.isEnabled() || inWhiteList(eventName)) {
            delegate.track(eventName, properties);
        }
    }

    @Override
    public void track(String eventName) {
        // Passes null properties so single-argument calls go through the same filter.
        track(eventName, null);
    }

    public static boolean inWhiteList(String eventName) {
        List<String> whiteList = AnalyticsManager.getWhiteList();
        // A null whitelist means no event passes while analytics are disabled.
        return whiteList != null && whiteList.contains(eventName);
    }
}
