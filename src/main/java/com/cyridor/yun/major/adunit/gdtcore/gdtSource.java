/*
 * Identifies the GDT platform as "GDT" and starts GDTAdSdk with the app ID from the platform
 * AdConfig. It keeps that ID so getAppId can return it later.
 */
package com.cyridor.yun.major.adunit.gdtcore;

import android.content.Context;

import com.qq.e.comm.managers.GDTAdSdk;
import com.qq.e.comm.managers.status.SDKStatus;

import unnamed.AdConfig;
import unnamed.AdRequestParams;

/**
 * 广点通广告平台：平台类型与 SDK 初始化（应用 ID 取自平台配置）
 */
public class gdtSource extends AdRequestParams {
    public static final String SOURCE_TYPE = "GDT";

    /**
     * Stays null until init has run, so getAppId returns null before then.
     */
    public String appId;

    @Override
    public String getSourceType() {
        return SOURCE_TYPE;
    }

    @Override
    public String getVersionName() {
        // Converts the SDK's plugin version to text on every call; nothing is cached.
        return String.valueOf(SDKStatus.getPluginVersion());
    }

    @Override
    public void init(Context context, AdConfig config) {
        appId = config.getAppId();
        // The stored appId is the same value that is passed to the SDK, so the two can never
        // differ.
        GDTAdSdk.init(context, appId);
        initSucceed();
    }

    public String getAppId() {
        return appId;
    }
}
