/*
 * Forwards to ExoPlayer's util Assertions so callers fail fast; checkNotNull hands back the same
 * reference, so a value can be checked and used in one expression.
 */
package unnamed;

import androidx.annotation.Nullable;

/** Argument and null checks (ExoPlayer's Assertions). */
public final class Assertions2 {
    private Assertions2() {}

    public static void checkArgument(boolean expression) {
        com.google.android.exoplayer2.util.Assertions.checkArgument(expression);
    }

    public static <T> T checkNotNull(@Nullable T reference) {
        return com.google.android.exoplayer2.util.Assertions.checkNotNull(reference);
    }
}
