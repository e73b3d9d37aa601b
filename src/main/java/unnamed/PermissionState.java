/*
 * Remembers through MmkvHelper whether a permission was requested: isGranted is true until
 * markRequested stores true under the same key, and false from then on.
 */
package unnamed;

/**
 * 权限引导的记录：某项权限是否还可以引导申请（申请过一次后不再引导）
 */
public class PermissionState {
    public static boolean isGranted(String key) {
        return !MmkvHelper.getBooleanWithDefault(key, false);
    }

    public static void markRequested(String key) {
        MmkvHelper.putBoolean(key, true);
    }
}
