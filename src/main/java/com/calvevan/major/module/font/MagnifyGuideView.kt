/*
 * Draws a dimmed mask over the whole view with a circular hole punched near the bottom edge, then
 * overlays a finger image and a tips image. On creation it decodes both bitmaps and starts a
 * one-second animation that shrinks the hole from 1.5 to 1.0 times its base radius. When that
 * ends, the images appear and the finger swings sideways in an endless loop. Both animators write
 * fields that onDraw reads, and each update calls invalidate. An ACTION_DOWN marks the guide as
 * showing, records a tracking event, tells the listener whether the touch hit a small zone above
 * the bottom, stops the animations and removes the view from its parent.
 */
package com.calvevan.major.module.font

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import com.calvevan.major.R
import unnamed.BitmapUtil
import unnamed.FontScaleGuideHelper
import unnamed.HighlightClickListener
import unnamed.StringDecoder
import unnamed.TrackHelper

/**
 * 放大镜开关引导层 View
 * 挖空放大镜区域，带动画效果
 */
class MagnifyGuideView : View {
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    /**
     * DST_OUT keeps destination pixels only where the source is transparent, so drawing an opaque
     * shape with it erases that shape from the mask; only the paint's alpha matters.
     */
    private val clearXfermode = PorterDuffXfermode(PorterDuff.Mode.DST_OUT)
    private val maskColor = Color.parseColor(StringDecoder.decode("")) // 遮罩颜色

    private var centerX = 0
    private lateinit var fingerBitmap: Bitmap
    private lateinit var tipsBitmap: Bitmap
    /**
     * Radius multiplier for the hole; at the start value 1.5 the radius is 1.5 × dp2px(39).
     */
    private var fingerScale = 1.0f
    private var tipsVisible = false
    /**
     * Subtracted from the finger's x, so it ranges from 0 to dp2px(10) and back, moving the finger
     * left.
     */
    private var tipsOffset = 0f

    private var animatorSet: AnimatorSet? = null
    private var scaleAnimator: ValueAnimator? = null
    private var tipsAnimator: ValueAnimator? = null

    private var highlightClickListener: HighlightClickListener? = null
    var guideTime = ""

    constructor(context: Context?) : super(context)

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    init {
        // Runs for every constructor, so the animations start when the view is created, before it
        // is attached.
        loadBitmaps()
    }

    private fun loadBitmaps() {
        fingerBitmap = BitmapFactory.decodeResource(resources, R.drawable.icon_guide_magnify_finger)
        tipsBitmap = BitmapFactory.decodeResource(resources, R.drawable.icon_guide_mangify_tips)
        startAnimations()
    }

    private fun startAnimations() {
        // 挖空区域缩放动画
        scaleAnimator = ValueAnimator.ofFloat(1.5f, 1.0f).apply {
            addUpdateListener { animation ->
                fingerScale = animation.animatedValue as Float
                invalidate()
            }
            addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    tipsVisible = true
                    // 手指来回摆动，无限循环
                    tipsAnimator = ValueAnimator.ofFloat(0f, BitmapUtil.dp2px(10).toFloat(), 0f).apply {
                        addUpdateListener { anim ->
                            tipsOffset = anim.animatedValue as Float
                            invalidate()
                        }
                        repeatCount = ValueAnimator.INFINITE
                        duration = 800
                        start()
                    }
                }
            })
            duration = 1000
            start()
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val width = measureSize(200, widthMeasureSpec)
        val height = measureSize(200, heightMeasureSpec)
        setMeasuredDimension(width, height)
    }

    /**
     * For example, AT_MOST 150 gives 150, AT_MOST 500 gives 200, EXACTLY 500 gives 500, and
     * UNSPECIFIED gives 200.
     */
    private fun measureSize(defaultSize: Int, measureSpec: Int): Int {
        val specMode = MeasureSpec.getMode(measureSpec)
        val specSize = MeasureSpec.getSize(measureSpec)
        return when (specMode) {
            MeasureSpec.AT_MOST -> if (defaultSize > specSize) specSize else defaultSize
            MeasureSpec.EXACTLY -> specSize
            else -> defaultSize
        }
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        // 新建图层
        val layerId = canvas.saveLayer(null, null, Canvas.ALL_SAVE_FLAG)

        // 绘制遮罩
        paint.color = maskColor
        canvas.drawRect(0f, 0f, width.toFloat(), height.toFloat(), paint)

        // 在遮罩上挖空放大镜区域
        paint.color = Color.WHITE
        paint.xfermode = clearXfermode
        // The hole is centred dp2px(29) above the bottom edge.
        canvas.drawCircle(
            centerX.toFloat(),
            height - BitmapUtil.dp2px(29).toFloat(),
            BitmapUtil.dp2px(39) * fingerScale,
            paint
        )

        // Cleared before the bitmaps are drawn with the same paint; otherwise they would erase
        // pixels instead of drawing.
        paint.xfermode = null
        canvas.restoreToCount(layerId)

        // 绘制手指和引导提示
        if (tipsVisible) {
            // The finger's left edge is 29 dp right of centerX minus the swing offset, and its top
            // is 70 dp above the bottom.
            canvas.drawBitmap(
                fingerBitmap,
                centerX.toFloat() + BitmapUtil.dp2px(29) - tipsOffset,
                height - BitmapUtil.dp2px(70).toFloat(),
                paint
            )

            // The tips image's left edge is 127 dp left of centerX, and its top is 158 dp above
            // the bottom.
            canvas.drawBitmap(
                tipsBitmap,
                centerX.toFloat() - BitmapUtil.dp2px(127),
                height - BitmapUtil.dp2px(158).toFloat(),
                paint
            )
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Stops the infinite tips animator so it no longer invalidates a detached view.
        cancelAnimations()
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        val touchX = event.x
        val touchY = event.y

        if (event.action == MotionEvent.ACTION_DOWN) {
            // 检查是否点击了放大镜区域
            val isOnFinger = isTouchOnFinger(touchX, touchY)

            // 设置指引正在显示
            FontScaleGuideHelper.setGuideShowing(true)

            // 触发回调
            if (isOnFinger) {
                TrackHelper.trackEventWithThreeValues(StringDecoder.decode(""), guideTime, StringDecoder.decode(""))
                highlightClickListener?.onClick()
            } else {
                highlightClickListener?.onOutsideClick()
                TrackHelper.trackEventWithThreeValues(StringDecoder.decode(""), guideTime, StringDecoder.decode(""))
            }

            // Called before removal so no animator keeps running for a view that is gone.
            cancelAnimations()

            // 移除 View
            (parent as? ViewGroup)?.removeView(this)
        }

        // Consumes every event, so touches don't reach views beneath the guide.
        return true
    }

    private fun isTouchOnFinger(touchX: Float, touchY: Float): Boolean {
        // The zone is 40 dp wide around centerX and spans from 68 dp above the bottom to the
        // bottom; all bounds are exclusive.
        return touchX > centerX - BitmapUtil.dp2px(20) && touchX < centerX + BitmapUtil.dp2px(20) &&
                touchY > height - BitmapUtil.dp2px(68) && touchY < height
    }

    private fun cancelAnimations() {
        animatorSet?.let {
            // Listeners are removed before cancel because cancel triggers onAnimationEnd, which
            // would otherwise start the tips animator.
            it.removeAllListeners()
            it.cancel()
        }
        scaleAnimator?.let {
            it.removeAllListeners()
            it.cancel()
        }
        tipsAnimator?.let {
            it.removeAllListeners()
            it.cancel()
        }
    }

    fun setOnHighlightClickListener(listener: HighlightClickListener) {
        this.highlightClickListener = listener
    }
}
