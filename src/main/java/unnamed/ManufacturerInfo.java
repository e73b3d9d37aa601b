/*
 * Delegates to DeviceUtils.getManufacturer and returns its text unchanged.
 */
package unnamed;

import android.content.Context;

import com.blankj.utilcode.util.DeviceUtils;

/**
 * 设备厂商
 */
public class ManufacturerInfo {

    public static String getManufacturer(Context context) {
        return DeviceUtils.getManufacturer();
    }
}
