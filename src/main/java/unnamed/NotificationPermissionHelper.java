/*
 * Checks whether the app may post notifications, and starts an activity with an intent carrying
 * the app's package. isNotificationEnabled picks its check by SDK level: NotificationManagerCompat
 * on N and later, a reflective AppOpsManager call from KitKat up to N, and true below KitKat.
 * launchPackageIntent chooses the intent shape first by isTargetModel and then by SDK level. All
 * action, extra, service and member names come from StringTable.decode. Each method wraps its body
 * in a try/finally timing check that prints only past the fixed constant.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.app.AppOpsManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.net.Uri;
import android.os.Build;

import androidx.core.app.NotificationManagerCompat;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

public class NotificationPermissionHelper {
    /**
     * The AppOpsManager method found by this name must take (int, int, String) and return an int,
     * otherwise the check yields false.
     */
    public static final String appOpsMethodName = StringTable.decode("");
    /**
     * Names the AppOpsManager field whose int value is passed as the first argument to that
     * method.
     */
    public static final String appOpsFieldName = StringTable.decode("");

    public static void launchPackageIntent(Context context) {
        long __startTime = System.currentTimeMillis();
        try {
            Intent intent = new Intent();
            // NEW_TASK lets this start from a context that is not an Activity, such as the
            // application context.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            // The model check takes precedence over the SDK branches. The two SDK branches below
            // set an action plus package-name and uid extras, while the other paths set a package
            // Uri as data.
            if (isTargetModel()) {
                intent.setAction(StringTable.decode(""));
                intent.setData(Uri.fromParts(StringTable.decode(""), context.getPackageName(), null));
            } else {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    intent.setAction(StringTable.decode(""));
                    intent.putExtra(StringTable.decode(""), context.getPackageName());
                    intent.putExtra(StringTable.decode(""), context.getApplicationInfo().uid);
                } else if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP) {
                    intent.setAction(StringTable.decode(""));
                    intent.putExtra(StringTable.decode(""), context.getPackageName());
                    intent.putExtra(StringTable.decode(""), context.getApplicationInfo().uid);
                } else {
                    intent.setAction(StringTable.decode(""));
                    intent.setData(Uri.fromParts(StringTable.decode(""), context.getPackageName(), null));
                }
            }
            // startActivity throws ActivityNotFoundException if no activity handles the intent,
            // and nothing here catches it.
            context.startActivity(intent);
        } finally {
            long __run_time = System.currentTimeMillis() - __startTime;
            if (__run_time > 1732262845747L) {
                System.out.println(__run_time + "");
            }
        }
    }

    @SuppressLint("NewApi")
    public static boolean isNotificationEnabled(Context context) {
        long __startTime = System.currentTimeMillis();
        try {
            int sdkInt = Build.VERSION.SDK_INT;
            if (sdkInt >= Build.VERSION_CODES.KITKAT) {
                if (sdkInt >= Build.VERSION_CODES.N) {
                    // Android 7.0 及以上使用NotificationManagerCompat判断通知权限
                    return NotificationManagerCompat.from(context).areNotificationsEnabled();
                } else {
                    // 反射法
                    AppOpsManager mAppOps = (AppOpsManager) context.getSystemService(StringTable.decode(""));
                    ApplicationInfo appInfo = context.getApplicationInfo();
                    String packageName = context.getApplicationContext().getPackageName();
                    int uid = appInfo.uid;
                    try {
                        Class appOpsClass = Class.forName(AppOpsManager.class.getName());
                        Method appOpsMethod = appOpsClass.getMethod(appOpsMethodName, int.class, int.class, String.class);
                        Field opField = appOpsClass.getDeclaredField(appOpsFieldName);
                        // Field.get ignores its argument for static fields, so passing
                        // Integer.class works only when the field is static; otherwise the thrown
                        // exception leads to false.
                        int value = (int) opField.get(Integer.class);
                        // Any reflection failure, including a missing method or a non-int result,
                        // is caught below and reported as disabled.
                        return ((int) appOpsMethod.invoke(mAppOps, value, uid, packageName) == AppOpsManager.MODE_ALLOWED);
                    } catch (Exception e) {
                        e.printStackTrace();
                        return false;
                    }
                }
            } else {
                // Below KitKat no check is made, so notifications are treated as allowed.
                return true;
            }
        } finally {
            long __run_time = System.currentTimeMillis() - __startTime;
            if (__run_time > 1732262845747L) {
                System.out.println(__run_time + "");
            }
        }
    }

    /**
     * 判断当前机型是否为指定机型
     *
     * @return boolean
     */
    public static boolean isTargetModel() {
        long __startTime = System.currentTimeMillis();
        try {
            // Calling equals on the decoded constant avoids a NullPointerException if Build.MODEL
            // is null.
            return StringTable.decode("").equals(Build.MODEL);
        } finally {
            long __run_time = System.currentTimeMillis() - __startTime;
            if (__run_time > 1732262845747L) {
                System.out.println(__run_time + "");
            }
        }
    }
}
