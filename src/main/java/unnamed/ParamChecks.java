/*
 * Java-callable forwards to kotlin.jvm.internal.Intrinsics: checkNotNull throws for a null value,
 * naming paramName, and areEqual compares two values while allowing null on either side.
 */
package unnamed;

/** Receiver checks and equality as compiled kotlin code calls them (kotlin.jvm.internal.Intrinsics). */
public final class ParamChecks {
    private ParamChecks() {}

    public static void checkNotNull(Object value, String paramName) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(value, paramName);
    }

    public static boolean areEqual(Object first, Object second) {
        return kotlin.jvm.internal.Intrinsics.areEqual(first, second);
    }
}
