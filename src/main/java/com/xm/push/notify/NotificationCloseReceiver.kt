package com.xm.push.notify

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import androidx.core.app.NotificationManagerCompat
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper
import com.xm.push.factory.NotifyPushFactory
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import unnamed.NotifyLog
import unnamed.TrackHelper

class NotificationCloseReceiver : BroadcastReceiver() {

    override fun onReceive(context: Context, intent: Intent?) {
        PushAutoTrackHelper.onBroadcastReceiver(this, context, intent)
        if (intent != null && intent.action == ACTION_CLOSE_NOTIFY) {
            val notifyId = intent.getIntExtra(KEY_NOTIFY_ID, -1)
            intent.getStringExtra(KEY_NOTIFY_FROM)
            if (notifyId == 6666) {
                TrackHelper.trackTwoValues(
                    "通知栏关闭",
                    NotifyPushFactory.currentConfig()?.id?.toString() ?: ""
                )
            }
            closeNotify(context, notifyId)
        }
    }

    fun closeNotify(context: Context, cancelId: Int) {
        if (cancelId != -1) {
            val notificationManager = NotificationManagerCompat.from(context)
            notificationManager.cancel(cancelId)
        }
        if (cancelId == 6666) {
            val from = cancelId.toString()
            NotifyLog.log(from)
            // show the notification again after a delay
            GlobalScope.launch(Dispatchers.IO) {
                delay(NotifyLog.delayMillis())
                NotifyPushFactory.createNotify(context)
            }
        }
    }


    companion object {

        private const val ACTION_CLOSE_NOTIFY = "com.xm.notify.CLOSE_NOTIFY"

        private const val KEY_NOTIFY_ID = "notify_id"

        private const val KEY_NOTIFY_FROM = "from"

    }

}
