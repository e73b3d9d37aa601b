/*
 * Builds parts of coroutine debug strings: the runtime class's simple name, and the identity hash
 * in hex.
 */
package unnamed;

import org.jetbrains.annotations.NotNull;

/** Names used in the debug strings of coroutine objects. */
public final class DebugNames {

    @NotNull
    public static String getSimpleName(@NotNull Object value) {
        return value.getClass().getSimpleName();
    }

    @NotNull
    public static String toHexString(@NotNull Object value) {
        // identityHashCode ignores any overridden hashCode, so the text depends on the object
        // itself and not on its contents.
        return Integer.toHexString(System.identityHashCode(value));
    }
}
