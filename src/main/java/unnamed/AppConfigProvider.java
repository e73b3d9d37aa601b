package unnamed;

/**
 * 应用配置入口：持有产品、渠道、用户及服务地址等配置
 */
public class AppConfigProvider {

    public static volatile AppConfigProvider instance;

    public final Config config = new Config();

    public static AppConfigProvider getInstance() {
        if (instance == null) {
            synchronized (AppConfigProvider.class) {
                if (instance == null) {
                    instance = new AppConfigProvider();
                }
            }
        }
        return instance;
    }

    public Config getConfig() {
        return config;
    }

    /**
     * 配置值
     */
    public static class Config {
        public String prdId;
        public String sdkVersion;
        public String channelId;
        public String oaid;
        public String userId;
        public String domain;
        public String appKey;
        public String deviceTag;
        /** 0 走 https，其它走 http */
        public int netMode;
        public String httpsBase = "";
        public String httpBase = "";
        public String httpsHost = "";
        public String httpHost = "";

        public String getPrdId() {
            return prdId;
        }

        public String getSdkVersion() {
            return sdkVersion;
        }

        public String getChannelId() {
            return channelId;
        }

        public String getOaid() {
            return oaid;
        }

        public String getUserId() {
            return userId;
        }

        public String getDomain() {
            return domain;
        }

        public String getAppKey() {
            return appKey;
        }

        public String getDeviceTag() {
            return deviceTag;
        }

        public int getNetMode() {
            return netMode;
        }

        public String getHttpsBase() {
            return httpsBase;
        }

        public String getHttpBase() {
            return httpBase;
        }

        public String getHttpsHost() {
            return httpsHost;
        }

        public String getHttpHost() {
            return httpHost;
        }
    }

    // ---- 网络组（AdRequestManager.reportDeviceInfo）调用的成员 ----

    public final Vendor vendor = new Vendor();

    public Vendor getVendor() {
        return vendor;
    }

    /**
     * 厂商 ROM 上的开关状态
     */
    public static class Vendor {
        public boolean customRomOn;
        public boolean autoSwitchOn;

        public boolean isCustomRomOn() {
            return customRomOn;
        }

        public boolean isAutoSwitchOn() {
            return autoSwitchOn;
        }
    }
}
