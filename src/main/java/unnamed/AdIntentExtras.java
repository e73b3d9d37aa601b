/*
 * Copies JSON values into Intent extras as strings.
 */
package unnamed;

import android.content.Intent;

import java.util.Iterator;

import org.json.JSONObject;

/**
 * 把网页传来的 JSON 参数放进打开页面的 Intent
 */
public class AdIntentExtras {

    /** JSON 中的每个键值作为字符串附加到 Intent（已有的同名附加项不覆盖） */
    public static void fillFromJson(Intent intent, JSONObject params) {
        if (intent == null || params == null) {
            return;
        }
        Iterator<String> keys = params.keys();
        while (keys.hasNext()) {
            String key = keys.next();
            // Skipping keys the intent already has keeps extras set earlier. Nested objects or
            // arrays are stored as their JSON text through optString.
            if (!intent.hasExtra(key)) {
                intent.putExtra(key, params.optString(key));
            }
        }
    }

    public static void putString(Intent intent, String key, String value) {
        // A null intent or key is ignored, but a null value is still put.
        if (intent != null && key != null) {
            intent.putExtra(key, value);
        }
    }
}
