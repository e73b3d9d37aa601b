/*
 * Holds one volatile static hook; intercept reads it once into a local, so clearing the hook
 * concurrently cannot break the call.
 */
package unnamed;

import org.json.JSONObject;

/**
 * 签过名的公共参数发出前的处理点：交给宿主设置的 handler，未设置时参数原样发出
 */
public class RequestInterceptor {

    public interface Handler {
        void intercept(JSONObject params);
    }

    public static volatile Handler handler;

    public static void intercept(JSONObject params) {
        Handler current = handler;
        if (current != null) {
            current.intercept(params);
        }
    }
}
