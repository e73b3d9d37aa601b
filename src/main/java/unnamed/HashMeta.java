/*
 * Static and stateless. decode forwards its text to StringDecoder.decode and may return null, and
 * getVersion takes no input and always returns the same constant.
 */
package unnamed;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * The name reader behind {@link StringHashUtilsKt#decodeName}. As {@link StringDecoder}, it
 * decodes nothing: the text is returned as it is, and the scheme version is 0 (no scheme).
 */
public final class HashMeta {

    public static int getVersion() {
        return 0;
    }

    @Nullable
    public static String decode(@NotNull String text) {
        return StringDecoder.decode(text);
    }
}
