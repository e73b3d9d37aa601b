/*
 * Static forwarders, so Java code reaches these Kotlin runtime checks through one class.
 */
package unnamed;

/** Parameter and equality checks of compiled kotlin code (kotlin.jvm.internal.Intrinsics). */
public final class Intrinsics {
    private Intrinsics() {}

    /**
     * Throws when value is null, naming paramName in the message.
     */
    public static void checkNotNullParameter(Object value, String paramName) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(value, paramName);
    }

    /**
     * Two nulls compare equal; otherwise the result is first.equals(second).
     */
    public static boolean areEqual(Object first, Object second) {
        return kotlin.jvm.internal.Intrinsics.areEqual(first, second);
    }
}
