/*
 * Static access to the app's identity: the version name from AppUtils, the channel from
 * ChannelResolver, the product id from AppConfigProvider's config, and the SDK init parameters
 * stored by init. The product id is read live, so it reflects the latest configure call.
 */
package unnamed;

/**
 * 应用信息：产品号取自应用配置
 */
public class AppInfo {

    /**
     * Eagerly created single instance; getAppId reads the product id through it.
     */
    public static final AppInfo instance = new AppInfo();

    public static AppInfo getInstance() {
        return instance;
    }

    public static String getVersionName() {
        return com.blankj.utilcode.util.AppUtils.getAppVersionName();
    }

    public static String getChannelName() {
        return ChannelResolver.getChannel(com.blankj.utilcode.util.Utils.getApp());
    }

    public String getProductId() {
        return AppConfigProvider.getInstance().getConfig().getPrdId();
    }

    // ---- 启动流程（SplashController）调用的成员 ----

    /** 应用的产品号 */
    public static String getAppId() {
        return instance.getProductId();
    }

    /** 构建信息（渠道等），取自应用配置 */
    public static AppConfigProvider.Config getBuildInfo() {
        return AppConfigProvider.getInstance().getAppInfo();
    }

    // ---- SdkInitHelper 调用 ----
    /** SDK 初始化参数，init 之前为空参数 */
    public static SdkConfigHolder sdkConfig;

    public static void init(android.app.Application application, SdkConfigHolder config) {
        sdkConfig = config;
    }

    public static SdkConfigHolder getSdkBuilder() {
        // Before init, every call builds a new default holder, so changes made to one are not
        // kept.
        return sdkConfig != null ? sdkConfig : new SdkConfigHolder.Builder().build();
    }
}
