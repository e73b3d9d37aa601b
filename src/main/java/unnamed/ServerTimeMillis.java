/*
 * Stores the server time together with elapsedRealtime at receipt and adds the time passed since
 * then. Setting 5000 at elapsed 100000 and reading at elapsed 103000 gives 8000, and changes to
 * the device clock do not affect it.
 */
package unnamed;

import android.os.SystemClock;

/**
 * 服务器时间：收到服务器时间后按开机时钟推算当前服务器时间；未收到时为 0
 */
public class ServerTimeMillis {
    private static long serverTime;
    private static long elapsedAtServerTime;

    public static synchronized void setServerTime(long millis) {
        serverTime = millis;
        elapsedAtServerTime = SystemClock.elapsedRealtime();
    }

    public static synchronized long getCurrentTimeInLong() {
        if (serverTime == 0L) {
            return 0L;
        }
        return serverTime + (SystemClock.elapsedRealtime() - elapsedAtServerTime);
    }
}
