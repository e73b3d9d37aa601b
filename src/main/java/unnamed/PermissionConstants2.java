/*
 * Gathers the device values that rule matching reads: OS version, SDK level, ROM name, and the
 * action and first category of the settings intent built by RomPermissionHelper.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.os.Build;

import java.util.Set;

/**
 * 匹配规则用到的系统信息
 */
public class PermissionConstants2 {

    public static int getOsVersion(Context context) {
        return VersionUtils.getVersionInfo(context).getCode(false);
    }

    public static int getSdkVersion() {
        return Build.VERSION.SDK_INT;
    }

    public static String getRomName() {
        // Its return value is ignored; RomDetector.romName is read only after this call.
        RomDetector.getPropertyValue();
        return RomDetector.romName;
    }

    /**
     * 本 ROM 应用详情设置页的 action
     */
    public static String getAction() {
        // A fresh settings intent is built on each call; a null action becomes an empty string.
        String action = RomPermissionHelper.getInstance().buildSettingsIntent().getAction();
        return action == null ? "" : action;
    }

    public static String getCategory() {
        Set<String> categories = RomPermissionHelper.getInstance().buildSettingsIntent().getCategories();
        // Categories form a Set, so with several of them the result is whichever one iteration
        // yields first; none gives an empty string.
        return categories == null || categories.isEmpty() ? "" : categories.iterator().next();
    }
}
