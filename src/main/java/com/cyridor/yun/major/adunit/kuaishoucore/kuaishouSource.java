/*
 * Identifies the Kuaishou platform as "KuaiShou" and starts KsAdSDK with the app ID from the
 * platform AdConfig. It reports an empty version name.
 */
package com.cyridor.yun.major.adunit.kuaishoucore;

import android.content.Context;

import com.kwad.sdk.api.KsAdSDK;

import unnamed.AdConfig;
import unnamed.AdRequestParams;

/**
 * 快手广告平台：平台类型与 SDK 初始化（应用 ID 取自平台配置）
 */
public class kuaishouSource extends AdRequestParams {
    public static final String SOURCE_TYPE = "KuaiShou";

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
        // initSucceed runs as soon as KsAdSDK.init returns; no SDK callback is awaited.
        KsAdSDK.init(context, config.getAppId());
        initSucceed();
    }
}
