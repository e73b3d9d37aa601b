/*
 * Loads one ad through XYAdHandler and tracks its progress in an integer state that the listener
 * callbacks update. requestAd must run first; showAd then either shows the ad at once if it is
 * loaded, or sets a flag so onAdLoaded shows it when loading ends. showAd acts only on its first
 * call, guarded by the started flag. Apart from this, loadAdWithTimeout schedules a task that
 * finishes the activity and runs a callback after AD_TIMEOUT unless cancelTimeout removes it
 * first.
 */
package unnamed

import android.app.Activity
import com.cyridor.yun.common.base.common.ad.XYAdRequest
import com.cyridor.yun.major.adcore.core.XYAdHandler
import java.util.concurrent.atomic.AtomicBoolean

class AdLoadController {
    // 广告状态记录
    @Volatile
    private var state = -1
    private var adHandler: XYAdHandler? = null
    private val started = AtomicBoolean(false)
    @Volatile
    private var showRequested = false
    private var pendingTask: Runnable? = null

    /** 请求广告 */
    fun requestAd(activity: Activity) {
        // Only the first call with no handler goes ahead, so repeated calls never create a second
        // handler.
        if (state != -1 || adHandler != null) return
        adHandler = XYAdHandler(
            activity,
            XYAdRequest(StringDecoder.decode("")),
            null,
            object : AutoCloseAdListener(true, AD_TIMEOUT) {
                override fun onAdFailed(reason: String?) {
                    super.onAdFailed(reason)
                    StringDecoder.decode("")
                    StringDecoder.decode("") + reason
                    state = AD_STATE_FAILED
                }

                override fun onAdLoaded() {
                    super.onAdLoaded()
                    StringDecoder.decode("")
                    StringDecoder.decode("")
                    state = AD_STATE_LOADED
                    // A showAd call made while the request was still pending is carried out here,
                    // once loading completes.
                    if (showRequested) {
                        adHandler?.show(activity)
                    }
                }

                override fun onFinished(closed: Boolean) {
                    super.onFinished(closed)
                    StringDecoder.decode("")
                    StringDecoder.decode("") + closed
                    state = AD_STATE_CLOSED
                }

                override fun scheduleClose() {
                    StringDecoder.decode("")
                    StringDecoder.decode("")
                    super.scheduleClose()
                    state = AD_STATE_TIMEOUT
                }

                override fun onError(error: AdError2?) {
                    super.onError(error)
                    StringDecoder.decode("")
                    StringDecoder.decode("") + error
                    state = AD_STATE_ERROR
                }
            }
        )
        StringDecoder.decode("")
        StringDecoder.decode("")
        // State is set before load(), so a callback fired during load() is not overwritten back to
        // REQUESTED.
        state = AD_STATE_REQUESTED
        adHandler?.load()
    }

    /** 调用者直接显示广告 */
    fun showAd(activity: Activity) {
        // 是否调用了显示广告方法,如果广告还没请求完毕的话会记录
        if (started.compareAndSet(false, true)) {
            // Any other state, such as -1, failed or closed, does nothing, and because started is
            // now true, later calls also do nothing.
            when (state) {
                AD_STATE_REQUESTED -> {
                    showRequested = true
                }
                AD_STATE_LOADED -> {
                    adHandler?.show(activity)
                }
            }
        }
    }

    /** 开启 超出 默认时间 的任务 */
    fun loadAdWithTimeout(activity: Activity, onTimeoutFinished: () -> Unit) {
        // A second call replaces the stored task, so cancelTimeout reaches only the most recently
        // scheduled one.
        pendingTask = Runnable { finishAndInvoke(activity, onTimeoutFinished) }
        StringDecoder.decode("")
        StringDecoder.decode("")
        TaskScheduler.schedule(pendingTask, AD_TIMEOUT)
    }

    /** 取消 超出 默认时间 的任务 */
    fun cancelTimeout() {
        TaskScheduler.cancel(pendingTask)
    }

    companion object {
        private const val AD_STATE_REQUESTED = 0
        private const val AD_STATE_LOADED = 1
        private const val AD_STATE_TIMEOUT = 2
        private const val AD_STATE_ERROR = 4
        private const val AD_STATE_FAILED = 3
        private const val AD_STATE_CLOSED = 6
        /**
         * 10000 ms, or 10 seconds, used both for the listener and for the finish task.
         */
        private const val AD_TIMEOUT = 10000L
        /**
         * The activity is asked to finish before the callback runs.
         */
        private fun finishAndInvoke(activity: Activity, callback: () -> Unit) {
            StringDecoder.decode("")
            StringDecoder.decode("") + activity.localClassName
            activity.finish()
            callback()
        }
    }
}
