/*
 * A repeating countdown on the main looper. start posts the tick runnable every intervalMs; each
 * tick takes intervalMs off remaining and calls onTick while time is left. When a round ends it
 * calls onStep with the round count and refills remaining. cancel ends the chain.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

/**
 * 循环倒计时：每个间隔回调 onTick，每走完一轮回调 onStep(轮数) 后重新开始，直到 cancel
 */
public abstract class CountdownTimer {
    public final long totalMs;
    public final long intervalMs;
    public final Handler handler = new Handler(Looper.getMainLooper());
    public long remaining;
    public int steps;
    public boolean running;

    /**
     * With totalMs 3000 and intervalMs 1000, the tick at 1 s calls onTick(2000) and the one at 2 s
     * calls onTick(1000). At 3 s remaining reaches 0, so it calls onStep(1) and resets remaining
     * to 3000.
     */
    public final Runnable tick = new Runnable() {
        @Override
        public void run() {
            if (!running) {
                return;
            }
            remaining -= intervalMs;
            if (remaining <= 0) {
                // Wraps from Integer.MAX_VALUE back to 1 rather than overflowing to a negative
                // count.
                steps = steps == Integer.MAX_VALUE ? 1 : steps + 1;
                onStep(steps);
                remaining = totalMs;
            } else {
                onTick(remaining);
            }
            // Checks running again because onStep or onTick may have called cancel.
            if (running) {
                handler.postDelayed(this, intervalMs);
            }
        }
    };

    public CountdownTimer(long totalMs, long intervalMs) {
        this.totalMs = totalMs;
        this.intervalMs = intervalMs;
    }

    public abstract void onTick(long millisUntilFinished);

    public abstract void onStep(int count);

    public synchronized void start() {
        // Removing the pending tick first keeps repeated starts from running two chains. steps is
        // not reset, so the count carries over across restarts.
        handler.removeCallbacks(tick);
        running = true;
        remaining = totalMs;
        handler.postDelayed(tick, intervalMs);
    }

    public synchronized void cancel() {
        running = false;
        handler.removeCallbacks(tick);
    }
}
