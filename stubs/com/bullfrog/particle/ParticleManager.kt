// Stand-in for the Particle library (com.bullfrog.particle, served only by JitPack): a burst of particles
// from an anchor view, coloured from an image, drawn on a view added over the container while the
// animation's animator runs.
package com.bullfrog.particle

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.PointF
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import com.bullfrog.particle.animation.ParticleAnimation
import com.bullfrog.particle.animation.ParticleController
import com.bullfrog.particle.particle.configuration.Shape
import java.util.Random

class ParticleManager(private val context: Context, private val container: ViewGroup) {

    private val random = Random()
    private var colors = intArrayOf(Color.WHITE)
    private var count = 0
    private var anchor: View? = null
    private var shape = Shape.CIRCLE
    private var minSize = 2
    private var maxSize = 2
    private var animation: ParticleAnimation? = null
    private var animator: ValueAnimator? = null
    private var layer: View? = null

    fun imageResource(resId: Int): ParticleManager {
        ContextCompat.getDrawable(context, resId)?.let { imageDrawable(it) }
        return this
    }

    /** Takes the particles' colours from the image's pixels. */
    fun imageDrawable(drawable: Drawable): ParticleManager {
        val bitmap = if (drawable is BitmapDrawable && drawable.bitmap != null) drawable.bitmap else {
            val w = drawable.intrinsicWidth.coerceAtLeast(1)
            val h = drawable.intrinsicHeight.coerceAtLeast(1)
            Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888).also {
                drawable.setBounds(0, 0, w, h)
                drawable.draw(Canvas(it))
            }
        }
        val sampled = ArrayList<Int>()
        for (i in 0 until 16) {
            val c = bitmap.getPixel(random.nextInt(bitmap.width), random.nextInt(bitmap.height))
            if (Color.alpha(c) > 0) sampled.add(c)
        }
        if (sampled.isNotEmpty()) colors = sampled.toIntArray()
        return this
    }

    fun create(count: Int): ParticleManager {
        this.count = count
        return this
    }

    fun anchor(view: View): ParticleManager {
        anchor = view
        return this
    }

    fun shape(shape: Shape): ParticleManager {
        this.shape = shape
        return this
    }

    fun sizeRange(min: Int, max: Int): ParticleManager {
        minSize = min
        maxSize = max
        return this
    }

    fun animation(animation: ParticleAnimation): ParticleManager {
        this.animation = animation
        return this
    }

    fun start() {
        val anim = animation ?: return
        cancel()
        val controller = anim.controller()
        val density = context.resources.displayMetrics.density
        val sizes = FloatArray(count) { (minSize + random.nextInt(maxSize - minSize + 1)) * density }
        val particleColors = IntArray(count) { colors[random.nextInt(colors.size)] }
        val centre = anchorCentre()
        val view = ParticleLayer(context, centre, sizes, particleColors, controller)
        container.addView(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        layer = view
        val valueAnimator = anim.animator()
        valueAnimator.addUpdateListener { view.progress = it.animatedFraction; view.invalidate() }
        animator = valueAnimator
        valueAnimator.start()
    }

    fun cancel() {
        animator?.let { animator = null; it.cancel() }
        layer?.let { layer = null; container.removeView(it) }
    }

    private fun anchorCentre(): PointF {
        val view = anchor ?: return PointF(container.width / 2f, container.height / 2f)
        val a = IntArray(2)
        val c = IntArray(2)
        view.getLocationInWindow(a)
        container.getLocationInWindow(c)
        return PointF(a[0] - c[0] + view.width / 2f, a[1] - c[1] + view.height / 2f)
    }

    private class ParticleLayer(
        context: Context,
        private val centre: PointF,
        private val sizes: FloatArray,
        private val colors: IntArray,
        private val controller: ParticleController
    ) : View(context) {
        var progress = 0f
        private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
        private val point = PointF()

        override fun onDraw(canvas: Canvas) {
            for (i in sizes.indices) {
                controller.offset(i, progress, point)
                paint.color = colors[i]
                paint.alpha = (255 * (1 - progress)).toInt().coerceIn(0, 255)
                // Each particle is drawn as a circle, whatever shape() set, because this stub
                // never reads the shape field; the library draws the configured shape.
                canvas.drawCircle(centre.x + point.x, centre.y + point.y, sizes[i], paint)
            }
        }
    }
}
