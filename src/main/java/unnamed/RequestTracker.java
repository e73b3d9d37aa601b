/*
 * Tracks the event with an "id" and an "elapsed" property; a JSONException is printed and the
 * event is still sent with whatever was put.
 */
package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 请求耗时上报：事件名、请求得到的标识、耗时（毫秒）
 */
public class RequestTracker {

    public static void record(String event, String id, long elapsed) {
        JSONObject properties = new JSONObject();
        try {
            properties.put("id", id);
            properties.put("elapsed", elapsed);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        StatsReporter.getInstance().track(event, properties);
    }
}
