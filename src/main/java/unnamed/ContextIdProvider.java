/*
 * Reads the Android ID through Settings.Secure and caches it in a static field.
 */
package unnamed;

import android.content.Context;
import android.provider.Settings;
import android.text.TextUtils;

/**
 * 设备标识：取 Android ID，读取一次后缓存
 */
public class ContextIdProvider {

    public static String contextId;

    public static String getContextId(Context context) {
        // Reads again while the cache is null or empty, so an empty result is retried on the next
        // call. A null context returns whatever is cached.
        if (TextUtils.isEmpty(contextId) && context != null) {
            contextId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        }
        return contextId;
    }
}
