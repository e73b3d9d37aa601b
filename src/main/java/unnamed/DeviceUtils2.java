/*
 * Treats a device as unsupported when RomDetector gives a null or empty property value.
 */
package unnamed;

import android.text.TextUtils;

/**
 * 读不到 ROM 版本属性的机型不走旧版引导
 */
public class DeviceUtils2 {

    public static boolean isUnsupportedDevice() {
        return TextUtils.isEmpty(RomDetector.getPropertyValue());
    }
}
