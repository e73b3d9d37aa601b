/*
 * Resolves the channel id a notification uses, and runs a block at most once per notification and
 * action by keeping a boolean flag through MmkvHelper.
 */
package unnamed

import android.content.Context
import androidx.core.app.NotificationManagerCompat

/**
 * 常驻通知的渠道与曝光记录
 */
object NotifyManager {

    private const val KEY_ONCE = "notify_once_"

    /**
     * 通知要用的渠道：已建好的渠道，没有时仍用所给的 id
     */
    fun resolveChannelId(compat: NotificationManagerCompat, channelId: String): String {
        return compat.getNotificationChannel(channelId)?.id ?: channelId
    }

    /**
     * 同一条通知（dataId）的同一件事（tag）只做一次
     */
    fun runOnce(context: Context, dataId: String, tag: String, block: () -> Unit) {
        val key = KEY_ONCE + tag + dataId
        if (MmkvHelper.getBooleanWithDefault(key, false)) return
        // The flag is written before block runs, so even if block throws it will not run again for
        // this key.
        MmkvHelper.putBoolean(key, true)
        block()
    }
}
