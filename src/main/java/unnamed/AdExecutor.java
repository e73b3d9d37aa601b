/*
 * Adds main-thread helpers on top of TaskExecutor2's shared mainHandler.
 */
package unnamed;

/**
 * 广告模块的线程调度：execute / post 同 TaskExecutor2，schedule 延时在主线程执行
 */
public class AdExecutor extends TaskExecutor2 {

    public static void schedule(Runnable runnable, long delayMillis) {
        mainHandler.postDelayed(runnable, delayMillis);
    }

    /** 后台线程执行 */
    public static void submit(Runnable runnable) {
        post(runnable);
    }

    /** 投递到主线程，排在当前消息之后执行 */
    public static void executeLater(Runnable runnable) {
        mainHandler.post(runnable);
    }

    /** 取消还未执行的 schedule */
    public static void remove(Runnable runnable) {
        // Removes only runnables that have not run yet, matched by the same instance that was
        // given to schedule or executeLater.
        mainHandler.removeCallbacks(runnable);
    }
}
