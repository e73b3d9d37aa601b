/*
 * Current-time source that prefers a stored server time over the device clock. syncTime stores the
 * server time, and isFresh compares calendar days in the default time zone.
 */
package unnamed;

import java.util.Calendar;

/**
 * 时间工具：当前时间优先取服务器时间，未收到服务器时间时取本机时间
 */
public class TimeUtils2 {

    /**
     * @return 当前时间（毫秒）
     */
    public static long currentTime() {
        long serverTime = ServerTimeMillis.getCurrentTimeInLong();
        // A value from ServerTimeMillis that is zero or negative falls back to the device clock.
        return serverTime > 0L ? serverTime : System.currentTimeMillis();
    }

    /**
     * @return 当前时间（毫秒），同 {@link #currentTime()}
     */
    public static long now() {
        return currentTime();
    }

    /**
     * 两个时间是否在同一天
     */
    public static boolean isFresh(long time1, long time2) {
        Calendar c1 = Calendar.getInstance();
        c1.setTimeInMillis(time1);
        Calendar c2 = Calendar.getInstance();
        c2.setTimeInMillis(time2);
        return c1.get(Calendar.YEAR) == c2.get(Calendar.YEAR)
                && c1.get(Calendar.DAY_OF_YEAR) == c2.get(Calendar.DAY_OF_YEAR);
    }

    /**
     * 记下服务器时间（WxLoginManager 登录结果里的时间戳），之后的当前时间以它为准
     */
    public static void syncTime(long serverTimeMillis) {
        // Zero or negative inputs are dropped, so they cannot replace a valid stored time.
        if (serverTimeMillis > 0L) {
            ServerTimeMillis.setServerTime(serverTimeMillis);
        }
    }
}
