/*
 * Posts one high-priority notification whose custom view rotates through the given list. A counter
 * advances on each call, so successive calls show the views in turn. The id 2018 is reused every
 * time, so each call replaces the previous notification instead of adding a new one.
 */
package com.noah.flownotify

import android.app.Application
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Intent
import android.os.Build
import android.widget.RemoteViews
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat

/**
 * 信息流通知：一组图片视图，每次发出时换下一张
 */
object NewFlowNotification {

    const val CHANNEL_ID = "flow_notify"

    const val NOTIFY_ID = 2018

    private var index = 0

    @JvmStatic
    fun show(app: Application, smallIcon: Int, views: ArrayList<RemoteViews>, intent: Intent?) {
        // An empty list posts nothing and leaves the counter unchanged.
        if (views.isEmpty()) return
        val compat = NotificationManagerCompat.from(app)
        // Channels exist only from Android O onward; creating the same channel id again on a later
        // call does not reset the settings the user chose for it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val channel = NotificationChannel(CHANNEL_ID, app.getString(R.string.flow_notify_channel_name), NotificationManager.IMPORTANCE_HIGH)
            channel.enableVibration(false)
            channel.setSound(null, null)
            compat.createNotificationChannel(channel)
        }
        // index counts every call, even across lists of different sizes, and the modulo keeps it
        // in range: with 3 views, calls 0, 1, 2 and 3 show views 0, 1, 2 and 0.
        val view = views[index % views.size]
        // Advanced only after the view is picked, so the first call shows views[0].
        index++
        val builder = NotificationCompat.Builder(app, CHANNEL_ID)
            .setSmallIcon(smallIcon)
            .setPriority(NotificationCompat.PRIORITY_HIGH)
            .setCustomContentView(view)
            .setCustomBigContentView(view)
            .setAutoCancel(true)
            .setShowWhen(false)
        if (intent != null) {
            // NOTIFY_ID also serves as the request code. With FLAG_UPDATE_CURRENT, a new intent
            // replaces the extras of the earlier one, and from Android 12 a PendingIntent must
            // declare FLAG_IMMUTABLE or FLAG_MUTABLE.
            builder.setContentIntent(
                PendingIntent.getActivity(app, NOTIFY_ID, intent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)
            )
        }
        // The same id is used on every call, so the notification already shown is replaced.
        compat.notify(NOTIFY_ID, builder.build())
    }
}
