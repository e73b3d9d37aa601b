/*
 * String.valueOf turns a null message into the text null before it is logged.
 */
package unnamed;

import android.util.Log;

/**
 * 权限模块日志
 */
public class LogUtils {

    public static void log(String tag, String msg) {
        Log.d(tag, String.valueOf(msg));
    }
}
