/*
 * Both methods only hand the runnable to TaskExecutor2 and return at once; postDelayed goes
 * through its mainHandler, so delayMillis counts from the call.
 */
package unnamed;

/**
 * 异步执行：execute 在后台线程执行，postDelayed 延时投递到主线程（线程由 TaskExecutor2 提供）
 */
public class AsyncExecutor {

    public static void execute(Runnable runnable) {
        TaskExecutor2.post(runnable);
    }

    public static void postDelayed(Runnable runnable, long delayMillis) {
        TaskExecutor2.mainHandler.postDelayed(runnable, delayMillis);
    }
}
