/*
 * Static helpers for toasts and the stats reporter, exposed to Java through JvmStatic. The report
 * method either sends an event at once or queues it, and both paths send an empty JSON object as
 * properties. trackEvent always takes the queued path.
 */
package unnamed

import android.app.Activity
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.widget.Toast
import com.cyridor.yun.component.others.EventType
import org.json.JSONObject

/**
 * 页面提示
 */
object AdEventTracker {

    /**
     * 在页面上弹出提示
     */
    @JvmStatic
    fun showMessage(activity: Activity, message: String) {
        Toast.makeText(activity, message, Toast.LENGTH_SHORT).show()
    }

    /**
     * 上报一条事件：immediately 为 true 时立即上报，否则加入上报队列
     */
    @JvmStatic
    fun report(context: Context, event: String, immediately: Boolean) {
        if (immediately) {
            StatsReporter.getInstance().track(event, JSONObject())
        } else {
            StatsReporter.getInstance().enqueue(EventType.TRACK, event, JSONObject())
        }
    }

    /** 生成一个提示（调用方 show） */
    @JvmStatic
    fun makeToast(context: Context, text: String, duration: Int): Toast =
        Toast.makeText(context, text, duration)

    /** 出错时在主线程提示 message */
    @JvmStatic
    fun trackError(context: Context, message: String) {
        // Posting to the main looper lets callers on any thread use this, since a toast must be
        // shown on the UI thread. Even on the main thread, the toast appears only on a later turn
        // of the loop.
        Handler(Looper.getMainLooper()).post { Toast.makeText(context, message, Toast.LENGTH_SHORT).show() }
    }

    /** 上报一条事件（加入上报队列） */
    @JvmStatic
    fun trackEvent(context: Context, event: String) {
        report(context, event, false)
    }
}
