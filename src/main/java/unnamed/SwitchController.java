/*
 * One process-wide volatile flag that starts as false; a write on one thread is visible to readers
 * on other threads.
 */
package unnamed;

/**
 * 网页打开的功能开关
 */
public class SwitchController {
    private static volatile boolean on;

    public static void setOn(boolean value) {
        on = value;
    }

    public static boolean isOn() {
        return on;
    }
}
