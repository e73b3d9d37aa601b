/*
 * Read-only access. get may return null, and every lookup passes a default from the caller.
 */
package unnamed;

import androidx.annotation.Nullable;

/** Read access to stored key/value metadata. */
public interface ValueReader {
    @Nullable
    String get(String key, @Nullable String defValue);

    long getLong2(String key, long def);
}
