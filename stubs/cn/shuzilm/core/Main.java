// Stand-in for the shuzilm device-id SDK (cn.shuzilm.core.Main): not served by any registry, and its native
// library runs on devices only. It keeps the app key and the settings it is given, and every id query answers
// "no id" (null) through the caller's listener, so the caller takes its own invalid-id path.
package cn.shuzilm.core;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

public class Main {

    public static String appKey;
    public static final Map<String, String> config = new HashMap<>();

    public static void init(Context context, String key) {
        appKey = key;
    }

    public static void setConfig(String name, String value) {
        config.put(name, value);
    }

    public static void getQueryID(Context context, String channel, String message, int flag, Listener listener) {
        listener.handler(null);
    }
}
