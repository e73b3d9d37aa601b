/*
 * Toggles the light-status-bar flag on the window's decor view and keeps every other system UI
 * flag as it was.
 */
package unnamed;

import android.app.Activity;
import android.os.Build;
import android.view.View;

/**
 * 状态栏样式
 */
public class StatusBarHelper {

    /**
     * 设置状态栏文字为深色（light 为 true）或浅色
     */
    public static void setLightStatusBar(Activity activity, boolean light) {
        // The flag exists only from API 23 onward, so older devices return without any change.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return;
        }
        View decorView = activity.getWindow().getDecorView();
        int flags = decorView.getSystemUiVisibility();
        if (light) {
            flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        } else {
            // Clearing with AND NOT removes only this bit.
            flags &= ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        }
        decorView.setSystemUiVisibility(flags);
    }
}
