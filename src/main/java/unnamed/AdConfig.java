package unnamed;

/**
 * 广告SDK的初始化配置：各广告平台的应用ID/key、SDK类型与状态
 */
public class AdConfig {
    public int type;
    public boolean valid;
    public boolean fallback;
    public String info;

    public String appId;
    public String appKey;
    public String appSecret;
    public String adUnitId;
    public String splashConfig;
    public String splashKey;
    public String placementId;
    public String placements;
    public String placementExtra;
    public String bannerId;
    public String bannerKey;
    public String interstitialId;
    public String interstitialKey;
    public String rewardId;
    public String nativeId;
    public String nativeKey;
    public String feedId;
    public String feedKey;
    public String drawId;
    public String videoId;
    public String videoKey;
    public String otherId;
    public String otherKey;

    public int getType() {
        return type;
    }

    public boolean isValid() {
        return valid;
    }

    public boolean isFallback() {
        return fallback;
    }

    /** SDK 初始化后打开加载过程上报（AdLoadController2） */
    public boolean reportEnabled;

    public void setReportEnabled(boolean reportEnabled) {
        this.reportEnabled = reportEnabled;
    }

    public String getInfo() {
        return info;
    }

    public String getAppId() {
        return appId;
    }

    public String getAppKey() {
        return appKey;
    }

    public String getAppSecret() {
        return appSecret;
    }

    public String getAdUnitId() {
        return adUnitId;
    }

    public String getSplashConfig() {
        return splashConfig;
    }

    public String getSplashKey() {
        return splashKey;
    }

    public String getPlacementId() {
        return placementId;
    }

    public String getPlacements() {
        return placements;
    }

    public String getPlacementExtra() {
        return placementExtra;
    }

    public String getBannerId() {
        return bannerId;
    }

    public String getBannerKey() {
        return bannerKey;
    }

    public String getInterstitialId() {
        return interstitialId;
    }

    public String getInterstitialKey() {
        return interstitialKey;
    }

    public String getRewardId() {
        return rewardId;
    }

    public String getNativeId() {
        return nativeId;
    }

    public String getNativeKey() {
        return nativeKey;
    }

    public String getFeedId() {
        return feedId;
    }

    public String getFeedKey() {
        return feedKey;
    }

    public String getDrawId() {
        return drawId;
    }

    public String getVideoId() {
        return videoId;
    }

    public String getVideoKey() {
        return videoKey;
    }

    public String getOtherId() {
        return otherId;
    }

    public String getOtherKey() {
        return otherKey;
    }

    // ---- 设备标识（SdkManager）读取 ----
    /** 设备标识查询结束时的回调 */
    public ConfigListener listener;

    public ConfigListener getListener() {
        return listener;
    }
}
