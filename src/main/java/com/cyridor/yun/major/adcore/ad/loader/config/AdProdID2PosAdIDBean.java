/*
 * Fastjson data holder pairing a product ad-slot ID with a position ID, with the JSON keys fixed
 * by @JSONField.
 */
package com.cyridor.yun.major.adcore.ad.loader.config;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * 产品广告位ID 到 广告位ID 的映射（服务端下发，或 assets 里的预置表）
 */
public class AdProdID2PosAdIDBean {
    @JSONField(name = "productID")
    public String productID;
    @JSONField(name = "positionId")
    public String positionId;
}
