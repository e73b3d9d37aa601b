/*
 * Holds one process-wide ad state and runs three server flows that share it: a once-a-day config
 * request (tryLoadAd), a config fetch that starts only with a permission result and a foreground
 * app (fetchConfig), and an ad result fetch (fetchAd). Each response is parsed, goes through a
 * key-loading step, and is then either handed to the network-state dispatcher from AppBootstrap2's
 * config or applied locally by applyConfig, refreshConfig or fallbackResult. Those three all call
 * updateState, which sets the fields and can persist them to PrefsStore. Callers that must wait
 * are queued in pendingCallbacks or configCallbacks; each list is notified once and then cleared.
 * Boolean flags block re-entry into each flow, and loadPending defers a daily request that arrives
 * while fetchConfig is still running.
 */
package unnamed;

import android.app.Application;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import androidx.core.content.ContextCompat;

import com.alibaba.fastjson.JSON;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.cyridor.yun.common.base.beans.wx.WxUserLoginResult;
import com.cyridor.yun.common.base.services.IUserService;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Lazily created singleton. Its flags are plain fields that are read and written from the
 * main-looper handler, the AdExecutor tasks and the network callbacks.
 */
public class AdManager2 {

    // 单例实例
    public static volatile AdManager2 instance;
    
    // 用户拒绝权限后不再加载
    public boolean adsDisabled;
    
    // 广告配置相关
    public String adUrl;
    /**
     * Last config parsed by the daily request. It stays null until the first daily response
     * arrives. getConfig, requestConfig and openAdPosition read it; fetchConfig never writes it.
     */
    public DetailInfo adConfig;
    /**
     * Set when a staggered run has been posted shortly after midnight. onScheduledRetry clears it,
     * so only one delayed run is queued at a time.
     */
    public boolean delayScheduled;
    /**
     * Set when tryLoadAd finds fetchConfig still running. refreshConfig and fetchConfig's error
     * path check it and call tryLoadAd again.
     */
    public boolean loadPending;
    /**
     * Set by startFlow when it cannot fetch yet and cleared by notifyCallbacks. Together with
     * hasResult and foreground, it decides whether startFlow is resumed later.
     */
    public boolean requesting;
    /**
     * Re-entry guard for fetchAd. fallbackResult and fetchAd's error paths clear it.
     */
    public boolean configRequesting;
    /**
     * Last known enabled value. updateState compares the incoming value with it to detect a
     * false-to-true change.
     */
    public boolean enabled;
    /**
     * When non-null, this takes precedence over showAd in isShowAd. Null means the decision
     * follows showAd.
     */
    public Boolean overrideFlag;
    /**
     * Re-entry guard for fetchConfig. refreshConfig and fetchConfig's error listener clear it.
     */
    public boolean adRequesting;
    /**
     * Re-entry guard for tryLoadAd. It is set just before the request and cleared in applyConfig
     * and in the daily error listener.
     */
    public boolean dailyRequesting;
    public boolean showAd;
    /**
     * Staggering minute in the range 0 to 9, derived from the device id. A value of 0 also means
     * "not computed yet", so a device whose hash maps to 0 recomputes it on every call and gets
     * the same 0.
     */
    public int randomMinute;
    /**
     * Time of the last applied daily config, stamped by markShownToday and compared day by day
     * with isSameDay.
     */
    public long lastRequestTime;
    public int retryCount;
    /**
     * True after a daily config is applied. tryLoadAd resets it once isSameDay reports a new day.
     */
    public boolean sameDayShown;
    
    // 失败计数
    public int configFailCount = 0;
    /**
     * Retry counter for the daily request. The first error raises it to 1 and retries; from then
     * on, every error notifies the config callbacks with status 500.
     */
    public int failCount = 0;
    
    // 配置加载状态
    public boolean configLoaded = false;
    
    /**
     * Marks an enable transition that arrived while the SDK was ready. It makes the next
     * updateState call with enabled true take the enable branch again.
     */
    public boolean blocked = false;
    
    // 主线程Handler
    public final Handler handler = new Handler(Looper.getMainLooper());
    
    /**
     * Set by onPermissionResult(true). It is one of the three conditions tryLoadAd and startFlow
     * check.
     */
    public boolean hasResult = false;
    
    // 权限相关
    public boolean hasPermission = false;
    
    // 应用状态
    public boolean foreground = false;
    
    /**
     * Backing store for the persisted url, show flag, retry count, enabled flag, override flag,
     * first-run flag and cached config JSON.
     */
    public PrefsStore prefs;
    
    // 回调列表
    public List<AdCallback4> pendingCallbacks;
    /**
     * Waiters for a DetailInfo. applyConfig, the daily error path and a denied permission each
     * notify them once and then clear the list.
     */
    public List<ConfigCallback> configCallbacks;
    
    /**
     * 构造函数
     */
    public AdManager2() {
        // From Android Q on, the permission is treated as held without any check; below Q, the
        // runtime check decides.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q
                || ContextCompat.checkSelfPermission(AppBootstrap2.getApp(), StringTable.get("")) == PackageManager.PERMISSION_GRANTED) {
            hasPermission = true;
        }
        // 初始化prefs对象
        prefs = new PrefsStore(AppBootstrap2.getApp(), StringTable.get(""));
        
        // 初始化集合
        pendingCallbacks = new CopyOnWriteArrayList<>();
        configCallbacks = new CopyOnWriteArrayList<>();
        
        // Restores the persisted state, so isShowAd and getAdUrl can answer before any network
        // request.
        loadFromPrefs();
    }
    
    /**
     * 获取单例实例
     * @return AdManager2实例
     */
    public static AdManager2 getInstance() {
        long start = System.currentTimeMillis();
        try {
            // Double-checked locking; the volatile field makes a fully built instance visible to
            // other threads.
            if (instance == null) {
                synchronized (AdManager2.class) {
                    if (instance == null) {
                        instance = new AdManager2();
                    }
                }
            }
            return instance;
        } finally {
            // Each method times itself in a finally block and prints the elapsed time only above a
            // fixed threshold; this never changes the return value.
            long duration = System.currentTimeMillis() - start;
            if (duration > 1732262845519L) {
                System.out.println(duration + "");
            }
        }
    }
    
    /**
     * 分发广告结果
     * @param itemInfo 广告结果信息
     */
    public final void dispatchResult(ItemInfo itemInfo) {
        long start = System.currentTimeMillis();
        try {
            // With a dispatcher present the result is handed off. Otherwise it is applied locally
            // with a null override, which also clears the in-memory override flag.
            if (AppBootstrap2.getConfig().getNetworkState() != null) {
                AppBootstrap2.getConfig().getNetworkState().dispatch(itemInfo, new AdExtras.EmptyExtras() {});
            } else {
                fallbackResult(itemInfo, null);
            }
        } finally {
            long duration = System.currentTimeMillis() - start;
            if (duration > 1732262845519L) {
                System.out.println(duration + "");
            }
        }
    }
    
    /**
     * 应用广告配置
     * @param detailInfo 广告配置信息
     * @param overrideFlag 覆盖标志
     */
    public final void applyConfig(DetailInfo detailInfo, Boolean overrideFlag) {
        long start = System.currentTimeMillis();
        try {
            // 标记今日已请求
            getInstance().markShownToday();
            StatsReporter.getInstance().flush(detailInfo.showAd);
            
            // 更新状态，保存最新配置
            updateState(
                    detailInfo.adUrl,
                    detailInfo.showAd,
                    detailInfo.retryCount,
                    detailInfo.enabled,
                    true,
                    overrideFlag
            );
            // Writes the flag that checkFirstRun reads.
            markAdShown();
            // 保存第二归因信息
            IUserService userService = ServiceRegistry.getService(IUserService.class);
            // The attribution time is only saved when both the service and the meta block are
            // present.
            if (userService != null && detailInfo.meta != null) {
                userService.saveUserSecondAttributionTime(detailInfo.meta.expireTime);
            }
            // Config waiters are notified before dailyRequesting is cleared, so a callback that
            // calls tryLoadAd again is still blocked.
            notifyConfigCallbacks(detailInfo);
            dailyRequesting = false;
            // Example: with an override of false it logs; with an override of true it does not;
            // with no override, it logs only when showAd is false.
            if (overrideFlag != null) {
                if (!overrideFlag) {
                    AppBootstrap2.logDeprecated();
                }
            } else if (!detailInfo.showAd) {
                AppBootstrap2.logDeprecated();
            }
            
            SessionTracker.getInstance().track(detailInfo.trackKey);
            
            // Runs after updateState, so the override and showAd just stored decide whether the ad
            // sources are initialised.
            requestOnce();
            
            // The full config is serialised off the calling thread; loadCachedConfig reads it back
            // when there is no network.
            saveConfigAsync(detailInfo);
        } finally {
            long duration = System.currentTimeMillis() - start;
            if (duration > 1732262845519L) {
                System.out.println(duration + "");
            }
        }
    }
    
    /**
     * 回退结果处理
     * @param itemInfo 广告结果信息
     * @param overrideFlag 覆盖标志
     */
    public final void fallbackResult(ItemInfo itemInfo, Boolean overrideFlag) {
        long start = System.currentTimeMillis();
        try {
            // 更新状态，不保存到prefs
            updateState(
                    itemInfo.adUrl,
                    itemInfo.showAd,
                    itemInfo.retryCount,
                    itemInfo.enabled,
                    false,
                    overrideFlag
            );
            
            // 保存timestamp
            LocalStore.saveTimestamp(itemInfo.timestamp);
            
            // 通知等待中的所有回调
            notifyCallbacks(itemInfo);
            
            // 重置请求标记位，允许下次再发起请求
            configRequesting = false;
        } finally {
            long duration = System.currentTimeMillis() - start;
            if (duration > 1732262845519L) {
                System.out.println(duration + "");
            }
        }
    }
    
    /**
     * 从SharedPreferences加载配置状态
     */
    public void loadFromPrefs() {
        long start = System.currentTimeMillis();
        try {
            // Reads prefs only once per instance. The show flag defaults to true when its key is
            // missing.
            if (!configLoaded) {
                String url = prefs.getString(StringTable.get(""));
                boolean show = prefs.getBoolean(StringTable.get(""), true);
                this.adUrl = url;
                this.showAd = show;
                this.retryCount = prefs.getInt(StringTable.get(""));
                this.enabled = prefs.getBoolean(StringTable.get(""));
                
                // 加载overrideFlag状态
                if (prefs.contains(StringTable.get(""))) {
                    this.overrideFlag = prefs.getBoolean(StringTable.get(""));
                }
                
                configLoaded = true;
            }
            // 即使配置已经加载，也要确保Config类同步到最新状态
            if (!TextUtils.isEmpty(adUrl) && AppBootstrap2.getConfig() != null) {
                AppBootstrap2.getConfig().setUrl(adUrl);
            }
        } finally {
            long duration = System.currentTimeMillis() - start;
            if (duration > 1732262845519L) {
                System.out.println(duration + "");
            }
        }
    }
    
    /**
     * 满足条件时每天向服务器请求一次广告配置
     */
    public void tryLoadAd() {
        long start = System.currentTimeMillis();
        try {
            // 请求进行中，直接返回
            if (dailyRequesting) {
                return;
            }
            // 检查今天是否已经请求过
            if (sameDayShown) {
                long now = System.currentTimeMillis();
                if (isSameDay(now, lastRequestTime)) {
                    // 同一天已经请求过，则不再请求
                    return;
                }
                // 不是同一天了，则重置请求标记位
                sameDayShown = false;
            }
            // Without all three conditions the call does nothing; onAppStateChanged and
            // onPermissionResult call it again when a condition becomes true.
            if (hasResult && hasPermission && foreground) {
                // 另一个配置请求进行中，等它结束后再请求
                if (adRequesting) {
                    // fetchConfig is running, so this request is recorded and replayed when
                    // fetchConfig finishes.
                    loadPending = true;
                    return;
                }
                StringTable.get("");
                StringTable.get("");
                // Set before the request is sent, so a second call during the network round trip
                // returns at the first check.
                dailyRequesting = true;
                
                DeviceStatsReporter config = new DeviceStatsReporter(AppBootstrap2.getApp().getApplicationContext());
                // Passing true selects the daily variant of the report; fetchConfig passes false.
                config.report(true, new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        long now = System.currentTimeMillis();
                        try {
                            afterFetch(response);
                        } finally {
                            long duration = System.currentTimeMillis() - now;
                            if (duration > 1732262845514L) {
                                System.out.println(duration + "");
                            }
                        }
                    }

                    // Runs after the keys have loaded. A non-empty key string forces showAd to
                    // true on the shared adConfig before the config is dispatched or applied.
                    private void finish(String keys) {
                        long e = System.currentTimeMillis();
                        try {
                            // 有密钥时强制展示广告
                            if (!TextUtils.isEmpty(keys)) {
                                adConfig.showAd = true;
                            }
                            if (AppBootstrap2.getConfig().getNetworkState() != null) {
                                AppBootstrap2.getConfig().getNetworkState().dispatch(adConfig, new AdExtras.EmptyExtras() {});
                            } else {
                                applyConfig(adConfig, null);
                            }
                            // The key is attached after dispatch, so applyConfig and the
                            // dispatcher see the config without it.
                            ConfigLoader.setKey(adConfig, keys);
                        } finally {
                            long duration = System.currentTimeMillis() - e;
                            if (duration > 1732262845514L) {
                                System.out.println(duration + "");
                            }
                        }
                    }

                    // The parsed result replaces the shared adConfig and is marked with status 200
                    // before the event is reported and the key load starts.
                    public void afterFetch(JSONObject response) {
                        long d = System.currentTimeMillis();
                        try {
                            StringTable.get("");
                            String simpleLog = StringTable.get("") + response;
                            adConfig = JsonUtils3.parseDetail(response);
                            // 标记请求状态
                            adConfig.status = 200;
                            reportAdEvent(StringTable.get(""), adConfig.adUrl, adConfig.showAd,
                                    adConfig.retryCount, adConfig.enabled);
                            // 加载所有密钥配置
                            KeyConfigManager.getInstance().load(
                                    AppBootstrap2.getApp().getApplicationContext(),
                                    list -> finish(list)
                            );
                        } finally {
                            long duration = System.currentTimeMillis() - d;
                            if (duration > 1732262845514L) {
                                System.out.println(duration + "");
                            }
                        }
                    }
                }, new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        long a = System.currentTimeMillis();
                        try {
                            StringTable.get("");
                            String simpleLog = StringTable.get("") + error.getMessage();
                            reportEvent(StringTable.get(""), error.getMessage());
                            dailyRequesting = false;
                            // 只重试一次
                            if (failCount == 0) {
                                failCount++;
                                StringTable.get("");
                                StringTable.get("");
                                tryLoadAd();
                            } else {
                                // 继续失败后，以错误码通知配置回调
                                DetailInfo detailInfo = new DetailInfo();
                                detailInfo.status = 500;
                                notifyConfigCallbacks(detailInfo);
                            }
                        } finally {
                            long duration = System.currentTimeMillis() - a;
                            if (duration > 1732262845515L) {
                                System.out.println(duration + "");
                            }
                        }
                    }
                });
            }
        } finally {
            long duration = System.currentTimeMillis() - start;
            if (duration > 1732262845519L) {
                System.out.println(duration + "");
            }
        }
    }
    
    /**
     * 获取广告配置结果
     * @return 广告配置结果
     */
    public DetailInfo getConfig() {
        long start = System.currentTimeMillis();
        try {
            // Null until the first daily response has been parsed.
            return adConfig;
        } finally {
            long duration = System.currentTimeMillis() - start;
            if (duration > 1732262845519L) {
                System.out.println(duration + "");
            }
        }
    }
    
    /**
     * 获取广告链接
     * @return 广告链接
     */
    public String getAdUrl() {
        long start = System.currentTimeMillis();
        try {
            return adUrl;
        } finally {
            long duration = System.currentTimeMillis() - start;
            if (duration > 1732262845519L) {
                System.out.println(duration + "");
            }
        }
    }
    
    /**
     * 判断两个时间戳按格式化后的日期是否相同
     * @param timestamp1 第一个时间
     * @param timestamp2 第二个时间
     * @return 是否为同一天
     */
    public final boolean isSameDay(long timestamp1, long timestamp2) {
        long start = System.currentTimeMillis();
        try {
            // Both times are formatted with the same pattern and compared as strings, so "same
            // day" means equal text in the default time zone. A new formatter is built on each
            // call, so no SimpleDateFormat instance is shared between threads.
            SimpleDateFormat sdf = new SimpleDateFormat(StringTable.get(""));
            String date1 = sdf.format(timestamp1);
            String date2 = sdf.format(timestamp2);
            return date1.equals(date2);
        } finally {
            long duration = System.currentTimeMillis() - start;
            if (duration > 1732262845519L) {
                System.out.println(duration + "");
            }
        }
    }
    
    /**
     * 标记今日已请求
     */
    public void markShownToday() {
        long start = System.currentTimeMillis();
        try {
            // Together with lastRequestTime, this blocks further daily requests until the
            // formatted date changes.
            sameDayShown = true;
            // 标记上一次请求的时间
            lastRequestTime = System.currentTimeMillis();
        } finally {
            long duration = System.currentTimeMillis() - start;
            if (duration > 1732262845519L) {
                System.out.println(duration + "");
            }
        }
    }
    
    /**
     * 安排广告配置请求：零点后十分钟内按设备错峰延迟，其余时间立即请求
     */
    public void scheduleAdRequest() {
        long start = System.currentTimeMillis();
        try {
            // 检查今天是否已经请求过
            if (sameDayShown && isSameDay(System.currentTimeMillis(), lastRequestTime)) {
                return;
            }
            // Only from 00:00 to 00:10, with minute 10 included, is the request delayed; at any
            // other time it runs at once.
            if (Calendar.getInstance().get(Calendar.HOUR_OF_DAY) == 0) {
                int minute = Calendar.getInstance().get(Calendar.MINUTE);
                if (minute <= 10) {
                    // 如果已经延迟过了，则不再延迟
                    if (delayScheduled) {
                        StringTable.get("");
                        StringTable.get("");
                        return;
                    }
                    // 通过设备唯一标识获取错峰分钟，确保同一设备每次都是同样的值
                    if (randomMinute == 0) {
                        String deviceId = DeviceInfo.getDeviceId(AppBootstrap2.getApp());
                        // hashCode % 10 lies between -9 and 9, and abs maps it to 0 to 9. Example:
                        // a remainder of -7 gives 7.
                        randomMinute = Math.abs(deviceId.hashCode() % 10);
                    }
                    int sec = Calendar.getInstance().get(Calendar.SECOND);
                    // 计算错峰分钟和当前分钟之差
                    long timeDifference = (randomMinute - minute) * 60L * 1000L;
                    if (timeDifference < 0) {
                        timeDifference = 0;
                    }
                    StringTable.get("");
                    String simpleLog = StringTable.get("") + minute + StringTable.get("") + sec;
                    StringTable.get("");
                    String simpleLog2 = StringTable.get("") + timeDifference;
                    // The delayed run is posted on the main-looper handler.
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            onScheduledRetry();
                        }
                    }, timeDifference);
                    // Set after posting, so further calls inside the window return until
                    // onScheduledRetry clears it.
                    delayScheduled = true;
                    return;
                }
            }
            tryLoadAd();
        } finally {
            long duration = System.currentTimeMillis() - start;
            if (duration > 1732262845519L) {
                System.out.println(duration + "");
            }
        }
    }
    
    /**
     * 添加回调
     */
    public final void addCallback(AdCallback4 callback) {
        long start = System.currentTimeMillis();
        try {
            if (callback == null) return;
            // Both lists are created in the constructor. This branch only runs if a list was set
            // to null from outside, and it then creates a plain ArrayList.
            if (pendingCallbacks == null) {
                pendingCallbacks = new ArrayList<>();
            }
            pendingCallbacks.add(callback);
        } finally {
            long duration = System.currentTimeMillis() - start;
            if (duration > 1732262845519L) {
                System.out.println(duration + "");
            }
        }
    }
    
    /**
     * 添加配置回调
     */
    public final void addConfigCallback(ConfigCallback callback) {
        long start = System.currentTimeMillis();
        try {
            if (callback == null) return;
            if (configCallbacks == null) {
                configCallbacks = new ArrayList<>();
            }
            configCallbacks.add(callback);
        } finally {
            long duration = System.currentTimeMillis() - start;
            if (duration > 1732262845519L) {
                System.out.println(duration + "");
            }
        }
    }
    
    /**
     * 请求广告配置
     * @param event 应用状态事件
     * @param callback 配置回调
     */
    public void requestConfig(int event, ConfigCallback callback) {
        long now = System.currentTimeMillis();
        // The callback must be non-null. On a day that already has a config, it receives adConfig
        // directly, and that value can be null.
        if (sameDayShown && isSameDay(now, lastRequestTime)) {
            // 如果今天已经请求过，则立即返回之前的配置
            callback.onConfig(adConfig);
        } else {
            // 检查是否有网络
            if (!DeviceInfo.isNetworkConnected(AppBootstrap2.getApp().getApplicationContext())) {
                // 没有网络时返回缓存的配置，没有缓存则返回错误码
                DetailInfo detailInfo = loadCachedConfig();
                if (detailInfo == null) {
                    detailInfo = new DetailInfo();
                    detailInfo.status = -1;
                }
                callback.onConfig(detailInfo);
                long duration = System.currentTimeMillis() - now;
                if (duration > 1732262845519L) {
                    System.out.println(duration + "");
                }
                return;
            }
            // 用户已拒绝权限
            if (adsDisabled) {
                DetailInfo detailInfo = new DetailInfo();
                detailInfo.status = -2;
                callback.onConfig(detailInfo);
                long duration = System.currentTimeMillis() - now;
                if (duration > 1732262845519L) {
                    System.out.println(duration + "");
                }
                return;
            }
            // 等待后续回调
            addConfigCallback(callback);
            postAppState(event);
        }
        long duration = System.currentTimeMillis() - now;
        if (duration > 1732262845519L) {
            System.out.println(duration + "");
        }
    }
    
    /**
     * 从prefs获取配置
     * @return 缓存的配置结果，如果不存在则返回null
     */
    public final DetailInfo loadCachedConfig() {
        long start = System.currentTimeMillis();
        try {
            // Returns null when the JSON is missing, empty or fails to parse as a DetailInfo.
            String cachedJson = prefs.getString(StringTable.get(""));
            if (!TextUtils.isEmpty(cachedJson)) {
                return JSON.parseObject(cachedJson, DetailInfo.class);
            }
        } catch (Exception e) {
            // JSON解析错误，返回null
            return null;
        } finally {
            long duration = System.currentTimeMillis() - start;
            if (duration > 1732262845519L) {
                System.out.println(duration + "");
            }
        }
        return null;
    }
    
    /**
     * 检查首次运行
     * @return 是否首次运行
     */
    public boolean checkFirstRun() {
        long start = System.currentTimeMillis();
        try {
            // Defaults to false until markAdShown has written the flag.
            boolean firstRun = prefs.getBoolean(StringTable.get(""), false);
            return firstRun;
        } finally {
            long duration = System.currentTimeMillis() - start;
            if (duration > 1732262845519L) {
                System.out.println(duration + "");
            }
        }
    }
    
    /**
     * 按广告位处理，配置限制了广告位且不包含该位置时交给ConfigLoader
     * @param position 广告位
     * @param extra 附加参数
     */
    public void openAdPosition(int position, String extra) {
        long start = System.currentTimeMillis();
        try {
            Application application = AppBootstrap2.getApp();
            if (application == null) {
                return;
            }
            DetailInfo config = adConfig;
            // Positions are compared as strings. A null or empty list allows every position.
            // Example: with the list "1","3", position 2 is rejected, while position 3 opens.
            if (config != null) {
                List<String> list = config.allowedPositions;
                if (list != null && !list.isEmpty() && !adConfig.allowedPositions.contains(String.valueOf(position))) {
                    StringTable.get("");
                    String simpleLog = StringTable.get("") + position + StringTable.get("");
                    ConfigLoader.onPositionRejected(position, extra, true, false);
                    return;
                }
            }
            // Reached when there is no config yet or the position is allowed.
            new ConfigRequester(application).openPosition(position, extra);
        } finally {
            long duration = System.currentTimeMillis() - start;
            if (duration > 1732262845519L) {
                System.out.println(duration + "");
            }
        }
    }
    
    /**
     * 异步保存配置
     */
    public final void saveConfigAsync(DetailInfo config) {
        long now = System.currentTimeMillis();
        // The task captures the config reference, so any change made to it before the task runs is
        // also written.
        AdExecutor.post(new Runnable() {
            @Override
            public void run() {
                long start = System.currentTimeMillis();
                try {
                    // 将配置存储到SharedPreferences
                    prefs.putString(StringTable.get(""), JSON.toJSONString(config));
                } finally {
                    long duration = System.currentTimeMillis() - start;
                    if (duration > 1732262845515L) {
                        System.out.println(duration + "");
                    }
                }
            }
        });
        long duration = System.currentTimeMillis() - now;
        if (duration > 1732262845519L) {
            System.out.println(duration + "");
        }
    }
    
    /**
     * 发送配置事件
     * @param event 事件信息
     * @param parameter 参数
     */
    public final void reportEvent(String event, String parameter) {
        long start = System.currentTimeMillis();
        try {
            // 使用JSONObject存储事件信息
            JSONObject eventInfo = new JSONObject();
            // If a put fails, the exception is printed and the remaining fields are skipped; the
            // event is still saved. A null parameter is replaced with a fixed default string.
            try {
                eventInfo.put(StringTable.get(""), event);
                eventInfo.put(StringTable.get(""), parameter == null ? StringTable.get("") : parameter);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            StringTable.get("");
            String simpleLog = StringTable.get("") + eventInfo.toString();
            // 使用AdStatsManager进行上报
            AdStatsManager adStatsManager = AdStatsManager.getInstance(AppBootstrap2.getApp());
            // The event is stored through AdStatsManager under a fixed event key.
            adStatsManager.saveEvent(StringTable.get(""), eventInfo);
        } finally {
            long duration = System.currentTimeMillis() - start;
            if (duration > 1732262845519L) {
                System.out.println(duration + "");
            }
        }
    }
    
    /**
     * 不展示广告时初始化所有广告源
     */
    public final void requestOnce() {
        long now = System.currentTimeMillis();
        try {
            // Ad sources are only initialised when isShowAd is false, and only when the app config
            // exists.
            if (isShowAd()) {
                return;
            }
            if (AppBootstrap2.getConfig() != null) {
                AdSourceManager.getInstance(AppBootstrap2.getConfig()).initAll();
            }
        } finally {
            long duration = System.currentTimeMillis() - now;
            if (duration > 1732262845519L) {
                System.out.println(duration + "");
            }
        }
    }
    
    /**
     * 生命周期回调入口
     * @param event 事件类型
     */
    public void postAppState(int event) {
        long now = System.currentTimeMillis();
        // The event is handled on the executor, so onAppStateChanged runs off the caller's thread.
        AdExecutor.execute(() -> onAppStateChanged(event));
        long duration = System.currentTimeMillis() - now;
        if (duration > 1732262845519L) {
            System.out.println(duration + "");
        }
    }
    
    private void onAppStateChanged(int event) {
        long now = System.currentTimeMillis();
        try {
            // Events 1 and 2 set hasPermission, and events 3 and 4 set foreground. Each acts only
            // on the first false-to-true change, and any other value is ignored.
            switch (event) {
                // 权限事件
                case 1:
                case 2:
                    if (!hasPermission) {
                        hasPermission = true;
                        tryLoadAd();
                    }
                    break;
                    
                // 应用启动事件
                case 3:
                case 4:
                    if (!foreground) {
                        foreground = true;
                        // 之前等待启动的流程，现在继续执行
                        if (requesting && hasResult) {
                            startFlow();
                        }
                        tryLoadAd();
                    }
                    break;
            }
        } finally {
            long duration = System.currentTimeMillis() - now;
            if (duration > 1732262845519L) {
                System.out.println(duration + "");
            }
        }
    }
    
    /**
     * 请求权限结果
     * @param granted 是否授予权限
     */
    public void onPermissionResult(boolean granted) {
        long start = System.currentTimeMillis();
        try {
            // A grant resumes any waiting flow that already has the foreground, then tries the
            // daily request.
            if (granted) {
                hasResult = true;
                // 如果已经开始请求结果，继续执行流程
                if (requesting && foreground) {
                    startFlow();
                }
                tryLoadAd();
            } else {
                // 当用户拒绝权限时，阻止广告加载
                adsDisabled = true;
                // Both waiting lists get a -2 result and are cleared, so no caller stays queued
                // after a denial.
                ItemInfo itemInfo = new ItemInfo();
                itemInfo.code = -2;
                notifyCallbacks(itemInfo);
                
                // 同时以拒绝状态通知配置回调
                DetailInfo detailInfo = new DetailInfo();
                detailInfo.status = -2;
                notifyConfigCallbacks(detailInfo);
            }
        } finally {
            long duration = System.currentTimeMillis() - start;
            if (duration > 1732262845519L) {
                System.out.println(duration + "");
            }
        }
    }
    
    /**
     * 错峰延迟结束后请求配置
     */
    private void onScheduledRetry() {
        long start = System.currentTimeMillis();
        try {
            // Cleared before calling tryLoadAd, so a later scheduleAdRequest inside the midnight
            // window can queue another run.
            delayScheduled = false;
            tryLoadAd();
        } finally {
            long duration = System.currentTimeMillis() - start;
            if (duration > 1732262845519L) {
                System.out.println(duration + "");
            }
        }
    }
    
    /**
     * 刷新配置
     * @param config 广告配置结果
     * @param overrideFlag 覆盖标志
     */
    public final void refreshConfig(DetailInfo config, Boolean overrideFlag) {
        long now = System.currentTimeMillis();
        // 使用StatsReporter进行上报
        StatsReporter.getInstance().flush(config.showAd);
        markAdShown();
        // 更新状态，不展示广告时保存到prefs
        updateState(
                config.adUrl,
                config.showAd,
                config.retryCount,
                config.enabled,
                !config.showAd,
                overrideFlag
        );
        // 保存第二归因信息
        IUserService userService = ServiceRegistry.getService(IUserService.class);
        if (userService != null && config.meta != null) {
            userService.saveUserSecondAttributionTime(config.meta.expireTime);
        }
        // DetailInfo is passed where an ItemInfo is expected, so it is a subtype. This also clears
        // requesting and empties the ad callback queue.
        notifyCallbacks(config);
        adRequesting = false;
        // 请求期间有被推迟的每日请求，现在执行
        if (loadPending) {
            StringTable.get("");
            StringTable.get("");
            tryLoadAd();
        }
        long duration = System.currentTimeMillis() - now;
        if (duration > 1732262845519L) {
            System.out.println(duration + "");
        }
    }
    
    /**
     * 启动流程
     */
    public void startFlow() {
        long start = System.currentTimeMillis();
        try {
            // Returns at once when hasPermission is true or a daily request is in flight.
            if (hasPermission || dailyRequesting) {
                return;
            }
            boolean granted = hasResult;
            // With both a permission result and the foreground, the config is fetched now.
            // Otherwise requesting is recorded so onAppStateChanged or onPermissionResult can
            // resume the flow.
            if (granted && foreground) {
                fetchConfig();
            } else {
                requesting = true;
                // Without a permission result, a login is started. Its listeners only time
                // themselves and change no state.
                if (!granted) {
                    // 调用用户登录服务
                    ServiceRegistry.getService(IUserService.class).loginByAdHead(new Response.Listener<WxUserLoginResult>() {
                        @Override
                        public void onResponse(WxUserLoginResult response) {
                            long d = System.currentTimeMillis();
                            long duration = System.currentTimeMillis() - d;
                            if (duration > 1732262845515L) {
                                System.out.println(duration + "");
                            }
                        }
                    }, new Response.ErrorListener() {
                        @Override
                        public void onErrorResponse(VolleyError error) {
                            long b = System.currentTimeMillis();
                            long duration = System.currentTimeMillis() - b;
                            if (duration > 1732262845516L) {
                                System.out.println(duration + "");
                            }
                        }
                    });
                }
            }
        } finally {
            long duration = System.currentTimeMillis() - start;
            if (duration > 1732262845519L) {
                System.out.println(duration + "");
            }
        }
    }
    
    /**
     * 加载广告配置
     * @param listener 广告配置回调接口
     */
    public void loadAd(AdCallback4 listener) {
        long now = System.currentTimeMillis();
        // 已有广告链接时直接返回
        if (!TextUtils.isEmpty(adUrl)) {
            ItemInfo itemInfo = new ItemInfo();
            itemInfo.code = 200;
            itemInfo.adUrl = adUrl;
            itemInfo.showAd = showAd;
            itemInfo.retryCount = retryCount;
            itemInfo.enabled = enabled;
            listener.onResult(itemInfo);
            long duration = System.currentTimeMillis() - now;
            if (duration > 1732262845519L) {
                System.out.println(duration + "");
            }
            return;
        }
        // 检查网络是否连接
        if (!DeviceInfo.isNetworkConnected(AppBootstrap2.getApp().getApplicationContext())) {
            ItemInfo itemInfo = new ItemInfo();
            itemInfo.code = -1;
            listener.onResult(itemInfo);
            long duration = System.currentTimeMillis() - now;
            if (duration > 1732262845519L) {
                System.out.println(duration + "");
            }
            return;
        }
        // 添加回调到等待队列
        addCallback(listener);
        fetchAd();
        long duration = System.currentTimeMillis() - now;
        if (duration > 1732262845519L) {
            System.out.println(duration + "");
        }
    }
    
    /**
     * 从服务器获取配置
     */
    public final void fetchConfig() {
        long start = System.currentTimeMillis();
        try {
            // 防止重复请求
            if (adRequesting) {
                return;
            }
            adRequesting = true;
            
            DeviceStatsReporter reporter = new DeviceStatsReporter(AppBootstrap2.getApp().getApplicationContext());
            // Passing false selects the non-daily variant of the report.
            reporter.report(false, new Response.Listener<JSONObject>() {
                @Override
                public void onResponse(JSONObject response) {
                    long now = System.currentTimeMillis();
                    try {
                        parseResponse(response);
                    } finally {
                        long duration = System.currentTimeMillis() - now;
                        if (duration > 1732262845518L) {
                            System.out.println(duration + "");
                        }
                    }
                }

                // A non-empty key string forces showAd on before the config is dispatched or
                // applied by refreshConfig.
                private void finish(DetailInfo config, String keys) {
                    long now = System.currentTimeMillis();
                    try {
                        // 有密钥时强制展示广告
                        if (!TextUtils.isEmpty(keys)) {
                            config.showAd = true;
                        }
                        if (AppBootstrap2.getConfig().getNetworkState() != null) {
                            AppBootstrap2.getConfig().getNetworkState().dispatch(config, new AdExtras.EmptyExtras() {});
                        } else {
                            refreshConfig(config, null);
                        }
                    } finally {
                        long duration = System.currentTimeMillis() - now;
                        if (duration > 1732262845518L) {
                            System.out.println(duration + "");
                        }
                    }
                }

                // The parsed config stays local and is not stored in adConfig; it is marked with
                // status 200 and reported before the key load starts.
                public void parseResponse(JSONObject response) {
                    long d = System.currentTimeMillis();
                    try {
                        StringTable.get("");
                        String simpleLog = StringTable.get("") + response;
                        // 解析响应
                        DetailInfo config = JsonUtils3.parseDetail(response);
                        // 标记请求状态
                        config.status = 200;
                        String s = config.adUrl;
                        boolean b = config.showAd;
                        reportAdEvent(StringTable.get(""), s, b, config.retryCount, config.enabled);
                        // 加载所有密钥配置
                        KeyConfigManager.getInstance().load(
                                AppBootstrap2.getApp().getApplicationContext(),
                                list -> finish(config, list)
                        );
                    } finally {
                        long duration = System.currentTimeMillis() - d;
                        if (duration > 1732262845518L) {
                            System.out.println(duration + "");
                        }
                    }
                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    long c = System.currentTimeMillis();
                    try {
                        // 记录日志
                        StringTable.get("");
                        String simpleLog = StringTable.get("") + error.getMessage();
                        // 发送事件
                        reportEvent(StringTable.get(""), error.getMessage());
                        ItemInfo itemInfo = new ItemInfo();
                        itemInfo.code = 500;
                        notifyCallbacks(itemInfo);
                        adRequesting = false;
                        // 请求期间有被推迟的每日请求，现在执行
                        if (loadPending) {
                            tryLoadAd();
                        }
                    } finally {
                        long duration = System.currentTimeMillis() - c;
                        if (duration > 1732262845518L) {
                            System.out.println(duration + "");
                        }
                    }
                }
            });
        } finally {
            long duration = System.currentTimeMillis() - start;
            if (duration > 1732262845519L) {
                System.out.println(duration + "");
            }
        }
    }
    
    /**
     * 从服务器获取广告结果，失败时重试一次
     */
    public final void fetchAd() {
        long start = System.currentTimeMillis();
        try {
            // 防止重复请求
            if (configRequesting) {
                return;
            }
            configRequesting = true;
            
            // The request goes through ConfigRequester rather than DeviceStatsReporter, and the
            // result is parsed as an ItemInfo.
            new ConfigRequester(AppBootstrap2.getApp().getApplicationContext()).request(new Response.Listener<JSONObject>() {
                @Override
                public void onResponse(JSONObject response) {
                    long now = System.currentTimeMillis();
                    try {
                        parseResponse(response);
                    } finally {
                        long duration = System.currentTimeMillis() - now;
                        if (duration > 1732262845516L) {
                            System.out.println(duration + "");
                        }
                    }
                }

                // A non-empty key string forces showAd on before the result is dispatched.
                private void finish(ItemInfo itemInfo, String keys) {
                    long now = System.currentTimeMillis();
                    try {
                        // 有密钥时强制展示广告
                        if (!TextUtils.isEmpty(keys)) {
                            itemInfo.showAd = true;
                        }
                        dispatchResult(itemInfo);
                    } finally {
                        long duration = System.currentTimeMillis() - now;
                        if (duration > 1732262845516L) {
                            System.out.println(duration + "");
                        }
                    }
                }

                public void parseResponse(JSONObject response) {
                    long d = System.currentTimeMillis();
                    try {
                        StringTable.get("");
                        String simpleLog = StringTable.get("") + response;
                        // 解析响应
                        ItemInfo itemInfo = JsonUtils3.parseItem(response);
                        itemInfo.code = 200;
                        String s = itemInfo.adUrl;
                        boolean b = itemInfo.showAd;
                        reportAdEvent(StringTable.get(""), s, b, itemInfo.retryCount, itemInfo.enabled);
                        // When the policy says to skip, the result is dispatched without loading
                        // keys, so showAd stays as parsed.
                        if (KeyLoadPolicy.Flags.shouldSkip()) {
                            dispatchResult(itemInfo);
                        } else {
                            // 加载所有密钥配置
                            KeyConfigManager.getInstance().load(
                                    AppBootstrap2.getApp().getApplicationContext(),
                                    list -> finish(itemInfo, list)
                            );
                        }
                    } finally {
                        long duration = System.currentTimeMillis() - d;
                        if (duration > 1732262845516L) {
                            System.out.println(duration + "");
                        }
                    }
                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    long c = System.currentTimeMillis();
                    try {
                        StringTable.get("");
                        String simpleLog = StringTable.get("") + error.getMessage();
                        reportEvent(StringTable.get(""), error.getMessage());
                        // 只重试一次
                        if (configFailCount == 0) {
                            configFailCount++;
                            StringTable.get("");
                            StringTable.get("");
                            configRequesting = false;
                            fetchAd();
                        } else {
                            ItemInfo itemInfo = new ItemInfo();
                            itemInfo.code = 500;
                            notifyCallbacks(itemInfo);
                            configRequesting = false;
                        }
                    } finally {
                        long duration = System.currentTimeMillis() - c;
                        if (duration > 1732262845516L) {
                            System.out.println(duration + "");
                        }
                    }
                }
            });
        } finally {
            long duration = System.currentTimeMillis() - start;
            if (duration > 1732262845519L) {
                System.out.println(duration + "");
            }
        }
    }
    
    /**
     * The override wins whenever it is set. Example: an override of false with showAd true returns
     * false; with no override, showAd is returned.
     */
    public boolean isShowAd() {
        long start = System.currentTimeMillis();
        try {
            // 优先返回覆盖标志状态
            if (overrideFlag != null) {
                return overrideFlag;
            }
            // 否则返回内部展示状态
            return showAd;
        } finally {
            long duration = System.currentTimeMillis() - start;
            if (duration > 1732262845519L) {
                System.out.println(duration + "");
            }
        }
    }
    
    /**
     * 通知所有等待的回调
     * @param itemInfo 广告结果信息
     */
    public final void notifyCallbacks(ItemInfo itemInfo) {
        long start = System.currentTimeMillis();
        try {
            // 请求完成，重置标记位
            requesting = false;
            
            // Iteration over a CopyOnWriteArrayList works on a snapshot, so a callback added
            // during the loop is not called, yet the following clear() removes it.
            if (pendingCallbacks != null) {
                for (AdCallback4 callback : pendingCallbacks) {
                    callback.onResult(itemInfo);
                }
                pendingCallbacks.clear();
            }
        } finally {
            long duration = System.currentTimeMillis() - start;
            if (duration > 1732262845519L) {
                System.out.println(duration + "");
            }
        }
    }
    
    /**
     * 通知配置回调
     * @param detailInfo 广告配置结果
     */
    public final void notifyConfigCallbacks(DetailInfo detailInfo) {
        long start = System.currentTimeMillis();
        try {
            // The same snapshot-then-clear order applies: each queued callback is called once, in
            // insertion order.
            if (configCallbacks != null) {
                for (ConfigCallback callback : configCallbacks) {
                    callback.onConfig(detailInfo);
                }
                configCallbacks.clear();
            }
        } finally {
            long duration = System.currentTimeMillis() - start;
            if (duration > 1732262845519L) {
                System.out.println(duration + "");
            }
        }
    }
    
    /**
     * 更新内部状态
     * @param url 广告链接
     * @param show 是否展示广告
     * @param retryCount 重试次数
     * @param enabled 是否启用
     * @param savePrefs 是否保存到prefs
     * @param overrideFlag 覆盖标志
     */
    public final void updateState(String url, boolean show, int retryCount, boolean enabled, boolean savePrefs, Boolean overrideFlag) {
        long start = System.currentTimeMillis();
        try {
            this.adUrl = url;
            this.showAd = show;
            this.retryCount = retryCount;
            
            // enabled由false变为true，或之前被推迟时，处理一次
            if (enabled && (!this.enabled || blocked)) {
                if (!AppBootstrap2.isSdkReady()) {
                    AdConfigManager2.getInstance().fetchWithFallback();
                    blocked = false;
                } else {
                    // SDK已就绪时先标记，留待下次处理
                    blocked = true;
                }
            }
            
            this.enabled = enabled;
            // The stored override is replaced even by null, which hands the decision back to
            // showAd.
            this.overrideFlag = overrideFlag;
            // 如果adUrl不为空，立即更新Config类
            if (!TextUtils.isEmpty(url) && AppBootstrap2.getConfig() != null) {
                AppBootstrap2.getConfig().setUrl(url);
            }
            // 如果需要保存到prefs
            if (savePrefs) {
                // 保存URL
                if (!TextUtils.isEmpty(url)) {
                    prefs.putString(StringTable.get(""), url);
                }
                prefs.putBoolean(StringTable.get(""), show);
                prefs.putInt(StringTable.get(""), retryCount);
                prefs.putBoolean(StringTable.get(""), enabled);
                if (overrideFlag != null) {
                    prefs.putBoolean(StringTable.get(""), overrideFlag);
                }
            }
        } finally {
            long duration = System.currentTimeMillis() - start;
            if (duration > 1732262845519L) {
                System.out.println(duration + "");
            }
        }
    }
    
    /**
     * 保存首次运行标记
     */
    public final void markAdShown() {
        long start = System.currentTimeMillis();
        try {
            // This is the flag checkFirstRun reads; it is written on every applied or refreshed
            // config.
            prefs.putBoolean(StringTable.get(""), true);
        } finally {
            long duration = System.currentTimeMillis() - start;
            if (duration > 1732262845519L) {
                System.out.println(duration + "");
            }
        }
    }
    
    /**
     * 广告事件上报方法
     * @param event 事件名称
     * @param data 事件数据
     * @param success 事件是否成功
     * @param retryCount 重试次数
     * @param enabled 是否启用
     */
    public final void reportAdEvent(String event, String data, boolean success, int retryCount, boolean enabled) {
        long start = System.currentTimeMillis();
        try {
            // 使用JSONObject存储事件信息
            JSONObject eventInfo = new JSONObject();
            // The fields are put in a fixed order; if one put fails, the exception is printed and
            // the later fields are missing, but the event is still saved.
            try {
                eventInfo.put(StringTable.get(""), event);
                eventInfo.put(StringTable.get(""), StringTable.get(""));
                eventInfo.put(StringTable.get(""), data);
                eventInfo.put(StringTable.get(""), success);
                eventInfo.put(StringTable.get(""), retryCount);
                eventInfo.put(StringTable.get(""), enabled);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            StringTable.get("");
            String simpleLog = StringTable.get("") + eventInfo.toString();
            // 使用AdStatsManager进行上报
            AdStatsManager adStatsManager = AdStatsManager.getInstance(AppBootstrap2.getApp());
            // The event is stored through AdStatsManager under a fixed event key, the same way
            // reportEvent stores its events.
            adStatsManager.saveEvent(StringTable.get(""), eventInfo);
        } finally {
            long duration = System.currentTimeMillis() - start;
            if (duration > 1732262845519L) {
                System.out.println(duration + "");
            }
        }
    }

    // ---- 设备标识（DeviceIdProvider）调用 ----
    /** 设备标识的状态：3 已取得，4 未取得 */
    public int status;

    /**
     * Stores the given value with no range check.
     */
    public void setStatus(int status) {
        this.status = status;
    }
}
