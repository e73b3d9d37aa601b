/*
 * volatile, so a change made on one thread is visible to readers on other threads.
 */
package unnamed;

/**
 * 网络检查开关：应用在前台时开启，进入后台时关闭
 */
public class NetworkChecker {

    public static volatile boolean enabled;

    public static void setEnabled(boolean value) {
        enabled = value;
    }

    public static boolean isEnabled() {
        return enabled;
    }
}
