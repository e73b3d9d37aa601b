/*
 * Keeps a first-run timestamp and a call counter, both persisted through MmkvHelper and mirrored
 * in static fields shared by all callers. tryIncrement asks isWithinDay whether the 24-hour window
 * after that timestamp is still open, then bumps the counter and reports it with code 13. Until
 * recordTime (or touchDaily) has stored a timestamp, the window counts as open.
 */
package unnamed;

public class DailyThrottle {
    public static final String prefixKey = StringDecoder.decode("");
    public static final String suffixKey = StringDecoder.decode("");
    public static final String timeKey = StringDecoder.decode("");
    public static final String lastRunKey = StringDecoder.decode("");

    public static int hitCount = 0;
    public static int callCount = 0;
    public static boolean enabled = true;

    public static void touchDaily() {
        recordTime();
    }

    public static void increment() {
        // A zero counter is taken to mean "not yet loaded", so the stored value is read first; if
        // the stored count is also zero, the next call reads storage again.
        if (callCount == 0) {
            callCount = MmkvHelper.getInt(timeKey, 0);
        }
        callCount++;
        MmkvHelper.putInteger(timeKey, callCount);
        String line = StringDecoder.decode("") + callCount;
    }

    public static void recordTime() {
        // Only the first call stores a timestamp and later calls keep it, so the window is
        // measured from the first recorded run.
        if (MmkvHelper.getLongOrZero(lastRunKey) == 0L) {
            MmkvHelper.putLong(lastRunKey, System.currentTimeMillis());
        }
    }

    public static void tryIncrement() {
        if (isWithinDay()) {
            increment();
            // The reported value is the counter after this increment.
            AppBootstrap2.handleErrorCode(13, String.valueOf(callCount));
            String line = StringDecoder.decode("") + callCount;
        } else {
            StringDecoder.decode("");
        }
    }

    // 首次记录后的 24 小时内有效，过期后一直保持关闭
    public static boolean isWithinDay() {
        if (!enabled) return false;
        long lastRun = MmkvHelper.getLongOrZero(lastRunKey);
        long now = System.currentTimeMillis();
        // With no stored timestamp there is nothing to measure, so the window is treated as open.
        if (lastRun == 0L) {
            enabled = true;
            return true;
        }
        // The limit is 86,400,000 ms. For example, lastRun 1,000 and now 86,401,000 differ by
        // exactly the limit, which is not less, so enabled becomes false. From then on the check
        // at the top returns false without reading storage again.
        enabled = (now - lastRun) < 24 * 60 * 60 * 1000L;
        return enabled;
    }
}
