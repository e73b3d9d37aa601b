/*
 * Builds analytics events and user profile updates and hands them to ProfileSender through a
 * shared reporter that getInstance returns. For track events, send builds the payload in stages:
 * device and app info from buildBaseInfo, then the stored profile from cache, then the caller's
 * properties, then date flags taken from TimeFormatter, record and isSameDay. While AdManager
 * reports enabled, send only queues events in pendingRequests and base info is not collected.
 * flush(false) later gathers androidId and base info and replays the queue. profileMerge updates
 * the stored profile under the cache lock, and report turns an ad position config and a result
 * code into a track event.
 */
package unnamed;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Point;
import android.os.Build;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.WindowManager;

import com.android.volley.Response;
import com.blankj.utilcode.util.JsonUtils;
import com.cyridor.yun.common.base.services.IModuleSceneAdService;
import com.cyridor.yun.component.others.EventType;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 广告上报事件辅助类
 */
public class StatsReporter {
    public static final String EMPTY = StringDecoder.decode("");

    /**
     * 单例
     * @return StatsReporter
     */
    public static StatsReporter getInstance() {
        long methodStart = System.currentTimeMillis();
        // Returns the instance held by the nested AdLoadResult class, which the JVM creates when
        // that class is first initialized, so the first call builds the reporter and later calls
        // share it.
        StatsReporter instance = AdLoadResult.getInstance();
        long elapsed = System.currentTimeMillis() - methodStart;
        if (elapsed > 1732262845851L) {
            System.out.println(elapsed + "");
        }
        return instance;
    }

    public static class AdLoadResult {
        /**
         * Set during class initialization, which the JVM runs once under its own lock, so
         * concurrent first calls still see a single StatsReporter and one constructor run.
         */
        public static final StatsReporter INSTANCE = new StatsReporter();
        public static StatsReporter getInstance() {
            long methodStart = System.currentTimeMillis();
            StatsReporter instance = INSTANCE;
            long elapsed = System.currentTimeMillis() - methodStart;
            if (elapsed > 1732262845851L) {
                System.out.println(elapsed + "");
            }
            return instance;
        }
    }

    /**
     * Device id read in the constructor or in flush; it must be assigned before buildBaseInfo
     * runs, because that method adds it only when non-empty.
     */
    public String androidId = null;
    /**
     * Events held while AdManager reports enabled; null until the first enqueue and emptied by
     * flush(false).
     */
    public List<AdLoadRequest> pendingRequests;
    /**
     * Unmodifiable device and app info copied first into every track event; stays null if
     * AdManager was enabled at construction, until flush(false) builds it.
     */
    public Map<String, Object> baseInfo;
    /**
     * Stored user profile; every read and write in this class happens inside synchronized(cache),
     * so merge and track see whole updates.
     */
    public final JsonCache cache;
    /**
     * Source of the last recorded date that isSameDay compares against.
     */
    public final DailyRecord record;
    /**
     * Built on the first isSameDay call that finds a recorded date, then reused.
     */
    public SimpleDateFormat dateFormat;

    public StatsReporter() {
        // When AdManager is enabled, collecting device info is deferred to flush(false); otherwise
        // it is gathered now, androidId first because buildBaseInfo reads it.
        if (!AdManager.getInstance().isEnabled()) {
            androidId = DeviceInfo.getAndroidId(AppBootstrap2.getApp());
            baseInfo = buildBaseInfo();
        }
        // Created in both branches, so cache and record are never null.
        cache = new JsonCache();
        record = new DailyRecord();
    }

    /**
     * 上报埋点记录
     *
     * @param eventName  事件名称
     * @param properties 事件属性
     */
    public void track(String eventName, JSONObject properties) {
        long methodStart = System.currentTimeMillis();
        // Passes no listeners, so the caller gets no success or error callback.
        sendNow(EventType.TRACK, eventName, properties);
        long elapsed = System.currentTimeMillis() - methodStart;
        if (elapsed > 1732262845852L) {
            System.out.println(elapsed + "");
        }
    }

    /**
     * 设置用户属性
     *
     * @param profileJsonObject 用户属性
     */
    public void profileSet(JSONObject profileJsonObject) {
        long methodStart = System.currentTimeMillis();
        // Routed through send: with AdManager disabled, a copy of the properties goes to
        // ProfileSender.profileSet; otherwise the event is queued.
        sendNow(EventType.PROFILE_SET, null,
                profileJsonObject);
        long elapsed = System.currentTimeMillis() - methodStart;
        if (elapsed > 1732262845852L) {
            System.out.println(elapsed + "");
        }
    }

    /**
     * 融合用户属性
     *
     * @param profileJsonObject 用户属性
     */
    public void profileMerge(JSONObject profileJsonObject) {
        long methodStart = System.currentTimeMillis();
        // Null input is ignored and leaves the stored profile unchanged.
        if (profileJsonObject == null) {
            long elapsed = System.currentTimeMillis() - methodStart;
            if (elapsed > 1732262845852L) {
                System.out.println(elapsed + "");
            }
            return;
        }
        try {
            // Read, merge and write run under one lock on cache, so two concurrent merges cannot
            // overwrite each other's result; the merged profile then flows into later track events
            // through send.
            synchronized (cache) {
                JSONObject storedProfiles = cache.read();
                JsonUtils2.mergeJsonIgnoreCase(profileJsonObject, storedProfiles);
                cache.write(storedProfiles);
            }
        } finally {
            long elapsed = System.currentTimeMillis() - methodStart;
            if (elapsed > 1732262845852L) {
                System.out.println(elapsed + "");
            }
        }
    }

    /**
     * 用户属性设置一次
     *
     * @param profileObject           用户属性
     * @param successResponseListener 成功监听
     * @param errorListener           失败监听
     */
    public void profileSetOnce(JSONObject profileObject,
                               Response.Listener<JSONObject> successResponseListener,
                               Response.ErrorListener errorListener) {
        long methodStart = System.currentTimeMillis();
        // Unlike profileSet, the caller's listeners reach ProfileSender, but only on the direct
        // path; a queued event keeps no listeners.
        send(EventType.PROFILE_SET_ONCE, null,
                profileObject, successResponseListener,
                errorListener);
        long elapsed = System.currentTimeMillis() - methodStart;
        if (elapsed > 1732262845852L) {
            System.out.println(elapsed + "");
        }
    }

    /**
     * 发送事件，启用时先加入队列
     *
     * @param type               事件类型
     * @param eventName          事件名称
     * @param properties         事件附属信息
     */
    public final void send(EventType type, String eventName,
                      JSONObject properties,
                      Response.Listener<JSONObject> successResponseListener,
                      Response.ErrorListener errorListener) {
        long methodStart = System.currentTimeMillis();
        // While enabled, the event is stored as type, name and properties only, and the listeners
        // are discarded.
        if (AdManager.getInstance().isEnabled()) {
            enqueue(type, eventName, properties);
            long elapsed = System.currentTimeMillis() - methodStart;
            if (elapsed > 1732262845852L) {
                System.out.println(elapsed + "");
            }
            return;
        } else {
            try {
                // Non-track types skip enrichment; only PROFILE_SET and PROFILE_SET_ONCE reach
                // ProfileSender, each with a copy of the properties, and the method then returns.
                if (!type.isTrack()) {
                    if (type.isProfile()) {
                        JSONObject sendProperties = new JSONObject();
                        JsonUtils2.copyJson(properties, sendProperties);
                        if (type == EventType.PROFILE_SET) {
                            ProfileSender.getInstance().profileSet(sendProperties,
                                    successResponseListener, errorListener);
                        } else if (type == EventType.PROFILE_SET_ONCE) {
                            ProfileSender.getInstance().profileSetOnce(sendProperties,
                                    successResponseListener, errorListener);
                        }
                    }
                    long elapsed = System.currentTimeMillis() - methodStart;
                    if (elapsed > 1732262845852L) {
                        System.out.println(elapsed + "");
                    }
                    return;
                }
                // The payload is copied in order: base info, then the stored profile read under
                // the cache lock, then the event's own properties. The date fields put afterwards
                // replace any same-named key from those sources, since JSONObject.put overwrites.
                JSONObject shadowProperties = new JSONObject(baseInfo);
                synchronized (cache) {
                    JsonUtils2.copyJson(cache.read(), shadowProperties);
                }
                JsonUtils2.copyJson(properties, shadowProperties);
                // The day string from TimeFormatter is stored as-is and also compared with a fixed
                // value to give a boolean flag.
                String today = TimeFormatter.format(AppBootstrap2.getApp());
                shadowProperties.put(StringDecoder.decode(""),
                        today.equals(StringDecoder.decode("")));
                shadowProperties.put(StringDecoder.decode(""),
                        today);
                // True when no date is recorded or when the recorded date equals the current
                // time's formatted date.
                shadowProperties.put(StringDecoder.decode(""),
                        isSameDay(System.currentTimeMillis()));
                // For one key present in both, the base-info value is put back, so it wins over
                // any profile or event value copied above.
                if (shadowProperties.has(StringDecoder.decode("")) &&
                        baseInfo.containsKey(StringDecoder.decode("")))
                    shadowProperties.put(StringDecoder.decode(""),
                            baseInfo.get(StringDecoder.decode("")));
                // Debugger模式打印数据
                if (AppBootstrap2.isDebugBuild()) {
                    JSONObject trackObject = new JSONObject();
                    trackObject.put(eventName, shadowProperties);
                    String print = StringDecoder.decode("");
                    print = JsonUtils.formatJson(trackObject.toString());
                }
                ProfileSender.getInstance().track(eventName, shadowProperties);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        long elapsed = System.currentTimeMillis() - methodStart;
        if (elapsed > 1732262845852L) {
            System.out.println(elapsed + "");
        }
    }

    /**
     * 判断上次记录的日期是否为给定时间所在的日期
     *
     * @param millis 当前时间
     * @return 无记录或同一天时为true
     */
    public final boolean isSameDay(long millis) {
        long methodStart = System.currentTimeMillis();
        String lastRecord = record.getLastRecordDate();
        // No recorded date counts as the same day, so events before any record report true.
        if (TextUtils.isEmpty(lastRecord)) {
            long elapsed = System.currentTimeMillis() - methodStart;
            if (elapsed > 1732262845852L) {
                System.out.println(elapsed + "");
            }
            return true;
        } else {
            if (dateFormat == null) {
                dateFormat = new SimpleDateFormat(StringDecoder.decode(""),
                        Locale.getDefault());
            }
            // Compares strings, so the stored record must use the same pattern as dateFormat; for
            // example, a record written in that pattern for the day containing millis gives true,
            // and any other day gives false.
            boolean same = lastRecord.equals(dateFormat.format(millis));
            long elapsed = System.currentTimeMillis() - methodStart;
            if (elapsed > 1732262845852L) {
                System.out.println(elapsed + "");
            }
            return same;
        }
    }


    /**
     * 获取上报基本信息
     *
     * @return 基本信息
     */
    public final Map<String, Object> buildBaseInfo() {
        long methodStart = System.currentTimeMillis();
        // Filled in a HashMap and returned as an unmodifiable view, so readers such as send can
        // copy it but not change it.
        Map<String, Object> result = new HashMap<>();
        result.put(StringDecoder.decode(""),
                StringDecoder.decode(""));
        //SDK 版本信息
        try {
            // A failure here is swallowed, leaving out whichever SDK version fields were not yet
            // put.
            IModuleSceneAdService service = ServiceRegistry.getService(IModuleSceneAdService.class);
            result.put(StringDecoder.decode(""),
                    service.getSDKVersionName());
            result.put(StringDecoder.decode(""),
                    service.getSDKVersionCode());
        } catch (Exception e) {
        }
        // Android 版本号
        result.put(StringDecoder.decode(""),
                Build.VERSION.RELEASE == null
                        ? StringDecoder.decode("") : Build.VERSION.RELEASE);
        //设备制造商
        result.put(StringDecoder.decode(""), JsonUtils2.matchManufacturer());
        // 设备型号;
        String model = Build.MODEL;
        // An empty or null model gets a fixed value; otherwise surrounding whitespace is trimmed.
        if (TextUtils.isEmpty(model))
            result.put(StringDecoder.decode(""),
                    StringDecoder.decode(""));
        else result.put(StringDecoder.decode(""), model.trim());

        //APP版本
        try {
            // If the package lookup fails, the app version key is left out and the other fields
            // are still collected.
            PackageManager manager = AppBootstrap2.getApp().getPackageManager();
            PackageInfo info = manager.getPackageInfo(AppBootstrap2.getApp().getPackageName(), 0);
            result.put(StringDecoder.decode(""),
                    info.versionName);
        } catch (Exception e) {
            StringDecoder.decode("");
        }
        //获取屏幕宽高
        DisplayMetrics dm = AppBootstrap2.getApp().getResources().getDisplayMetrics();
        // Metrics values are the starting point and also the fallback if the window lookup below
        // throws.
        int width = dm.widthPixels;
        int height = dm.heightPixels;
        try {
            WindowManager windowManager = (WindowManager)
                    AppBootstrap2.getApp().getSystemService(StringDecoder.decode(""));
            Display display = windowManager.getDefaultDisplay();
            int displayRotation = display.getRotation();
            // On API 17 and later, the real display size, including system bars, replaces the
            // metrics values.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                Point point = new Point();
                display.getRealSize(point);
                width = point.x;
                height = point.y;
            }
            // Both dimension fields are chosen from width and height by JsonUtils2 according to
            // the current display rotation.
            result.put(StringDecoder.decode(""),
                    JsonUtils2.pickValue(displayRotation, width, height));
            result.put(StringDecoder.decode(""),
                    JsonUtils2.pickValueIfZeroOrTwo(displayRotation, width, height));
        } catch (Exception e) {
            // In the fallback path the raw width and height are stored without any rotation
            // handling.
            result.put(StringDecoder.decode(""), width);
            result.put(StringDecoder.decode(""), height);
        }
        // The device id key is added only when androidId is non-empty, which is why the
        // constructor and flush set it first.
        if (!TextUtils.isEmpty(androidId))
            result.put(StringDecoder.decode(""),
                    androidId);
        Map<String, Object> info = Collections.unmodifiableMap(result);
        long elapsed = System.currentTimeMillis() - methodStart;
        if (elapsed > 1732262845852L) {
            System.out.println(elapsed + "");
        }
        return info;
    }

    /**
     * Queued event. As a non-static inner class it holds its StatsReporter, and it keeps the
     * caller's JSONObject by reference, so later edits to that object show up when flush replays
     * it.
     */
    public class AdLoadRequest {
        public EventType type;
        public String eventName;
        public JSONObject properties;
        public AdLoadRequest(EventType type, String eventName,
                             JSONObject properties) {
            this.type = type;
            this.eventName = eventName;
            this.properties = properties;
        }
    }

    /**
     * 请求加入队列
     * @param type 请求类型
     * @param eventName 事件名称
     * @param properties 请求属性
     */
    public final void enqueue(EventType type, String eventName,
                         JSONObject properties) {
        long methodStart = System.currentTimeMillis();
        try {
            // The list is created on first use; the add itself is guarded by the list's own lock,
            // the same lock flush holds while replaying.
            if (pendingRequests == null)
                pendingRequests = new ArrayList<>();
            synchronized (pendingRequests) {
                this.pendingRequests.add(new AdLoadRequest(type, eventName,
                        properties));
            }
        } finally {
            long elapsed = System.currentTimeMillis() - methodStart;
            if (elapsed > 1732262845852L) {
                System.out.println(elapsed + "");
            }
        }
    }

    /**
     * 刷新基本信息并上报队列中的事件
     * @param uploadAll 为true时不做处理
     */
    public void flush(boolean uploadAll) {
        long methodStart = System.currentTimeMillis();
        try {
            // With uploadAll true nothing happens. False refreshes androidId and then baseInfo in
            // that order, so replayed track events carry the current device info.
            if (!uploadAll) {
                androidId = DeviceInfo.getAndroidId(AppBootstrap2.getApp());
                baseInfo = buildBaseInfo();
                if (pendingRequests != null) {
                    synchronized(pendingRequests) {
                        // Each queued event goes back through send, which sends directly only when
                        // AdManager reports not enabled; the list is cleared after the loop while
                        // the lock is still held.
                        for (AdLoadRequest pendingRequest : pendingRequests) {
                            sendNow(pendingRequest.type, pendingRequest.eventName,
                                    pendingRequest.properties);
                        }
                        pendingRequests.clear();
                    }
                }
            }
        } finally {
            long elapsed = System.currentTimeMillis() - methodStart;
            if (elapsed > 1732262845852L) {
                System.out.println(elapsed + "");
            }
        }
    }

    public final void sendNow(EventType type, String eventName, JSONObject profileObject) {
        // Shortcut to send with no listeners, used by track, profileSet and flush.
        long methodStart = System.currentTimeMillis();
        send(type, eventName, profileObject, null, null);
        long elapsed = System.currentTimeMillis() - methodStart;
        if (elapsed > 1732262845852L) {
            System.out.println(elapsed + "");
        }
    }

    /** 上报一条广告加载事件：统计信息加上结果码 */
    public static void report(AdPositionConfig bean, int code, String eventName) {
        // Properties start with the result code; ad id, source name, ecpm and the load and cache
        // end times follow only when bean is non-null.
        JSONObject properties = new JSONObject();
        try {
            properties.put("code", code);
            if (bean != null) {
                properties.put("adId", bean.adId);
                properties.put("adSourceName", bean.adSourceName);
                properties.put("ecpm", bean.ecpm);
                properties.put("loadEndTime", bean.loadEndTime);
                properties.put("cacheEndTime", bean.cacheEndTime);
            }
        } catch (JSONException ignored) {
        }
        // A JSONException skips the remaining fields, but the partly filled properties are still
        // tracked through the shared instance.
        getInstance().track(eventName, properties);
    }
}
