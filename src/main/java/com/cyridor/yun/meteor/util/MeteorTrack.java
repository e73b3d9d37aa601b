/*
 * Builds and dispatches ad analytics events. Each report method starts a TrackBuilder with an
 * event name and fills shared fields from an AdRecord through fillCommonParams, sometimes adding
 * play-progress flags through fillPlayInfo. It then adds its own fields and hands the JSON to one
 * of two senders: send() goes to ReportUploader, and report() goes to StatsReporter after adding
 * device and app details. Four static, thread-safe sets of ad names let the once-only reports fire
 * at most once per exposed name until clearTracked removes that name. This deduplication only
 * applies to names already recorded by markExposed, so markExposed must come first.
 */
package com.cyridor.yun.meteor.util;

import android.content.pm.PackageInfo;
import android.os.Build;
import android.text.TextUtils;

import com.cyridor.yun.common.base.services.IModuleSceneAdService;

import java.util.concurrent.CopyOnWriteArraySet;

import org.json.JSONObject;

import unnamed.RecordData;
import unnamed.AdRecord;
import unnamed.ReportUploader;
import unnamed.AdRequest;
import unnamed.ChildBundle;
import unnamed.ServiceRegistry;
import unnamed.AdConfigItem;
import unnamed.StatsReporter;
import unnamed.StringDecoder;
import unnamed.AppHelper;

/**
 * Every member is static, so the tracking sets below hold state for the whole process and are
 * shared by all callers.
 */
public class MeteorTrack {

    /*
     * 定义上报事件使用的参数
     */
    public interface Properties {

        /**
         * Each key is an implicitly public static final constant, computed once by
         * StringDecoder.decode when the interface is first initialized; the report methods in this
         * class build their keys inline instead of reading these constants.
         */
        String VIDEO_ID = StringDecoder.decode("");

        String VIDEO_NAME = StringDecoder.decode("");

        String TEXT_ID = StringDecoder.decode("");

        String TEXT_NAME = StringDecoder.decode("");

        String AD_APP_ID = StringDecoder.decode("");

        String AD_APP_NAME = StringDecoder.decode("");

        String DSP_VERSION = StringDecoder.decode("");

        String SSP_VERSION = StringDecoder.decode("");

        String SSP_SDK_VERSION = StringDecoder.decode("");

        String PRD_ID = StringDecoder.decode("");

        String BID_REQUEST_ID = StringDecoder.decode("");

        String SDK_VERSION = StringDecoder.decode("");

        String SDK_VERSION_NAME = StringDecoder.decode("");

        String SDK_VERSION_CODE = StringDecoder.decode("");

        String APP_VERSION_NAME = StringDecoder.decode("");

        String APP_ID = StringDecoder.decode("");

        String APP_NAME = StringDecoder.decode("");

        String RENDER_STYLE = StringDecoder.decode("");

        String BLACK_TECH = StringDecoder.decode("");

        String MATERIAL_ID = StringDecoder.decode("");

        String MATERIAL_NAME = StringDecoder.decode("");

        String MATERIAL_TYPE = StringDecoder.decode("");

        String PROMOTION_STYLE = StringDecoder.decode("");

        String AD_PLAN_ID = StringDecoder.decode("");

        String AD_PLAN_NAME = StringDecoder.decode("");

        String AD_IDEAS_ID = StringDecoder.decode("");

        String AD_IDEAS_NAME = StringDecoder.decode("");

        String AD_POS_TYPE = StringDecoder.decode("");

        String AD_POS_TYPE_NAME = StringDecoder.decode("");

        String PLACEMENT_ID = StringDecoder.decode("");

        String AD_ECPM_OFFER = StringDecoder.decode("");

        String APP_PACKAGE_NAME = StringDecoder.decode("");

        String AD_LAG_TIME = StringDecoder.decode("");

        String AD_LAG_FEED = StringDecoder.decode("");

        String TAKE = StringDecoder.decode("");

        String TOTAL_PLAY = StringDecoder.decode("");

        String PLAY_100_FEED = StringDecoder.decode("");

        String PLAY_75_FEED = StringDecoder.decode("");

        String PLAY_50_FEED = StringDecoder.decode("");

        String PLAY_25_FEED = StringDecoder.decode("");

        String PLAY_5S_FEED = StringDecoder.decode("");

        String PLAY_3S_FEED = StringDecoder.decode("");

        String CLICK_TYPE = StringDecoder.decode("");

        String LAND_TYPE = StringDecoder.decode("");

        String AD_ECPM_NUMBER = StringDecoder.decode("");

        String TEMPLATE_TYPE = StringDecoder.decode("");

        String PIC_ID = StringDecoder.decode("");

        String PIC_NAME = StringDecoder.decode("");

        String PREDICE_SCORE = StringDecoder.decode("");

        String MARK_NUM = StringDecoder.decode("");

        String STRATEGY_NAME = StringDecoder.decode("");

        String PREDICT_INFO = StringDecoder.decode("");

        String DL_TYPE = StringDecoder.decode("");

        String IS_PREDICT = StringDecoder.decode("");

        String AB_GROUP_ID = StringDecoder.decode("");

        String RENDERING_STYLE = StringDecoder.decode("");

        String CLICK_LOCATION = StringDecoder.decode("");

        String LOSS_ECPM_REAL = StringDecoder.decode("");

        String AD_POS_ID = StringDecoder.decode("");

        String V_AD_POS_ID = StringDecoder.decode("");

        String BLACK_TECH_A = StringDecoder.decode("");

        String BLACK_TECH_B = StringDecoder.decode("");

        String LABEL_INFO = StringDecoder.decode("");

        String IS_VOICE = StringDecoder.decode("");

        String POSTBACK_PRICE = StringDecoder.decode("");

        String SOURCE_PLATFORM = StringDecoder.decode("");

        String IS_RESULT = StringDecoder.decode("");

        String AD_ECPM_CHANGE = StringDecoder.decode("");

        String REPLACE_SOURCE_ID = StringDecoder.decode("");

        String REPLACE_PLACEMENT_ID = StringDecoder.decode("");

        String AD_APP_PACKAGE_NAME = StringDecoder.decode("");

        String AD_APP_CHANGE_NAME = StringDecoder.decode("");

        String AD_APP_CHANGE_SERIES = StringDecoder.decode("");

        String FILL_RESULT = StringDecoder.decode("");

        String SESSION_ID = StringDecoder.decode("");

        String REPLACE_SESSION_ID = StringDecoder.decode("");

        String AD_SORT = StringDecoder.decode("");

        String RESULT_INFO = StringDecoder.decode("");
    }

    /**
     * Collects one event as a name plus a JSONObject of fields; every setter returns this so calls
     * can chain, and report() or send() dispatches the finished event.
     */
    public static class TrackBuilder {

        /**
         * This same object is handed to the sender, and sendReport writes extra keys into it, so
         * the map changes after report() is called.
         */
        public final JSONObject params = new JSONObject();
        public String eventName;

        /**
         * A null or empty name makes both report() and send() return without dispatching anything.
         */
        public TrackBuilder setEventName(String event) {
            this.eventName = event;
            return this;
        }

        /**
         * JSONObject.put throws for a null key or a NaN or infinite number; that exception is
         * swallowed, so the field is silently missing. A null value removes the key in org.json
         * rather than storing a JSON null.
         */
        public final <T> TrackBuilder putValue(String key, T value) {
            try {
                params.put(key, value);
            } catch (Exception ignored) {
            }
            return this;
        }

        /**
         * The typed setters only box the primitive and delegate to putValue, so they all share its
         * silent failure handling.
         */
        public TrackBuilder putInt(String key, int value) {
            return putValue(key, value);
        }

        public TrackBuilder putFloat(String key, float value) {
            return putValue(key, value);
        }

        public TrackBuilder putDouble(String key, double value) {
            return putValue(key, value);
        }

        public TrackBuilder putString(String key, String value) {
            return putValue(key, value);
        }

        public TrackBuilder putLong(String key, long value) {
            return putValue(key, value);
        }

        public TrackBuilder putBoolean(String key, boolean value) {
            return putValue(key, value);
        }

        /**
         * Routes through sendReport, which adds device brand, app version name and SDK version
         * code before passing the event to StatsReporter.
         */
        public void report() {
            MeteorTrack.sendReport(eventName, params);
        }

        /**
         * Routes through sendJsonReport, which passes the fields to ReportUploader as they are,
         * with no device or app details added.
         */
        public void send() {
            MeteorTrack.sendJsonReport(eventName, params);
        }

    }

    /**
     * A fresh builder is created for every event, so no field carries over from one report to the
     * next.
     */
    public static TrackBuilder newBuilder(String event) {
        return new TrackBuilder().setEventName(event);
    }

    /**
     * Clamps negative spans to zero: started 1200, finished 1500 gives 300, while started 1500,
     * finished 1200 gives 0.
     */
    public static long computeDuration(long started, long finished) {
        return Math.max(finished - started, 0L);
    }

    /**
     * The result depends only on whether key equals one decoded constant, choosing between two
     * decoded literals; the key itself is never returned, and a null key simply fails the equals
     * test.
     */
    public static String normalizeKey(String key) {
        return StringDecoder.decode(StringDecoder.decode("").equals(key) ? "" : "");
    }

    /**
     * Ad names from AdRecord.getName(). Copy-on-write gives lock-free reads and copies the array
     * on each write. Names leave these sets only through clearTracked, so every distinct name
     * stays until then.
     */
    public static final CopyOnWriteArraySet<String> exposedIds = new CopyOnWriteArraySet<>();
    public static final CopyOnWriteArraySet<String> loadedIds = new CopyOnWriteArraySet<>();
    public static final CopyOnWriteArraySet<String> playedIds = new CopyOnWriteArraySet<>();
    public static final CopyOnWriteArraySet<String> finishedIds = new CopyOnWriteArraySet<>();

    /**
     * The name is recorded even when shouldReport is false, which is what enables deduplication in
     * the once-only reports. With null metadata nothing is recorded, but the event still goes out
     * with only the app and SDK fields.
     */
    public static void markExposed(AdRecord metadata, long start, long end,
                                   boolean shouldReport) {
        if (metadata != null) {
            exposedIds.add(metadata.getName());
        }
        if (!shouldReport) {
            return;
        }
        fillCommonParams(newBuilder(StringDecoder.decode("")), metadata).putLong(StringDecoder.decode(""), computeDuration(start, end)).send();
    }

    /**
     * Sent once per exposed name, tracked in finishedIds; for a name never passed to markExposed,
     * isAlreadyReported returns false each time, so every call reports. Includes play-progress
     * flags from fillPlayInfo.
     */
    public static void reportFinished(AdRecord metadata, long start, long end, int metric) {
        if (isAlreadyReported(metadata, finishedIds)) {
            if (AppHelper.checkReady()) {
                StringDecoder.decode("");
                String formatted = StringDecoder.decode("") + metadata.getName();
            }
            return;
        }
        TrackBuilder builder = fillCommonParams(newBuilder(StringDecoder.decode("")), metadata);
        fillPlayInfo(builder, metadata);
        builder.putLong(StringDecoder.decode(""), computeDuration(start, end))
                .putString(StringDecoder.decode(""), resolveKey(metric))
                .send();
    }

    /**
     * The event is sent first. The name is then removed from all four sets, so a later markExposed
     * for the same name lets the once-only reports fire again. remove returns false for a name
     * that was absent.
     */
    public static void clearTracked(AdRecord metadata, long start, long end) {
        TrackBuilder builder = fillCommonParams(newBuilder(StringDecoder.decode("")), metadata).putLong(StringDecoder.decode(""), computeDuration(start, end));
        builder.send();

        if (metadata != null) {
            String name = metadata.getName();
            boolean loadedRemoved = loadedIds.remove(name);
            boolean playedRemoved = playedIds.remove(name);
            boolean finishedRemoved = finishedIds.remove(name);
            boolean exposedRemoved = exposedIds.remove(name);
            StringDecoder.decode("");
            String formatted = StringDecoder.decode("") + name + StringDecoder.decode("") + loadedRemoved + StringDecoder.decode("") + playedRemoved + StringDecoder.decode("") + finishedRemoved + StringDecoder.decode("") + exposedRemoved;
        }
    }

    /**
     * Same once-only rule as reportFinished, but keyed on playedIds and without play-progress
     * flags.
     */
    public static void reportPlayedOnce(AdRecord metadata, long start, long end, int metric) {
        if (isAlreadyReported(metadata, playedIds)) {
            if (AppHelper.checkReady()) {
                StringDecoder.decode("");
                String formatted = StringDecoder.decode("") + metadata.getName();
            }
            return;
        }
        fillCommonParams(newBuilder(StringDecoder.decode("")), metadata)
                .putLong(StringDecoder.decode(""), computeDuration(start, end))
                .putString(StringDecoder.decode(""), resolveKey(metric))
                .send();
    }

    /**
     * The bid price is added only when metadata exists; the duration field is always present,
     * clamped to zero if end precedes start.
     */
    public static void reportSkip(AdRecord metadata, long start, long end) {
        TrackBuilder builder = fillCommonParams(newBuilder(StringDecoder.decode("")), metadata);
        if (metadata != null) {
            builder.putInt(StringDecoder.decode(""), metadata.getBidPrice());
        }
        builder.putLong(StringDecoder.decode(""), computeDuration(start, end)).send();
    }

    /**
     * Combines play-progress flags with the record status; the status is skipped for null
     * metadata.
     */
    public static void reportDuration(AdRecord metadata, long start, long end) {
        TrackBuilder builder = fillCommonParams(newBuilder(StringDecoder.decode("")), metadata);
        fillPlayInfo(builder, metadata);
        if (metadata != null) {
            builder.putInt(StringDecoder.decode(""), metadata.getStatus());
        }
        builder.putLong(StringDecoder.decode(""), computeDuration(start, end)).send();
    }

    /**
     * Same shape as reportPlayRange and reportPlayEvent: a clamped duration plus the key chosen by
     * resolveKey from metric.
     */
    public static void reportDelayed(AdRecord metadata, long start, long end, int metric) {
        fillCommonParams(newBuilder(StringDecoder.decode("")), metadata)
                .putLong(StringDecoder.decode(""), computeDuration(start, end))
                .putString(StringDecoder.decode(""), resolveKey(metric))
                .send();
    }

    /**
     * The arguments are passed as (start, end), so the stored value is duration minus position:
     * position 4000 with duration 15000 gives 11000, and a position past the duration gives 0.
     */
    public static void reportPlayEvent(AdRecord metadata, long position, long duration, int metric) {
        fillCommonParams(newBuilder(StringDecoder.decode("")), metadata)
                .putLong(StringDecoder.decode(""), computeDuration(position, duration))
                .putString(StringDecoder.decode(""), resolveKey(metric))
                .send();
    }

    public static void reportTimeRange(AdRecord metadata, long start, long end) {
        fillCommonParams(newBuilder(StringDecoder.decode("")), metadata).putLong(StringDecoder.decode(""), computeDuration(start, end)).send();
    }

    /**
     * The value is stored as given; a null value leaves its key out of the payload.
     */
    public static void reportKeyValue(AdRecord metadata, int metric, String value) {
        fillCommonParams(newBuilder(StringDecoder.decode("")), metadata).putString(StringDecoder.decode(""), value).send();
    }

    /**
     * A metric of exactly -99 selects one decoded literal, and every other value selects the
     * other.
     */
    public static String resolveKey(int metric) {
        return StringDecoder.decode(metric == -99 ? "" : "");
    }

    /**
     * Unlike the neighbouring click reports, this goes through report(), so the payload also gets
     * brand, app version and SDK code.
     */
    public static void reportClickEvent(AdRecord metadata) {
        TrackBuilder builder = fillCommonParams(newBuilder(StringDecoder.decode("")), metadata);
        if (metadata != null) {
            builder.putDouble(StringDecoder.decode(""), metadata.getWeight())
                    .putDouble(StringDecoder.decode(""), metadata.getBidRatio())
                    .putDouble(StringDecoder.decode(""), metadata.getExpireRatio())
                    .putString(StringDecoder.decode(""), metadata.getLabel())
                    .putString(StringDecoder.decode(""), metadata.getStatusText());
        }
        builder.report();
    }

    public static void reportPlayRange(AdRecord metadata, long start, long end, int metric) {
        fillCommonParams(newBuilder(StringDecoder.decode("")), metadata)
                .putLong(StringDecoder.decode(""), computeDuration(start, end))
                .putString(StringDecoder.decode(""), resolveKey(metric))
                .send();
    }

    /**
     * Adds the widest set of record fields, including the loaded flag and the second status text,
     * and sends without device enrichment.
     */
    public static void reportFullInfo(AdRecord metadata) {
        TrackBuilder builder = fillCommonParams(newBuilder(StringDecoder.decode("")), metadata);
        if (metadata != null) {
            builder.putDouble(StringDecoder.decode(""), metadata.getBidRatio())
                    .putDouble(StringDecoder.decode(""), metadata.getWeight())
                    .putString(StringDecoder.decode(""), metadata.getLabel())
                    .putString(StringDecoder.decode(""), metadata.getStatusText())
                    .putDouble(StringDecoder.decode(""), metadata.getExpireRatio())
                    .putBoolean(StringDecoder.decode(""), metadata.isLoaded())
                    .putString(StringDecoder.decode(""), metadata.getStatusText2());
        }
        builder.send();
    }

    public static void reportClickInfo(AdRecord metadata, int metric) {
        TrackBuilder builder = fillCommonParams(newBuilder(StringDecoder.decode("")), metadata);
        if (metadata != null) {
            builder.putDouble(StringDecoder.decode(""), metadata.getBidRatio())
                    .putDouble(StringDecoder.decode(""), metadata.getWeight())
                    .putString(StringDecoder.decode(""), metadata.getLabel())
                    .putString(StringDecoder.decode(""), metadata.getStatusText());
        }
        builder.send();
    }

    /**
     * Dedupes on loadedIds and goes through report(). Null label or status text from the record
     * means those keys are absent rather than null.
     */
    public static void reportOnce(AdRecord metadata, long start, long end, int metric) {
        if (isAlreadyReported(metadata, loadedIds)) {
            if (AppHelper.checkReady()) {
                StringDecoder.decode("");
                String formatted = StringDecoder.decode("") + metadata.getName();
            }
            return;
        }
        TrackBuilder builder = fillCommonParams(newBuilder(StringDecoder.decode("")), metadata);
        fillPlayInfo(builder, metadata);
        if (metadata != null) {
            builder.putInt(StringDecoder.decode(""), metadata.getPriority());
        }
        builder.putLong(StringDecoder.decode(""), computeDuration(start, end))
                .putString(StringDecoder.decode(""), resolveKey(metric))
                .putString(StringDecoder.decode(""), metadata != null ? metadata.getLabel() : null)
                .putString(StringDecoder.decode(""), metadata != null ? metadata.getStatusText() : null)
                .report();
    }

    /**
     * Fields are added in layers: app default text, SDK version from the scene-ad service, record
     * fields, request ids, then slot fields. The method returns early when metadata or the slot is
     * null, so events for such records carry fewer keys. Any failure looking up the service is
     * swallowed, and the remaining layers still run.
     */
    public static TrackBuilder fillCommonParams(TrackBuilder builder, AdRecord metadata) {
        builder.putString(StringDecoder.decode(""), AppHelper.getDefaultText());
        try {
            IModuleSceneAdService adService = ServiceRegistry.getService(IModuleSceneAdService.class);
            if (adService != null) {
                builder.putInt(StringDecoder.decode(""), adService.getSDKVersionCode())
                        .putString(StringDecoder.decode(""), adService.getSDKVersionName());
            }
        } catch (Exception ignored) {
        }

        if (metadata == null) {
            return builder;
        }
        builder.putString(StringDecoder.decode(""), metadata.getName())
                .putString(StringDecoder.decode(""), metadata.getLoadInfo())
                .putInt(StringDecoder.decode(""), metadata.getRemoteLoadCount())
                .putString(StringDecoder.decode(""), metadata.getSource());

        AdRequest request = metadata.getDelegate();
        // Request and slot ids are added only when the record has a delegate request; its absence
        // does not stop the slot fields below.
        if (request != null) {
            builder.putString(StringDecoder.decode(""), request.getRequestId())
                    .putString(StringDecoder.decode(""), request.getSlotId());
        }

        RecordData slot = metadata.getListener();
        if (slot == null) {
            return builder;
        }

        // Nullable slot values get defaults: level and page limit become -1, score 0f, both
        // timestamps 0L, version 0. Count and capacity become booleans that are true only above
        // zero, so a count of 3 gives true, while 0 or null gives false.
        builder.putString(StringDecoder.decode(""), slot.getCode())
                .putString(StringDecoder.decode(""), slot.getAdsPath())
                .putInt(StringDecoder.decode(""), slot.getLevel() != null ? slot.getLevel() : -1)
                .putInt(StringDecoder.decode(""), slot.getPageLimit() != null ? slot.getPageLimit() : -1)
                .putString(StringDecoder.decode(""), slot.getFooter())
                .putString(StringDecoder.decode(""), slot.getSubtitle())
                .putString(StringDecoder.decode(""), slot.getDescription())
                .putString(StringDecoder.decode(""), slot.getHeading())
                .putString(StringDecoder.decode(""), slot.getTitle())
                .putString(StringDecoder.decode(""), slot.getRank() != null ? "" + slot.getRank() : StringDecoder.decode(""))
                .putString(StringDecoder.decode(""), slot.getLabel())
                .putFloat(StringDecoder.decode(""), slot.getScore() != null ? slot.getScore() : 0f)
                .putString(StringDecoder.decode(""), slot.getLocation())
                .putLong(StringDecoder.decode(""), slot.getUpdatedAt() != null ? slot.getUpdatedAt() : 0L)
                .putString(StringDecoder.decode(""), slot.getPrefix())
                .putBoolean(StringDecoder.decode(""), slot.getCount() != null && slot.getCount() > 0)
                .putLong(StringDecoder.decode(""), slot.getCreatedAt() != null ? slot.getCreatedAt() : 0L)
                .putBoolean(StringDecoder.decode(""), slot.getCapacity() != null && slot.getCapacity() > 0)
                .putInt(StringDecoder.decode(""), slot.getVersion() != null ? slot.getVersion() : 0)
                .putInt(StringDecoder.decode(""), slot.getTotal())
                .putInt(StringDecoder.decode(""), slot.getPriority())
                .putString(StringDecoder.decode(""), slot.getName());

        // Key, value, type, flags and size are added only when extra info exists; the type passes
        // through normalizeKey and is never sent raw.
        if (slot.getExtraInfo() != null) {
            ChildBundle params = slot.getExtraInfo();
            builder.putString(StringDecoder.decode(""), params.getKey())
                    .putString(StringDecoder.decode(""), params.getValue())
                    .putString(StringDecoder.decode(""), normalizeKey(params.getType()))
                    .putString(StringDecoder.decode(""), params.getFlags())
                    .putInt(StringDecoder.decode(""), params.getSize());
        }

        // Each of the three config blocks, secondary, tertiary and primary in that order, adds a
        // source name and ad type only when that config is present.
        if (slot.getSecondaryConfig() != null) {
            AdConfigItem secondary = slot.getSecondaryConfig();
            builder.putString(StringDecoder.decode(""), secondary.getSourceName())
                    .putString(StringDecoder.decode(""), secondary.getAdType());
        }

        if (slot.getTertiaryConfig() != null) {
            AdConfigItem tertiary = slot.getTertiaryConfig();
            builder.putString(StringDecoder.decode(""), tertiary.getSourceName())
                    .putString(StringDecoder.decode(""), tertiary.getAdType());
        }

        if (slot.getPrimaryConfig() != null) {
            AdConfigItem primary = slot.getPrimaryConfig();
            builder.putString(StringDecoder.decode(""), primary.getSourceName())
                    .putString(StringDecoder.decode(""), primary.getAdType());
        }
        return builder;
    }

    // Adds play-progress flags (any play, 100/75/50/25 percent, at least 5s / 3s).
    public static TrackBuilder fillPlayInfo(TrackBuilder builder, AdRecord metadata) {
        if (metadata == null) {
            return builder;
        }
        // The progress percentage is expire time over timeout. A timeout of zero or less leaves
        // the ratio at -1, so all four percentage flags become 0. For example, expiry 9000 with
        // timeout 12000 gives 75.0: the 100 flag is 0, the 75, 50 and 25 flags are 1, and both the
        // 5 s and 3 s flags are 1.
        long expiry = metadata.getExpireTime();
        long interval = Math.max(metadata.getTimeout(), 0L);
        double ratio = -1;
        if (interval > 0) {
            ratio = expiry * 100.0 / interval;
        }
        return builder
                .putInt(StringDecoder.decode(""), expiry > 0 ? 1 : 0)
                .putInt(StringDecoder.decode(""), ratio >= 100 ? 1 : 0)
                .putInt(StringDecoder.decode(""), ratio >= 75 ? 1 : 0)
                .putInt(StringDecoder.decode(""), ratio >= 50 ? 1 : 0)
                .putInt(StringDecoder.decode(""), ratio >= 25 ? 1 : 0)
                .putInt(StringDecoder.decode(""), expiry >= 5000 ? 1 : 0)
                .putInt(StringDecoder.decode(""), expiry < 3000 ? 0 : 1)
                .putLong(StringDecoder.decode(""), metadata.getStartTime())
                .putInt(StringDecoder.decode(""), metadata.getLoadCount());
    }

    public static boolean isExposed(String key) {
        // CopyOnWriteArraySet.contains accepts a null key and returns false for it, so a record
        // with a null name counts as not exposed.
        return exposedIds != null && exposedIds.contains(key);
    }

    // For an exposed id: true if already in the set, otherwise adds it and returns false.
    public static boolean isAlreadyReported(AdRecord metadata,
                                            CopyOnWriteArraySet<String> set) {
        // With null metadata or a name that is not exposed, the method returns false and records
        // nothing, so the caller reports on every call. Only exposed names are added to the given
        // set.
        if (metadata != null) {
            String key = metadata.getName();
            if (isExposed(key)) {
                if (set.contains(key)) {
                    return true;
                }
                set.add(key);
            }
        }
        return false;
    }

    public static void sendReport(String event, JSONObject payload) {
        // An empty or null event name drops the report before any payload changes.
        if (TextUtils.isEmpty(event)) {
            return;
        }
        // The brand is written before the package lookup, so it survives a lookup failure. Any
        // throwable, such as a missing package or null context, is swallowed; the later additions
        // are skipped, but the event is still tracked.
        try {
            payload.put(StringDecoder.decode(""), Build.BRAND);
            PackageInfo info = AppHelper.getContext().getPackageManager()
                    .getPackageInfo(AppHelper.getContext().getPackageName(), 0);
            payload.put(StringDecoder.decode(""), info.versionName);
            IModuleSceneAdService adService = ServiceRegistry.getService(IModuleSceneAdService.class);
            if (adService != null) {
                payload.put(StringDecoder.decode(""), adService.getSDKVersionCode());
            }
        } catch (Throwable ignored) {
        }
        boolean ready = AppHelper.checkReady();
        if (ready) {
            StringDecoder.decode("");
            String msg = StringDecoder.decode("") + event + StringDecoder.decode("") + payload.toString();
        }
        // Tracking happens regardless of whether the enrichment above succeeded.
        StatsReporter.getInstance().track(event, payload);
    }

    /**
     * Differs from sendReport in adding nothing to the payload: after the empty-name check, the
     * fields go to ReportUploader exactly as the builder set them.
     */
    public static void sendJsonReport(String event, JSONObject payload) {
        if (TextUtils.isEmpty(event)) {
            return;
        }
        if (AppHelper.checkReady()) {
            StringDecoder.decode("");
            String msg = StringDecoder.decode("") + event + StringDecoder.decode("") + payload.toString();
        }
        ReportUploader.getInstance().uploadLog(event, payload);
    }

}
