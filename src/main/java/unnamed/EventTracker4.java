/*
 * Reports the results of permission repair through EventTracker's value-and-action form, turning
 * booleans and codes into text. Only initialize sets the initialized flag, and no method here
 * reads it.
 */
package unnamed;

/**
 * 权限修复页埋点
 */
public class EventTracker4 {

    public static boolean initialized;

    public static void initialize() {
        initialized = true;
    }

    public static void track(String event, String value) {
        EventTracker.track(event, value);
    }

    public static void track(String event, String value, String action) {
        EventTracker.track(event, value, action);
    }

    /**
     * 修复结束：是否全部开启、是否由用户确认
     */
    public static void trackToggle(boolean allGranted, boolean confirmed) {
        // allGranted is sent as value and confirmed as action; for example, true and false become
        // "true" and "false".
        EventTracker.track(StringDecoder.decode(""), String.valueOf(allGranted), String.valueOf(confirmed));
    }

    /**
     * 单项权限结果
     */
    public static void trackResult(int code, boolean granted) {
        // The permission code is sent as decimal text, for example 5 becomes "5", and granted is
        // sent as action.
        EventTracker.track(StringDecoder.decode(""), String.valueOf(code), String.valueOf(granted));
    }
}
