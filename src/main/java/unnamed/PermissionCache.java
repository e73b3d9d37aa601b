/*
 * Reads the permissions declared in the app's manifest once, using the context held by
 * RomPermissionHelper, and returns the same list object on every later call.
 */
package unnamed;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 本应用在清单中声明的权限，首次读取后缓存
 */
public class PermissionCache {

    public static List<String> permissions;

    /**
     * synchronized, so concurrent first calls build the list only once.
     */
    public static synchronized List<String> getCachedPermissions() {
        // The list is assigned before the lookup, so a null context or a failed lookup still
        // leaves an empty list cached, and later calls do not try again.
        if (permissions == null) {
            permissions = new ArrayList<>();
            Context context = RomPermissionHelper.getInstance().getContext();
            if (context != null) {
                try {
                    PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), PackageManager.GET_PERMISSIONS);
                    if (info.requestedPermissions != null) {
                        permissions.addAll(Arrays.asList(info.requestedPermissions));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        return permissions;
    }
}
