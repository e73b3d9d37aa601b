/*
 * Adds up running time between start and pause calls into pausedTotal, logging each change at
 * level 4 when a logger is present.
 */
package unnamed;

import android.os.SystemClock;

public class DurationTimer {

    public final LogTarget logger;
    public final String tag;
    public long startTime;
    public long pausedTotal;

    public DurationTimer(LogTarget logger, String tag) {
        // -1 means not running, so pause ignores calls until start sets a positive time.
        this.startTime = -1;
        this.pausedTotal = 0;
        this.logger = logger;
        this.tag = tag;
    }

    public void pause(long pauseTime) {
        if (pauseTime > 0 && this.startTime > 0) {
            if (logger != null) {
                logger.log(4, "[DurationEvent:{}] Pause at:{}", tag, pauseTime);
            }
            // A pause time not after the start is replaced by elapsedRealtime, e.g. start 500 and
            // pause 400 add now minus 500.
            if (pauseTime <= this.startTime) {
                pauseTime = SystemClock.elapsedRealtime();
            }
            this.pausedTotal += pauseTime - this.startTime;
            this.startTime = -1;
        }
    }

    public void start(long startTime) {
        this.startTime = startTime;
        if (logger != null) {
            logger.log(4, "[DurationEvent:{}] Start at:{}", tag, startTime);
        }
    }
}
