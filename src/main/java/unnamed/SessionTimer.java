/*
 * Holds one timestamp that callers set and read. It reports the session timeout by asking the
 * SensorsData SDK singleton on every call, so the value follows the SDK's current setting.
 */
package unnamed;

import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;

/**
 * 会话计时：记下最后一次离开页面的时间，超时时长取神策 SDK 的会话间隔
 */
public class SessionTimer {

    public long lastTime;

    public long getLastTime() {
        return lastTime;
    }

    public void setLastTime(long lastTime) {
        this.lastTime = lastTime;
    }

    public long getTimeout() {
        return SensorsDataAPI.sharedInstance().getSessionIntervalTime();
    }
}
