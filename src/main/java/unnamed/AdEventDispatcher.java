/*
 * Reports one config request's mode and duration as a single stats event.
 */
package unnamed;

import org.json.JSONObject;

/**
 * 广告配置模块的日志标签与耗时上报
 */
public class AdEventDispatcher {
    public static final String keyName = StringDecoder.decode("");

    /**
     * 上报一次配置请求的结果与耗时
     */
    public static void reportTiming(AdResult result) {
        JSONObject properties = new JSONObject();
        // A failing put is printed and skipped, so the event is still tracked with whatever
        // properties were already set.
        try {
            properties.put(StringDecoder.decode(""), result.mode);
            properties.put(StringDecoder.decode(""), result.getDuration());
        } catch (Exception e) {
            e.printStackTrace();
        }
        StatsReporter.getInstance().track(StringDecoder.decode(""), properties);
    }
}
