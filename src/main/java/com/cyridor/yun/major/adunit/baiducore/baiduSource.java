/*
 * Identifies the Baidu platform as "BAIDU" and starts its SDK with the app ID from the platform
 * AdConfig. It reports an empty version name.
 */
package com.cyridor.yun.major.adunit.baiducore;

import android.content.Context;

import com.baidu.mobads.sdk.api.BDAdConfig;

import unnamed.AdConfig;
import unnamed.AdRequestParams;

/**
 * 百度广告平台：平台类型与 SDK 初始化（应用 ID 取自平台配置）
 */
public class baiduSource extends AdRequestParams {
    public static final String SOURCE_TYPE = "BAIDU";

    @Override
    public String getSourceType() {
        return SOURCE_TYPE;
    }

    @Override
    public String getVersionName() {
        return "";
    }

    @Override
    public void init(Context context, AdConfig config) {
        // initSucceed runs right after init returns, without waiting for any SDK callback; an
        // exception here skips it.
        new BDAdConfig.Builder().setAppsid(config.getAppId()).build(context).init();
        initSucceed();
    }
}
