/*
 * Static helpers for opening a page by route path, for reading a reward-video limit configuration
 * stored as JSON in shared preferences, and for one SDK initialization step. isEnabled and
 * isInList parse the stored text again on every call through config. config turns bad JSON into an
 * empty object, so both helpers then return false. initialize stores the configuration that
 * AppBootstrap2.getConfig later returns.
 */
package unnamed;

import android.content.Context;

import com.alibaba.android.arouter.launcher.ARouter;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AppBootstrap {

    /**
     * 打开样式页：样式为路由路径
     */
    public static void openStyle(Context context, String style) {
        ARouter.getInstance().build(style).navigation(context);
    }

    /** 激励视频限制配置的存储：与 SceneAdManager 的风险信息同一份 */
    public static final String EXT_SP = "SceneAdExt_SP";
    public static final String EXT_CONFIG = "ext_config";

    /** 当天日期，作激励视频当天次数的键 */
    public static String getFormattedTime() {
        // Formats with the default locale and time zone, so the key changes at local midnight.
        return new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(new Date());
    }

    /** SDK 下发的激励视频限制配置（JSON），未下发时为空对象 */
    public static String getStoredValue(Context context) {
        return new PrefsStore(context, EXT_SP).getString(EXT_CONFIG, "{}");
    }

    /** 激励视频限制是否开启 */
    public static boolean isEnabled() {
        return config().optBoolean("enable", false);
    }

    /** 广告位是否在受限列表中 */
    public static boolean isInList(String slotId) {
        JSONArray slots = config().optJSONArray("positions");
        if (slots == null) {
            return false;
        }
        for (int i = 0; i < slots.length(); i++) {
            // optString also turns non-string entries into text, so a numeric entry 1001 matches
            // slot id "1001". A null slotId never matches.
            if (slots.optString(i).equals(slotId)) {
                return true;
            }
        }
        return false;
    }

    private static JSONObject config() {
        try {
            // Reads through the application from AppBootstrap2.getApp, so callers need no Context.
            return new JSONObject(getStoredValue(AppBootstrap2.getApp()));
        } catch (JSONException e) {
            return new JSONObject();
        }
    }

    // ---- 应用初始化任务（AppInitTask.initSdk）调用 ----
    /** 初始化结果 */
    public interface InitListener {
        void onResult(boolean success, int code, String message);
    }

    public static StateCheck stateCheck;

    /** 初始化 SDK：记下应用的配置（AppBootstrap2.getConfig 读取）与状态键值，再回报结果 */
    public static void initialize(android.app.Application application, AdConfig config, StateCheck check, InitListener listener) {
        // Only an AppBootstrap2.Config counts as success. Any other AdConfig, or null, leaves the
        // stored config as it was and reports code -1. The state check is stored in either case.
        boolean success = config instanceof AppBootstrap2.Config;
        if (success) {
            AppBootstrap2.config = (AppBootstrap2.Config) config;
        }
        stateCheck = check;
        if (listener != null) {
            listener.onResult(success, success ? 0 : -1, null);
        }
    }
}
