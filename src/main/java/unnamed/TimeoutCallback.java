/*
 * Passes exactly one value on to next: the first result that arrives through onResult or, if
 * nothing arrives within timeoutSeconds after setAction starts the wait, timeoutValue. Both paths
 * go through deliver, where the compare-and-set on done picks the single winner and removes the
 * pending timeout from the main-thread handler.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * 超时保护：规定秒数内没有结果就以超时值回调；setAction 的动作在开始等待时执行
 */
public class TimeoutCallback<T> implements ResultCallback6<T> {
    public final ResultCallback6<T> next;
    public final int timeoutSeconds;
    public final T timeoutValue;
    public final AtomicBoolean done = new AtomicBoolean(false);
    public final Handler handler = new Handler(Looper.getMainLooper());
    public final Runnable timeoutTask;

    public TimeoutCallback(ResultCallback6<T> next, int timeoutSeconds, T timeoutValue) {
        this.next = next;
        this.timeoutSeconds = timeoutSeconds;
        this.timeoutValue = timeoutValue;
        this.timeoutTask = () -> deliver(this.timeoutValue);
    }

    public void setAction(Runnable action) {
        // The timeout is posted before the action runs, so a result the action delivers
        // synchronously still finds the task and cancels it. For example, 5 seconds posts it 5000
        // ms ahead.
        handler.postDelayed(timeoutTask, timeoutSeconds * 1000L);
        if (action != null) {
            action.run();
        }
    }

    @Override
    public void onResult(T result) {
        deliver(result);
    }

    private void deliver(T result) {
        if (done.compareAndSet(false, true)) {
            handler.removeCallbacks(timeoutTask);
            next.onResult(result);
        }
    }
}
