package unnamed;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.os.Build;
import android.os.Process;

import com.blankj.utilcode.util.Utils;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;

import java.util.List;

/**
 * 网页框架的入口：给网页发消息、页面浏览上报、外部跳转的目标页面配置
 */
public class AppBootstrap2 {

    /** 外部跳转（DeepLinkHandler）打开的页面 */
    public static class Config extends AdConfig {
        private final Class<? extends Activity> targetActivity;

        public Config(Class<? extends Activity> targetActivity) {
            this.targetActivity = targetActivity;
        }

        public Class<? extends Activity> getTargetActivity() {
            return targetActivity;
        }

        // ---- 广告核心（AdManager2 一组）读写的配置项 ----
        /** 为 true 时广告配置走另一组请求地址 */
        public boolean enabled;
        /** 启动时是否拉取远程广告配置 */
        public boolean note;
        /** 远程广告配置是否延后拉取 */
        public boolean remainingMillis;
        /** 请求类型（1 与其它值取不同的提示文案） */
        public int type;
        /** AdManager2 下发的广告链接 */
        public String url;
        /** 接管广告配置结果的分发，未设置时 AdManager2 自行处理 */
        public NetworkState networkState;

        public boolean isEnabled() {
            return enabled;
        }

        public boolean getNote() {
            return note;
        }

        public boolean getRemainingMillis() {
            return remainingMillis;
        }

        public int getType() {
            return type;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public NetworkState getNetworkState() {
            return networkState;
        }

        /** 宿主给出的价格计算（AdPriceHelper 读），未设置时加载器按自己的 ecpm 比价 */
        public PriceCalculator priceCalculator;

        public PriceCalculator getPriceCalculator() {
            return priceCalculator;
        }
    }

    /** 由加载器的底价、竞价与广告统计算出比价用的价格 */
    public interface PriceCalculator {
        double calculatePrice(double basePrice, double bidRate, String placementId, long impressions,
                              String sourceType, long clicks, double ctr, long duration, double fillRate,
                              double ecpm);
    }

    /** 广告配置结果的分发者 */
    public interface NetworkState {
        void dispatch(ItemInfo itemInfo, AdExtras extras);
    }

    public static Config config;

    public static Config getConfig() {
        return config;
    }

    public static Application getApp() {
        return Utils.getApp();
    }

    /** 通知网页：调用网页注册的 handler，参数为 data */
    public static void sendMessage(String handler, String data) {
        BridgeHub.getInstance().post(handler, data);
    }

    public static void reportPageView(Activity activity) {
        SensorsDataAPI.sharedInstance().trackViewScreen(activity);
    }

    /** 上报一条日志事件 */
    public static void reportLog(String event, org.json.JSONObject data) {
        SensorsDataAPI.sharedInstance().track(event, data);
    }

    // ---- 广告核心（AdManager2 一组）调用的成员 ----

    /** 广告 SDK 是否已就绪 */
    public static boolean sdkReady;

    /** 本次运行已关闭广告展示 */
    public static boolean deprecated;

    public static UserStore userStore = new UserStore();

    public static boolean isDebugBuild() {
        return BuildConfigHelper.isDebug();
    }

    public static boolean isSdkReady() {
        return sdkReady;
    }

    /** 记下本次运行不展示广告 */
    public static void logDeprecated() {
        deprecated = true;
    }

    public static String decode(String s) {
        return StringDecoder.decode(s);
    }

    /** 是否运行在主进程（进程名与包名相同） */
    public static boolean isMainProcess(Application application) {
        String processName = null;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            processName = Application.getProcessName();
        } else {
            ActivityManager am = (ActivityManager) application.getSystemService(Context.ACTIVITY_SERVICE);
            List<ActivityManager.RunningAppProcessInfo> processes = am == null ? null : am.getRunningAppProcesses();
            if (processes != null) {
                for (ActivityManager.RunningAppProcessInfo info : processes) {
                    if (info.pid == Process.myPid()) {
                        processName = info.processName;
                    }
                }
            }
        }
        return application.getPackageName().equals(processName);
    }

    /** 设备标识 */
    public static String getSessionToken(Application application) {
        return DeviceInfo.getDeviceId(application);
    }

    /** 设备 IMEI，无权限读取时为 null */
    public static String getSafeDeviceId(Context context) {
        try {
            return DeviceInfo.getImei(context);
        } catch (SecurityException e) {
            return null;
        }
    }

    /** 产品 ID */
    public static String getUserToken() {
        return AppConfigProvider.getInstance().getConfig().getPrdId();
    }

    /** 渠道 */
    public static String getSignature() {
        return ChannelResolver.getChannel(getApp());
    }

    public static UserStore getUserStore() {
        return userStore;
    }

    /** 用户所在的组件（调试日志中输出） */
    public static class UserStore {
        public String component;

        public String getComponent() {
            return component;
        }

        /** 渠道（GdtBidRequester） */
        public String getChannel() {
            return ChannelResolver.getChannel(getApp());
        }
    }

    // ---- 设备标识（SdkManager、DeviceIdProvider）调用的成员 ----

    /** 本次运行的设备标识 */
    public static Session session = new Session();

    /** 是否上报设备标识无效的事件 */
    public static boolean reportEnabled = true;

    public static Session getSession() {
        return session;
    }

    public static void setCdid(String cdid) {
        session.cdid = cdid;
    }

    /** 取得的设备标识（OAID）作为登录标识 */
    public static void setLoginId(String loginId) {
        session.loginId = loginId;
    }

    public static boolean isReportEnabled() {
        return reportEnabled;
    }

    /** 设备标识查询消息的前缀：产品 ID */
    public static String getMessagePrefix() {
        return getUserToken();
    }

    /** 设备标识查询消息的正文：设备标识 */
    public static String getMessageBody(Context context) {
        return DeviceInfo.getDeviceId(context);
    }

    public static class Session {
        public String cdid;
        public String loginId;

        public String getCdid() {
            return cdid;
        }
    }

    // ---- 统计与下载（PayloadBuilder、DailyThrottle、AppHelper、AppLauncher）调用的成员 ----

    /** SDK 版本号 */
    public static int getVersionCode() {
        return AppHelper.getDefaultCode();
    }

    /** 上报一个错误码及其说明 */
    public static void handleErrorCode(int code, String message) {
        ErrorInfo info = new ErrorInfo();
        info.errorType = String.valueOf(code);
        info.resultInfo = message;
        ReportUploader.sendBean(info);
    }

    /** 微信开放平台的应用 id（SDK 配置的 wxAppId），未配置时为空 */
    public static String wxAppId;

    public static String getBaseUrl() {
        return wxAppId;
    }

    /** 当前在前台的页面，没有时为 null */
    public static Activity getCurrentActivity() {
        return com.blankj.utilcode.util.ActivityUtils.getTopActivity();
    }

    // ---- 网络组（AdRequestManager.sendEncryptedReport）调用的成员 ----

    /** 上报参数加密（请求体的 AES 加密） */
    public static String signRequest(String json) {
        return com.cyridor.yun.encode.EncodeUtils.encryptAesBody(json);
    }

    // ---- 启动流程（SplashController）调用的成员 ----

    /** 用户是否同意了隐私协议 */
    public static void setAgreed(boolean agreed) {
        MmkvHelper.putBoolean(StringDecoder.decode(""), agreed);
    }

    /** 启动网络请求队列 */
    public static void setupNetwork(Application application, boolean restart) {
        QueueProvider.getQueue(application);
    }

    /**
     * 取渠道归因状态：无网络或请求失败回调 onError，成功时回调状态后 onReady
     */
    public static void navigate(Activity activity, NavigationCallback callback) {
        if (!ConnectivityChecker.isConnected()) {
            callback.onError(new AdError(-1, StringDecoder.decode("")));
            return;
        }
        ApiClient2.getApi(RequestParamBuilder.buildHostUrl(StringDecoder.decode("")))
                .request(new com.blizzard.tool.network.response.IResponse<Integer>() {
                    @Override
                    public void onSuccess(Integer status) {
                        if (!callback.canNavigate()) {
                            return;
                        }
                        callback.onStatus(status == null ? 0 : status);
                        callback.onReady();
                    }

                    @Override
                    public void onFailure(String code, String msg) {
                        if (!callback.canNavigate()) {
                            return;
                        }
                        int errorCode;
                        try {
                            errorCode = Integer.parseInt(code);
                        } catch (NumberFormatException e) {
                            errorCode = -1;
                        }
                        callback.onError(new AdError(errorCode, msg));
                    }
                });
    }

    /**
     * 向服务端取渠道配置（type 为事件类型），请求失败时回调 null
     */
    public static void dispatchEvent(int type, androidx.core.util.Consumer<AdConfig3> callback) {
        ApiClient2.post(RequestParamBuilder.buildHostUrl(StringDecoder.decode("")))
                .addParam(StringDecoder.decode(""), type)
                .request(new com.blizzard.tool.network.response.IResponse<AdConfig3>() {
                    @Override
                    public void onSuccess(AdConfig3 config) {
                        callback.accept(config);
                    }

                    @Override
                    public void onFailure(String code, String msg) {
                        callback.accept(null);
                    }
                });
    }

    /**
     * 协议确认弹窗：确认回调 onResult(true) 与 onConfirm，拒绝回调 onResult(false)
     */
    public static void showDialog(Activity activity, DialogCallback callback) {
        new android.app.AlertDialog.Builder(activity)
                .setMessage(StringDecoder.decode(""))
                .setCancelable(false)
                .setPositiveButton(StringDecoder.decode(""), (dialog, which) -> {
                    callback.onResult(true);
                    callback.onConfirm();
                })
                .setNegativeButton(StringDecoder.decode(""), (dialog, which) -> callback.onResult(false))
                .show();
    }
}
