/*
 * Shows an image notification for the first stored push config. createNotify returns when there is
 * none and registers the high-importance channel on Android 8.0 and later. It then hands the
 * config to ImagePushNotification, with the config id as a string.
 */
package com.xm.push.factory

import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.os.Build
import androidx.core.app.NotificationManagerCompat
import com.xm.push.R
import com.xm.push.bean.PushConfig
import com.xm.push.model.LocalPushModel
import unnamed.ImagePushNotification

/**
 * 按当前推送配置创建并发出图片通知
 */
object NotifyPushFactory {

    const val CHANNEL_KEY_ID = "push_image"

    /**
     * Null when the list is empty.
     */
    fun currentConfig(): PushConfig? = LocalPushModel.pushConfigs.firstOrNull()

    /**
     * 图片在调用线程上下载，须在后台线程调用
     */
    fun createNotify(context: Context) {
        val config = currentConfig() ?: return
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val channel = NotificationChannel(
                CHANNEL_KEY_ID,
                context.getString(R.string.notify_push_channel_name),
                NotificationManager.IMPORTANCE_HIGH
            )
            // The channel is silent, with no vibration and no sound, even though its importance is
            // high.
            channel.enableVibration(false)
            channel.setSound(null, null)
            NotificationManagerCompat.from(context).createNotificationChannel(channel)
        }
        ImagePushNotification(config).showNotification(context, config.id.toString())
    }
}
