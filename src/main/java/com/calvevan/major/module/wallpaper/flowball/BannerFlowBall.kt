/*
 * Draws a banner bitmap near the bottom of the live wallpaper and treats a tap on it as an action.
 * The init block sizes and places the banner from the screen size, and draw paints the bitmap
 * there. Touch handling uses the down, move and up events with isInsideBall to tell a tap from a
 * drag. A tap posts work that tracks an event, calls resetBanner, sets the engine position for
 * style 2 to 0 and redraws.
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

import unnamed.BaseFlowBall
import unnamed.BitmapUtil
import unnamed.EventTracker
import unnamed.ScreenUtils2
import unnamed.StringDecoder

/**
 * 底部标语栏控制类
 */
class BannerFlowBall : BaseFlowBall() {

    val bounds = Rect()
    val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    var touchStartY = 0f
    var dragging = false

    var bannerWidth = ScreenUtils2.dpToPx(336f)
    var bannerHeight = ScreenUtils2.dpToPx(90f)

    override fun getName(): String = StringDecoder.decode("")

    override fun getType(): String = StringDecoder.decode("")

    override fun getStyleId(): Int {
        return 2
    }

    init {
        bounds.left = ScreenUtils2.dpToPx(12f)
        bounds.right = ScreenUtils.getScreenWidth() - ScreenUtils2.dpToPx(12f)
        // The width is the screen width minus 12dp on each side, and the height is 0.267 of that
        // width. For example, on a 1080px screen at density 3, the width is 1080 - 72 = 1008 and
        // the height is 269.
        bannerWidth = ScreenUtils.getScreenWidth() - ScreenUtils2.dpToPx(12f) * 2
        bannerHeight = (bannerWidth * 0.267).toInt()
        // The top is placed so that the banner's bottom edge sits 108dp above the screen bottom.
        bounds.top =
            ScreenUtils.getScreenHeight() - ScreenUtils2.dpToPx(108f) - bannerHeight
        bounds.bottom = bounds.top + bannerHeight
    }

    override fun draw(canvas: Canvas, engine: LiveWallpaperService.LiveEngine) {
        if (isDisabled()) {
            return
        }
        drawBanner(canvas)
    }

    fun drawBanner(canvas: Canvas) {
        val res = CommonApp.getInstance().getCurrentContext().resources
        // The bitmap is loaded at the banner size on every draw call.
        val bitmap =
            BitmapUtil.loadBitmap(res, R.drawable.icon_wallpaper_flow_banner, bannerWidth, bannerHeight)
        canvas.drawBitmap(bitmap, bounds.left.toFloat(), bounds.top.toFloat(), paint)
    }

    override fun remove() {
    }

    var pressedInside = false
    override fun onTouchEvent(event: MotionEvent, engine: LiveWallpaperService.LiveEngine) {
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                touchStartY = event.y
                pressedInside = isInsideBall(event)
            }
            // Moves count only if the press began inside the banner.
            MotionEvent.ACTION_MOVE -> if (pressedInside) {
                val distance = event.y - touchStartY
                dragging = true
                // A move within 5dp of the start clears dragging, so small jitter still counts as
                // a tap.
                if (Math.abs(distance) < ScreenUtils2.dpToPx(5f)) {
                    StringDecoder.decode("")
                    StringDecoder.decode("")
                    dragging = false
                    return
                }
            }
            MotionEvent.ACTION_UP -> {
                // A tap needs the release inside the banner and no larger move since the press.
                if (isInsideBall(event) && !dragging) {
                    getHandler().post {
                        EventTracker.track(
                            StringDecoder.decode(""),
                            StringDecoder.decode(""),
                            StringDecoder.decode("")
                        )
                        resetBanner()
                        engine.setPosition(getStyleId(), 0f)
                        engine.redraw()
                    }
                }
                // Both flags are cleared after every release, whether or not it was a tap.
                pressedInside = false
                dragging = false
            }
        }
    }

    override fun isInsideBall(event: MotionEvent): Boolean {
        // A disabled banner never registers a hit, and the bounds check includes the edges.
        return !isDisabled()
                && event.y >= bounds.top && event.y <= bounds.bottom
                && event.x >= bounds.left && event.x <= bounds.right
    }

}
