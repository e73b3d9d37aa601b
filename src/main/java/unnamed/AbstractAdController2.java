/*
 * Takes one ad from request through parsing, an optional content fetch and display, and relays the
 * display side's events to a listener the caller supplies. requestAd and loadFromJson store the
 * request in the shared session record and pass the parsed AdBean to handleResponse, which keeps
 * it in adResponse, sets AdLoadScheduler values and may continue into loadWithCallback. show runs
 * the canShow gate, registers eventCallback with AdManager3 under the key from buildCacheKey, and
 * starts the subclass's activity with that key in the intent. The registered callback then updates
 * timestamps, reports to MeteorTrack and forwards to listener. The session record, both flags and
 * the timestamps are shared by all of these paths, and neither flag is cleared anywhere in this
 * class.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.TextUtils;

import com.cyridor.yun.meteor.util.MeteorTrack;

import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONObject;

/**
 * 广告控制器基类
 * 职责：
 * 1. 控制广告的生命周期（加载、展示）
 * 2. 管理广告绑定与事件回调
 * 3. 维护广告会话记录
 */
public abstract class AbstractAdController2<Listener extends AdCallback2, Ad extends Advertisement<?>> {

    // ==================== 成员变量 ====================
    public Listener listener;
    /**
     * canShow sets this once all its checks pass and refuses while it is true; nothing here sets
     * it back, so after one accepted show, later canShow calls on the same controller fail with
     * 2003.
     */
    public final AtomicBoolean loading = new AtomicBoolean(false);
    /**
     * Lets onAdClosed run its work only once: getAndSet returns the old value, so only the first
     * close finds it false.
     */
    public final AtomicBoolean closed = new AtomicBoolean(false);

    /**
     * The one mutable record used for the request, the event reports and the cache key;
     * readSession overwrites its fields in place instead of making a new record.
     */
    public final AdRecord session = new AdRecord();
    /**
     * An elapsedRealtime value set by canShow and set again by onAdShow; the close, skip, duration
     * and result reports measure from it up to the current time.
     */
    public long lastRequestTime;
    /**
     * Holds an elapsedRealtime reading taken when event 1030 arrives, not a count of seconds;
     * event 1010 passes it on, so it is still 0 if 1010 comes before any 1030.
     */
    public long timeoutSeconds;
    /**
     * Set when a request is accepted, so the span passed to markExposed runs from request to
     * response.
     */
    public long requestTime;
    /**
     * Null until handleResponse receives a non-null response; canShow, fetchAdContent and
     * loadWithCallback stop early while it is null, but onVideoStart reads it directly, so a
     * response must already be here when the video starts.
     */
    public AdBean adResponse;

    // ==================== 构造回调 ====================
    public final AdEventListener5 eventCallback = new AdEventListener5() {
        // This instance is what show registers with AdManager3; each handler here reports to the
        // tracker or changes controller state, and only then relays to listener if one is set.
        @Override
        public void onAdShow() {
            long startTime = System.currentTimeMillis();
            String a = StringDecoder.decode("");
            String b = StringDecoder.decode("");
            // Restarting the baseline here makes later close, skip and duration reports measure
            // from when the ad appeared, not from when canShow passed.
            lastRequestTime = SystemClock.elapsedRealtime();
            MeteorTrack.reportClickEvent(session);
            if (listener != null) {
                listener.onAdShow();
            }
            long duration = System.currentTimeMillis() - startTime;
            if (duration > 1732262845799L) {
                System.out.println(duration + "");
            }
        }

        @Override
        public void onAdClicked() {
            long startTime = System.currentTimeMillis();
            String a = StringDecoder.decode("");
            String b = StringDecoder.decode("");
            if (listener != null) {
                listener.onAdClicked();
            }
            long duration = System.currentTimeMillis() - startTime;
            if (duration > 1732262845799L) {
                System.out.println(duration + "");
            }
        }

        @Override
        public void onAdClosed() {
            long startTime = System.currentTimeMillis();
            String a = StringDecoder.decode("");
            String b = StringDecoder.decode("") + closed.get();
            // With two close events, the first sees false and does the tracking, the relay and the
            // key recording; the second sees true and returns, so each of those happens only once.
            if (closed.getAndSet(true)) {
                long duration = System.currentTimeMillis() - startTime;
                if (duration > 1732262845799L) {
                    System.out.println(duration + "");
                }
                return;
            }

            // Passes the span from lastRequestTime to now, which after onAdShow is the time the ad
            // was on screen.
            MeteorTrack.clearTracked(session, lastRequestTime, SystemClock.elapsedRealtime());
            if (listener != null) {
                listener.onAdClosed();
            }
            // buildCacheKey rebuilds the key from the session's name and load info, so it matches
            // the key registered in show only if neither value has changed since.
            AdManager3.getInstance().recordKey(buildCacheKey());
            long duration = System.currentTimeMillis() - startTime;
            if (duration > 1732262845799L) {
                System.out.println(duration + "");
            }
        }

        @Override
        public void onError(int code, String msg) {
            long startTime = System.currentTimeMillis();
            String a = StringDecoder.decode("");
            String b = StringDecoder.decode("");
            // The error is reported with its code and message before the relay; closed is not set
            // here, so a later close still runs its full path.
            MeteorTrack.reportKeyValue(session, code, msg);
            if (listener != null) {
                listener.onError(code, msg);
            }
            AdManager3.getInstance().recordKey(buildCacheKey());
            long duration = System.currentTimeMillis() - startTime;
            if (duration > 1732262845799L) {
                System.out.println(duration + "");
            }
        }

        @Override
        public void onFail(int code, String msg) {
            long startTime = System.currentTimeMillis();
            String a = StringDecoder.decode("");
            String b = StringDecoder.decode("") + code + StringDecoder.decode("") + msg;
            // Unlike onError, a failure is only relayed: it is not tracked and no key is recorded.
            if (listener != null) {
                listener.onFail(code, msg);
            }
            long duration = System.currentTimeMillis() - startTime;
            if (duration > 1732262845799L) {
                System.out.println(duration + "");
            }
        }

        @Override
        public void onVideoStart() {
            long startTime = System.currentTimeMillis();
            String a = StringDecoder.decode("");
            String b = StringDecoder.decode("");
            // The delay argument is getIndex() times 1000L; an index of 3 gives 3000. The long
            // literal keeps the product in long arithmetic, so a large index cannot overflow int.
            if (adResponse.hasTotal()) {
                AdExecutor.schedule(
                        () -> this.scheduleDownload(),
                        adResponse.getIndex() * 1000L
                );
            }
            if (listener != null) {
                listener.onVideoStart();
            }
            long duration = System.currentTimeMillis() - startTime;
            if (duration > 1732262845799L) {
                System.out.println(duration + "");
            }
        }

        @Override
        public void onVideoComplete() {
            long startTime = System.currentTimeMillis();
            String a = StringDecoder.decode("");
            String b = StringDecoder.decode("");
            if (listener != null) {
                listener.onVideoComplete();
            }
            long duration = System.currentTimeMillis() - startTime;
            if (duration > 1732262845799L) {
                System.out.println(duration + "");
            }
        }

        @Override
        public void onVideoPause() {
            long startTime = System.currentTimeMillis();
            String a = StringDecoder.decode("");
            String b = StringDecoder.decode("");
            if (listener != null) {
                listener.onVideoPause();
            }
            long duration = System.currentTimeMillis() - startTime;
            if (duration > 1732262845799L) {
                System.out.println(duration + "");
            }
        }

        @Override
        public void onEvent(int eventCode, Bundle data) {
            long startTime = System.currentTimeMillis();
            if (AppHelper.checkReady()) {
                String a = StringDecoder.decode("");
                String b = StringDecoder.decode("") + eventCode + StringDecoder.decode("") + data;
            }
            // Every handled code first refreshes the shared session from the bundle through
            // readSession; codes not listed are ignored.
            switch (eventCode) {
                case 1000:
                    // Code 1000 reports the span from lastRequestTime to now through reportSkip.
                    MeteorTrack.reportSkip(this.readSession(data), lastRequestTime,
                            SystemClock.elapsedRealtime());
                    break;
                case 1010:
                    // Code 1010 passes timeoutSeconds, which is the time of the last 1030 event or
                    // 0, plus an int read from the bundle that falls back to 0 when the bundle is
                    // null or lacks the key.
                    AppHelper.processDownloadTask(
                            this.readSession(data),
                            timeoutSeconds,
                            data == null ? 0 : data.getInt(StringDecoder.decode(""), 0)
                    );
                    break;
                case 1001:
                    MeteorTrack.reportDuration(this.readSession(data), lastRequestTime,
                            SystemClock.elapsedRealtime());
                    break;
                case 1030:
                    // The timestamp is stored before the report, so a later 1010 event passes this
                    // same value.
                    timeoutSeconds = SystemClock.elapsedRealtime();
                    MeteorTrack.reportOnce(
                            this.readSession(data), lastRequestTime, timeoutSeconds,
                            data == null ? 0
                                    : data.getInt(StringDecoder.decode(""), 0)
                    );
                    break;
                default:
                    break;
            }
            long duration = System.currentTimeMillis() - startTime;
            if (duration > 1732262845799L) {
                System.out.println(duration + "");
            }
        }

        @Override
        public void onResult(boolean success, Bundle result) {
            long startTime = System.currentTimeMillis();
            if (AppHelper.checkReady()) {
                String a = StringDecoder.decode("");
                String b = StringDecoder.decode("") + success + StringDecoder.decode("") + result.toString();
            }
            // Results reach only listeners that also implement ResultListener2, and the time range
            // is reported only in that case; with any other listener, or none, the result is
            // neither relayed nor tracked.
            if (listener != null && listener instanceof ResultListener2) {
                MeteorTrack.reportTimeRange(session, lastRequestTime, SystemClock.elapsedRealtime());
                ((ResultListener2) listener).onResult(success, result);
            }
            long duration = System.currentTimeMillis() - startTime;
            if (duration > 1732262845799L) {
                System.out.println(duration + "");
            }
        }

        // Runs from the task onVideoStart schedules; its downloadFile call differs from the one in
        // loadWithCallback only in the fourth argument.
        private void scheduleDownload() {
            long startTime = System.currentTimeMillis();
            AppHelper.downloadFile(session, SystemClock.elapsedRealtime(), false, -88, true);
            long duration = System.currentTimeMillis() - startTime;
            if (duration > 1732262845799L) {
                System.out.println(duration + "");
            }
        }

        // Copies seven values from the bundle into the shared session and returns that same
        // object, so callers and the controller see the same update; a null bundle returns the
        // session unchanged.
        public final AdRecord readSession(Bundle data) {
            long startTime = System.currentTimeMillis();
            if (data != null) {
                final String expireKey = StringDecoder.decode("");
                final String timeoutKey = StringDecoder.decode("");
                final String startKey = StringDecoder.decode("");
                final String countKey = StringDecoder.decode("");
                final String statusKey = StringDecoder.decode("");
                final String priceKey = StringDecoder.decode("");
                final String retryKey = StringDecoder.decode("");
                // A missing key gives 0 for the three long fields, the load count and the status,
                // but 1 for the bid price and the retry count.
                session.setExpireTime(data.getLong(expireKey, 0L));
                session.setTimeout(data.getLong(timeoutKey, 0L));
                session.setStartTime(data.getLong(startKey, 0L));

                session.setLoadCount(data.getInt(countKey, 0));
                session.setStatus(data.getInt(statusKey, 0));
                session.setBidPrice(data.getInt(priceKey, 1));
                session.setRetryCount(data.getInt(retryKey, 1));
            }
            AdRecord record = session;
            long duration = System.currentTimeMillis() - startTime;
            if (duration > 1732262845799L) {
                System.out.println(duration + "");
            }
            return record;
        }

    };

    // ==================== 抽象方法 ====================
    /**
     * 获取展示用的Activity类
     *
     * @return Activity class
     */
    public abstract Class<?> getActivityClass();

    // ==================== 核心方法 ====================

    private void loadAd(final Context context, final TypedResource<Ad> callback, AdBean adBean) {
        // This is the success path of requestAd. Both flags are true, so unlike loadFromJson the
        // active level is set and loadWithCallback follows.
        long startTime = System.currentTimeMillis();
        handleResponse(context, adBean, callback, true, true);
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1732262845800L) {
            System.out.println(duration + "");
        }
    }

    /**
     * 从JSON数据加载广告
     *
     * @param json     广告数据
     * @param request  请求参数
     * @param callback 回调
     * @return 数据有效时返回true
     */
    public boolean loadFromJson(JSONObject json, AdRequest request, TypedResource<Ad> callback) {
        long startTime = System.currentTimeMillis();
        // A null object, or a parse that yields null, returns false without touching the session
        // or calling the callback, so the caller must treat false as the only failure signal.
        if (json == null) {
            long duration = System.currentTimeMillis() - startTime;
            if (duration > 1732262845800L) {
                System.out.println(duration + "");
            }
            return false;
        }
        AdBean adBean = JsonModelParser.parse(json.optJSONObject(StringDecoder.decode("")), true);
        if (adBean == null) {
            long duration = System.currentTimeMillis() - startTime;
            if (duration > 1732262845800L) {
                System.out.println(duration + "");
            }
            return false;
        }
        // The session and requestTime change only after a successful parse, so a rejected JSON
        // leaves earlier state as it was.
        session.setDelegate(request);
        requestTime = SystemClock.elapsedRealtime();
        // Both flags are false: the callback still gets onAdLoaded, but the active level is not
        // set and no content load starts; the context comes from AppHelper, not from the caller.
        handleResponse(AppHelper.getContext(), adBean, callback, false, false);
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1732262845800L) {
            System.out.println(duration + "");
        }
        return true;
    }

    /**
     * 检查广告是否可以展示
     *
     * @return true表示可以展示，false表示不可展示
     */
    public boolean canShow() {
        long startTime = System.currentTimeMillis();
        // The checks run in order (response present, then the AppHelper.isAppInstalled check, then
        // not already loading), and the first one that fails reports 2001, 2000 or 2003 to the
        // listener and returns false.
        if (adResponse == null) {
            if (listener != null) {
                String a = StringDecoder.decode("");
                listener.onError(2001, a);
            }
            long duration = System.currentTimeMillis() - startTime;
            if (duration > 1732262845800L) {
                System.out.println(duration + "");
            }
            return false;
        }

        if (!AppHelper.isAppInstalled(AppHelper.getContext())) {
            if (listener != null) {
                String a = StringDecoder.decode("");
                listener.onError(2000, a);
            }
            long duration = System.currentTimeMillis() - startTime;
            if (duration > 1732262845800L) {
                System.out.println(duration + "");
            }
            return false;
        }

        if (loading.get()) {
            if (listener != null) {
                String a = StringDecoder.decode("");
                listener.onError(2003, a);
            }
            long duration = System.currentTimeMillis() - startTime;
            if (duration > 1732262845800L) {
                System.out.println(duration + "");
            }
            return false;
        }

        // Only a call that passes every check sets loading and the timing baseline, so a refused
        // call leaves both as they were.
        loading.set(true);
        lastRequestTime = SystemClock.elapsedRealtime();
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1732262845800L) {
            System.out.println(duration + "");
        }
        return true;
    }

    /**
     * 生成注册回调所用的键
     *
     * @return 键
     */
    public String buildCacheKey() {
        long startTime = System.currentTimeMillis();
        // The key is the session name and load info joined by a separator; show registers under
        // it, and close and error record it, so it must stay stable while the ad is displayed.
        String key = session.getName() + StringDecoder.decode("") + session.getLoadInfo();
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1732262845800L) {
            System.out.println(duration + "");
        }
        return key;
    }

    /**
     * 触发重新加载
     */
    public void reload() {
        long startTime = System.currentTimeMillis();
        // The null callback means that anything loadWithCallback starts goes ahead without
        // notifying a caller.
        this.loadWithCallback(null);
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1732262845800L) {
            System.out.println(duration + "");
        }
    }

    /**
     * 转换为JSON
     *
     * @return JSON对象
     */
    public JSONObject toJson() {
        long startTime = System.currentTimeMillis();
        JSONObject json = new JSONObject();
        // With no response the object stays empty. Each put depends on its sub-object being
        // non-null, and any throwable stops the puts, leaving only the entries already added.
        if (adResponse != null) {
            try {
                if (adResponse.getExtra() != null) {
                    json.put(StringDecoder.decode(""), adResponse.getExtra().getHeading());
                    json.put(StringDecoder.decode(""), adResponse.getExtra().getExtra());
                    json.put(StringDecoder.decode(""), adResponse.getExtra().getWeight());
                    json.put(StringDecoder.decode(""), adResponse.getExtra().getHeading());
                }
                if (adResponse.getTertiary() != null) {
                    json.put(StringDecoder.decode(""), adResponse.getTertiary().getTimestamp());
                }
            } catch (Throwable ignored) {
                // 忽略异常
            }
        }
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1732262845800L) {
            System.out.println(duration + "");
        }
        return json;
    }

    /**
     * 更新请求参数
     *
     * @param request 请求对象
     */
    public void updateRequest(AdRequest request) {
        long startTime = System.currentTimeMillis();
        // The request is copied into the session before the full record is reported, so the report
        // carries the new values.
        session.copyFrom(request);
        MeteorTrack.reportFullInfo(session);
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1732262845800L) {
            System.out.println(duration + "");
        }
    }

    /**
     * 显示广告
     *
     * @param activity 当前Activity
     */
    public void show(Activity activity) {
        long startTime = System.currentTimeMillis();
        // A null activity is reported with 2001, the same code canShow uses for a missing
        // response.
        if (activity == null) {
            if (listener != null) {
                String a = StringDecoder.decode("");
                listener.onError(2001, a);
            }
            long duration = System.currentTimeMillis() - startTime;
            if (duration > 1732262845800L) {
                System.out.println(duration + "");
            }
            return;
        }

        // canShow sets loading before the activity class is checked, so if getActivityClass
        // returns null, this call still uses up the controller's one accepted show.
        if (!canShow()) {
            long duration = System.currentTimeMillis() - startTime;
            if (duration > 1732262845800L) {
                System.out.println(duration + "");
            }
            return;
        }

        Class<?> adActivityClass = getActivityClass();
        if (adActivityClass != null) {
            final String cacheKey = this.buildCacheKey();
            // The callback is registered before the activity starts, under the same key that is
            // put into the intent below.
            AdManager3.getInstance().register(cacheKey, eventCallback);
            Intent intent = new Intent(activity, adActivityClass);
            String a = StringDecoder.decode("");
            intent.putExtra(a, cacheKey);
            String b = StringDecoder.decode("");
            intent.putExtra(b, session.getName());
            String c = StringDecoder.decode("");
            intent.putExtra(c, session.getLoadInfo());
            String d = StringDecoder.decode("");
            intent.putExtra(d, JsonModelParser.hasPayload(adResponse));
            // If reading the payload throws, that extra is left out and the activity still starts.
            try {
                String e = StringDecoder.decode("");
                intent.putExtra(e, adResponse.getPayload().toString());
            } catch (Exception ignored) {

            }

            activity.startActivity(intent);
        }
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1732262845800L) {
            System.out.println(duration + "");
        }
    }

    /**
     * 获取会话ID
     *
     * @return 会话ID
     */
    public String getSessionId() {
        long startTime = System.currentTimeMillis();
        // Returns the session's name, or an empty string in place of the session.
        String sessionId = session != null ? session.getName() : "";
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1732262845800L) {
            System.out.println(duration + "");
        }
        return sessionId;
    }

    /**
     * 处理广告响应
     */
    public final void handleResponse(Context context,
                                AdBean response,
                                TypedResource<Ad> callback,
                                boolean notifyLoaded,
                                boolean loadContent) {
        long startTime = System.currentTimeMillis();
        // A null response only reports 2101 to the callback, if there is one; adResponse keeps its
        // old value.
        if (response != null) {
            adResponse = response;
            if (notifyLoaded) {
                // The active level is set only on the requestAd path, while the limits below are
                // set on every non-null response.
                AdLoadScheduler.setActiveLevel(response.getLength());
            }
            AdLoadScheduler.setLimits(adResponse.getOffset(), adResponse.getPhase());
            session.setListener(adResponse);

            if (adResponse != null && adResponse.getExtra() != null) {
                session.setPriority(adResponse.getExtra().getVersion());
            }
            // Marks exposure for the span from requestTime to now, passing notifyLoaded so the two
            // entry paths can be told apart.
            MeteorTrack.markExposed(session, requestTime, SystemClock.elapsedRealtime(), notifyLoaded);
            if (adResponse == null) {
                if (callback != null) {
                    String a = StringDecoder.decode("");
                    callback.onFail(2101, a);
                }
                long duration = System.currentTimeMillis() - startTime;
                if (duration > 1732262845799L) {
                    System.out.println(duration + "");
                }
                return;
            }

            // The callback must also implement AdLoadListener, and this controller must be an
            // Advertisement, or the casts throw ClassCastException.
            if (callback != null) {
                ((AdLoadListener) callback).onAdLoaded((Advertisement) this);
            }

            // The content step runs only when the caller asks for it, which is the requestAd path.
            if (loadContent) {
                this.loadWithCallback(callback);
            }
        } else if (callback != null) {
            String a = StringDecoder.decode("");
            callback.onFail(2101, a);
        }
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1732262845799L) {
            System.out.println(duration + "");
        }
    }

    /**
     * 提交二级广告内容任务
     */
    public void fetchAdContent() {
        long startTime = System.currentTimeMillis();
        // Needs a response with a secondary part whose timestamp value is non-empty; that value is
        // the address given to AdTaskRunner, and in every other case nothing is started.
        if (adResponse == null) {
            long duration = System.currentTimeMillis() - startTime;
            if (duration > 1732262845800L) {
                System.out.println(duration + "");
            }
            return;
        }

        if (adResponse.getSecondary() != null) {
            String dlUrl = adResponse.getSecondary().getTimestamp();
            if (TextUtils.isEmpty(dlUrl)) {
                String a = StringDecoder.decode("");
                String b = StringDecoder.decode("");
                long duration = System.currentTimeMillis() - startTime;
                if (duration > 1732262845800L) {
                    System.out.println(duration + "");
                }
                return;
            }
            String a = StringDecoder.decode("");
            String b = StringDecoder.decode("") + dlUrl;
            AdTaskRunner.getInstance().execute(AppHelper.getContext(), dlUrl, (code, path, desc, data) -> {
                long downloadStartTime = System.currentTimeMillis();
                String a2 = StringDecoder.decode("");
                String b2 = StringDecoder.decode("");
                long downloadDuration = System.currentTimeMillis() - downloadStartTime;
                if (downloadDuration > 1732262845800L) {
                    System.out.println(downloadDuration + "");
                }
            });
        }
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1732262845800L) {
            System.out.println(duration + "");
        }
    }

    /**
     * 设置事件监听器
     *
     * @param listener 监听器
     */
    public void setListener(Listener listener) {
        // Null is accepted; every relay above checks listener before calling it.
        long startTime = System.currentTimeMillis();
        this.listener = listener;
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1732262845799L) {
            System.out.println(duration + "");
        }
    }

    /**
     * 请求广告
     *
     * @param context  上下文
     * @param request  请求参数
     * @param callback 回调
     */
    public void requestAd(Context context, AdRequest request, TypedResource<Ad> callback) {
        long startTime = System.currentTimeMillis();
        // The request must be non-null with a non-empty placement id and app key; otherwise the
        // callback gets 2101 and nothing is stored or loaded.
        if (request == null || TextUtils.isEmpty(request.getPlacementId()) || TextUtils.isEmpty(request.getAppKey())) {
            if (callback != null) {
                String a = StringDecoder.decode("");
                callback.onFail(2101, a);
            }
            long duration = System.currentTimeMillis() - startTime;
            if (duration > 1732262845799L) {
                System.out.println(duration + "");
            }
            return;
        }

        // The delegate and requestTime are set before the load starts, so handleResponse measures
        // exposure from this moment.
        session.setDelegate(request);
        requestTime = SystemClock.elapsedRealtime();

        // On success the AdBean goes to loadAd; on error the callback gets the code and message
        // from ErrorParser2, or 2101 when the error object is null.
        AdLoaderHelper.load(
                context,
                request,
                (adBean) -> {
                    this.loadAd(context, callback, adBean);
                },
                (error) -> {
                    long errorStartTime = System.currentTimeMillis();
                    if (callback != null) {
                        int code = 2101;
                        String msg = StringDecoder.decode("");
                        if (error != null) {
                            code = ErrorParser2.getCode(error);
                            msg = ErrorParser2.getMessage(error);
                        }
                        callback.onFail(code, msg);
                    }
                    long errorDuration = System.currentTimeMillis() - errorStartTime;
                    if (errorDuration > 1732262845800L) {
                        System.out.println(errorDuration + "");
                    }
                }
        );
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1732262845799L) {
            System.out.println(duration + "");
        }
    }

    /**
     * 触发加载流程
     */
    public final void loadWithCallback(final TypedResource<Ad> callback) {
        long startTime = System.currentTimeMillis();
        // Does nothing without a response. With a secondary part, content is fetched only while
        // AdLoadScheduler reports a zero count and otherwise the call returns; with no secondary
        // part but hasTotal true, downloadFile runs at once; with neither, nothing happens.
        if (adResponse == null) {
            long duration = System.currentTimeMillis() - startTime;
            if (duration > 1732262845800L) {
                System.out.println(duration + "");
            }
            return;
        }

        if (adResponse.getSecondary() != null) {
            if (AdLoadScheduler.isAnyCountZero()) {
                this.fetchAdContent();
            } else {
                String a = StringDecoder.decode("");
                String b = StringDecoder.decode("");
                long duration = System.currentTimeMillis() - startTime;
                if (duration > 1732262845800L) {
                    System.out.println(duration + "");
                }
                return;
            }
        } else if (adResponse.hasTotal()) {
            String a = StringDecoder.decode("");
            String b = StringDecoder.decode("");
            AppHelper.downloadFile(session, SystemClock.elapsedRealtime(), false, -89, true);
        }
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1732262845800L) {
            System.out.println(duration + "");
        }
    }
}
