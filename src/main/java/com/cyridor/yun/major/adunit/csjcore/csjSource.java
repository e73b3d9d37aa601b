/*
 * Identifies the CSJ platform as "CSJ" and starts TTAdSdk with the app ID from the platform
 * AdConfig. Its version is read from the SDK's ad manager each time it is asked for.
 */
package com.cyridor.yun.major.adunit.csjcore;

import android.content.Context;

import com.bytedance.sdk.openadsdk.TTAdConfig;
import com.bytedance.sdk.openadsdk.TTAdSdk;

import unnamed.AdConfig;
import unnamed.AdRequestParams;

/**
 * 穿山甲广告平台：平台类型与 SDK 初始化（应用 ID 取自平台配置）
 */
public class csjSource extends AdRequestParams {
    public static final String SOURCE_TYPE = "CSJ";

    @Override
    public String getSourceType() {
        return SOURCE_TYPE;
    }

    @Override
    public String getVersionName() {
        return TTAdSdk.getAdManager().getPluginVersion();
    }

    @Override
    public void init(Context context, AdConfig config) {
        // initSucceed runs as soon as TTAdSdk.init returns; it does not wait for any SDK callback.
        TTAdSdk.init(context, new TTAdConfig.Builder().appId(config.getAppId()).build());
        initSucceed();
    }
}
