/*
 * Caches the JVM's desired assertion status for this class once at class load; isEnabled only
 * returns that snapshot.
 */
package unnamed;

/** Whether the coroutine code checks its internal assertions (on when the JVM runs with assertions enabled). */
public final class Assertions {
    private static final boolean ENABLED = Assertions.class.desiredAssertionStatus();

    public static boolean isEnabled() {
        return ENABLED;
    }
}
