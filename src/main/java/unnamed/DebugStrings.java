/*
 * Gives the same two pieces as DebugNames: the simple runtime class name, and the identity hash
 * code in hex.
 */
package unnamed;

import org.jetbrains.annotations.NotNull;

/** The parts of the debug texts of the coroutine copies: simple class name and identity address. */
public final class DebugStrings {

    @NotNull
    public static String getClassSimpleName(@NotNull Object obj) {
        return obj.getClass().getSimpleName();
    }

    @NotNull
    public static String getHexAddress(@NotNull Object obj) {
        // The identity hash is per object but not guaranteed unique, so two objects can print the
        // same hex.
        return Integer.toHexString(System.identityHashCode(obj));
    }
}
