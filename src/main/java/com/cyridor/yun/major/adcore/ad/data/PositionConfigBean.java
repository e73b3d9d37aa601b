/*
 * Carries the server configuration of one ad position: its identity, strategy and cache switches,
 * and the algorithm's price predictions. It holds two lists of per-source PositionConfigItem
 * entries, one for the ordinary waterfall and one for bidding. A position can also nest further
 * PositionConfigBean groups in multiBidPositionConfigList. Each PositionConfigItem repeats the
 * position fields it needs, so a single source entry can be handled without its parent bean.
 */
package com.cyridor.yun.major.adcore.ad.data;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 广告位配置：广告位信息、策略信息，以及普通（瀑布流）与竞价两组广告源配置
 */
public class PositionConfigBean {
    public String adPosId;
    public String vAdPosId;
    public String cpAdPosId;
    public String vadPosName;
    public String adPosName;
    /**
     * adPositionType is an int code and adPositionTypeName its text form; the setters for both sit
     * at the end of the class.
     */
    public int adPositionType;
    public String adPositionTypeName;
    public String adPoolId;
    public String adPoolName;
    public String stgId;
    public String stgName;
    public String limitStg;
    public String crowdId;
    public String moduleId;
    public String moduleName;
    /**
     * ecpmLimit and showLimit are primitive ints, so they read as 0 when the config leaves them
     * out.
     */
    public int ecpmLimit;
    public int showLimit;
    /**
     * The boolean switches default to false when absent, so a missing cache or strategy flag reads
     * as off.
     */
    public boolean muted;
    public String autoStrategyId;
    public int autoStrategyType;
    public int bidStrategyType;
    public boolean bidStrategy;
    public boolean algStrategy;
    public String ip;
    public boolean usePreStg;
    public boolean usePresetCache;
    public String useLocalStgReason;
    public boolean enableCache;
    /**
     * cacheEmptyAutoPush and cacheNotEmptyAutoBidding have getters but no setters, so they change
     * only through the public fields.
     */
    public boolean cacheEmptyAutoPush;
    public boolean cacheNotEmptyAutoBidding;
    public boolean configFromCache;
    public boolean localCacheConfig;
    // 应答里没有的广告源列表为空列表（AdLoadHelper 直接遍历它们）
    public ArrayList<PositionConfigItem> adConfig = new ArrayList<>();
    public ArrayList<PositionConfigItem> bidConfigs = new ArrayList<>();
    /**
     * Stays null until a multi-bid group is set, and hasHelperBiddingGroup treats null and an
     * empty list alike.
     */
    public List<PositionConfigBean> multiBidPositionConfigList;

    public String getAdPosId() {
        return adPosId;
    }

    public void setAdPosId(String adPosId) {
        this.adPosId = adPosId;
    }

    public String getVAdPosId() {
        return vAdPosId;
    }

    public void setVAdPosId(String vAdPosId) {
        this.vAdPosId = vAdPosId;
    }

    public String getCpAdPosId() {
        return cpAdPosId;
    }

    public void setCpAdPosId(String cpAdPosId) {
        this.cpAdPosId = cpAdPosId;
    }

    public String getVadPosName() {
        return vadPosName;
    }

    public String getAdPosName() {
        return adPosName;
    }

    public void setAdPosName(String adPosName) {
        this.adPosName = adPosName;
    }

    public int getAdPositionType() {
        return adPositionType;
    }

    public String getAdPositionTypeName() {
        return adPositionTypeName;
    }

    public String getAdPoolId() {
        return adPoolId;
    }

    public String getAdPoolName() {
        return adPoolName;
    }

    public String getStgId() {
        return stgId;
    }

    public String getStgName() {
        return stgName;
    }

    public String getLimitStg() {
        return limitStg;
    }

    public String getCrowdId() {
        return crowdId;
    }

    public String getModuleId() {
        return moduleId;
    }

    public String getModuleName() {
        return moduleName;
    }

    public int getEcpmLimit() {
        return ecpmLimit;
    }

    public int getShowLimit() {
        return showLimit;
    }

    public boolean getMuted() {
        return muted;
    }

    public String getAutoStrategyId() {
        return autoStrategyId;
    }

    public int getAutoStrategyType() {
        return autoStrategyType;
    }

    public int getBidStrategyType() {
        return bidStrategyType;
    }

    public boolean isBidStrategy() {
        return bidStrategy;
    }

    /** 自动化策略 */
    public boolean autoStrategy;

    public boolean isAutoStrategy() {
        // autoStrategy is declared here, apart from the other flags, and has no setter in this
        // class, so it is written through the public field.
        return autoStrategy;
    }

    public boolean isAlgStrategy() {
        return algStrategy;
    }

    public String getIp() {
        return ip;
    }

    /**
     * setIp, like setUsePresetCache and setUseLocalStgReason below, writes only this bean; the
     * items keep their own copies, which these setters do not update.
     */
    public void setIp(String ip) {
        this.ip = ip;
    }

    public boolean isUsePreStg() {
        return usePreStg;
    }

    public boolean isUsePresetCache() {
        return usePresetCache;
    }

    public void setUsePresetCache(boolean usePresetCache) {
        this.usePresetCache = usePresetCache;
    }

    public String getUseLocalStgReason() {
        return useLocalStgReason;
    }

    public void setUseLocalStgReason(String useLocalStgReason) {
        this.useLocalStgReason = useLocalStgReason;
    }

    public boolean isEnableCache() {
        return enableCache;
    }

    public boolean isCacheEmptyAutoPush() {
        return cacheEmptyAutoPush;
    }

    public boolean isCacheNotEmptyAutoBidding() {
        return cacheNotEmptyAutoBidding;
    }

    /**
     * configFromCache and localCacheConfig both have setters, but only configFromCache has a
     * getter, so localCacheConfig is read through the public field.
     */
    public void setConfigFromCache(boolean configFromCache) {
        this.configFromCache = configFromCache;
    }

    public void setLocalCacheConfig(boolean localCacheConfig) {
        this.localCacheConfig = localCacheConfig;
    }

    public boolean isConfigFromCache() {
        return configFromCache;
    }

    /** 算法预估的各广告源价格与预估 id */
    public Map<String, Double> predictEcpmMap;
    /**
     * predictEcpmMap stays null when no prediction is set, so readers get null rather than an
     * empty map.
     */
    public String predictId;

    public Map<String, Double> getPredictEcpmMap() {
        return predictEcpmMap;
    }

    public String getPredictId() {
        return predictId;
    }

    public ArrayList<PositionConfigItem> getAdConfig() {
        // Returns the live list, not a copy, so a caller's changes alter this bean.
        return adConfig;
    }

    public ArrayList<PositionConfigItem> getBidConfigs() {
        return bidConfigs;
    }

    public List<PositionConfigBean> getMultiBidPositionConfigList() {
        return multiBidPositionConfigList;
    }

    public void setMultiBidPositionConfigList(List<PositionConfigBean> multiBidPositionConfigList) {
        this.multiBidPositionConfigList = multiBidPositionConfigList;
    }

    /** 是否带有多竞价组 */
    public boolean hasHelperBiddingGroup() {
        // A list holding one bean gives true, while null or an empty list gives false.
        return multiBidPositionConfigList != null && !multiBidPositionConfigList.isEmpty();
    }

    /** 普通与竞价两组广告源都没有配置 */
    public boolean isEmpty() {
        // True only when both lists are null or empty; one ordinary source with no bid sources
        // still counts as not empty.
        return (adConfig == null || adConfig.isEmpty()) && (bidConfigs == null || bidConfigs.isEmpty());
    }

    /**
     * 单个广告源配置，带上所属广告位与策略的信息
     */
    public static class PositionConfigItem {
        public String adProductID;
        /**
         * The fields from adPositionID down mirror the parent position's fields, and each has a
         * setter so they can be copied over one by one.
         */
        public String adPositionID;
        public String vAdPosId;
        public String vadPosName;
        public String cpAdPosId;
        public String adPosName;
        public int adPositionType;
        public String adPositionTypeName;
        public String stgId;
        public String stgName;
        public String crowdId;
        public String moduleId;
        public String moduleName;
        /**
         * maxShowCount is the per-source cap, separate from the position's showLimit, and it is
         * read through getMaxShowCount.
         */
        public int maxShowCount;
        public int ecpmLimit;
        public boolean muted;
        public String autoStrategyId;
        public int autoStrategyType;
        public int bidStrategyType;
        public String ip;
        public boolean usePresetCache;
        public String useLocalStgReason;

        /**
         * Most fields here have setters but no getters, so they are read through the public
         * fields.
         */
        public void setAdProductID(String adProductID) {
            this.adProductID = adProductID;
        }

        public void setAdPositionID(String adPositionID) {
            this.adPositionID = adPositionID;
        }

        public void setVAdPosId(String vAdPosId) {
            this.vAdPosId = vAdPosId;
        }

        public void setVadPosName(String vadPosName) {
            this.vadPosName = vadPosName;
        }

        public void setCpAdPosId(String cpAdPosId) {
            this.cpAdPosId = cpAdPosId;
        }

        public void setAdPosName(String adPosName) {
            this.adPosName = adPosName;
        }

        public void setAdPositionType(int adPositionType) {
            this.adPositionType = adPositionType;
        }

        public void setAdPositionTypeName(String adPositionTypeName) {
            this.adPositionTypeName = adPositionTypeName;
        }

        public void setStgId(String stgId) {
            this.stgId = stgId;
        }

        public void setStgName(String stgName) {
            this.stgName = stgName;
        }

        public void setCrowdId(String crowdId) {
            this.crowdId = crowdId;
        }

        public void setModuleId(String moduleId) {
            this.moduleId = moduleId;
        }

        public void setModuleName(String moduleName) {
            this.moduleName = moduleName;
        }

        public void setMaxShowCount(int maxShowCount) {
            this.maxShowCount = maxShowCount;
        }

        public void setEcpmLimit(int ecpmLimit) {
            this.ecpmLimit = ecpmLimit;
        }

        public void setMuted(boolean muted) {
            this.muted = muted;
        }

        public void setAutoStrategyId(String autoStrategyId) {
            this.autoStrategyId = autoStrategyId;
        }

        public void setAutoStrategyType(int autoStrategyType) {
            this.autoStrategyType = autoStrategyType;
        }

        public void setBidStrategyType(int bidStrategyType) {
            this.bidStrategyType = bidStrategyType;
        }

        public void setIp(String ip) {
            this.ip = ip;
        }

        public void setUsePresetCache(boolean usePresetCache) {
            this.usePresetCache = usePresetCache;
        }

        public void setUseLocalStgReason(String useLocalStgReason) {
            this.useLocalStgReason = useLocalStgReason;
        }

        /** 广告类型，即广告位类型 */
        public int getAdType() {
            // Returns the same field as getAdPositionType, so setAdPositionType changes both at
            // once.
            return adPositionType;
        }

        public int getAdPositionType() {
            return adPositionType;
        }

        /** 配置项所在的优先级分组（同组的广告源一起加载） */
        public int priorityS;

        public int getPriorityS() {
            return priorityS;
        }

        /** 开屏是否用点睛小窗（配置下发） */
        public boolean useIcon;

        /**
         * useIcon defaults to false when the config does not set it.
         */
        public void setUseIcon(boolean useIcon) {
            this.useIcon = useIcon;
        }

        public boolean isUseIcon() {
            return useIcon;
        }

        /** 广告源的代码位 id */
        public String adId;
        /** 广告源所在的平台 */
        public String adPlatform;
        /** 第三方预估 eCPM（可为空） */
        public Double thirdEcpm;
        /** 记录展示次数用的 key（为空时不计次数） */
        public String recordShowCountKey;

        public String getAdId() {
            return adId;
        }

        public String getAdPlatform() {
            return adPlatform;
        }

        /** 广告源的 eCPM 价格（广告位的加载器列表按它排序） */
        public double ecpmPrice;

        /**
         * ecpmPrice is a primitive, so an entry with no price set reads as 0.0.
         */
        public double getEcpmPrice() {
            return ecpmPrice;
        }

        public Double getThirdEcpm() {
            // thirdEcpm is boxed and may be null, so callers must check it before unboxing to a
            // double, unlike ecpmPrice.
            return thirdEcpm;
        }

        public String getRecordShowCountKey() {
            return recordShowCountKey;
        }

        public int getMaxShowCount() {
            return maxShowCount;
        }
    }

    /**
     * Sets only the position-level type; each PositionConfigItem has its own adPositionType with
     * its own setter.
     */
    public void setAdPositionType(int adPositionType) {
        this.adPositionType = adPositionType;
    }

    public void setAdPositionTypeName(String adPositionTypeName) {
        this.adPositionTypeName = adPositionTypeName;
    }
}
