/*
 * Declares what the ad module reads from its host: debug and init-mode flags, device, channel and
 * version identifiers, and the application context. It also has two calls that report a JSON event
 * or error. Every member is abstract, so all values come from the supplied implementation.
 */
package com.cyridor.yun.common.base.services;

import android.content.Context;

import org.json.JSONObject;

import unnamed.ModuleInitializer;

/**
 * 广告模块服务：网络环境等配置
 */
public interface IModuleSceneAdService extends ModuleInitializer {
    /** 网络环境：1 为正式服 */
    int getNetMode();

    boolean isDebug();

    boolean isOnlyPreInit();

    boolean isDisableAndroidId();

    boolean hasCsjUroiSdkInit();

    String getMidInfoDeviceId();

    String getPrdId();

    String getActivityChannel();

    String getCurChannel();

    String getSDKVersionName();

    int getSDKVersionCode();

    int getAppVersionCode();

    int getAppPversionCode();

    String getOaId();

    String getStartFrom();

    String getCdId();

    String getShumeiDeviceId();

    void trackEvent(String event, JSONObject properties);

    Context getApplicationContext();

    /** 上报一条错误（CryptoHelper 解密失败时） */
    void trackError(JSONObject error);
}
