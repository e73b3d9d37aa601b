/*
 * Collects ad-related and general analytics events and routes them to several sinks. JSON events
 * built here go through saveEvent, which holds them in an in-memory list while the ad service's
 * isDisableAndroidId is true and otherwise writes them to EventStore; flushEvents later replays
 * the held events and flushes EventDbProvider. Ad request, result, status and event calls are
 * forwarded unchanged to UroiAdSender, while ad operations such as show and click become UroiEvent
 * objects queued on ReportQueue. One shared instance, lazily created by getInstance, keeps the
 * application context. Most methods time themselves and print the elapsed milliseconds only past a
 * fixed threshold.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bytedance.uroi.sdk.stats.sdk.ad.enums.UROIAdEnum;
import com.cyridor.yun.common.base.common.ad.XYAdRequest;
import com.cyridor.yun.common.base.services.IModuleSceneAdService;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class AdStatsManager {
    /**
     * Shared instance; null until the first getInstance call creates it.
     */
    public static AdStatsManager instance;
    /**
     * The application context rather than the caller's, so the long-lived shared instance does not
     * hold on to an Activity.
     */
    public Context appContext;
    /**
     * Store that saveEvent writes to whenever events are not being held back.
     */
    public EventStore eventStore;

    public AdStatsManager(Context context) {
        this.appContext = context.getApplicationContext();
        this.eventStore = new EventStore(this.appContext);
    }

    public static AdStatsManager getInstance(Context context) {
        long beginTs = System.currentTimeMillis();
        // Double-checked locking: the outer check skips the lock once the instance exists, and the
        // inner check stops two threads that both passed the outer one from each building an
        // instance.
        if (instance == null) {
            synchronized (AdStatsManager.class) {
                try {
                    if (instance == null) {
                        // The context argument is used only on first creation; later callers'
                        // contexts are ignored.
                        instance = new AdStatsManager(context);
                    }
                } catch (Throwable e) {
                    long duration = System.currentTimeMillis() - beginTs;
                    if (duration > 1732262853723L) {
                        System.out.println(duration + "");
                    }
                    // Rethrown after the timing print so the caller still sees the original
                    // construction error.
                    throw e;
                }
            }
        }
        long duration = System.currentTimeMillis() - beginTs;
        if (duration > 1732262853723L) {
            System.out.println(duration + "");
        }
        return instance;
    }

    public void recordAdEvent(String event, String key, String version) {
        long beginTs = System.currentTimeMillis();
        // A null or empty key drops the event; nothing is saved.
        if (TextUtils.isEmpty(key)) {
            long duration = System.currentTimeMillis() - beginTs;
            if (duration > 1732262853723L) {
                System.out.println(duration + "");
            }
            return;
        }
        try {
            JSONObject data = new JSONObject();
            data.put(StringTable.get(""), key);
            // Version and event are added only when non-empty, so the payload holds one to three
            // fields.
            if (!TextUtils.isEmpty(version)) {
                data.put(StringTable.get(""), version);
            }
            if (!TextUtils.isEmpty(event)) {
                data.put(StringTable.get(""), event);
            }
            saveEvent(StringTable.get(""), data);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        long duration = System.currentTimeMillis() - beginTs;
        if (duration > 1732262853723L) {
            System.out.println(duration + "");
        }
    }

    /* ===== 广告请求行为 ===== */
    public void sendAdRequest(XYAdRequest request, String adCode, String entryType, int version, @Nullable Map<String, Object> extra, Map<String, Object> slot) {
        long beginTs = System.currentTimeMillis();
        // Arguments pass through unchanged; extra may be null and no checks are made here.
        UroiAdSender.getInstance(appContext).sendRequest(request, adCode, entryType, version, extra, slot);
        long duration = System.currentTimeMillis() - beginTs;
        if (duration > 1732262853723L) {
            System.out.println(duration + "");
        }
    }

    public void sendAdRequestResult(XYAdRequest request, String adCode, String entryType, int version, @Nullable Map<String, Object> extra, Map<String, Object> slot) {
        long beginTs = System.currentTimeMillis();
        UroiAdSender.getInstance(appContext).sendRequestResult(request, adCode, entryType, version, extra, slot);
        long duration = System.currentTimeMillis() - beginTs;
        if (duration > 1732262853723L) {
            System.out.println(duration + "");
        }
    }

    public void sendAdStatus(int code, String adCode, String entryType, String detail, String extra) {
        long beginTs = System.currentTimeMillis();
        // Forwarded as-is; this class adds no validation or payload of its own for status reports.
        UroiAdSender.getInstance(appContext).sendStatus(code, adCode, entryType, detail, extra);
        long duration = System.currentTimeMillis() - beginTs;
        if (duration > 1732262853723L) {
            System.out.println(duration + "");
        }
    }

    public void sendAdEvent(String adCode, String entryType, String detail, int version, @Nullable Map<String, Object> extra) {
        long beginTs = System.currentTimeMillis();
        UroiAdSender.getInstance(appContext).sendEvent(adCode, entryType, detail, version, extra);
        long duration = System.currentTimeMillis() - beginTs;
        if (duration > 1732262853723L) {
            System.out.println(duration + "");
        }
    }

    /* ===== 广告互动行为（曝光、点击等）===== */
    public void reportAdOperate(String key, @NonNull String id, @NonNull UROIAdEnum.Operate type,
                                @NonNull String version, @Nullable Double tag, @Nullable String event) {
        long beginTs = System.currentTimeMillis();
        IModuleSceneAdService adService = ServiceRegistry.getService(IModuleSceneAdService.class);
        // Until the ad service reports hasCsjUroiSdkInit as true, operations are dropped rather
        // than queued.
        if (!adService.hasCsjUroiSdkInit()) {
            long duration = System.currentTimeMillis() - beginTs;
            if (duration > 1732262853723L) {
                System.out.println(duration + "");
            }
            return;
        }
        // The version argument is what selects the ad network via parseAdNetwork, the key becomes
        // the slot id, and isShow is true only for ad_show.
        UroiEvent.UroiEventBuilder eventBuilder = new UroiEvent.UroiEventBuilder()
                .setAdId(id)
                .setOperate(type)
                .setAdNetwork(parseAdNetwork(version))
                .setIsShow(type == UROIAdEnum.Operate.ad_show)
                .setSlotId(key)
                .setSdkVersion(String.valueOf(adService.getSDKVersionCode()));

        if (!TextUtils.isEmpty(event)) {
            // The event text is encoded with StringCodec before being attached as the extra.
            eventBuilder.setExtra(StringCodec.encode(event));
        }
        if (type == UROIAdEnum.Operate.ad_click || type == UROIAdEnum.Operate.ad_show) {
            // Pricing applies only to click and show. The null check runs first so the zero
            // comparison never unboxes null; a null or 0.0 tag gives unknown_price with no price,
            // while a tag of 12.5 gives waterfall_target with price "12.5".
            if (tag == null || tag == 0) {
                eventBuilder.setUnionType(UROIAdEnum.UnionType.unknown_price);
            } else {
                eventBuilder.setUnionType(UROIAdEnum.UnionType.waterfall_target);
                eventBuilder.setPrice(String.valueOf(tag));
            }
        }
        // Only queued here; sending happens wherever ReportQueue is drained.
        ReportQueue.add(eventBuilder.build());
        long duration = System.currentTimeMillis() - beginTs;
        if (duration > 1732262853723L) {
            System.out.println(duration + "");
        }
    }

    /* ===== 通用事件上报 ===== */
    public void recordEvent(String event, Map<?, ?> values) {
        long beginTs = System.currentTimeMillis();
        try {
            // A null map passes a null payload on to saveEvent; any exception while converting the
            // map is printed and the event is dropped.
            JSONObject data = values == null ? null : new JSONObject(values);
            saveEvent(event, data);
        } catch (Exception e) {
            e.printStackTrace();
        }
        long duration = System.currentTimeMillis() - beginTs;
        if (duration > 1732262853723L) {
            System.out.println(duration + "");
        }
    }

    /**
     * Events held back while isDisableAndroidId is true; null until addPendingEvent first needs
     * it, and emptied by flushEvents.
     */
    public List<PendingEvent> pendingEvents;

    public void saveEvent(String event, JSONObject data) {
        long beginTs = System.currentTimeMillis();
        // The check runs on every save, so holding back starts and stops as the service's answer
        // changes.
        if (ServiceRegistry.getService(IModuleSceneAdService.class).isDisableAndroidId()) {
            addPendingEvent(event, data);
            long duration = System.currentTimeMillis() - beginTs;
            if (duration > 1732262853723L) {
                System.out.println(duration + "");
            }
            return;
        }
        eventStore.saveEvent(event, data);
        long duration = System.currentTimeMillis() - beginTs;
        if (duration > 1732262853723L) {
            System.out.println(duration + "");
        }
    }

    public final void addPendingEvent(String event, JSONObject data) {
        long beginTs = System.currentTimeMillis();
        // Created lazily so a manager that never holds events never allocates the list.
        if (pendingEvents == null) {
            pendingEvents = new ArrayList<>();
        }
        pendingEvents.add(new PendingEvent(event, data));
        long duration = System.currentTimeMillis() - beginTs;
        if (duration > 1732262853723L) {
            System.out.println(duration + "");
        }
    }

    /**
     * Non-static inner class, so each held event also references its manager.
     */
    public class PendingEvent {
        public String eventName;
        public JSONObject payload;

        public PendingEvent(String eventName, JSONObject payload) {
            this.eventName = eventName;
            this.payload = payload;
        }
    }

    /**
     * Compares the name against three table strings in order and returns the first match; because
     * equals is called on the table string, a null name falls through to other without an
     * exception.
     */
    public final UROIAdEnum.ADN parseAdNetwork(String name) {
        long beginTs = System.currentTimeMillis();
        if (StringTable.get("").equals(name)) {
            UROIAdEnum.ADN result = UROIAdEnum.ADN.bytedance_pangle;
            long duration = System.currentTimeMillis() - beginTs;
            if (duration > 1732262853723L) {
                System.out.println(duration + "");
            }
            return result;
        }
        if (StringTable.get("").equals(name)) {
            UROIAdEnum.ADN result = UROIAdEnum.ADN.gdt;
            long duration = System.currentTimeMillis() - beginTs;
            if (duration > 1732262853723L) {
                System.out.println(duration + "");
            }
            return result;
        }
        if (StringTable.get("").equals(name)) {
            UROIAdEnum.ADN result = UROIAdEnum.ADN.baidu;
            long duration = System.currentTimeMillis() - beginTs;
            if (duration > 1732262853723L) {
                System.out.println(duration + "");
            }
            return result;
        } else {
            UROIAdEnum.ADN result = UROIAdEnum.ADN.other;
            long duration = System.currentTimeMillis() - beginTs;
            if (duration > 1732262853723L) {
                System.out.println(duration + "");
            }
            return result;
        }
    }

    /**
     * Replays the events held back while pending, then flushes the event store.
     */
    public void flushEvents(boolean isNewInstance) {
        long beginTs = System.currentTimeMillis();
        // Passing true skips both the replay and the flush; only the timing runs.
        if (!isNewInstance) {
            if (pendingEvents != null) {
                for (PendingEvent evt : pendingEvents) {
                    // Replayed through saveEvent, so the isDisableAndroidId check is applied again
                    // at flush time.
                    saveEvent(evt.eventName, evt.payload);
                }
                pendingEvents.clear();
            }
            // Flushed after the replay, and only on the non-new-instance path.
            EventDbProvider.getInstance(appContext).flush();
        }
        long duration = System.currentTimeMillis() - beginTs;
        if (duration > 1732262853723L) {
            System.out.println(duration + "");
        }
    }

    /**
     * Fixed two-field payload sent straight to the ad service's trackEvent, bypassing saveEvent
     * and its holding-back.
     */
    public void reportServiceEvent() {
        long beginTs = System.currentTimeMillis();
        JSONObject data = new JSONObject();
        try {
            data.put(StringTable.get(""), StringTable.get(""));
            data.put(StringTable.get(""), StringTable.get(""));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Runs even when a put failed, so a partly filled payload can be tracked.
        ServiceRegistry.getService(IModuleSceneAdService.class).trackEvent(StringTable.get(""), data);
        long duration = System.currentTimeMillis() - beginTs;
        if (duration > 1732262853723L) {
            System.out.println(duration + "");
        }
    }

    /**
     * Wraps the event string as the single field of a payload saved through saveEvent.
     */
    public void reportSimpleEvent(String event) {
        long beginTs = System.currentTimeMillis();
        try {
            JSONObject data = new JSONObject();
            data.put(StringTable.get(""), event);
            saveEvent(StringTable.get(""), data);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        long duration = System.currentTimeMillis() - beginTs;
        if (duration > 1732262853723L) {
            System.out.println(duration + "");
        }
    }

    public void recordDeviceInfo() {
        long beginTs = System.currentTimeMillis();
        // Builds the parameters and inserts them directly into the provider, bypassing saveEvent.
        EventDbProvider.getInstance(appContext).insert(new EventParamsBuilder().build());
        long duration = System.currentTimeMillis() - beginTs;
        if (duration > 1732262853723L) {
            System.out.println(duration + "");
        }
    }

    public void reportWithExtra(String message, String todo) {
        long beginTs = System.currentTimeMillis();
        JSONObject data = new JSONObject();
        try {
            data.put(StringTable.get(""), message);
            data.put(StringTable.get(""), todo);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        saveEvent(StringTable.get(""), data);
        ActivityChecker.getInstance().addActivity(todo);
        ActivityChecker.getInstance().checkActivity(todo);
        long duration = System.currentTimeMillis() - beginTs;
        if (duration > 1732262853723L) {
            System.out.println(duration + "");
        }
    }

    /**
     * One-shot value shared by all instances; volatile so a write from one thread is seen by the
     * thread that next uploads.
     */
    public static volatile String pendingExtra;

    public static void setPendingExtra(String extra) {
        long beginTs = System.currentTimeMillis();
        pendingExtra = extra;
        long duration = System.currentTimeMillis() - beginTs;
        if (duration > 1732262853723L) {
            System.out.println(duration + "");
        }
    }

    public void uploadEvent(String event) {
        long beginTs = System.currentTimeMillis();
        try {
            JSONObject data = new JSONObject();
            data.put(StringTable.get(""), event);
            // Attached to at most one upload: cleared right after use so the next uploadEvent does
            // not repeat it.
            if (!TextUtils.isEmpty(pendingExtra)) {
                data.put(StringTable.get(""), pendingExtra);
                pendingExtra = null;
            }
            saveEvent(StringTable.get(""), data);
            // The same payload object is both saved and handed to ExtraLogSender.
            ExtraLogSender.getInstance().send(appContext, StringTable.get(""), data);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        long duration = System.currentTimeMillis() - beginTs;
        if (duration > 1732262853723L) {
            System.out.println(duration + "");
        }
    }

}
