/*
 * Thin wrappers over android.util.Log: i and w put the caller's simple class name in front of the
 * message, while log and logException use this class's name as the tag.
 */
package unnamed;

import android.util.Log;

/**
 * 日志：带调用方的信息写到系统日志
 */
public class Logger2 {

    public static void d(String tag, String msg) {
        Log.d(tag, String.valueOf(msg));
    }

    public static void i(String tag, String msg, Object caller) {
        // caller is dereferenced, so it must not be null; e.g. a caller of class Foo gives "Foo:
        // msg".
        Log.i(tag, caller.getClass().getSimpleName() + ": " + msg);
    }

    public static void w(String tag, String msg, Object caller) {
        Log.w(tag, caller.getClass().getSimpleName() + ": " + msg);
    }

    public static void e(String tag, String msg, Throwable tr) {
        Log.e(tag, String.valueOf(msg), tr);
    }

    public static void logException(Throwable tr) {
        Log.e(Logger2.class.getSimpleName(), Log.getStackTraceString(tr));
    }

    public static void log(String msg) {
        Log.d(Logger2.class.getSimpleName(), String.valueOf(msg));
    }
}
