/*
 * Sets up and drives the Sensors Analytics SDK. init starts the SDK with a test or production
 * server URL, identifies the user, writes one-time profile properties and the super properties,
 * and installs an event callback and a listener that schedule flushes. It then enables auto
 * tracking and install tracking, swaps the SDK's registered instances for SensorsAnalyticsProxy
 * objects by reflection, and starts EventLogger. The enabled flag and the white list live in
 * static fields that are mirrored into storage through MmkvHelper, and trackEvent2 sends custom
 * events through both EventLogger and the SDK.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;
import android.webkit.WebView;

import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.CollectionUtils;
import com.sensorsdata.analytics.android.sdk.SAConfigOptions;
import com.sensorsdata.analytics.android.sdk.SensorsAnalyticsProxy;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;
import com.sensorsdata.analytics.android.sdk.SensorsDataTrackEventCallBack;
import com.sensorsdata.analytics.android.sdk.listener.SAEventListener;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;

import org.json.JSONException;
import org.json.JSONObject;

public class AnalyticsManager {
    /**
     * Storage key for a flag that defaults to true and is cleared after profileSetOnce succeeds,
     * so the first-launch profile is written once for as long as that storage survives.
     */
    public static final String prefKeyFirst = StringDecoder.decode("");
    public static final String prefKeyDay = StringDecoder.decode("");
    public static final String TAG = AnalyticsManager.class.getSimpleName();

    public static List<?> cachedEvents = new ArrayList<>();

    public static final Pattern pattern = Pattern.compile(StringDecoder.decode(""),
            Pattern.CASE_INSENSITIVE);


    /**
     * Auto tracking covers app start, app end and screen views, plus fragment screen views; any
     * exception is printed and swallowed so init carries on.
     */
    public static void enableAutoTrack2() {
        try {
            List<SensorsDataAPI.AutoTrackEventType> eventTypeList = new ArrayList<>();
            eventTypeList.add(SensorsDataAPI.AutoTrackEventType.APP_START);
            eventTypeList.add(SensorsDataAPI.AutoTrackEventType.APP_END);
            eventTypeList.add(SensorsDataAPI.AutoTrackEventType.APP_VIEW_SCREEN);

            SensorsDataAPI.sharedInstance().enableAutoTrack(eventTypeList);
            SensorsDataAPI.sharedInstance().trackFragmentAppViewScreen();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void trackInstall() {
        SensorsDataAPI.sharedInstance().trackInstallation(StringDecoder.decode(""));
    }

    public static boolean enabled = true;
    public static List<String> whiteList = new ArrayList<>();

    /**
     * An empty cached list counts as not loaded, so every call made while the list is empty reads
     * and parses storage again.
     */
    public static List<String> getWhiteList() {
        if (CollectionUtils.isNotEmpty(whiteList)) {
            return whiteList;
        }

        String value = MmkvHelper.getString(StringDecoder.decode(""));
        whiteList = JSON.parseArray(value, String.class);
        return whiteList;
    }

    /**
     * 对X5内核的WebView开启与SDK的打通
     */
    public static void showX5WebView(WebView webView) {
        if (webView != null) {
            SensorsDataAPI.sharedInstance().showUpX5WebView(webView, true);
        }
    }

    /**
     * Updates the in-memory flag and persists it, so a later isEnabled reads the same value back.
     */
    public static void setEnabled(boolean enabled) {
        AnalyticsManager.enabled = enabled;
        MmkvHelper.putBoolean(StringDecoder.decode(""), enabled);
    }

    public static void setWhiteList(List<String> whiteList) {
        AnalyticsManager.whiteList = whiteList;
        String value = JSON.toJSONString(whiteList);
        MmkvHelper.putString(StringDecoder.decode(""), value);
    }

    /**
     * Always rereads storage, defaulting to true, and overwrites the static field, so the field
     * alone is not the source of truth.
     */
    public static boolean isEnabled() {
        enabled = MmkvHelper.getBooleanWithDefault(StringDecoder.decode(""), true);
        return enabled;
    }

    /**
     * Looks up a class, one of its two-argument (String, JSONObject) methods and a no-argument
     * static accessor by reflection, then replaces every value in a static Map field of another
     * class with a new SensorsAnalyticsProxy wrapping the accessor's result. If any lookup fails,
     * the exception stops the whole replacement before the map is touched. Everything is caught,
     * so init continues either way.
     */
    public static void hookSensorsProxy() {
        try {
            Class apiClass = Class.forName(StringDecoder.decode(""));
            Method eventMethod = apiClass.getDeclaredMethod(StringDecoder.decode(""), String.class, JSONObject.class);
            eventMethod.setAccessible(true);
            // invoke(null) calls a static method; its result is cast to SensorsDataAPI when the
            // proxies are built, and a wrong type ends in the catch below.
            Object apiInstance = apiClass.getDeclaredMethod(StringDecoder.decode("")).invoke(null);


            Class holderClass = Class.forName(StringDecoder.decode(""));
            Field instancesField = holderClass.getDeclaredField(StringDecoder.decode(""));
            instancesField.setAccessible(true);
            Object fieldValue = instancesField.get(null);
            if (fieldValue instanceof Map) {
                Map instanceMap = (Map) fieldValue;
                for (Object key : instanceMap.keySet()) {
                    // put on an existing key replaces only the value and does not change the map's
                    // structure, so iterating keySet while doing it does not throw
                    // ConcurrentModificationException; each key gets its own new proxy.
                    instanceMap.put(key, new SensorsAnalyticsProxy((SensorsDataAPI) apiInstance));
                    StringDecoder.decode("");
                    StringDecoder.decode("");
                }
                instancesField.set(fieldValue, instanceMap);
                StringDecoder.decode("");
                StringDecoder.decode("");
            }
        } catch (Exception e) {
            StringDecoder.decode("");
            String errorMessage = StringDecoder.decode("") + e;
        }
    }

    public static void trackEvent2(String eventName, JSONObject properties) {
        // A null or empty event name drops the event; a null properties object is replaced with an
        // empty one, so both the logger and the SDK always receive a non-null object.
        if (TextUtils.isEmpty(eventName)) return;
        if (properties == null) {
            properties = new JSONObject();
        }

        EventLogger.log(eventName, properties);
        SensorsDataAPI.sharedInstance().track(eventName, properties);
    }

    public static void init(final Context context) {
        // BuildConfigHelper decides which configured server URL the SDK reports to.
        String saServerUrl = BuildConfigHelper.isTestEnv() ? AppConfigProvider.getInstance().getConfig().getTestServerUrl() : AppConfigProvider.getInstance().getConfig().getProdServerUrl();

        final SAConfigOptions saConfigOptions = new SAConfigOptions(saServerUrl);
        // 开启可视化全埋点
        saConfigOptions.enableHeatMap(true);
        // 开启 Log
        saConfigOptions.enableLog(BuildConfigHelper.isLogEnabled());

        SensorsDataAPI.startWithConfigOptions(context, saConfigOptions);
        // Identifying before any properties are registered means the events that follow carry this
        // user id.
        SensorsDataAPI.sharedInstance().identify(UserIdProvider.getUserId(context));

        // The channel is resolved once and reused in both property sets below.
        String channel = ChannelResolver.getChannel(context);

        try {
            JSONObject firstProperties = new JSONObject();
            firstProperties.put(StringDecoder.decode(""), AppConfigProvider.getInstance().getConfig().getChannel());
            firstProperties.put(StringDecoder.decode(""), channel);
            firstProperties.put(StringDecoder.decode(""), AppUtils.getAppName());
            // If an earlier put throws, the flag stays true and the next init tries the one-time
            // profile again.
            if (MmkvHelper.getBooleanWithDefault(prefKeyFirst, true)) {
                SensorsDataAPI.sharedInstance().profileSetOnce(firstProperties);
                MmkvHelper.putBoolean(prefKeyFirst, false);
            }

            JSONObject registerProperties = new JSONObject();
            registerProperties.put(StringDecoder.decode(""), AppConfigProvider.getInstance().getConfig().getChannel());
            registerProperties.put(StringDecoder.decode(""), channel);
            registerProperties.put(StringDecoder.decode(""), !TextUtils.isEmpty(RequestParamBuilder.getCustomParam()));
            registerProperties.put(StringDecoder.decode(""), AppConfigProvider.getInstance().getAppInfo().getPrdId());
            registerProperties.put(StringDecoder.decode(""), AdPrefsCache.getCachedString());
            registerProperties.put(StringDecoder.decode(""), String.valueOf(AppUtils.getAppVersionCode()));
            registerProperties.put(StringDecoder.decode(""), channel);
            registerProperties.put(StringDecoder.decode(""), AppUtils.getAppVersionCode());
            registerProperties.put(StringDecoder.decode(""), AppConfigProvider.getInstance().getAppInfo().getProductName());
            registerProperties.put(StringDecoder.decode(""), AppConfigProvider.getInstance().getAppInfo().getProductType());
            registerProperties.put(StringDecoder.decode(""), DeviceInfo3.getOsVersion());
            // Any JSONException from a put skips the rest of this block, including the
            // super-property registration, because the catch is empty.
            SensorsDataAPI.sharedInstance().registerSuperProperties(registerProperties);
        } catch (Exception e) {
        }

        // 设置事件回调
        SensorsDataAPI.sharedInstance().setTrackEventCallBack(new SensorsDataTrackEventCallBack() {
            // Returns true for every event, so nothing is filtered out; it only watches the two
            // event names below.
            @Override
            public boolean onTrackEvent(String eventName, JSONObject eventProperties) {
                if (eventName.equals(StringDecoder.decode("")) || eventName.equals(StringDecoder.decode(""))) {
                    //自然日发生变化时，标记新session并上报
                    int day = Calendar.getInstance().get(Calendar.DAY_OF_YEAR);
                    if (day != MmkvHelper.getInt(StringDecoder.decode(""), 0)) {
                        // 新session
                        SessionTracker.getInstance().markSessionStart();
                        AsyncExecutor.postDelayed(() -> SensorsDataAPI.sharedInstance().flush(), 300L);
                        MmkvHelper.putInteger(StringDecoder.decode(""), day);
                    }
                }
                return true;
            }
        });

        //特定事件上报后延迟批量上传
        SensorsDataAPI.sharedInstance().addEventListener(new SAEventListener() {
            @Override
            public void login() {

            }

            @Override
            public void logout() {

            }

            @Override
            public void identify() {

            }

            @Override
            public void resetAnonymousId() {

            }

            // When one field of the tracked message equals a fixed value, a flush is scheduled
            // after 1000 ms; if the field is missing, getString throws and the error is printed.
            @Override
            public void trackEvent(JSONObject message) {
                try {
                    if (message.getString(StringDecoder.decode("")).equals(StringDecoder.decode(""))) {
                        AsyncExecutor.postDelayed(() -> SensorsDataAPI.sharedInstance().flush(), 1000L);
                    }
                } catch (JSONException exception) {
                    exception.printStackTrace();
                }
            }
        });

        // These steps run after the callback and listener are registered.
        enableAutoTrack2();

        trackInstall();

        hookSensorsProxy();
        EventLogger.start();
    }

    /**
     * Adds one super property, under a key fixed in this method, on top of those registered in
     * init; JSON errors are printed and nothing is registered.
     */
    public static void registerSuperProperty(String value) {
        try {
            JSONObject properties = new JSONObject();
            properties.put(StringDecoder.decode(""), value);
            SensorsDataAPI.sharedInstance().registerSuperProperties(properties);
        } catch (JSONException exception) {
            exception.printStackTrace();
        }
    }
}
