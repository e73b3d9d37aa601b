/*
 * Writes debug-only logcat lines tagged with the class name, and searches an object's class chain
 * for JSON data through JsonMethodFinder.
 */
package unnamed;

import android.util.Log;

/**
 * 调试日志，以及从广告对象里找出其 JSON 信息（JsonMethodFinder 逐级查它的类）
 */
public final class DebugLogger {
    public static void log(String message) {
        if (DebugConfig.isDebug()) {
            // String.valueOf turns a null message into the text null.
            Log.d(DebugLogger.class.getSimpleName(), String.valueOf(message));
        }
    }

    /**
     * The label is logged only in debug builds, but the search runs in every build; exceptions
     * from the finder propagate to the caller.
     */
    public static Object log(String label, Object target) throws Exception {
        log(label);
        if (target == null) {
            return null;
        }
        JsonMethodFinder finder = new JsonMethodFinder();
        // Goes from the runtime class up to, but not including, Object, and returns the first
        // non-null result, so subclasses are searched before their superclasses.
        for (Class<?> cls = target.getClass(); cls != null && cls != Object.class; cls = cls.getSuperclass()) {
            Object found = finder.findJsonInClass(target, cls);
            if (found != null) {
                return found;
            }
        }
        return null;
    }
}
