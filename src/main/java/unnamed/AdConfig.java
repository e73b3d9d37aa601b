/*
 * Plain holder of an ad SDK's settings, read through getters: type and state flags, platform
 * credentials, per-format ids and keys, a report switch and a device-id listener. It also nests an
 * app bootstrap Builder that is unrelated to any AdConfig instance. builder() gives a fresh
 * Builder, its chained setters fill public fields, and build turns a few of them into an
 * AppBootstrap2.Config. Fields have no defaults beyond Java's null, 0 and false.
 */
package unnamed;

/**
 * 广告SDK的初始化配置：各广告平台的应用ID/key、SDK类型与状态
 */
public class AdConfig {
    /**
     * type, valid and fallback have getters only, so they keep Java defaults unless the public
     * fields are written directly.
     */
    public int type;
    public boolean valid;
    public boolean fallback;
    public String info;

    /**
     * Credential and id strings for each ad format; each getter returns its field as is, so an
     * unset one yields null.
     */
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

    /**
     * reportEnabled is the only field with a setter. It is also public, so the setter and a direct
     * write have the same effect.
     */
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

    /**
     * Null if no listener was assigned.
     */
    public ConfigListener getListener() {
        return listener;
    }

    // ---- 应用初始化任务（AppInitTask.createConfig）建的配置 ----
    public static Builder builder() {
        // Each call returns a new Builder, so separate builds share no state.
        return new Builder();
    }

    /** 按需取值 */
    public interface Provider<T> {
        /**
         * The single abstract method lets a lambda serve as a provider.
         */
        T get();
    }

    /** 应用的初始化配置，build 得到带主页面的 AppBootstrap2.Config */
    public static class Builder {
        /**
         * All fields are public and start as null, 0 or false. Each setter stores its argument and
         * returns this, so a repeated setter keeps the last value.
         */
        public String flavor, channel, version, prefs, appName, buildType, appId, signKey, baseUrl, token, adSource;
        public String tag, appKey, timeout, userAgent, logDir, splashConfig, trackingId, region, language;
        public String adSourceId, placementId;
        /**
         * mainActivity is the only value build passes to the Config constructor; it stays null if
         * setMainActivity was never called.
         */
        public Class<? extends android.app.Activity> mainActivity, splashActivity;
        /**
         * logLevel, versionCode, flag and the boolean switches keep their defaults of 0 and false
         * until set, and build reads none of them.
         */
        public int logLevel, versionCode, flag;
        public boolean debugEnabled, autoInit, report;
        /**
         * The list reference passed in is stored as is, so later changes to that list show through
         * the Builder.
         */
        public java.util.List<String> hosts;
        /**
         * The providers are only stored; build neither calls them nor copies them into the Config.
         */
        public Provider<String> deviceIdProvider;
        public Provider<org.json.JSONObject> configProvider;

        /**
         * Each setter is a plain assignment with no checks, so null or empty strings pass through.
         */
        public Builder setFlavor(String flavor) { this.flavor = flavor; return this; }
        public Builder setMainActivity(Class<? extends android.app.Activity> mainActivity) { this.mainActivity = mainActivity; return this; }
        public Builder setSplashActivity(Class<? extends android.app.Activity> splashActivity) { this.splashActivity = splashActivity; return this; }
        public Builder setLogLevel(int logLevel) { this.logLevel = logLevel; return this; }
        public Builder setChannel(String channel) { this.channel = channel; return this; }
        public Builder setVersion(String version) { this.version = version; return this; }
        public Builder setVersionCode(int versionCode) { this.versionCode = versionCode; return this; }
        public Builder setPrefs(String prefs) { this.prefs = prefs; return this; }
        public Builder setAppName(String appName) { this.appName = appName; return this; }
        public Builder setBuildType(String buildType) { this.buildType = buildType; return this; }
        public Builder setAppId(String appId) { this.appId = appId; return this; }
        public Builder setSignKey(String signKey) { this.signKey = signKey; return this; }
        public Builder setBaseUrl(String baseUrl) { this.baseUrl = baseUrl; return this; }
        public Builder setToken(String token) { this.token = token; return this; }
        public Builder setAdSource(String adSource) { this.adSource = adSource; return this; }
        public Builder setDeviceIdProvider(Provider<String> provider) { this.deviceIdProvider = provider; return this; }
        public Builder setConfigProvider(Provider<org.json.JSONObject> provider) { this.configProvider = provider; return this; }
        public Builder setTag(String tag) { this.tag = tag; return this; }
        public Builder setAppKey(String appKey) { this.appKey = appKey; return this; }
        public Builder setTimeout(String timeout) { this.timeout = timeout; return this; }
        public Builder setUserAgent(String userAgent) { this.userAgent = userAgent; return this; }
        public Builder setLogDir(String logDir) { this.logDir = logDir; return this; }
        public Builder setDebugEnabled(boolean debugEnabled) { this.debugEnabled = debugEnabled; return this; }
        public Builder setHosts(java.util.List<String> hosts) { this.hosts = hosts; return this; }
        public Builder setSplashConfig(String splashConfig) { this.splashConfig = splashConfig; return this; }
        public Builder setTrackingId(String trackingId) { this.trackingId = trackingId; return this; }
        public Builder setRegion(String region) { this.region = region; return this; }
        public Builder setLanguage(String language) { this.language = language; return this; }
        public Builder setAutoInit(boolean autoInit) { this.autoInit = autoInit; return this; }
        public Builder setFlag(int flag) { this.flag = flag; return this; }
        public Builder setReport(boolean report) { this.report = report; return this; }
        public Builder setAdSourceId(String adSourceId) { this.adSourceId = adSourceId; return this; }
        public Builder setPlacementId(String placementId) { this.placementId = placementId; return this; }

        /**
         * Copies only mainActivity, appId, appKey, placementId and splashConfig. Every other
         * setter's value stays on the Builder and never reaches the returned Config.
         */
        public AppBootstrap2.Config build() {
            AppBootstrap2.Config config = new AppBootstrap2.Config(mainActivity);
            // Values are copied at build time, so later setter calls on this Builder do not change
            // a Config already built.
            config.appId = appId;
            config.appKey = appKey;
            config.placementId = placementId;
            config.splashConfig = splashConfig;
            return config;
        }
    }
}
