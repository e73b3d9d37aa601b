/*
 * Draws a dimming overlay with a rounded hole cut out at offsetY, then adds a bobbing finger
 * image, a tip image and a text bubble around that hole. Construction runs the sequence: the init
 * block builds two update listeners, loads the bitmaps, and starts a one-second animation that
 * shrinks the hole's extra padding to zero. When that animation ends, the prompt is shown and an
 * endless finger pulse starts. The first touch-down reports whether it hit the hole, notifies the
 * listener, stops both animators and removes the view from its parent.
 */
package com.calvevan.major.module.font

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.RectF
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup

import com.calvevan.major.R

import unnamed.DensityUtil
import unnamed.EventTracker
import unnamed.FontScaleGuideHelper
import unnamed.HighlightClickListener
import unnamed.StringDecoder

class FontScaleGuideView : View {
    val maskPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    val clearXfermode = PorterDuffXfermode(PorterDuff.Mode.DST_OUT)
    val maskColor = Color.parseColor(StringDecoder.decode(""))
    var guideTime = ""
    val highlightRect = RectF()
    val highlightCornerRadius = DensityUtil.dp2px(12f)
    /**
     * Extra margin added to every side of the highlight hole; padUpdateListener animates it from
     * 20dp down to 0 so the hole visibly tightens.
     */
    var highlightPadding = 0f
    val bubblePaint = Paint(Paint.ANTI_ALIAS_FLAG)
    val textPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    val bubbleStrokeColor = Color.parseColor(StringDecoder.decode(""))
    val bubbleFillColor = Color.parseColor(StringDecoder.decode(""))
    val bubbleStrokeWidth = DensityUtil.dp2px(1.5f)
    val bubbleCornerRadius = DensityUtil.dp2px(23f)
    val bubbleRect = RectF()
    val tipText = StringDecoder.decode("")
    val textSize = DensityUtil.dp2px(20f)
    var highlightListener: HighlightClickListener? = null
    var offsetX = 0
    /**
     * Top edge of the highlight band; every vertical position drawn by this view is measured from
     * it.
     */
    var offsetY = 0
    lateinit var tipBitmap: Bitmap
    lateinit var fingerBitmap: Bitmap
    /**
     * Stays false until the shrink animation ends, and gates the finger, tip and bubble drawing.
     */
    var promptVisible = false
    var shrinkAnimator: ValueAnimator? = null
    var pulseAnimator: ValueAnimator? = null
    /**
     * Lift applied to the finger bitmap, cycling 0 to 10dp and back so the finger bobs upward.
     */
    var fingerOffset = 0f
    lateinit var padUpdateListener: ValueAnimator.AnimatorUpdateListener
    lateinit var pulseUpdateListener: ValueAnimator.AnimatorUpdateListener

    /**
     * The listeners must be assigned before loadBitmaps, because it starts the animators that
     * attach them and reading an unset lateinit property would throw.
     */
    init {
        padUpdateListener = ValueAnimator.AnimatorUpdateListener {
            highlightPadding = it.animatedValue as Float
            invalidate()
        }
        pulseUpdateListener = ValueAnimator.AnimatorUpdateListener {
            fingerOffset = it.animatedValue as Float
            invalidate()
        }
        loadBitmaps()
    }

    constructor(context: Context?) : super(context)
    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int)
            : super(context, attrs, defStyleAttr)

    /**
     * With no size constraint each dimension falls back to 200 px.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        setMeasuredDimension(
            resolveMeasuredSize(200, widthMeasureSpec),
            resolveMeasuredSize(200, heightMeasureSpec)
        )
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // Drawing into an offscreen layer makes DST_OUT erase only the mask pixels, so the hole
        // shows whatever lies beneath the view once the layer is composited.
        val saveCount = canvas.saveLayer(null, null, Canvas.ALL_SAVE_FLAG)
        maskPaint.color = maskColor
        canvas.drawRect(0f, 0f, width.toFloat(), height.toFloat(), maskPaint)

        // Punch the highlighted area out of the dimmed mask
        maskPaint.color = Color.WHITE
        maskPaint.xfermode = clearXfermode
        // The band is inset 16dp from both sides and 92dp tall, grown by the padding; at the
        // start, with padding of 20dp, the left edge is 16 - 20 = -4dp.
        highlightRect.set(
            DensityUtil.dp2px(16f) - highlightPadding,
            offsetY.let { it - highlightPadding },
            width - DensityUtil.dp2px(16f) + highlightPadding,
            offsetY+ DensityUtil.dp2px(92) + highlightPadding
        )
        canvas.drawRoundRect(
            highlightRect,
            highlightCornerRadius,
            highlightCornerRadius,
            maskPaint
        )
        // The xfermode is cleared before the same paint draws the bitmaps, which would otherwise
        // erase rather than paint.
        maskPaint.xfermode = null
        canvas.restoreToCount(saveCount)
        if (promptVisible) {
            // The finger sits 87dp from the right edge and 46dp below offsetY, raised by up to
            // 10dp by the pulse.
            canvas.drawBitmap(
                fingerBitmap,
                width - DensityUtil.dp2px(87),
                offsetY.let { it + DensityUtil.dp2px(46) - fingerOffset },
                maskPaint
            )
            canvas.drawBitmap(
                tipBitmap, width - DensityUtil.dp2px(275),
                offsetY + DensityUtil.dp2px(112),
                maskPaint
            )
            drawBubble(canvas)
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        cancelAnimations()
    }

    // Any touch dismisses the guide
    override fun onTouchEvent(event: MotionEvent): Boolean {
        val x = event.x
        val y = event.y

        // Only ACTION_DOWN acts, yet every event returns true, so no touch reaches views
        // underneath while the overlay is attached.
        if (event.action == MotionEvent.ACTION_DOWN) {
            FontScaleGuideHelper.setGuideShowing(true)
            // The hit test uses the rectangle from the last draw, so it includes whatever padding
            // was current then.
            if (isInsideHighlight(x, y)) {
                EventTracker.trackEvent(
                    StringDecoder.decode(""),
                    action = StringDecoder.decode("")
                )
                highlightListener?.onClick()
            } else {
                highlightListener?.onOutsideClick()
                EventTracker.trackEvent(
                    StringDecoder.decode(""),
                    action = StringDecoder.decode("")
                )
            }
            cancelAnimations()
            (parent as? ViewGroup)?.removeView(this@FontScaleGuideView)
        }
        return true
    }

    fun setOnHighlightClickListener(listener: HighlightClickListener) {
        this.highlightListener = listener
    }

    fun loadBitmaps() {
        fingerBitmap = BitmapFactory.decodeResource(
            resources,
            R.drawable.icon_guide_weather_finger
        )
        tipBitmap = BitmapFactory.decodeResource(
            resources,
            R.drawable.icon_guide_font_scale_tips
        )
        startAnimations()
    }

    /**
     * Before the first onDraw the rectangle is empty, so this returns false and any tap counts as
     * outside.
     */
    fun isInsideHighlight(x: Float, y: Float): Boolean {
        return highlightRect.contains(x, y)
    }

    fun drawBubble(canvas: Canvas) {
        // The bubble is 152dp wide and 46dp tall, centred horizontally and starting 257dp below
        // offsetY.
        bubbleRect.set(
            width / 2 - DensityUtil.dp2px(76f),
            offsetY + DensityUtil.dp2px(257f),
            width / 2 + DensityUtil.dp2px(76f),
            offsetY + DensityUtil.dp2px(303f)
        )
        val cornerRadius = bubbleCornerRadius

        bubblePaint.style = Paint.Style.FILL
        bubblePaint.color = bubbleFillColor
        canvas.drawRoundRect(bubbleRect, cornerRadius, cornerRadius, bubblePaint)

        bubblePaint.strokeWidth = bubbleStrokeWidth
        // The stroke is drawn after the fill so the border sits on top of it.
        bubblePaint.style = Paint.Style.STROKE
        bubblePaint.color = bubbleStrokeColor
        canvas.drawRoundRect(bubbleRect, cornerRadius, cornerRadius, bubblePaint)

        textPaint.color = Color.WHITE
        textPaint.textAlign = Paint.Align.CENTER
        textPaint.textSize = textSize
        val metrics = textPaint.fontMetrics
        // This baseline centres the font box vertically; for example, with top -20 and bottom 5
        // the baseline is centre + 12.5 - 5, placing the box from centre - 12.5 to centre + 12.5.
        val centerY = (bubbleRect.centerY() + (metrics.bottom - metrics.top) / 2 - metrics.bottom)
        canvas.drawText(tipText, bubbleRect.centerX(), centerY, textPaint)
    }

    fun cancelAnimations() {
        // Listeners are removed first because cancel also fires onAnimationEnd, which would show
        // the prompt and start a new endless pulse.
        shrinkAnimator?.removeAllListeners()
        shrinkAnimator?.cancel()
        pulseAnimator?.removeAllListeners()
        pulseAnimator?.cancel()
    }

    /**
     * Examples: EXACTLY 500 gives 500, AT_MOST 150 gives 150, AT_MOST 500 gives 200, and
     * UNSPECIFIED gives 200.
     */
    fun resolveMeasuredSize(defaultSize: Int, measureSpec: Int): Int {
        val mode = MeasureSpec.getMode(measureSpec)
        val size = MeasureSpec.getSize(measureSpec)
        val result = when (mode) {
            MeasureSpec.EXACTLY -> size
            MeasureSpec.AT_MOST -> minOf(defaultSize, size)
            else -> defaultSize
        }
        return result
    }

    fun startAnimations() {
        // Called from the init block, so the shrink animation starts during construction; the
        // pulse animator exists only after the shrink ends.
        shrinkAnimator = ValueAnimator.ofFloat(DensityUtil.dp2px(20), 0f).apply {
            addUpdateListener(padUpdateListener)
            duration = 1000
            addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    promptVisible = true
                    pulseAnimator = ValueAnimator
                        .ofFloat(0f, DensityUtil.dp2px(10), 0f).apply {
                            addUpdateListener(pulseUpdateListener)
                            repeatCount = ValueAnimator.INFINITE
                            duration = 800
                            start()
                        }
                }
            })
        }
        shrinkAnimator?.start()
    }

    /**
     * This does not invalidate, so the new offsets appear only on the next draw.
     */
    fun setOffset(x: Int, y: Int) {
        offsetX = x
        offsetY = y
    }

    fun clearHighlightListener() {
        this.highlightListener = null
    }
}
