/*
 * Null checks that return the value or throw NullPointerException: the checkNotNull forms use a
 * fixed or a given message, and the parameter forms name the calling method, found from the
 * current stack, and the parameter.
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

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

    /** Checks a parameter declared non-null; the exception names the calling method and {@code paramName}. */
    public static void checkNotNullParameter(@Nullable Object value, @NonNull String paramName) {
        if (value == null) {
            throw parameterIsNull(paramName);
        }
    }

    /** The same check as {@link #checkNotNullParameter}. */
    public static void checkNotNullParam(@Nullable Object value, @NonNull String paramName) {
        if (value == null) {
            throw parameterIsNull(paramName);
        }
    }

    private static NullPointerException parameterIsNull(String paramName) {
        // [0] this method, [1] the check, [2] the method whose parameter is null
        StackTraceElement[] stack = new Throwable().getStackTrace();
        // With two or fewer frames the method shows as "?"; otherwise a null parameter "url" in
        // Foo.bar gives the message ending "method Foo.bar, parameter url".
        String method = stack.length > 2 ? stack[2].getClassName() + "." + stack[2].getMethodName() : "?";
        return new NullPointerException(
                "Parameter specified as non-null is null: method " + method + ", parameter " + paramName);
    }
}
