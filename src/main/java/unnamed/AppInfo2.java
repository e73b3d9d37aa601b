/*
 * Looks up another installed app's label and icon through PackageManager. A package that is not
 * installed, or any failure, gives "" for the label and null for the icon.
 */
package unnamed;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;

/**
 * 应用名称与图标
 */
public class AppInfo2 {

    public static String getAppName(Context context, String packageName) {
        try {
            // Getting the PackageManager is inside the try, so a null context is also caught and
            // gives the fallback.
            PackageManager pm = context.getPackageManager();
            ApplicationInfo info = pm.getApplicationInfo(packageName, 0);
            return String.valueOf(pm.getApplicationLabel(info));
        } catch (Exception e) {
            return "";
        }
    }

    public static Drawable getAppIcon(Context context, String packageName) {
        try {
            return context.getPackageManager().getApplicationIcon(packageName);
        } catch (Exception e) {
            return null;
        }
    }
}
