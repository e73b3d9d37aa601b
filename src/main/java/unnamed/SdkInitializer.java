/*
 * init only forwards the Activity to ScreenUtil.ensureInit.
 */
package unnamed;

import android.app.Activity;

/**
 * 同意协议后的初始化：屏幕参数
 */
public class SdkInitializer {
    public static void init(Activity activity) {
        ScreenUtil.ensureInit(activity);
    }
}
