/*
 * Shows a draggable floating ball carrying a random number from 5 to 20. show inflates and adds
 * the view once. The FloatTouchListener callback hides the number and brings back a new one after
 * five minutes, and a posted block moves the ball to the right edge. dismiss removes the view and
 * clears both fields.
 */
package com.calvevan.major.business.flow.style

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.widget.TextView
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.ThreadUtils
import com.calvevan.base.R
import unnamed.FloatConfig
import unnamed.FloatTouchListener
import unnamed.FloatWindow
import unnamed.hide
import unnamed.show

/**
 * 展示一个悬浮球, 随机数字5-20
 */
class CallFlowWindow: FloatWindow {
    private var ballView: View? = null
    private var numberText: TextView? = null

    @SuppressLint("ClickableViewAccessibility")
    override fun show(context: Context, manager: WindowManager) {
        // ballView is cleared only in dismiss, so repeated show calls add nothing.
        if (ballView != null) return

        ballView = LayoutInflater.from(context).inflate(R.layout.layout_flow_ball_call, null)
        val params = FloatConfig.createLayoutParams()
        ballView?.apply {
            setOnTouchListener(FloatTouchListener(params, manager) {
                // 隐藏数字, 5分钟后重新随机展示
                numberText?.takeIf { it.visibility == View.VISIBLE }
                    ?.let {
                        it.hide()
                        ThreadUtils.runOnUiThreadDelayed({
                            // If dismiss ran during the 300000 ms delay, numberText is null and
                            // nothing is restored.
                            if (null != numberText) {
                                numberText?.show()
                                numberText?.text = (5..20).random().toString()
                            }
                        }, 300000L)
                    }
            })
        }
        numberText = ballView?.findViewById(R.id.tv_num)
        numberText?.text = (5..20).random().toString()
        manager.addView(ballView, params)
        // view.width is known only after layout, so x is set in a posted block; a 1080 px screen,
        // a 150 px ball and a 30 px margin give x = 900.
        ballView?.post {
            val view = ballView ?: return@post
            params.x = ScreenUtils.getScreenWidth() - view.width - FloatConfig.margin()
            manager.updateViewLayout(view, params)
        }
    }

    override fun dismiss(manager: WindowManager) {
        // windowToken is set only while the view is attached to a window.
        if (ballView != null && (ballView?.windowToken != null)) {
            manager.removeView(ballView)
            ballView = null
            numberText = null
        }
    }

    companion object
}
