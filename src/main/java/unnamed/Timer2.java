/*
 * Runs task once on the main thread after a delay. Each start removes any run still pending, so
 * starting again restarts the countdown instead of queueing a second run.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

/**
 * 单次倒计时：start 后经过给定毫秒在主线程运行任务；再次 start 时取消尚未运行的一次
 */
public class Timer2 {
    public final Handler handler = new Handler(Looper.getMainLooper());
    public final Runnable task;

    public Timer2(Runnable task) {
        this.task = task;
    }

    public void start(long delayMillis) {
        handler.removeCallbacks(task);
        handler.postDelayed(task, delayMillis);
    }
}
