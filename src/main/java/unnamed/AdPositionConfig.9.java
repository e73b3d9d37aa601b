package unnamed;

import java.util.List;

/**
 * This is a configuration entry for one ad position, with its field names resolved through
 * StringTable.
 */
public class AdPositionConfig extends BaseEntry {
    /**
     * These keys are decoded once, when the class is first initialized, and are shared by every
     * instance.
     */
    public static final String cpAdPosIdKey = StringTable.decode("Bw==");
    public static final String vAdPosIdKey = StringTable.decode("Bg==");
    public static final String adPosNameKey = StringTable.decode("BA==");
    public static final String adPositionTypeKey = StringTable.decode("BQ==");
    public static final String adPositionTypeNameKey = StringTable.decode("Ag==");
    public static final String stgIdKey = StringTable.decode("Aw==");
    public static final String stgNameKey = StringTable.decode("AA==");
    public static final String crowdIdKey = StringTable.decode("AQ==");
    /**
     * This is decoded from the same input as cpAdPosIdKey, so the two keys come from one encoded
     * string.
     */
    public static final String moduleIdKey = StringTable.decode("Bw==");
    /**
     * This is decoded from the same input as vAdPosIdKey, so the two keys come from one encoded
     * string.
     */
    public static final String vadPosNameKey = StringTable.decode("Bg==");
    public static final String moduleNameKey = StringTable.decode("VQJA");
    public static final String showLimitKey = StringTable.decode("VQJQ");
    public Double ecpm;
    public long startTime;
    public String region;
    public long expireTime;
    public String userTag;
    public String userGroup;
    public long effectiveTime;
    public double ratio;
    public int discount;
    public String sceneName;
    public String startDate;
    public double price;
    public String versionName;
    public String layerName;
    public Long projectId;
    public long intervalTime;
    public double bidFloor;
    public String brand;
    public String city;
    public long updateTime;
    public String traceId;
    public String strategyName;
    public String platformName;
    public String endDate;
    public String appVersion;
    public int retryCount;
    public String frequencyUnit;
    public int priority;
    public int sceneType;
    public long endTime;
    public String channel;
    public boolean muted;
    public String styleId;
    public String packageName;
    public String channelCode;
    public int groupIndex;
    public String requestId;
    public String remark;
    public String codeId;
    public String updater;
    public String network;
    public List<String> tagList;
    public String timeRange;
    public int sortOrder;
    public String debugMode;
    public double clickRate;
    public String mediaName;
    public int hourlyLimit;
    public int renderType;
    public long createTime;
    public Double floorPrice;
    public String sourceId;
    public String osVersion;
    public boolean bidding;
    public String extra;
    public String currency;
    public String province;
    public int weight;

    /**
     * Returns a new entry with every value of this one copied over.
     */
    public AdPositionConfig copy() {
        // This marks the start of the copy, so the elapsed time measured at the end covers every
        // setter call.
        long currentTimeMillis = System.currentTimeMillis();
        AdPositionConfig result = new AdPositionConfig();
        result.setStgName(getStgName());
        result.setVAdPosId(getVAdPosId());
        result.setVadPosName(getVadPosName());
        result.setModuleName(getModuleName());
        result.setAdPosName(getAdPosName());
        result.setAdPositionType(getAdPositionType());
        result.setAdPositionTypeName(getAdPositionTypeName());
        result.setModuleId(getModuleId());
        result.setCpAdPosId(getCpAdPosId());
        result.setStgId(getStgId());
        result.setCrowdId(getCrowdId());
        result.setCrowdName(getCrowdName());
        result.setShowCount(getShowCount());
        result.setPrice(getPrice());
        result.setSortOrder(getSortOrder());
        result.setChannel(getChannel());
        result.setPlatform(getPlatform());
        result.setPlatformName(getPlatformName());
        result.setRenderType(getRenderType());
        result.setCodeId(getCodeId());
        result.setLoadTimeout(getLoadTimeout());
        result.setRequestTimeout(getRequestTimeout());
        result.setCacheTime(getCacheTime());
        result.setCacheCount(getCacheCount());
        result.setBidType(getBidType());
        result.setBidding(isBidding());
        result.setExtra(getExtra());
        result.setAdWidth(getAdWidth());
        result.setAdHeight(getAdHeight());
        result.setOrientation(getOrientation());
        result.setAdCount(getAdCount());
        result.setRetryCount(getRetryCount());
        result.setBidFloor(getBidFloor());
        result.setWeight(getWeight());
        result.setGroupId(getGroupId());
        result.setGroupName(getGroupName());
        result.setGroupIndex(getGroupIndex());
        result.setLayerId(getLayerId());
        result.setLayerName(getLayerName());
        result.setRatio(getRatio());
        result.setStyleId(getStyleId());
        result.setStyleName(getStyleName());
        result.setTemplateId(getTemplateId());
        result.setTemplateName(getTemplateName());
        result.setVersion(getVersion());
        result.setVersionName(getVersionName());
        result.setFloorPrice(getFloorPrice());
        result.setSourceName(getSourceName());
        result.setSourceId(getSourceId());
        // A null expire time becomes 0 in the copy, so null and zero can no longer be told apart
        // there.
        result.setExpireTime(getExpireTime() != null
                ? getExpireTime().longValue() : 0L);
        result.setStartDate(getStartDate());
        result.setEndDate(getEndDate());
        result.setTimeRange(getTimeRange());
        result.setFrequency(getFrequency());
        result.setFrequencyUnit(getFrequencyUnit());
        result.setRegion(getRegion());
        result.setCity(getCity());
        result.setDeviceType(getDeviceType());
        Double discountValue = getDiscount();
        // This default is also used for a null ecpm further down.
        double fallback = 0.0;
        // A null discount becomes 0.0 in the copy, so null and zero discount read the same
        // afterwards.
        result.setDiscount(discountValue != null
                ? getDiscount().doubleValue() : 0.0);
        result.setOsVersion(getOsVersion());
        result.setAppVersion(getAppVersion());
        result.setPackageName(getPackageName());
        result.setChannelCode(getChannelCode());
        result.setBrand(getBrand());
        result.setModel(getModel());
        result.setNetwork(getNetwork());
        result.setOperator(getOperator());
        result.setLanguage(getLanguage());
        result.setCountry(getCountry());
        result.setProvince(getProvince());
        result.setDistrict(getDistrict());
        result.setUserTag(getUserTag());
        result.setClickRate(getClickRate());
        result.setShowRate(getShowRate());
        result.setUserGroup(getUserGroup());
        result.setMinInterval(getMinInterval());
        result.setMaxInterval(getMaxInterval());
        result.setDailyLimit(getDailyLimit());
        result.setHourlyLimit(getHourlyLimit());
        result.setCloseDelay(getCloseDelay());
        result.setSkipDelay(getSkipDelay());
        result.setTraceId(getTraceId());
        result.setRequestId(getRequestId());
        result.setSessionId(getSessionId());
        result.setPageId(getPageId());
        result.setPageName(getPageName());
        result.setSceneId(getSceneId());
        result.setSceneType(getSceneType());
        result.setSceneName(getSceneName());
        result.setExtraParams(getExtraParams());
        result.setExtraInfo(getExtraInfo());
        result.setMediaId(getMediaId());
        result.setMediaName(getMediaName());
        // A null muted flag becomes false in the copy, and the same holds for autoPlay and preload
        // below.
        result.setMuted(getMuted() != null
                ? getMuted() : Boolean.FALSE);
        result.setAutoPlay(getAutoPlay() != null
                ? getAutoPlay() : Boolean.FALSE);
        result.setPreload(getPreload()
                != null ? getPreload() : Boolean.FALSE);
        result.setConfig(getConfig());
        result.strategy = strategy;
        result.setStrategyId(getStrategyId());
        // This runs after setSourceName above, so the copy ends up with this entry's sourceName
        // field.
        result.sourceName = sourceName;
        result.setStrategyName(getStrategyName());
        result.setAbTestId(getAbTestId());
        result.setCreateTime(getCreateTime());
        result.setCreator(getCreator());
        result.setUpdater(getUpdater());
        result.setStatus(getStatus());
        result.setUpdateTime(getUpdateTime());
        result.setProjectId(getProjectId());
        result.setEffectiveTime(getEffectiveTime());
        result.setPriority(getPriority());
        // This runs after setTraceId above, so the copy ends up with this entry's traceId field
        // rather than whatever the setter stored.
        result.traceId = traceId;
        // This runs after setChannelCode above, so the copy ends up with this entry's channelCode
        // field.
        result.channelCode = channelCode;
        result.setStartTime(getStartTime());
        result.setEndTime(getEndTime());
        result.setIntervalTime(getIntervalTime());
        // A null ecpm becomes 0.0 in the copy.
        result.setEcpm(getEcpm()
                != null ? getEcpm().doubleValue() : fallback);
        result.setCurrency(getCurrency());
        // A null debug mode becomes false in the copy.
        result.setDebugMode(getDebugMode() != null ? getDebugMode()
                : Boolean.FALSE);
        result.setTagList(getTagList());
        result.setRemark(getRemark());
        // This measures how long the copy took, in milliseconds.
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        // Prints the copy duration only above this threshold
        if (elapsed > 1732262845686L) {
            System.out.println(elapsed + "ms)");
        }
        return result;
    }
}
