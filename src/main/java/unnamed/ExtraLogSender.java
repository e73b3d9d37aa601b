/*
 * Reports an extra log event at once through EventTracker2.track2, without going through the
 * EventDbProvider queue. One shared instance comes from a double-checked getInstance.
 */
package unnamed;

import android.content.Context;

import org.json.JSONObject;

/**
 * 附加日志：立即经神策上报，不进事件存储
 */
public class ExtraLogSender {
    public static volatile ExtraLogSender instance;

    public static ExtraLogSender getInstance() {
        if (instance == null) {
            synchronized (ExtraLogSender.class) {
                if (instance == null) {
                    instance = new ExtraLogSender();
                }
            }
        }
        return instance;
    }

    public void send(Context context, String event, JSONObject data) {
        EventTracker2.track2(event, data);
    }
}
