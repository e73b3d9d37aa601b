/*
 * Counts, per day, how often the algorithm strategy was used. The counter resets whenever the
 * formatted current day differs from the stored one.
 */
package unnamed;

/**
 * 统计当天使用算法策略的广告位配置次数（请求配置时带上）
 */
public class AlgStrategyTracker {

    public static AlgStrategyTracker instance;

    public String day;
    public long score;

    public static synchronized AlgStrategyTracker getInstance() {
        if (instance == null) {
            instance = new AlgStrategyTracker();
        }
        return instance;
    }

    /** 当天的计数 */
    public static AlgStrategyTracker getCount() {
        // Rolls the day first, so a read on a new day sees 0 rather than yesterday's count.
        AlgStrategyTracker tracker = getInstance();
        tracker.rollDay();
        return tracker;
    }

    /** 又一次用到算法策略 */
    public synchronized void track() {
        rollDay();
        score++;
    }

    public synchronized long getScore() {
        return score;
    }

    public final synchronized void rollDay() {
        // The day string comes from TimeFormatter. A stored day of null never equals it, so the
        // first call initializes day and resets score.
        String today = TimeFormatter.format(AppBootstrap2.getApp());
        if (!today.equals(day)) {
            day = today;
            score = 0;
        }
    }
}
