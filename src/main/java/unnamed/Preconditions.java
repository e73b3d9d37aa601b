package unnamed;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import kotlin.jvm.internal.Intrinsics;

/**
 * Argument checks of the library copies: a null argument throws a {@link NullPointerException}.
 */
public final class Preconditions {

    private Preconditions() {
    }

    @NonNull
    public static <T> T checkNotNull(@Nullable T arg) {
        return checkNotNull(arg, "Argument must not be null");
    }

    @NonNull
    public static <T> T checkNotNull(@Nullable T arg, @NonNull String message) {
        if (arg == null) {
            throw new NullPointerException(message);
        }
        return arg;
    }

    /** Checks a parameter declared non-null; {@code paramName} names it in the exception. */
    public static void checkNotNullParameter(@Nullable Object value, @NonNull String paramName) {
        Intrinsics.checkNotNullParameter(value, paramName);
    }

    /** The same check as {@link #checkNotNullParameter}. */
    public static void checkNotNullParam(@Nullable Object value, @NonNull String paramName) {
        checkNotNullParameter(value, paramName);
    }
}
