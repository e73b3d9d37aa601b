/*
 * Returns the configured user id when it is non-empty and otherwise falls back to DeviceInfo's
 * device id. TextUtils.isEmpty treats null and empty the same way.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

/**
 * 统计用的用户标识：配置了用户 id 时用它，否则用设备标识
 */
public class UserIdProvider {

    public static String getUserId(Context context) {
        String userId = AppConfigProvider.getInstance().getConfig().getUserId();
        if (!TextUtils.isEmpty(userId)) {
            return userId;
        }
        return DeviceInfo.getDeviceId(context);
    }
}
