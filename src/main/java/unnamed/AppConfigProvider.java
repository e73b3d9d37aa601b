/*
 * Process-wide holder, reached through getInstance, of one Config and one Vendor. Config is a
 * mutable set of public fields with getters (product, channel, user, service addresses, analytics
 * settings). Its refresh replaces remoteConfig with the server's answer from AdRequestManager,
 * later and asynchronously. getConfig and getAppInfo return the same Config, and getVendor and
 * getSplashConfig the same Vendor, so a write through one is seen through the other. No field is
 * synchronized.
 */
package unnamed;

/**
 * 应用配置入口：持有产品、渠道、用户及服务地址等配置
 */
public class AppConfigProvider {

    /**
     * volatile so the unlocked check in getInstance sees a fully built instance. The locked
     * re-check stops two threads from each creating one.
     */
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
        /**
         * Unlike the other strings, the address fields start as "" rather than null, so reading
         * them before setup gives empty text.
         */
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

        // ---- 统计（AnalyticsManager）读的配置项 ----
        /** 渠道号 */
        public String channel;
        /** 神策数据接收地址：正式服、测试服 */
        public String prodServerUrl;
        public String testServerUrl;
        /** 产品名、产品类型 */
        public String productName;
        public String productType;

        public String getChannel() {
            return channel;
        }

        public String getProdServerUrl() {
            return prodServerUrl;
        }

        public String getTestServerUrl() {
            return testServerUrl;
        }

        public String getProductName() {
            return productName;
        }

        public String getProductType() {
            return productType;
        }
    
        // ---- 启动流程（SplashController）调用的成员 ----

        /** 服务端下发的应用配置（refresh 取得） */
        public com.alibaba.fastjson.JSONObject remoteConfig;

        /** 设置产品号与渠道 */
        public void configure(String appId, String channel) {
            // Sets only prdId and channelId; the separate analytics channel field is left as it
            // is.
            this.prdId = appId;
            this.channelId = channel;
        }

        /** 向服务端重新取应用配置 */
        public void refresh() {
            // The answer arrives later through the callback. Until then remoteConfig keeps its
            // previous value, null at first, and a failure leaves it unchanged because onFailure
            // does nothing.
            AdRequestManager.getInstance().fetchAppConfig(new com.blizzard.tool.network.response.IResponse<com.alibaba.fastjson.JSONObject>() {
                @Override
                public void onSuccess(com.alibaba.fastjson.JSONObject data) {
                    remoteConfig = data;
                }

                @Override
                public void onFailure(String code, String msg) {
                }
            });
        }
    }

    /** 产品信息（产品号、名称、类型），取自同一份配置 */
    public Config getAppInfo() {
        return config;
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

        /** 读出系统设置里的两个 ROM 开关（启动页在 vivo 上调用） */
        public void applyLogoutStyle(android.content.Context context) {
            android.content.ContentResolver resolver = context.getContentResolver();
            // A missing setting reads as the default 0 and counts as off. Only the value 1 counts
            // as on, so a stored 2 gives false.
            customRomOn = android.provider.Settings.Secure.getInt(resolver, StringDecoder.decode(""), 0) == 1;
            autoSwitchOn = android.provider.Settings.Secure.getInt(resolver, StringDecoder.decode(""), 0) == 1;
        }
    }

    // ---- 启动流程（SplashController）调用的成员 ----

    /** 启动页用到的厂商 ROM 开关（同 getVendor） */
    public Vendor getSplashConfig() {
        return vendor;
    }
}
