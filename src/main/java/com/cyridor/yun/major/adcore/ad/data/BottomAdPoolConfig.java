/*
 * Holds the result of fetching fallback ad pools as two lists. Each item is a full
 * PositionConfigBean; success items add a minimum cache count and error items add an error
 * message.
 */
package com.cyridor.yun.major.adcore.ad.data;

import java.util.List;

/**
 * 兜底广告池配置：拉取成功与失败的广告池
 */
public class BottomAdPoolConfig {
    /** 拉取成功的广告池 */
    public List<SuccessPositionConfigItem> poolConfigs;
    /** 拉取失败的广告池 */
    public List<ErrorPositionConfigItem> errorPoolConfigs;

    /**
     * Leaves both lists null until a reader or the other constructor fills them.
     */
    public BottomAdPoolConfig() {
    }

    public BottomAdPoolConfig(List<SuccessPositionConfigItem> poolConfigs, List<ErrorPositionConfigItem> errorPoolConfigs) {
        this.poolConfigs = poolConfigs;
        this.errorPoolConfigs = errorPoolConfigs;
    }

    /** 一个兜底广告池：即一个广告位配置 */
    public static class BottomAdPoolConfigItem extends PositionConfigBean {
    }

    public static class SuccessPositionConfigItem extends BottomAdPoolConfigItem {
        /** 该类型广告最少缓存条数 */
        public int minCacheAdCount;
    }

    public static class ErrorPositionConfigItem extends BottomAdPoolConfigItem {
        /** 失败原因 */
        public String errorMsg;
    }
}
