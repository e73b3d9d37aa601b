/*
 * Reports a permission's state as MODE_GRANTED (3) or MODE_DENIED (2) for three type codes it can
 * check with public APIs: 1 with canDrawOverlays, 2 with NotificationManagerCompat and 31 with
 * Settings.System.canWrite. Every other type, and a null context, returns the caller's default.
 * filterPermissions keeps only entries whose type is in a fixed set of codes.
 */
package unnamed;

import android.content.Context;
import android.os.Build;
import android.provider.Settings;

import androidx.core.app.NotificationManagerCompat;

import com.test.rommatch.entity.AutoPermission;

import java.util.ArrayList;

/**
 * 权限状态查询。3 为已开启，2 为未开启；系统没有公开接口可查的权限返回调用方给的默认值
 */
public class AppOpsHelper {

    public static final int MODE_GRANTED = 3;
    public static final int MODE_DENIED = 2;

    public static int checkOpMode(Context context, int type, int defaultMode) {
        if (context == null) {
            return defaultMode;
        }
        switch (type) {
            case 1:
                // canDrawOverlays and canWrite exist only from API 23, so older devices get the
                // default.
                if (Build.VERSION.SDK_INT < 23) {
                    return defaultMode;
                }
                return Settings.canDrawOverlays(context) ? MODE_GRANTED : MODE_DENIED;
            case 2:
                // NotificationManagerCompat works on every API level, so type 2 has no version
                // check.
                return NotificationManagerCompat.from(context).areNotificationsEnabled() ? MODE_GRANTED : MODE_DENIED;
            case 31:
                if (Build.VERSION.SDK_INT < 23) {
                    return defaultMode;
                }
                return Settings.System.canWrite(context) ? MODE_GRANTED : MODE_DENIED;
            default:
                return defaultMode;
        }
    }

    /**
     * 去掉本模块不认识的权限类型
     */
    public static ArrayList<AutoPermission> filterPermissions(ArrayList<AutoPermission> permissions) {
        ArrayList<AutoPermission> result = new ArrayList<>();
        // A null list throws. Null entries are skipped, order is kept and duplicates stay. Types
        // 3, 32 and 100 are kept even though checkOpMode returns the default for them.
        for (AutoPermission permission : permissions) {
            if (permission == null) {
                continue;
            }
            switch (permission.getType()) {
                case 1:
                case 2:
                case 3:
                case 31:
                case 32:
                case 100:
                    result.add(permission);
                    break;
                default:
                    break;
            }
        }
        return result;
    }
}
