/*
 * Passes the event name straight to EventTracker.track, with nothing else added.
 */
package unnamed;

/**
 * 引导页统计上报
 */
public class StatsReporter2 {

    public static void report(String event) {
        EventTracker.track(event);
    }
}
