/*
 * Groups high-value pools and fallback pools, each split into a fetched list and a failed list.
 * The fallback entries reuse the item types from BottomAdPoolConfig.
 */
package com.cyridor.yun.major.adcore.ad.data;

import java.util.List;

/**
 * 高价值广告池配置：拉取成功与失败的广告池，以及兜底广告池的成功与失败部分
 */
public class HighEcpmPositionConfigBean {
    /** 拉取成功的高价值广告池 */
    public List<SuccessPositionConfigItem> poolConfigs;
    /** 拉取失败的高价值广告池 */
    public List<ErrorPositionConfigItem> errorPoolConfigs;
    /** 拉取成功的兜底广告池 */
    public List<BottomAdPoolConfig.SuccessPositionConfigItem> bottomAdPoolConfigs;
    /** 拉取失败的兜底广告池 */
    public List<BottomAdPoolConfig.ErrorPositionConfigItem> errorBottomAdPoolConfigs;

    /** 一个高价值广告池：即一个广告位配置 */
    public static class HighEcpmPositionConfigItem extends PositionConfigBean {
    }

    /**
     * Neither the success nor the error item adds fields, so only the type tells which list an
     * item belongs to.
     */
    public static class SuccessPositionConfigItem extends HighEcpmPositionConfigItem {
    }

    public static class ErrorPositionConfigItem extends HighEcpmPositionConfigItem {
    }
}
