/*
 * Process-wide static count of manual repair attempts, kept in memory only, so it restarts at 0
 * with the process; PermissionFlowController.select increments it.
 */
package unnamed;

/**
 * 手动修复尝试次数
 */
public class PermissionAttemptCounter {

    public static int count;

    public static int getCount() {
        return count;
    }

    public static void increment() {
        count++;
    }

    public static void reset() {
        count = 0;
    }
}
