package unnamed;

import android.util.Log;

/**
 * 事件日志
 */
public class EventLogger {

    public static void log(String tag, String msg) {
        Log.i(tag, String.valueOf(msg));
    }
}
