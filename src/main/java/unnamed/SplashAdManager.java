/*
 * Static facade for the splash startup steps. A shared Config sends the status, flag, config and
 * device-info calls to the AdRequestManager singleton. It posts the splash request itself through
 * ApiClient2 and records whether that request succeeded. The activity is held only through a
 * WeakReference, so the splash page can still be garbage-collected.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.content.Context;

import com.alibaba.fastjson.JSONObject;
import com.blizzard.tool.network.response.IResponse;

import java.lang.ref.WeakReference;

/**
 * 启动页的服务端步骤：校验、开关、配置（经 AdRequestManager）与开屏请求
 */
public class SplashAdManager {
    /**
     * There is one shared instance, so splashReported keeps its value across launches in the same
     * process until reset clears it.
     */
    public static final Config config = new Config();
    public static WeakReference<Activity> contextRef;

    public static Config getConfig() {
        return config;
    }

    /** 记下启动页 */
    public static void attachContext(Activity activity) {
        contextRef = new WeakReference<>(activity);
    }

    /** 首次启动：首次上报（AdRequestManager 只发一次） */
    public static void checkAndShowAd() {
        AdRequestManager.getInstance().initOnce();
    }

    public static class Config {
        /** 本次启动是否已收到开屏上报的结果 */
        public boolean splashReported;

        public void reset() {
            splashReported = false;
        }

        public void verifyToken(Context context, IResponse<Boolean> callback) {
            AdRequestManager.getInstance().fetchStatus(callback);
        }

        public void checkCachedFlag(IResponse<Boolean> callback) {
            AdRequestManager.getInstance().requestFlag(callback);
        }

        public void requestConfig(IResponse<JSONObject> callback) {
            AdRequestManager.getInstance().fetchConfig(callback);
        }

        public void loadSplashAd(Context context, boolean cached, String channel, boolean faPriceEnabled,
                                 IResponse<Object> callback) {
            // Parameters are added in the order cached, channel, faPriceEnabled. The flag is set
            // only on success and before the result is forwarded, so the callback already sees
            // splashReported as true. A failure is passed through unchanged and leaves the flag as
            // it was.
            ApiClient2.post(RequestParamBuilder.buildHostUrl(StringDecoder.decode("")))
                    .addParam(StringDecoder.decode(""), cached)
                    .addParam(StringDecoder.decode(""), channel)
                    .addParam(StringDecoder.decode(""), faPriceEnabled)
                    .request(new IResponse<Object>() {
                @Override
                public void onSuccess(Object entity) {
                    splashReported = true;
                    callback.onSuccess(entity);
                }

                @Override
                public void onFailure(String code, String msg) {
                    callback.onFailure(code, msg);
                }
            });
        }

        /** 上报设备配置参数 */
        public void initSdk(Context context) {
            AdRequestManager.getInstance().reportDeviceInfo(context, null);
        }

        /** 向服务端取应用设置 */
        public void initApp(Application application) {
            AppConfigProvider.getInstance().getConfig().refresh();
        }
    }
}
