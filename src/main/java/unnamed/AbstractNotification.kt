/*
 * Posts a high-priority, silent notification whose body is a subclass-supplied RemoteViews and
 * whose tap opens a shortcut target built from the push config. Subclasses fix the notification
 * id, shortcut type, page name, ongoing flag and layout. showNotification calls createBuilder,
 * wraps those values in a ShortcutParcel for the content intent, attaches the custom view and
 * posts under the subclass id. createCloseIntent gives subclasses a broadcast to the close
 * receiver, keyed by the same id.
 */
package unnamed

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.widget.RemoteViews
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import com.blankj.utilcode.util.RomUtils
import com.calvevan.major.business.shortcut.ShortcutParcel
import com.calvevan.major.business.shortcut.ShortcutType
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper
import com.xm.push.R
import com.xm.push.bean.PushConfig
import com.xm.push.factory.NotifyPushFactory
import com.xm.push.notify.NotificationCloseReceiver

/**
 * Base class for notifications built from a push config with a custom content view
 */
abstract class AbstractNotification(val pushConfig: PushConfig) {

    /**
     * Serves both as the posted notification id and as the base of the close intent's request
     * code, so posting again with the same id replaces the earlier notification.
     */
    abstract fun getNotifyId(): Int

    abstract fun getShortcutType(): ShortcutType

    abstract fun getPageName(): String

    abstract fun isOngoing(): Boolean

    abstract fun createRemoteViews(context: Context): RemoteViews

    fun createCloseIntent(context: Context): PendingIntent? {
        val intent = Intent(context, NotificationCloseReceiver::class.java)
        intent.action = "com.xm.notify.CLOSE_NOTIFY"
        IntentHelper.putExtras(
            intent, ExtraPair.of("notify_id", getNotifyId()),
            ExtraPair.of("from", pushConfig.id.toString())
        )
        // Offsetting by the notify id gives each notification its own request code, e.g. id 5
        // gives 1239, so cancelling and recreating one close intent leaves the others intact.
        val req = (1234 + getNotifyId())
        // The analytics hooks before and after the real getBroadcast call receive the same
        // context, request code and intent.
        PushAutoTrackHelper.hookIntentGetBroadcast(
            context,
            req,
            intent,
            268435456 or PendingIntent.FLAG_IMMUTABLE
        )
        val pendingIntent =
            PendingIntent.getBroadcast(context, req, intent, PendingIntent.FLAG_CANCEL_CURRENT or PendingIntent.FLAG_IMMUTABLE)

        PushAutoTrackHelper.hookPendingIntentGetBroadcast(
            pendingIntent,
            context,
            req,
            intent,
            268435456 or PendingIntent.FLAG_IMMUTABLE
        )
        return pendingIntent
    }

    fun createBuilder(context: Context, id: String): NotificationCompat.Builder {
        return NotificationCompat.Builder(context, NotifyPushFactory.CHANNEL_KEY_ID)
            .setSmallIcon(R.mipmap.ic_launcher)
            .setPriority(NotificationCompat.PRIORITY_HIGH)
            .setTicker("")
            .setContentTitle("")
            .setContentText("")
            .setOngoing(isOngoing())
            .setVibrate(null)
            .setGroup("静默通知")
            .setAutoCancel(!isOngoing())
            .setShowWhen(false)
            .setSound(null)
            .setVibrate(LongArray(0))
            .setExtras(Bundle().also {
                it.putString("notification_id", id)
            })
    }

    fun showNotification(context: Context, id: String) {
        val builder = createBuilder(context, id)
        val parcel = ShortcutParcel(
            getShortcutType(),
            getPageName(),
            pushConfig.jumpConfig.orEmpty(),
            pushConfig.tab.orEmpty(),
            pushConfig.id
        )
        val pendingIntent = ShortcutLauncher.createPendingIntent(
            context, parcel
        )
        builder.setContentIntent(pendingIntent)
        val contentView = createRemoteViews(context)
        // Below API 26 the legacy setContent is used, and from API 26 on, setCustomContentView.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            builder.setContent(contentView);
        } else {
            builder.setCustomContentView(contentView);
        }

        // On Xiaomi ROMs the notification is not marked as a group summary.
        if (!RomUtils.isXiaomi()) {
            builder.setGroupSummary(true);
        }
        val notifyManager = NotificationManagerCompat.from(context)
        notifyManager.notify(getNotifyId(), builder.build())
    }

}
