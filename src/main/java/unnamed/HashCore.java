/*
 * Parses text into boolean, int and long values, falling back to a default. hashBoolean accepts
 * true or false in any letter case. hashInt and hashLong trim whitespace and parse the whole text
 * in base 10. The WithSeed forms are bridges for calls that use default arguments: a non-null
 * marker throws, and otherwise they forward unchanged.
 */
package unnamed;

import org.jetbrains.annotations.NotNull;

/**
 * The value readers behind {@link StringHashUtilsKt}. Like the other hidden-string readers of the
 * code ({@link StringDecoder}) they decode nothing: a text is read as it is, and a text that does
 * not hold a value of the asked type gives the default value.
 */
public final class HashCore {

    public static boolean hashBoolean(@NotNull String text, boolean defaultValue) {
        // A null text is rejected through Preconditions before any parsing starts.
        Preconditions.checkNotNullParameter(text, "<this>");
        if ("true".equalsIgnoreCase(text)) {
            return true;
        }
        if ("false".equalsIgnoreCase(text)) {
            return false;
        }
        // Any other text, such as "yes" or "1", gives the default.
        return defaultValue;
    }

    public static int hashInt(@NotNull String text, int defaultValue, int startIndex, int endIndex) {
        Preconditions.checkNotNullParameter(text, "<this>");
        try {
            // For example, " 42 " gives 42. Text such as "4.2", or "3000000000" which overflows
            // int, gives the default.
            return Integer.parseInt(text.trim());
        } catch (NumberFormatException e) {
            return defaultValue;
        }
    }

    public static long hashLong(@NotNull String text, long defaultValue, long startMask, long endMask) {
        Preconditions.checkNotNullParameter(text, "<this>");
        try {
            // "3000000000" fits in a long and gives 3000000000. Only text beyond the long range,
            // or text that is not an integer, gives the default.
            return Long.parseLong(text.trim());
        } catch (NumberFormatException e) {
            return defaultValue;
        }
    }

    /** {@link #hashInt} called with default arguments ({@code marker} is always null). */
    public static int hashIntWithSeed(String text, int defaultValue, int startIndex, int endIndex, int mask, Object marker) {
        // Only a null marker is accepted. A non-null marker throws UnsupportedOperationException
        // before any parsing.
        if (marker != null) {
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: hashInt");
        }
        return hashInt(text, defaultValue, startIndex, endIndex);
    }

    /** {@link #hashLong} called with default arguments ({@code marker} is always null). */
    public static long hashLongWithSeed(String text, long defaultValue, long startMask, long endMask, int mask, Object marker) {
        if (marker != null) {
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: hashLong");
        }
        return hashLong(text, defaultValue, startMask, endMask);
    }
}
