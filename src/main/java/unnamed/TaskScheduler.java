/*
 * Runs delayed tasks on the main thread through one shared Handler. cancel removes a task only
 * when given the same Runnable instance and has no effect once the task has run.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

/**
 * 主线程延时任务
 */
public class TaskScheduler {
    public static final Handler HANDLER = new Handler(Looper.getMainLooper());

    public static void schedule(Runnable task, long delayMillis) {
        HANDLER.postDelayed(task, delayMillis);
    }

    /** 取消尚未执行的延时任务 */
    public static void cancel(Runnable task) {
        HANDLER.removeCallbacks(task);
    }
}
