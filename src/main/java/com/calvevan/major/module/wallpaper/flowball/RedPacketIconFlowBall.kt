/*
 * Draws a red packet icon as a floating ball on the live wallpaper, which the user can drag up and
 * down or tap. The icon starts near the bottom-right corner. bounds holds its rectangle: draw and
 * isInsideBall read it, and onTouchEvent moves it. One touch sequence shares pressed, dragging and
 * downY. ACTION_DOWN records the start, ACTION_MOVE past a 5dp threshold moves the icon and
 * refreshes the engine, and ACTION_UP without a drag posts the click work to handler.
 */
package com.calvevan.major.module.wallpaper.flowball

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.view.MotionEvent
import com.blankj.utilcode.util.RomUtils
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

/**
 * 红包图标浮标
 */
class RedPacketIconFlowBall : BaseFlowBall() {

    /**
     * Icon rectangle in screen pixels; width and height stay iconSize, and only the vertical
     * position changes after init.
     */
    private val bounds: Rect = Rect()

    private val iconSize = ScreenUtils2.dpToPx(60f)

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)

    private var pressed = false

    private var dragging = false

    private var downY: Float = 0f

    /**
     * Example: on a 1080px-wide screen where 60dp is 180px, left is 900 and right is 1080, so the
     * icon sits flush with the right edge.
     */
    init {
        //初始放在右下角
        bounds.left = ScreenUtils.getScreenWidth().minus(ScreenUtils2.dpToPx(60f))
        val initY = ScreenUtils.getScreenHeight() - ScreenUtils2.dpToPx(270f)
        bounds.top = initY
        bounds.right = bounds.left + iconSize
        bounds.bottom = initY + iconSize
    }

    override fun remove() {
        //do nothing
    }

    override fun getName(): String {
        return StringDecoder.decode("")
    }

    override fun getStyleId(): Int {
        return 0
    }

    /**
     * Nothing is drawn while hidden; the bitmap is decoded again on every draw call at iconSize
     * square.
     */
    override fun draw(canvas: Canvas, engine: LiveWallpaperService.LiveEngine) {
        if (isHidden()) {
            return
        }
        val res = CommonApp.getWallpaperService().getContext().resources
        val bitmap = BitmapUtil.decodeResource(
            res,
            R.drawable.icon_wallpaper_red_packet, iconSize, iconSize
        )
        canvas.drawBitmap(bitmap, bounds.left.toFloat(), bounds.top.toFloat(), paint)
    }

    override fun onTouchEvent(event: MotionEvent, engine: LiveWallpaperService.LiveEngine) {
        val action = event.actionMasked
        if (action == MotionEvent.ACTION_DOWN) {
            downY = event.y
            // Moves are only handled if the press started inside the visible icon.
            pressed = isInsideBall(event)
        }
        if (action == MotionEvent.ACTION_MOVE && pressed) {
            val dy = event.y - downY
            val h = bounds.height()
            // The icon's top edge follows the finger's y directly, not an offset from where it was
            // grabbed.
            var newTop = event.y.toInt()
            dragging = true
            // Movement within 5dp of the down point does not count as a drag, so the gesture can
            // still end as a tap; the icon is not moved.
            if (abs(dy.toDouble()) < ScreenUtils2.dpToPx(5f)) {
                StringDecoder.decode("")
                StringDecoder.decode("")
                dragging = false
                return
            }
            //限制范围在1/3屏幕下方
            if (newTop < ScreenUtils.getScreenHeight() / 3) {
                newTop = ScreenUtils.getScreenHeight() / 3
            }
            //不能超出底部
            if (newTop > ScreenUtils.getScreenHeight() - ScreenUtils2.dpToPx(100f)) {
                newTop = ScreenUtils.getScreenHeight() - ScreenUtils2.dpToPx(100f)
            }
            bounds.top = newTop
            bounds.bottom = newTop + h
            engine.refresh()
            val x = event.x
        }
        if (action == MotionEvent.ACTION_UP) {
            // A tap needs the release inside the icon and no move beyond the threshold.
            if (isInsideBall(event) && !dragging) {
                //点击了
                handler.post {
                    EventTracker.track(
                        StringDecoder.decode(""),
                        StringDecoder.decode(""),
                        StringDecoder.decode(""),
                    )
                    if (RomUtils.isVivo()) {
                        onVivoClick()
                    }
                    engine.dropFlowBall(getStyleId(), downY)
                    engine.refresh()
                }
            }
            // Reset on every up so the next gesture starts clean.
            pressed = false
            dragging = false
        }
    }

    /**
     * Edges are inclusive, and a hidden icon never counts as hit.
     */
    override fun isInsideBall(event: MotionEvent): Boolean {
        return event.y >= bounds.top &&
                event.y <= bounds.bottom
                && event.x >= bounds.left &&
                event.x <= bounds.right && !isHidden()
    }

    override fun getType(): String {
        return StringDecoder.decode("")
    }


}
