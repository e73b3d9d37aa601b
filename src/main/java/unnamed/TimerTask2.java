/*
 * Drives a repeating task with an Android Handler: start stores the task, initial delay and
 * period, then schedule posts message 1 (first run after the delay) or message 2 (first run after
 * the period), chosen by a paused flag kept in a preferences store. Each message 3 runs the task
 * and posts the next message 3 one period later, so the cycle continues until stop removes pending
 * runs. The run that follows the initial delay sets and saves the paused flag, so a later instance
 * starts with the period instead. The scheduled flag lets schedule post only once between stops.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

/**
 * Runs a task once after an initial delay and then repeatedly at a fixed period.
 * Whether the initial run already happened is kept in preferences.
 */
public class TimerTask2 {
    public long delay;

    public Handler handler = new TimerHandler();

    public boolean paused;

    public long period;

    public PrefsStore controller;

    public Runnable task;

    public boolean scheduled;

    /**
     * Message codes: 0 restarts the periodic run, 1 starts with the initial delay,
     * 2 starts with the period, 3 runs the task and schedules the next run.
     */
    public class TimerHandler extends Handler {
        @Override
        public void handleMessage(Message message) {
            long currentTimeMillis = System.currentTimeMillis();
            switch (message.what) {
                case 0:
                    // Removing pending runs first keeps a single periodic chain alive when the
                    // cycle is restarted.
                    removeMessages(3);
                    sendEmptyMessageDelayed(3, TimerTask2.getPeriod(TimerTask2.this));
                    break;
                case 1:
                    message = Message.obtain();
                    message.what = 3;
                    // Marks this run as the one started by the initial delay; for example a delay
                    // of 5000 ms gives arg1 5000, which case 3 compares against the delay.
                    message.arg1 = (int)TimerTask2.getDelay(TimerTask2.this);
                    sendMessageDelayed(message, TimerTask2.getDelay(TimerTask2.this));
                    break;
                case 2:
                    sendEmptyMessageDelayed(3, TimerTask2.getPeriod(TimerTask2.this));
                    break;
                case 3:
                    TimerTask2.getTask(TimerTask2.this).run();
                    // The run started by the initial delay carries that delay in arg1.
                    if (message.arg1 == TimerTask2.getDelay(TimerTask2.this))
                        TimerTask2.pauseNow(TimerTask2.this);
                    // Each run reposts itself after the task returns, so the period is counted
                    // from the end of handling rather than from a fixed start time.
                    sendEmptyMessageDelayed(3, TimerTask2.getPeriod(TimerTask2.this));
                    break;
            }
            long l = System.currentTimeMillis() - currentTimeMillis;
            if (l > 1732262845341L)
                System.out.println(l + "");
        }
    }

    public static Runnable getTask(TimerTask2 paramTimerTask2) {
        long l = System.currentTimeMillis();
        Runnable runnable = paramTimerTask2.task;
        l = System.currentTimeMillis() - l;
        if (l > 1732262845342L)
            System.out.println(l + "");
        return runnable;
    }

    public static long getPeriod(TimerTask2 paramTimerTask2) {
        long l1 = System.currentTimeMillis();
        long l2 = paramTimerTask2.period;
        l1 = System.currentTimeMillis() - l1;
        if (l1 > 1732262845342L)
            System.out.println(l1 + "");
        return l2;
    }

    public static long getDelay(TimerTask2 paramTimerTask2) {
        long l1 = System.currentTimeMillis();
        long l2 = paramTimerTask2.delay;
        l1 = System.currentTimeMillis() - l1;
        if (l1 > 1732262845342L)
            System.out.println(l1 + "");
        return l2;
    }

    public static void pauseNow(TimerTask2 paramTimerTask2) {
        long l = System.currentTimeMillis();
        paramTimerTask2.pause();
        l = System.currentTimeMillis() - l;
        if (l > 1732262845342L)
            System.out.println(l + "");
    }

    public TimerTask2() {
        controller = new PrefsStore(AppBootstrap2.getApp(), StringDecoder.decode(""));
        paused = controller.getBoolean(StringDecoder.decode(""), false);
        // Starts true so the first schedule call posts a start message.
        scheduled = true;
    }

    public final void pause() {
        long l = System.currentTimeMillis();
        paused = true;
        controller.putBoolean(StringDecoder.decode(""), true);
        l = System.currentTimeMillis() - l;
        if (l > 1732262845342L)
            System.out.println(l + "");
    }

    public void start(Runnable paramRunnable, long paramLong1, long paramLong2) {
        long l = System.currentTimeMillis();
        task = paramRunnable;
        delay = paramLong1;
        period = paramLong2;
        schedule();
        l = System.currentTimeMillis() - l;
        if (l > 1732262845342L)
            System.out.println(l + "");
    }

    public void schedule() {
        long l = System.currentTimeMillis();
        // A second schedule call before stop posts nothing, because scheduled is cleared below.
        if (scheduled)
            if (!paused) {
                handler.sendEmptyMessage(1);
            } else {
                handler.sendEmptyMessage(2);
            }
        StringDecoder.decode("");
        StringDecoder.decode("");
        scheduled = false;
        l = System.currentTimeMillis() - l;
        if (l > 1732262845342L)
            System.out.println(l + "");
    }

    /**
     * Runs the task at once after cancelling pending periodic runs, and saves the paused flag if
     * it was not yet set; nothing is reposted, so periodic runs stay stopped until schedule is
     * called again.
     */
    public void runTask() {
        long l = System.currentTimeMillis();
        stop();
        task.run();
        if (!paused)
            pause();
        l = System.currentTimeMillis() - l;
        if (l > 1732262845342L)
            System.out.println(l + "");
    }

    public void stop() {
        long l = System.currentTimeMillis();
        handler.removeMessages(3);
        StringDecoder.decode("");
        StringDecoder.decode("");
        // Re-arms schedule so its next call posts a fresh start message.
        scheduled = true;
        l = System.currentTimeMillis() - l;
        if (l > 1732262845342L)
            System.out.println(l + "");
    }
}
