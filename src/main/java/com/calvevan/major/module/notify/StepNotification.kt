/*
 * Describes the ongoing step notification for the INotify base: the fixed channel, group and ids
 * it posts under, and the RemoteViews layout it shows. showNotification builds one with the
 * default style and calls show. The channel and group names are read from resources on every
 * access, so they follow the current locale.
 */
package com.calvevan.major.module.notify

import android.content.Context
import android.widget.RemoteViews
import com.calvevan.major.R
import com.calvevan.major.base.utils.CommonApp
import com.calvevan.major.business.shortcut.ShortcutType
import com.calvevan.major.module.notify.style.INotify

/**
 * 通知栏常驻的步数通知
 */
class StepNotification(style: Int = STYLE_DEFAULT) : INotify(style) {

    override val shortcutType: ShortcutType = ShortcutType.NOTIFY_ONGOING_SECOND
    override val dataId: String = "notify_step"
    override val channelName: String get() = CommonApp.getInstance().getString(R.string.notify_step_channel_name)
    override val channelId: String = "notify_step"
    override val groupName: String get() = CommonApp.getInstance().getString(R.string.notify_step_group_name)
    override val groupId: String = "notify_ongoing"
    override val isOngoing: Boolean = true
    /**
     * Both values come from NOTIFY_ID. On Android, posting under an id that is already showing
     * replaces that notification instead of adding another.
     */
    override val notificationId: Int = NOTIFY_ID
    override val requestCode: Int = NOTIFY_ID

    override fun createRemoteViews(context: Context): RemoteViews {
        // Only the layout is inflated here; none of its views are filled in, so the notification
        // shows the layout's static content.
        return RemoteViews(context.packageName, R.layout.layout_notify_step)
    }

    companion object {
        const val STYLE_DEFAULT = 1

        const val NOTIFY_ID = 2020

        @JvmStatic
        fun showNotification(context: Context) {
            StepNotification().show(context)
        }
    }
}
