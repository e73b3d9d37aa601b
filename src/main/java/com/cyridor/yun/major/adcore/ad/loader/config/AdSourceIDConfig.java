/*
 * Fastjson holder for one ad platform's parameters, each public field bound to its JSON key.
 * bidType is a boxed Integer, so an absent key leaves it null.
 */
package com.cyridor.yun.major.adcore.ad.loader.config;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * 服务端下发的广告平台参数：平台名、应用ID、应用key/secret、竞价类型
 */
public class AdSourceIDConfig {
    @JSONField(name = "platform")
    public String platform;
    @JSONField(name = "appId")
    public String appId;
    @JSONField(name = "appKey")
    public String appKey;
    @JSONField(name = "appSecret")
    public String appSecret;
    @JSONField(name = "bidType")
    public Integer bidType;

}
