/*
 * Drags an overlay window with the finger and treats a touch that never moves past the touch slop
 * as a click. ACTION_DOWN records the finger's screen position and the window's x and y. Each move
 * adds the finger's travel to that start, clamps the result to the screen and applies it through
 * WindowManager.updateViewLayout.
 */
package unnamed

import android.annotation.SuppressLint
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.view.WindowManager
import com.blankj.utilcode.util.ScreenUtils
import kotlin.math.abs

/**
 * 悬浮窗拖动：跟随手指移动，不超出屏幕；没有拖动的抬起算作点击
 */
class FloatTouchListener @JvmOverloads constructor(
    private val params: WindowManager.LayoutParams,
    private val manager: WindowManager,
    private val onClick: (() -> Unit)? = null
) : View.OnTouchListener {

    private var downX = 0f
    private var downY = 0f
    private var startX = 0
    private var startY = 0
    private var dragging = false

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouch(view: View, event: MotionEvent): Boolean {
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                // rawX and rawY are screen coordinates. getX would be relative to the view, which
                // moves with the window and would make the travel feed back on itself.
                downX = event.rawX
                downY = event.rawY
                startX = params.x
                startY = params.y
                dragging = false
            }
            MotionEvent.ACTION_MOVE -> {
                val dx = event.rawX - downX
                val dy = event.rawY - downY
                val slop = ViewConfiguration.get(view.context).scaledTouchSlop
                // Once the slop is passed, dragging stays true until the next DOWN, so a later
                // small movement cannot turn the gesture back into a click.
                if (!dragging && (abs(dx) > slop || abs(dy) > slop)) {
                    dragging = true
                }
                if (dragging) {
                    // For example, with a 1080 px screen and a 150 px wide view, x is held between
                    // 0 and 930. maxOf stops the upper bound going negative when the view is wider
                    // than the screen, since coerceIn throws if min is greater than max.
                    params.x = (startX + dx.toInt()).coerceIn(0, maxOf(0, ScreenUtils.getScreenWidth() - view.width))
                    params.y = (startY + dy.toInt()).coerceIn(0, maxOf(0, ScreenUtils.getScreenHeight() - view.height))
                    manager.updateViewLayout(view, params)
                }
            }
            // Only UP can produce a click; ACTION_CANCEL falls through without one.
            MotionEvent.ACTION_UP -> if (!dragging) {
                onClick?.invoke()
            }
        }
        // Consuming every event, including DOWN, keeps MOVE and UP coming to this listener.
        return true
    }
}
