package unnamed;

import android.app.Activity;
import android.app.Application;

import com.blankj.utilcode.util.Utils;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;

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
}
