/*
 * Sends one ad_chain_trace event to the ad statistics manager. Its value map holds the integer
 * type and the trace string, and the manager is looked up with the application context from
 * CommonApp.
 */
package unnamed;

import com.calvevan.major.base.utils.CommonApp;

import java.util.HashMap;
import java.util.Map;

/**
 * 加载器链的轨迹上报（如链上出现环时的链路记录），交给广告统计
 */
public final class TraceReporter {

    public static final String EVENT_TRACE = "ad_chain_trace";

    private TraceReporter() {
    }

    public static void report(int type, String trace) {
        Map<String, Object> values = new HashMap<>();
        values.put("type", type);
        values.put("trace", trace);
        AdStatsManager.getInstance(CommonApp.getInstance().getAppContext()).recordEvent(EVENT_TRACE, values);
    }
}
