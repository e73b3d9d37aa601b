/*
 * Asks ActivityManager for the single most recent running task and compares the full class name of
 * its top activity with the given one.
 */
package unnamed;

import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;

import java.util.List;

/**
 * 判断系统设置页（自启动管理等）是否在前台：比较栈顶 Activity 的类名
 */
public class AutoStartChecker {

    public static boolean check(Context context, String className) {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        if (am == null) {
            return false;
        }
        List<ActivityManager.RunningTaskInfo> tasks = am.getRunningTasks(1);
        // A missing service, an empty task list or a null top activity all give false instead of
        // throwing.
        if (tasks == null || tasks.isEmpty()) {
            return false;
        }
        ComponentName top = tasks.get(0).topActivity;
        return top != null && top.getClassName().equals(className);
    }
}
