/*
 * Draws a bitmap across the screen width near the bottom of the live wallpaper and turns a tap on
 * it into a switch to style 4. The init block sizes and places it from the screen size, and both
 * drawBall and isInsideBall read the resulting bounds. onTouchEvent follows one gesture through
 * isTouching, startY and isDragging: ACTION_DOWN arms it, ACTION_MOVE decides whether it became a
 * drag, and ACTION_UP runs the tap work and clears the flags.
 */
package com.calvevan.major.module.wallpaper.flowball

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.view.MotionEvent

import com.blankj.utilcode.util.ScreenUtils
import com.calvevan.major.R
import com.calvevan.major.base.utils.CommonApp
import com.calvevan.major.module.wallpaper.LiveWallpaperService
import kotlin.math.abs
import unnamed.BaseFlowBall
import unnamed.BitmapUtil
import unnamed.EventTracker
import unnamed.ScreenUtils2
import unnamed.StringDecoder

class FlowBallStyle1 : BaseFlowBall() {
    var isTouching = false
    var startY = 0f
    var isDragging = false

    override fun getStyleId() = 4
    override fun getName() = StringDecoder.decode("")

    override fun draw(canvas: Canvas, engine: LiveWallpaperService.LiveEngine) {
        if (!isDisabled()) {
            drawBall(canvas)
        }
    }

    /**
     * Shared screen-space rectangle: drawBall uses its top-left corner and isInsideBall tests
     * against all four edges, inclusively.
     */
    val bounds = Rect()

    var width = ScreenUtils2.dpToPx(336F)
    var height = ScreenUtils2.dpToPx(129F)
    val paint = Paint(Paint.ANTI_ALIAS_FLAG)

    init {
        bounds.left = ScreenUtils2.dpToPx(12F)
        bounds.right = ScreenUtils.getScreenWidth() - ScreenUtils2.dpToPx(12F)
        // Example at 1080px wide and density 3: 12dp is 36px, so width = 1080 - 72 = 1008 and
        // height = (1008 * 0.384).toInt() = 387, replacing the dp defaults above.
        width = ScreenUtils.getScreenWidth() - ScreenUtils2.dpToPx(12F) * 2
        height = (width * 0.384).toInt()
        // The bottom edge sits 108dp above the screen bottom.
        bounds.top = ScreenUtils.getScreenHeight() - ScreenUtils2.dpToPx(108F) - height
        bounds.bottom = bounds.top + height
    }

    override fun getType(): String {
        return StringDecoder.decode("")
    }

    fun drawBall(canvas: Canvas) {
        val resources = CommonApp.instance.getContext().resources
        val ballBitmap =
            BitmapUtil.load(resources, R.drawable.icon_wallpaper_flow_ball_style1, width, height)
        canvas.drawBitmap(ballBitmap, bounds.left.toFloat(), bounds.top.toFloat(), paint)
    }

    override fun isInsideBall(event: MotionEvent): Boolean {
        return !isDisabled() && event.y >= bounds.top && event.y <= bounds.bottom && event.x >= bounds.left && event.x <= bounds.right
    }

    override fun onTouchEvent(event: MotionEvent, engine: LiveWallpaperService.LiveEngine) {
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                startY = event.y
                isTouching = isInsideBall(event)
            }
            MotionEvent.ACTION_MOVE -> {
                if (isTouching) {
                    val offsetY = event.y - startY
                    // Only the latest move counts: this flag is cleared again below if that move
                    // is within 5dp of startY, and horizontal motion is never measured.
                    isDragging = true
                    // A movement under 5dp still counts as a tap
                    if (abs(offsetY) < ScreenUtils2.dpToPx(5F)) {
                        StringDecoder.decode("")
                        StringDecoder.decode("")
                        isDragging = false
                        return
                    }
                }
            }
            MotionEvent.ACTION_UP -> {
                if (isInsideBall(event) && !isDragging) {
                    // Reset, style switch and redraw run in this order, after this event returns.
                    handler.post {
                        EventTracker.track(StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""))
                        resetPosition()
                        engine.applyStyle(getStyleId(), 0F)
                        engine.redraw()
                    }
                }
                // Cleared on every ACTION_UP, tap or not, so the next gesture starts fresh.
                isTouching = false
                isDragging = false
            }
        }
    }

    override fun remove() {
    }
}
