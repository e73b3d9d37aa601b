package com.cyridor.yun.major.adunit.gdtcore;

import unnamed.AdSourceInfo;

/**
 * 广点通广告源：平台类型和它的 App ID
 */
public class GDTSource extends AdSourceInfo {
    public final String appId;

    public GDTSource(String sourceType, String appId) {
        super(sourceType);
        this.appId = appId;
    }

    public String getAppId() {
        return appId;
    }
}
