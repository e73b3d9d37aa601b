/*
 * Shows a looping Lottie animation centred near the bottom of the wallpaper and turns a tap on it
 * into a dismiss. The animation field is the shared state. draw rebuilds it, while remove and
 * every later draw tear it down, and isTouchOnPacket measures hits against its size. Frames after
 * the first are painted by an update listener. The listener locks the wallpaper surface, redraws
 * the wallpaper and overlays whatever animation is current.
 */
package com.calvevan.major.module.wallpaper.flowball

import android.animation.ValueAnimator
import android.graphics.Canvas
import android.view.MotionEvent
import com.airbnb.lottie.LottieCompositionFactory
import com.airbnb.lottie.LottieDrawable
import com.blankj.utilcode.util.ScreenUtils
import com.calvevan.major.base.utils.CommonApp
import com.calvevan.major.module.wallpaper.LiveWallpaperService
import kotlin.math.abs
import unnamed.BaseFlowBall
import unnamed.ScreenUtils2
import unnamed.StringDecoder
import unnamed.trackEvent

/**
 * 红包
 */
class RedPacketFlowBall : BaseFlowBall() {
    override fun getName(): String = StringDecoder.decode("")
    override fun getType(): String = StringDecoder.decode("")
    private var animation: LottieDrawable? = null
    /**
     * The gap between the screen bottom and the animation's bottom edge. The first draw, the frame
     * listener and the hit test all use it.
     */
    private val bottomMargin = ScreenUtils2.dpToPx(82f)
    private var downY = 0f
    private var isDragging = false
    // 是否在红包区域内按下（用于区分拖动和点击）
    private var isPressedOnPacket: Boolean = false

    override fun draw(canvas: Canvas, engine: LiveWallpaperService.LiveEngine) {
        StringDecoder.decode("")
        StringDecoder.decode("")
        // The previous animation is stopped and dropped first, so each draw leaves at most one
        // running. A hidden ball leaves none.
        if (animation != null) {
            animation?.cancelAnimation()
            animation?.clearComposition()
            animation = null
        }
        if (isHidden()) return

        val drawable = LottieDrawable().also { animation = it }
        val surfaceTemplate = engine.getSurfaceTemplate()
        drawable.enableMergePathsForKitKatAndAbove(true)
        drawable.callback = surfaceTemplate
        val name = StringDecoder.decode("")
        drawable.setScale(0.5f)
        drawable.setComposition(LottieCompositionFactory.fromAssetSync(CommonApp.Companion.getInstance().getAppContext(), name).value)
        drawable.setRepeatCount(ValueAnimator.INFINITE)
        // Runs on each animation frame and skips the frame when the engine cannot draw. It reads
        // the animation field rather than this drawable, so after remove it paints only the
        // wallpaper.
        drawable.addAnimatorUpdateListener {
            if (!engine.canDraw()) {
                return@addAnimatorUpdateListener
            }

            surfaceTemplate.getmSurfaceHolder()?.run {
                try {
                    val canvas = lockCanvas()
                    engine.drawWallpaper(canvas)
                    animation?.let {
                        canvas.save()
                        canvas.translate(ScreenUtils.getScreenWidth() / 2f - it.intrinsicWidth / 2f, ScreenUtils.getScreenHeight().toFloat() - bottomMargin - it.intrinsicHeight)
                        it.draw(canvas)
                        canvas.restore()
                    }
                    unlockCanvasAndPost(canvas)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }

        // Paints the first frame onto the caller's canvas at the listener's position, then starts
        // the loop.
        canvas.save()
        canvas.translate(ScreenUtils.getScreenWidth() / 2f - drawable.intrinsicWidth / 2f, ScreenUtils.getScreenHeight().toFloat() - bottomMargin - drawable.intrinsicHeight)
        drawable.draw(canvas)
        canvas.restore()

        drawable.start()
    }

    override fun remove() {
        if (animation != null) {
            animation?.cancelAnimation()
            animation?.clearComposition()
            animation = null
        }
    }

    fun isTouchOnPacket(event: MotionEvent): Boolean {
        if (animation == null){
            return false
        }
        // Uses the same rectangle as the draw translation. With a 1080x2340 screen at density 3
        // and a 300x300 animation, this gives x from 390 to 690 and y from 1794 to 2094. The
        // result is false when no animation exists.
        return (event.y >= ScreenUtils.getScreenHeight() - bottomMargin - animation!!.intrinsicHeight  &&
                event.y <= ScreenUtils.getScreenHeight() - bottomMargin &&
                event.x >= ScreenUtils.getScreenWidth() / 2f - animation!!.intrinsicWidth / 2f &&
                event.x <= ScreenUtils.getScreenWidth() / 2f + animation!!.intrinsicWidth / 2f &&!isHidden())
    }

    override fun onTouchEvent(event: MotionEvent, engine: LiveWallpaperService.LiveEngine) {
        val action = event.actionMasked
        if (action == MotionEvent.ACTION_DOWN) {
            downY = event.y
            isPressedOnPacket = isTouchOnPacket(event)
        }

        // Moving never repositions the packet. It only decides whether the gesture is a drag,
        // using a 5dp tolerance where the latest move wins.
        if (action == MotionEvent.ACTION_MOVE && isPressedOnPacket) {
            val distance = event.y - downY
            isDragging = true
            if (abs(distance.toDouble()) < ScreenUtils2.dpToPx(5f)) {
                StringDecoder.decode("")
                StringDecoder.decode("")

                isDragging = false
                return
            }
        }

        if (action == MotionEvent.ACTION_UP) {
            // The release must hit the packet and must not be a drag. The press does not have to
            // have started on it.
            if (isTouchOnPacket(event) && !isDragging) {

                dispatcher.post {
                    trackEvent(
                        StringDecoder.decode(""),
                        StringDecoder.decode(""),
                        StringDecoder.decode("")
                    )
                    dismiss()
                    // Passes 0f as the y, whereas the magnifier passes the press y.
                    engine.moveBall(getStyleId(), 0f)
                    engine.invalidate()
                }
            }
            // These flags are reset after every release, tapped or not.
            isPressedOnPacket = false
            isDragging = false
        }
    }

    override fun getStyleId(): Int = 3
}
