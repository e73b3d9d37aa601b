/*
 * Keeps per-product ids in a PrefsStore named "id_provider_" plus the product id, so products
 * never share values; each call opens a new store instead of caching one.
 */
package unnamed;

import android.content.Context;

import java.util.UUID;

/**
 * 按产品保存的设备标识：主标识、备用标识，都没有时用本机生成并保存的兜底标识
 */
public final class IdProvider {

    private IdProvider() {
    }

    public static PrefsStore store(Context context, String productId) {
        return new PrefsStore(context, "id_provider_" + productId);
    }

    public static String getPrimaryId(Context context, String productId) {
        return store(context, productId).getString("primary_id", "");
    }

    public static String getSecondaryId(Context context, String productId) {
        return store(context, productId).getString("secondary_id", "");
    }

    public static String getFallbackId(Context context, String productId) {
        PrefsStore store = store(context, productId);
        String id = store.getString("fallback_id", "");
        // The first call finds nothing, stores a random UUID and returns it; later calls for the
        // same product return that saved UUID.
        if (id == null || id.isEmpty()) {
            id = UUID.randomUUID().toString();
            store.putString("fallback_id", id);
        }
        return id;
    }
}
