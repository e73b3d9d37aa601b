/*
 * Base class for custom notifications. Subclasses supply the identifiers, the channel and group
 * names, the ongoing flag and the layout. show is the entry point: it runs initChannel so
 * activeChannelId is set, then builds the notification around the subclass RemoteViews, a tap
 * intent that launches the shortcut, and a delete intent aimed at NotificationDismissedReceiver.
 * It posts under notificationId and finishes with reporting and tracking through
 * NotifyManager.runOnce.
 */
package com.calvevan.major.module.notify.style

import android.app.NotificationChannel
import android.app.NotificationChannelGroup
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.widget.RemoteViews

import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat

import com.blankj.utilcode.util.RomUtils
import com.calvevan.major.R
import com.calvevan.major.business.shortcut.ShortcutParcel
import com.calvevan.major.business.shortcut.ShortcutType
import com.calvevan.major.module.notify.NotificationDismissedReceiver
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper

import unnamed.EventTracker
import unnamed.NotifyManager
import unnamed.NotifyReporter
import unnamed.ShortcutLauncher
import unnamed.StringDecoder

abstract class INotify(val style: Int) {
    /**
     * Set only by initChannel, and only on API 26 and above. On older versions the builder gets
     * this initial value, which is harmless because channels do not exist there.
     */
    var activeChannelId: String = ""

    abstract val shortcutType: ShortcutType
    abstract val dataId: String
    abstract val channelName: String
    abstract val channelId: String
    abstract val groupName: String
    abstract val groupId: String
    abstract val isOngoing: Boolean
    abstract val notificationId: Int
    abstract val requestCode: Int
    /**
     * Called once per show. The result becomes the whole custom content of the notification.
     */
    abstract fun createRemoteViews(context: Context): RemoteViews

    /**
     * The channel uses high importance with lights, vibration and sound all turned off, so it is
     * intrusive but silent. The group is created first so the channel can be assigned to it.
     */
    fun createChannel(compat: NotificationManagerCompat, channelId: String, channelName: String) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val group = NotificationChannelGroup(groupId, groupName)
            compat.createNotificationChannelGroup(group)
            val channel = NotificationChannel(channelId, channelName, NotificationManager.IMPORTANCE_HIGH)
            channel.group = groupId
            channel.enableLights(false)
            channel.enableVibration(false)
            channel.vibrationPattern = LongArray(0)
            channel.setSound(null, null)
            compat.createNotificationChannel(channel)
        }
    }

    /**
     * autoCancel is the inverse of isOngoing: ongoing notifications stay after a tap, others are
     * removed. dataId also rides in the extras.
     */
    fun buildNotification(context: Context): NotificationCompat.Builder {
        return NotificationCompat.Builder(context, activeChannelId)
            .setSmallIcon(R.mipmap.ic_launcher)
            .setPriority(NotificationCompat.PRIORITY_HIGH)
            .setTicker("")
            .setContentTitle("")
            .setContentText("")
            .setOngoing(isOngoing)
            .setVibrate(null)
            .setGroup(groupId)
            .setAutoCancel(!isOngoing)
            .setShowWhen(false)
            .setSound(null)
            .setVibrate(LongArray(0))
            .setExtras(Bundle().apply {
                putString(StringDecoder.decode(""), dataId)
            })
    }

    fun initChannel(context: Context) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val compat = NotificationManagerCompat.from(context)
            // The channel is created only if it is missing. Once a channel exists, the system
            // keeps its importance and sound settings, so later changes to createChannel would not
            // reach existing installs.
            if (compat.getNotificationChannel(channelId) == null) {
                createChannel(compat, channelId, channelName)
            }
            // The id the builder uses is whatever NotifyManager.resolveChannelId returns, which is
            // not necessarily channelId.
            activeChannelId = NotifyManager.resolveChannelId(compat, channelId)
        }
    }

    fun show(context: Context) {
        // This must run before buildNotification, which reads activeChannelId when the builder is
        // constructed.
        initChannel(context)
        val builder = buildNotification(context)
        val pendingIntent = ShortcutLauncher.createPendingIntent(
            context,
            ShortcutParcel(shortcutType, dataId),
        )
        builder.setContentIntent(pendingIntent)
        val intent = Intent(StringDecoder.decode(""))
        intent.setClass(context, NotificationDismissedReceiver::class.java)
        intent.putExtra(StringDecoder.decode(""), dataId)
        val code = requestCode
        // The analytics SDK hooks run before and after getBroadcast, with the same arguments, so
        // it can associate the resulting PendingIntent with this intent.
        PushAutoTrackHelper.hookIntentGetBroadcast(context, code, intent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)
        // Reusing requestCode with FLAG_UPDATE_CURRENT means a repeat show for the same subclass
        // replaces the dataId extra in the existing PendingIntent. FLAG_IMMUTABLE satisfies the
        // mutability flag that Android 12 requires.
        val dismissedPi = PendingIntent.getBroadcast(
            context,
            code,
            intent,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE,
        )
        PushAutoTrackHelper.hookPendingIntentGetBroadcast(
            dismissedPi,
            context,
            code,
            intent,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )
        builder.setDeleteIntent(dismissedPi)
        val remoteViews = createRemoteViews(context)
        // Below API 26 the older setContent call is used instead of setCustomContentView.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            builder.setCustomContentView(remoteViews)
        } else {
            builder.setContent(remoteViews)
        }
        // On Xiaomi ROMs, as detected by RomUtils, the notification is posted without being marked
        // as the group summary.
        if (!RomUtils.isXiaomi()) {
            builder.setGroupSummary(true)
        }
        val key = StringDecoder.decode("") + groupName + StringDecoder.decode("") + activeChannelId
        val compat = NotificationManagerCompat.from(context)
        val notification = builder.build()
        // Posting again with the same notificationId replaces the earlier notification rather than
        // adding another.
        compat.notify(notificationId, notification)
        // Reporting and tracking happen inside the block passed to runOnce, keyed by dataId and a
        // decoded tag, after the notification is posted.
        NotifyManager.runOnce(context, dataId, StringDecoder.decode("")) {
            val message = StringDecoder.decode("") + dataId
            NotifyReporter.report()
            EventTracker.track(
                StringDecoder.decode(""),
                dataId,
                StringDecoder.decode("")
            )
        }
    }
}
