/*
 * Sends the tracking event notify_permission with "1" when the app's notifications are enabled and
 * "0" otherwise.
 */
package unnamed

import com.calvevan.major.base.utils.CommonApp

/**
 * 常驻通知发出时上报通知权限是否开着
 */
object NotifyReporter {

    fun report() {
        val enabled = NotificationPermissionHelper.isNotificationEnabled(CommonApp.getInstance())
        EventTracker.track("notify_permission", if (enabled) "1" else "0")
    }
}
