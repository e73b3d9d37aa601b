/*
 * Counts closed image notifications through MmkvHelper and holds the wait before one is shown
 * again; each log call adds one to the stored count and writes it to logcat.
 */
package unnamed

import android.util.Log

/**
 * 图片通知被关闭的记录，以及关闭后多久再次发出
 */
object NotifyLog {

    private const val TAG = "NotifyLog"

    private const val KEY_CLOSE_COUNT = "notify_close_count"

    /** 关闭后再次发出的等待时间 */
    @JvmField
    var reshowDelayMillis: Long = 30 * 60 * 1000L

    fun log(from: String) {
        // A missing key reads as 0, so the first close stores 1.
        val count = MmkvHelper.getInt(KEY_CLOSE_COUNT, 0) + 1
        MmkvHelper.putInteger(KEY_CLOSE_COUNT, count)
        Log.i(TAG, "notify $from closed, $count times")
    }

    fun delayMillis(): Long = reshowDelayMillis
}
