/*
 * Writes events to logcat at info level. The JSONObject overload logs only after start has set the
 * shared started flag, while the String overload always logs.
 */
package unnamed;

import android.util.Log;

/**
 * 事件日志
 */
public class EventLogger {

    public static void log(String tag, String msg) {
        Log.i(tag, String.valueOf(msg));
    }

    /** 统计启动后才记录事件 */
    public static boolean started;

    public static void start() {
        started = true;
    }

    /** 记录一条统计事件及其属性 */
    public static void log(String eventName, org.json.JSONObject properties) {
        if (started) {
            log(eventName, String.valueOf(properties));
        }
    }
}
