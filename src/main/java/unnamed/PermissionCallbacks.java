/*
 * Contract between a permission status checker and the ResultListener it reports to;
 * PermissionChecker2 implements it.
 */
package unnamed;

/**
 * 权限状态检查
 */
public interface PermissionCallbacks {

    /**
     * 重新检查各权限状态，有变化时通知 ResultListener
     */
    void check();

    interface ResultListener {
        void onPermissionChanged(AdConfig2 adConfig2, boolean isAllowed, int step);

        void onStep(int step);

        void onCancel(boolean dontRemind);

        void onRetry(int step);

        void onSkipped(AdConfig2 adConfig2);
    }
}
