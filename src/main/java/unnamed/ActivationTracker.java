/*
 * Reports an activation event with the channel at most once while the MMKV flag stays stored.
 * track does nothing for a null activity or when the flag is already set, and it sets the flag
 * before reporting.
 */
package unnamed;

import android.app.Activity;

/**
 * 激活上报：应用第一次走到启动流程时上报一次激活事件
 */
public class ActivationTracker {
    public static final String KEY_ACTIVATED = StringDecoder.decode("");

    public static void track(Activity activity) {
        if (activity == null || MmkvHelper.getBooleanWithDefault(KEY_ACTIVATED, false)) {
            return;
        }
        MmkvHelper.putBoolean(KEY_ACTIVATED, true);
        EventTracker.track(StringDecoder.decode(""), ChannelResolver.getChannel(activity), "");
    }
}
