/*
 * Lists what to preload: how many positions load at the same time, and which positions, each named
 * by a pair of ids.
 */
package com.cyridor.yun.major.adcore.ad.data;

import java.util.List;

/**
 * 预加载配置：加载队列长度与要预加载的广告位
 */
public class PreLoadBean {
    /** 同时预加载的广告位数 */
    public int adLoadQueueSize;
    /** 要预加载的广告位 */
    public List<AdConfigBean> positionList;

    /** 一个要预加载的广告位 */
    public static class AdConfigBean {
        public String adPosId;
        public String vAdPosId;

        @Override
        public String toString() {
            // Ids "101" and "202" print as "101/202", and a missing id prints as "null".
            return adPosId + "/" + vAdPosId;
        }
    }
}
