/*
 * Main-thread and background dispatch. A main-looper Handler carries UI work, and an unbounded
 * cached pool that reuses idle threads carries background work.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * 线程调度：execute 在主线程执行，post 在后台线程执行
 */
public class TaskExecutor2 {

    public static final Handler mainHandler = new Handler(Looper.getMainLooper());

    public static final ExecutorService worker = Executors.newCachedThreadPool();

    /**
     * 主线程执行，已在主线程时立即执行
     */
    public static void execute(Runnable runnable) {
        execute(runnable, false);
    }

    /**
     * 主线程执行
     *
     * @param post 为 true 时总是投递到主线程消息队列
     */
    public static void execute(Runnable runnable, boolean post) {
        // Runs inline only when the caller is on the main thread and post is false. Otherwise the
        // runnable is queued, so a post made from the main thread runs after the current message.
        if (!post && Looper.myLooper() == Looper.getMainLooper()) {
            runnable.run();
        } else {
            mainHandler.post(runnable);
        }
    }

    /**
     * 后台线程执行
     */
    public static void post(Runnable runnable) {
        worker.execute(runnable);
    }
}
