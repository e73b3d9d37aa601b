/*
 * Wraps one event with a create_time property and hands it to StatsReporter. The key is a non-null
 * literal, so the put call cannot throw, and the catch only logs.
 */
package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 统计 SDK 入口：一条事件带上发生时间，经 StatsReporter 上报
 */
public class StatisticsSdk {

    public static void report(String event, long createTime) {
        JSONObject properties = new JSONObject();
        try {
            properties.put("create_time", createTime);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        StatsReporter.getInstance().track(event, properties);
    }
}
