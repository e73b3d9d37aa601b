package unnamed

import android.app.Activity
import android.os.Build
import android.view.View

/**
 * 状态栏样式
 */
object StatusBarHelper {

    /**
     * 设置状态栏文字颜色
     * @param light true 为浅色状态栏（深色文字），false 为深色状态栏（浅色文字）
     */
    @JvmStatic
    fun setLightStatusBar(activity: Activity, light: Boolean) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) return
        val decorView = activity.window.decorView
        val flags = decorView.systemUiVisibility
        decorView.systemUiVisibility = if (light) {
            flags or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        } else {
            flags and View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR.inv()
        }
    }
}
