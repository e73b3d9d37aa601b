/*
 * Chooses which of six flow-ball styles the live wallpaper engine shows, and passes draw and touch
 * calls to it. onDraw and onTouchEvent first check FloatConfig, ConfigStore and PlaqueManager.
 * Drawing then calls updateBallState, which picks the ball from the plaque setting in special
 * layout mode, or otherwise from a stored counter and last-shown time in MMKV. advanceStyle writes
 * both stored values, previousStyle only rereads the counter, and selectCurrentBall removes the
 * old ball before replacing currentBall.
 */
package com.calvevan.major.module.wallpaper.flowball

import android.graphics.Canvas
import android.view.MotionEvent
import com.calvevan.major.module.wallpaper.LiveWallpaperService
import java.util.Calendar
import unnamed.BitmapUtil
import unnamed.ConfigStore
import unnamed.EventTracker
import unnamed.FlowBall
import unnamed.FloatConfig
import unnamed.LayoutDirectionUtil
import unnamed.MmkvHelper
import unnamed.PlaqueManager
import unnamed.StringDecoder

class FlowBallController {
    /**
     * Null until updateBallState first picks a ball, so draw and touch calls do nothing before
     * then.
     */
    var currentBall: FlowBall? = null
    val redPacketIconBall = RedPacketIconFlowBall()
    val magnifyBall = MagnifyFlowBall()
    val bannerBall = BannerFlowBall()
    val redPacketBall = RedPacketFlowBall()
    val styleBall1 = FlowBallStyle1()
    val styleBall2 = FlowBallStyle2()

    /**
     * -1 matches no style, so the first special-mode check always assigns a ball; after that it
     * holds 0..5.
     */
    var styleIndex = -1

    fun onDraw(canvas: Canvas, engine: LiveWallpaperService.LiveEngine) {
        if (!FloatConfig.isDisabled()) {
            if (ConfigStore.isFlowBallEnabled()) {
                PlaqueManager.fetchPlaqueConfig {}
                if (PlaqueManager.isPlaqueEnabled()) {
                    drawCurrentBall(canvas, engine)
                } else {
                    // The ball is removed but currentBall keeps it, so the next draw with the
                    // plaque enabled can show it again.
                    currentBall?.remove()
                }
            } else {
                // With the flow-ball flag off, drawing skips the plaque check.
                drawCurrentBall(canvas, engine)
            }
        }
    }

    fun drawCurrentBall(canvas: Canvas, engine: LiveWallpaperService.LiveEngine) {
        // State is refreshed on every frame before drawing, so the ball can change between frames;
        // touch handling never refreshes it.
        updateBallState()
        currentBall?.draw(canvas, engine)
    }

    fun onTouchEvent(event: MotionEvent, engine: LiveWallpaperService.LiveEngine) {
        if (!FloatConfig.isDisabled()) {
            if (ConfigStore.isFlowBallEnabled()) {
                PlaqueManager.fetchPlaqueConfig {}
                if (PlaqueManager.isPlaqueEnabled()) {
                    currentBall?.onTouchEvent(event, engine)
                }
            } else {
                currentBall?.onTouchEvent(event, engine)
            }
        }
    }

    fun updateBallState() {
        if (LayoutDirectionUtil.isSpecialMode()) {
            // The ball is reassigned only when the wanted index differs, so the event is reported
            // once per switch, not once per frame.
            if (styleIndex != (if (PlaqueManager.isHomePlaqueEnabled()) 3 else 1)) {
                if (PlaqueManager.isHomePlaqueEnabled()) {
                    currentBall = redPacketBall
                    styleIndex = 3
                } else {
                    currentBall = magnifyBall
                    styleIndex = 1
                }
                EventTracker.report(
                    StringDecoder.decode(""),
                    StringDecoder.decode(""),
                    keyForStyle(styleIndex)
                )
            }
        } else {
            val last = MmkvHelper.getLong(lastShownKey, 0L)
            // 0 means no time has been stored yet, so the first run starts the rotation.
            if (last == 0L) {
                advanceStyle()
                return
            }
            val calLast = Calendar.getInstance().apply { timeInMillis = last }
            val calNow = Calendar.getInstance()

            // Without the year check, the same day-of-year in different years would count as the
            // same day.
            if (calNow.get(Calendar.YEAR) != calLast.get(Calendar.YEAR)) {
                advanceStyle()
                return
            }

            if (calNow.get(Calendar.DAY_OF_YEAR) == calLast.get(Calendar.DAY_OF_YEAR)) {
                val lastSeg = BitmapUtil.hourOf(calLast)
                val newSeg = BitmapUtil.hourOf(calNow)
                // Same day: advance only when the hour crossed the 12 or 18 boundary
                when {
                    // For example, last 10 and now 13 advance; last 13 and now 19 advance through
                    // the third branch; last 8 and now 11 fall to previousStyle.
                    lastSeg < 12 && newSeg >= 12 -> advanceStyle()
                    lastSeg >= 18 && newSeg < 18 -> advanceStyle()
                    lastSeg in 12..17 && newSeg !in 12..17 -> advanceStyle()
                    else -> previousStyle()
                }
            } else {
                advanceStyle()
            }
        }
    }

    fun advanceStyle() {
        StringDecoder.decode("")
        StringDecoder.decode("")
        MmkvHelper.putLong(lastShownKey, System.currentTimeMillis())
        val count = MmkvHelper.getInt(styleIndexKey, 0)
        // For example, a stored count of 7 gives style 1 and stores 8, so successive advances
        // cycle through 0..5.
        styleIndex = count % 6
        selectCurrentBall()
        currentBall?.reset()
        EventTracker.report(
            StringDecoder.decode(""),
            StringDecoder.decode(""),
            keyForStyle(styleIndex)
        )
        StringDecoder.decode("")
        StringDecoder.decode("") + styleIndex
        MmkvHelper.putInteger(styleIndexKey, count + 1)
    }

    fun previousStyle() {
        val prev = MmkvHelper.getInt(styleIndexKey, 0) - 1
        // Count minus one is the index advanceStyle last used, so the current style is restored.
        // With nothing stored, -1 is clamped to 0.
        styleIndex = (if (prev >= 0) prev else 0) % 6
        selectCurrentBall()
    }

    fun selectCurrentBall() {
        currentBall?.remove()
        when (styleIndex) {
            0 -> currentBall = redPacketIconBall
            1 -> currentBall = magnifyBall
            2 -> currentBall = bannerBall
            3 -> currentBall = redPacketBall
            4 -> currentBall = styleBall1
            5 -> currentBall = styleBall2
        }
    }

    companion object StyleKeys {
        val lastShownKey = StringDecoder.decode("")
        val styleIndexKey = StringDecoder.decode("")

        /**
         * Every index without its own branch, including 1, uses the else value.
         */
        fun keyForStyle(index: Int): String = when (index) {
            0 -> StringDecoder.decode("")
            2 -> StringDecoder.decode("")
            3 -> StringDecoder.decode("")
            4 -> StringDecoder.decode("")
            5 -> StringDecoder.decode("")
            else -> StringDecoder.decode("")
        }
    }
}
