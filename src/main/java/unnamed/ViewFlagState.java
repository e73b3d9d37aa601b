/*
 * A volatile static flag, so a write on one thread is seen by readers on every other thread.
 */
package unnamed;

/**
 * 页面可见标记：有页面启动时置为 true
 */
public class ViewFlagState {

    public static volatile boolean active;

    public static void setActive(boolean value) {
        active = value;
    }

    public static boolean isActive() {
        return active;
    }
}
