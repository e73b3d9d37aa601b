/*
 * No-op defaults for AnimListener events.
 */
package unnamed;

/**
 * AnimListener 各回调的默认实现：实现方不关心的事件交给这里，什么也不做。
 */
public final class AnimCallbacks {

    private AnimCallbacks() {
    }

    /**
     * Every dispatch method ignores its listener and argument, so routing an event here has no
     * effect.
     */
    public static void dispatchStart(AnimListener listener, int stage) {
    }

    public static void dispatchStarted(AnimListener listener, int stage) {
    }

    public static void dispatchStop(AnimListener listener, int stage) {
    }

    public static void dispatchStopped(AnimListener listener, int stage) {
    }

    public static void dispatchClose(AnimListener listener, CloseReason reason) {
    }

    public static void dispatchClick(AnimListener listener, int code) {
    }
}
