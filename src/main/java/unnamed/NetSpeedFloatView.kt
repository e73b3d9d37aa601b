/*
 * Floating window that shows the current download rate. show inflates a layout, adds it to the
 * WindowManager with draggable params, moves it to the right screen edge after layout, and starts
 * a one-second timer. Each tick reads total received bytes from TrafficStats and takes the
 * difference from the previous reading. It splits that figure into a value and a unit, then hands
 * the text update to TaskExecutor2. dismiss removes the view, cancels the timer and clears the
 * fields so show can build a new window.
 */
package unnamed

import android.annotation.SuppressLint
import android.content.Context
import android.net.TrafficStats
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.widget.TextView
import com.blankj.utilcode.util.ScreenUtils
import com.calvevan.base.R
import java.text.DecimalFormat
import java.text.NumberFormat
import java.util.Locale
import java.util.Timer
import java.util.TimerTask

class NetSpeedFloatView : FloatWindow {
    /**
     * Zero means there is no earlier reading yet, so the first tick reports a delta of zero.
     */
    private var lastRxBytes = 0L
    private var speedView: TextView? = null
    private var unitView: TextView? = null

    private var floatView: View? = null
    private var timer: Timer? = null

    @SuppressLint("ClickableViewAccessibility")
    override fun show(context: Context, mWindowManager: WindowManager) {
        // This guard means repeated show calls add only one view and start only one timer.
        if (floatView != null) {
            return
        }
        floatView = LayoutInflater.from(context).inflate(R.layout.layout_flow_ball_net_speed, null)
        val params = FloatConfig.layoutParams()
        floatView?.setOnTouchListener(FloatTouchListener(params, mWindowManager))
        speedView = floatView?.findViewById(R.id.tv_speed)
        unitView = floatView?.findViewById(R.id.tv_unit)
        mWindowManager.addView(floatView, params)
        // The view's width is known only after layout, which is why x is set in a posted runnable;
        // for example 1080 − 200 − 20 gives x = 860.
        floatView?.post {
            floatView?.let {
                val dWidth = ScreenUtils.getScreenWidth() - it.width - FloatConfig.edgeMargin()
                params.x = dWidth
                mWindowManager.updateViewLayout(it, params)
            }
        }
        startSpeedTimer()
    }

    private fun startSpeedTimer() {
        timer = Timer()
        // The first run has no delay and later runs follow every 1000 ms, so each delta covers
        // roughly one second of received bytes.
        timer?.schedule(object : TimerTask() {
            override fun run() {
                val delta = computeRxDelta()
                val pair = formatBytes(delta)
                TaskExecutor2.execute {
                    speedView?.text = pair.first
                    unitView?.text = pair.second + decode("")
                }
            }
        }, 0, 1000L)
    }

    private fun computeRxDelta(): Long {
        val currRxBytes = TrafficStats.getTotalRxBytes()
        val delta = if (lastRxBytes == 0L) 0L else currRxBytes - lastRxBytes
        lastRxBytes = currRxBytes
        return delta
    }

    private fun formatBytes(bytes: Long): Pair<String, String> {
        var speed = decode("")
        var unit = decode("")
        val format = NumberFormat.getNumberInstance(Locale(decode(""), decode(""))) as DecimalFormat
        format.applyPattern(decode(""))
        when {
            // Thresholds use powers of 1024; for example 1 572 864 bytes divides to 1.5 in the MB
            // branch. A zero or negative delta matches no branch and keeps the starting values.
            bytes >= 1024 * 1024 * 1024 -> {
                speed = format.format(bytes.toDouble() / (1024 * 1024 * 1024))
                unit = decode("")
            }
            bytes >= 1024 * 1024 -> {
                speed = format.format(bytes.toDouble() / (1024 * 1024))
                unit = decode("")
            }
            bytes >= 1024 -> {
                speed = format.format(bytes.toDouble() / 1024)
                unit = decode("")
            }
            bytes < 1024 && bytes > 0 -> {
                // Under 1024 bytes the raw count is shown as a whole number without the decimal
                // pattern.
                speed = bytes.toInt().toString()
                unit = decode("")
            }
        }
        return Pair(speed, unit)
    }

    override fun dismiss(mWindowManager: WindowManager) {
        floatView?.let {
            // Removal and cleanup happen only while the view is still attached to a window.
            if (it.windowToken == null) return
            mWindowManager.removeView(it)
            timer?.cancel()
            timer = null
            // Clearing floatView lets a later show pass its guard and build a fresh view.
            floatView = null
            speedView = null
            unitView = null
        }
    }
}
