/*
 * Reports ad activity as UroiEvents whose extra is a JSON string, with the ad code as slot id and
 * the entry type as ad id. The request, result and event calls share send and differ only in which
 * of request, detail and slot they fill. sendStatus builds its own code, detail and extra payload.
 */
package unnamed;

import android.content.Context;

import com.cyridor.yun.common.base.common.ad.XYAdRequest;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 广告请求、请求结果、状态与事件的 UROI 上报：每条记录成一个 UroiEvent，放进 ReportQueue
 */
public class UroiAdSender {
    /**
     * Volatile so the double-checked creation below publishes a fully built instance to other
     * threads.
     */
    public static volatile UroiAdSender instance;
    public final Context appContext;

    public UroiAdSender(Context context) {
        // Keeps the application context, so the shared instance holds no Activity.
        this.appContext = context.getApplicationContext();
    }

    /**
     * Only the first caller's context is used; once the instance exists, later contexts are
     * ignored.
     */
    public static UroiAdSender getInstance(Context context) {
        if (instance == null) {
            synchronized (UroiAdSender.class) {
                if (instance == null) {
                    instance = new UroiAdSender(context);
                }
            }
        }
        return instance;
    }

    public void sendRequest(XYAdRequest request, String adCode, String entryType, int version,
                            Map<String, Object> extra, Map<String, Object> slot) {
        // A null detail makes JSONObject.put drop the key, so a request payload has no detail
        // field.
        send(request, adCode, entryType, null, version, extra, slot);
    }

    public void sendRequestResult(XYAdRequest request, String adCode, String entryType, int version,
                                  Map<String, Object> extra, Map<String, Object> slot) {
        send(request, adCode, entryType, "result", version, extra, slot);
    }

    public void sendStatus(int code, String adCode, String entryType, String detail, String extra) {
        JSONObject data = new JSONObject();
        try {
            data.put("code", code);
            data.put("detail", detail);
            data.put("extra", extra);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        ReportQueue.add(new UroiEvent.UroiEventBuilder().setSlotId(adCode).setAdId(entryType)
                .setExtra(data.toString()).build());
    }

    public void sendEvent(String adCode, String entryType, String detail, int version, Map<String, Object> extra) {
        send(null, adCode, entryType, detail, version, extra, null);
    }

    private void send(XYAdRequest request, String adCode, String entryType, String detail, int version,
                      Map<String, Object> extra, Map<String, Object> slot) {
        JSONObject data = new JSONObject();
        try {
            if (request != null) {
                // Only the request's slot id is kept: a request for slot "s1" with version 2 and
                // no maps reports {"request":"s1","version":2}.
                data.put("request", request.getSlotId());
            }
            data.put("detail", detail);
            data.put("version", version);
            if (extra != null) {
                data.put("extra", new JSONObject(extra));
            }
            if (slot != null) {
                data.put("slot", new JSONObject(slot));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // adCode lands in the event's slot id and entryType in its ad id.
        ReportQueue.add(new UroiEvent.UroiEventBuilder().setSlotId(adCode).setAdId(entryType)
                .setExtra(data.toString()).build());
    }
}
