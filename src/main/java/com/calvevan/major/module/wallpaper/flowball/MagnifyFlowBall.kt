/*
 * Draws a magnifier icon as a floating ball on the wallpaper canvas and lets the user drag it up
 * and down or tap it. The bounds rect is the shared state. draw paints the bitmap at its top-left
 * corner, moves rewrite its top and bottom, and isInTouchArea tests touches against it. A gesture
 * starts with ACTION_DOWN, which records the start y and whether the press hit the ball. ACTION_UP
 * then turns a short touch on the ball into a posted tap action.
 */
package com.calvevan.major.module.wallpaper.flowball

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.view.MotionEvent
import androidx.annotation.DrawableRes
import com.blankj.utilcode.util.RomUtils
import com.blankj.utilcode.util.ScreenUtils
import com.calvevan.major.R
import com.calvevan.major.base.utils.CommonApp
import com.calvevan.major.module.wallpaper.LiveWallpaperService
import kotlin.math.abs
import unnamed.BaseFlowBall
import unnamed.ScreenUtils2
import unnamed.StringDecoder
import unnamed.trackEvent

/**
 * 放大镜
 */
class MagnifyFlowBall : BaseFlowBall() {

    override fun getName(): String = StringDecoder.decode("")

    override fun getType(): String = StringDecoder.decode("")

    override fun getStyleId(): Int = 1
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)

    private var bounds = Rect()
    private val touchPadding = ScreenUtils2.dpToPx(8f)
    private var downY = 0f
    private var isDragging = false
    private var isPressed: Boolean = false

    init {
        // Places a 52dp square with its right edge on the screen edge and its top 330dp above the
        // bottom. On a 1080x2340 screen at density 3 this gives left 924, top 1350, right 1080 and
        // bottom 1506. Only top and bottom change after this.
        bounds.left = ScreenUtils.getScreenWidth() - ScreenUtils2.dpToPx(52f)
        bounds.top = ScreenUtils.getScreenHeight() - ScreenUtils2.dpToPx(330f)
        bounds.right = bounds.left + ScreenUtils2.dpToPx(52f)
        bounds.bottom = bounds.top + ScreenUtils2.dpToPx(52f)
    }

    override fun draw(canvas: Canvas, engine: LiveWallpaperService.LiveEngine) {
        if (isHidden()) return
        paint.reset()
        // The icon is decoded on every draw and scaled to 52dp wide. Its height follows the
        // source's aspect ratio.
        val endBitmap = loadBitmap(
            CommonApp.Companion.getInstance().getAppContext(),
            R.drawable.icon_wallpaper_magnify,
            52
        )
        canvas.drawBitmap(endBitmap, bounds.left.toFloat(), bounds.top.toFloat(), paint)

    }

    override fun remove() {

    }

    override fun onTouchEvent(event: MotionEvent, engine: LiveWallpaperService.LiveEngine) {
        val action = event.actionMasked
        if (action == MotionEvent.ACTION_DOWN) {
            downY = event.y
            // Moves only drag the ball when this press landed inside the padded bounds.
            isPressed = isInTouchArea(event)
        }

        if (action == MotionEvent.ACTION_MOVE && isPressed) {
            val distance = event.y - downY
            val height = bounds.height()
            val newTop = event.y.toInt()
            isDragging = true

            // A move within 5dp of the down point counts as a tap. Because isDragging is set again
            // on every move, the latest move decides.
            if (abs(distance.toDouble()) < ScreenUtils2.dpToPx(5f)) {
                StringDecoder.decode("")
                StringDecoder.decode("")
                isDragging = false
                return
            }
            // 限制区域：从屏幕高度的三分之一 到 距底部100dp
            val topLimit = ScreenUtils.getScreenHeight() / 3
            val bottomLimit =
                ScreenUtils.getScreenHeight() - ScreenUtils2.dpToPx(100f)
            var top = newTop
            // The finger's y becomes the new top, clamped to the limits. At 2340px and density 3
            // the range is 780 to 2040, so a finger at 500 gives top 780. Only the top is clamped,
            // so the bottom can pass bottomLimit by one height.
            if (top < topLimit) top = topLimit
            if (top > bottomLimit) top = bottomLimit

            bounds.top = top
            bounds.bottom = top + height

            engine.invalidate()
            val xPos = event.x
        }

        if (action == MotionEvent.ACTION_UP) {
            // The release must land on the ball and must not be part of a drag. The press does not
            // have to have started there.
            if (isInTouchArea(event) && !isDragging) {
                dispatcher.post {
                    trackEvent(
                        StringDecoder.decode(""),
                        StringDecoder.decode(""),
                        StringDecoder.decode("")
                    )
                    if (RomUtils.isVivo()) {
                        dismiss()
                    }
                    engine.moveBall(getStyleId(), downY)
                    engine.invalidate()
                }
            }
            // These flags are reset after every release, so the next gesture starts fresh.
            isPressed = false
            isDragging = false
        }
    }

    fun isInTouchArea(event: MotionEvent): Boolean {
        // The hit area is the bounds grown by 8dp on each side. A hidden ball never matches.
        return (event.y >= bounds.top - touchPadding &&
                event.y <= bounds.bottom + touchPadding &&
                event.x >= bounds.left - touchPadding &&
                event.x <= bounds.right + touchPadding && !isHidden())
    }


    /**
     * Decodes in two passes. The first reads only the source size. Then inDensity is set to the
     * source width and inTargetDensity to size in pixels, so the decoder scales by target/width.
     * For example, a 104px source with size 52 at density 3 scales by 156/104 = 1.5, giving 156px.
     */
    fun loadBitmap(context: Context, @DrawableRes resId: Int, size: Int): Bitmap {
        //获取原图信息
        val op = BitmapFactory.Options().apply {
            inJustDecodeBounds = true
        }
        BitmapFactory.decodeResource(context.resources, resId, op)
        //设置转换信息
        op.apply {
            inJustDecodeBounds = false
            inDensity = outWidth
            inTargetDensity = ScreenUtils2.dpToPx(size.toFloat())
        }
        return BitmapFactory.decodeResource(context.resources, resId, op)
    }
}
