/*
 * Static helpers around the package manager and starting activities. They check whether this app's
 * launcher entry resolves, whether another package is installed and whether a permission is
 * granted. They also pass calls through to AppHelper for launching an app and installing a
 * downloaded file.
 */
package unnamed;

import android.app.Application;
import android.content.Context;
import android.content.Intent;

/**
 * 能否跳回本应用的首页（启动页可解析）
 */
public class ActivityNavigator {

    public static boolean check(Context context) {
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        // False when the package has no launcher intent, or when no activity resolves that intent.
        return intent != null && intent.resolveActivity(context.getPackageManager()) != null;
    }

    /** 应用标识：包名（JsonUtils2.reportInitInfo 上报） */
    public static String getAppIdentity(Application application) {
        return application.getPackageName();
    }

    // ---- 下载安装（AppHelper、AppLauncher、DownloadHelper）调用的成员 ----

    /** 包名为 packageName 的应用已安装 */
    public static boolean isAllowed(Context context, String packageName) {
        if (context == null || android.text.TextUtils.isEmpty(packageName)) {
            return false;
        }
        try {
            // getPackageInfo throws NameNotFoundException for a package that is not installed, so
            // reaching the return means the package is present.
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (android.content.pm.PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /** 打开包名为 packageName 的应用 */
    public static void openApp(Context context, String packageName) {
        // Passes null and 2 through to AppHelper.launchApp unchanged.
        AppHelper.launchApp(context, packageName, null, 2);
    }

    /** 安装下载好的安装包 */
    public static void installApk(Context context, java.io.File file) {
        AppHelper.installApk(context, file.getAbsolutePath());
    }

    // ---- 内购（InnerBuyServiceImpl）、模块服务（MainModuleServiceImpl）调用的成员 ----

    /** 应用已获得 permission 权限 */
    public static boolean hasPermission(Application application, String permission) {
        return androidx.core.content.ContextCompat.checkSelfPermission(application, permission)
                == android.content.pm.PackageManager.PERMISSION_GRANTED;
    }

    /** 启动 intent 指向的页面 */
    public static void startActivity(Context context, Intent intent) {
        // From a non-Activity context Android requires FLAG_ACTIVITY_NEW_TASK on the intent; this
        // method adds no flags.
        context.startActivity(intent);
    }
}
