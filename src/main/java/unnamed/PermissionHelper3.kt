/*
 * Static Activity helpers for the write-settings permission flow: launch the app again, open the
 * system page where the user lets this app modify system settings, and forward the privacy,
 * agreement and feedback pages to PageNavigator.
 */
package unnamed

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.provider.Settings

/**
 * 修改系统设置（字体大小）权限的页面跳转
 */
object PermissionHelper3 {

    /** 打开应用（启动页） */
    @JvmStatic
    fun start(activity: Activity) {
        // Returns without doing anything when the package has no launch intent.
        val intent = activity.packageManager.getLaunchIntentForPackage(activity.packageName) ?: return
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        activity.startActivity(intent)
    }

    /** 打开本应用“修改系统设置”的授权页 */
    @JvmStatic
    fun openPermissionSettings(activity: Activity) {
        // The package: URI points the settings screen at this app instead of the list of all apps.
        val intent = Intent(Settings.ACTION_MANAGE_WRITE_SETTINGS, Uri.parse("package:" + activity.packageName))
        activity.startActivity(intent)
    }

    /** 隐私政策页 */
    @JvmStatic
    fun openPrivacyPage(activity: Activity) {
        PageNavigator.openPrivacyPage(activity)
    }

    /** 用户协议页 */
    @JvmStatic
    fun openUserAgreement(activity: Activity) {
        PageNavigator.openUserAgreement(activity)
    }

    /** 写入权限已授予：打开意见反馈页 */
    @JvmStatic
    fun onGranted(activity: Activity) {
        // No source is passed, so the feedback URL gets no source parameter.
        PageNavigator.userFeedback(activity, null)
    }
}
