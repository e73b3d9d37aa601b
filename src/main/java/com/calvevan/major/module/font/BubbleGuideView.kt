/*
 * Custom view that paints a rounded bubble with a horizontal gradient and centred white bold text,
 * placed relative to an anchor point. onSizeChanged builds the gradient across the view's width,
 * and onDraw applies it and lays out the bubble from the anchor. onMeasure asks for 200 px in each
 * dimension unless the parent constrains it.
 */
package com.calvevan.major.module.font

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.Path
import android.graphics.Shader
import android.util.AttributeSet
import android.view.View
import unnamed.BitmapUtil
import unnamed.StringDecoder

class BubbleGuideView : View {
    private val bubblePaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val textPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val bubblePath = Path()
    /**
     * Rebuilt on every size change. Before the first layout it is null, so onDraw paints with no
     * shader and uses the paint's own colour.
     */
    private var gradient: LinearGradient? = null
    /**
     * The anchor is in view pixels, and the bubble is placed up and to the left of it.
     */
    private var anchorX = 0
    private var anchorY = 0

    constructor(context: Context?) : super(context) {
        init()
    }

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs) {
        init()
    }

    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        init()
    }

    private fun init() {
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // 设置渐变色
        bubblePaint.shader = gradient
        // 计算气泡左上角位置
        val bubbleLeft = anchorX.toFloat() - BitmapUtil.dp2px(149)
        val bubbleTop = anchorY.toFloat() - BitmapUtil.dp2px(45)
        // 绘制圆角矩形气泡
        canvas.drawRoundRect(
            bubbleLeft,
            bubbleTop,
            bubbleLeft + BitmapUtil.dp2px(190),
            bubbleTop + BitmapUtil.dp2px(40),
            BitmapUtil.dp2px(20).toFloat(),
            BitmapUtil.dp2px(20).toFloat(),
            bubblePaint
        )
        // 绘制气泡路径
        canvas.drawPath(bubblePath, bubblePaint)
        // 文字样式
        textPaint.color = Color.WHITE
        textPaint.textSize = BitmapUtil.dp2px(18).toFloat()
        textPaint.isFakeBoldText = true
        textPaint.textAlign = Paint.Align.CENTER
        // 绘制文字
        val fontMetrics = textPaint.fontMetrics
        val startY = fontMetrics.top
        val endY = fontMetrics.bottom
        // This baseline centres the glyph box on the bubble's middle line (top + 20 dp). For
        // example, with fontMetrics top = -40 and bottom = 10, the baseline sits 15 px below that
        // line.
        val textCenterY = bubbleTop + BitmapUtil.dp2px(20) - startY / 2 - endY / 2
        canvas.drawText(
            StringDecoder.decode(""),
            bubbleLeft + BitmapUtil.dp2px(95),
            textCenterY,
            textPaint
        )
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // The 200 is raw pixels, not dp.
        setMeasuredDimension(
            measureDimension(200, widthMeasureSpec),
            measureDimension(200, heightMeasureSpec)
        )
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // The gradient spans x = 0 to the view width and is not tied to the anchor. Which colours
        // show inside the bubble therefore depends on where the bubble falls across the view.
        gradient = LinearGradient(
            0f, 0f, width.toFloat(), 0f,
            Color.parseColor(StringDecoder.decode("")),
            Color.parseColor(StringDecoder.decode("")),
            Shader.TileMode.CLAMP
        )
    }

    private fun measureDimension(size: Int, measureSpec: Int): Int {
        val specMode = MeasureSpec.getMode(measureSpec)
        val specSize = MeasureSpec.getSize(measureSpec)
        return when (specMode) {
            MeasureSpec.EXACTLY -> specSize
            // AT_MOST caps the 200 px default at the parent's limit, so a 150 px limit gives 150.
            // UNSPECIFIED falls to the else branch and keeps 200.
            MeasureSpec.AT_MOST -> if (size > specSize) specSize else size
            else -> size
        }
    }
}
