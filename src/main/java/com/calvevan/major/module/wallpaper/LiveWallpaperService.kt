/*
 * Live wallpaper whose engine paints a solid background colour and then lets FlowBallController
 * draw its current ball on top. Frames are drawn only while the engine is visible and its surface
 * is valid; redraw locks the canvas, draws, and always posts the frame. Touches go to the
 * controller, which may call moveBall or one of its aliases to open this app's launch activity
 * with the ball's style and y position as extras. SurfaceTemplate gives drawables on the wallpaper
 * a callback that schedules their frames on a main-thread handler.
 */
package com.calvevan.major.module.wallpaper

import android.content.Context
import android.content.Intent
import android.graphics.Canvas
import android.graphics.drawable.Drawable
import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import android.service.wallpaper.WallpaperService
import android.view.MotionEvent
import android.view.SurfaceHolder
import androidx.core.content.ContextCompat
import com.calvevan.major.R
import com.calvevan.major.base.utils.CommonApp
import com.calvevan.major.module.wallpaper.flowball.FlowBallController

/**
 * 动态壁纸：背景之上绘制 FlowBallController 选中的浮标，点击浮标打开应用
 */
class LiveWallpaperService : WallpaperService() {

    override fun onCreate() {
        super.onCreate()
        // Stores this service in CommonApp when it is created.
        CommonApp.setWallpaperService(this)
    }

    fun getContext(): Context = this

    /**
     * Each call creates a new LiveEngine with its own controller and handler, so the preview and
     * the home screen get separate engines.
     */
    override fun onCreateEngine(): Engine = LiveEngine()

    inner class LiveEngine : Engine() {

        val controller = FlowBallController()

        private val handler = Handler(Looper.getMainLooper())

        private val surfaceTemplate = SurfaceTemplate()

        override fun onCreate(surfaceHolder: SurfaceHolder) {
            super.onCreate(surfaceHolder)
            // Without this call the system never delivers touches to onTouchEvent.
            setTouchEventsEnabled(true)
        }

        override fun onVisibilityChanged(visible: Boolean) {
            // Only becoming visible triggers a frame; hiding draws nothing.
            if (visible) {
                redraw()
            }
        }

        override fun onSurfaceRedrawNeeded(holder: SurfaceHolder) {
            redraw()
        }

        override fun onSurfaceDestroyed(holder: SurfaceHolder) {
            // Removes the controller's current ball, if there is one, before the surface goes
            // away.
            controller.currentBall?.remove()
            super.onSurfaceDestroyed(holder)
        }

        override fun onTouchEvent(event: MotionEvent) {
            controller.onTouchEvent(event, this)
        }

        /**
         * 壁纸可见且画布可用
         */
        fun canDraw(): Boolean = isVisible && surfaceHolder.surface.isValid

        /**
         * 重新绘制一帧
         */
        fun redraw() {
            // Returns early when the wallpaper is hidden or the surface is invalid, because
            // locking an invalid surface fails.
            if (!canDraw()) return
            val holder = surfaceHolder
            // lockCanvas can return null, for example while the surface is not ready; the frame is
            // then skipped.
            val canvas = holder.lockCanvas() ?: return
            try {
                draw(canvas)
            } finally {
                // The finally block posts the canvas even if draw throws, so the surface is never
                // left locked.
                holder.unlockCanvasAndPost(canvas)
            }
        }

        fun invalidate() = redraw()

        fun refresh() = redraw()

        /**
         * 背景和浮标
         */
        fun draw(canvas: Canvas) {
            drawWallpaper(canvas)
            controller.onDraw(canvas, this)
        }

        fun drawWallpaper(canvas: Canvas) {
            // Fills the whole canvas with one colour, which also wipes the previous frame before
            // the ball is drawn.
            canvas.drawColor(ContextCompat.getColor(this@LiveWallpaperService, R.color.live_wallpaper_background))
        }

        /**
         * 浮标被点击：打开应用，带上浮标样式和点击位置
         */
        fun moveBall(style: Int, y: Float) {
            // Does nothing if the package has no launch intent.
            val intent = packageManager.getLaunchIntentForPackage(packageName) ?: return
            // NEW_TASK is needed because startActivity is called from a service, not an activity.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            // For example, style 2 and y 340.5f arrive as the extras flow_ball_style and
            // flow_ball_y.
            intent.putExtra(EXTRA_FLOW_BALL_STYLE, style)
            intent.putExtra(EXTRA_FLOW_BALL_Y, y)
            startActivity(intent)
        }

        fun setPosition(style: Int, y: Float) = moveBall(style, y)

        fun applyStyle(style: Int, y: Float) = moveBall(style, y)

        fun dropFlowBall(style: Int, y: Float) = moveBall(style, y)

        fun getSurfaceTemplate(): SurfaceTemplate = surfaceTemplate

        /**
         * 直接画在壁纸画布上的动画（Lottie）的回调：动画帧由浮标自己锁画布绘制
         */
        inner class SurfaceTemplate : Drawable.Callback {

            /**
             * Gives the ball direct access to the engine's holder, so it can lock the canvas
             * itself.
             */
            fun getmSurfaceHolder(): SurfaceHolder? = surfaceHolder

            /**
             * Left empty: invalidation does not trigger a redraw, because the ball draws its own
             * frames.
             */
            override fun invalidateDrawable(who: Drawable) {
            }

            override fun scheduleDrawable(who: Drawable, what: Runnable, `when`: Long) {
                // Posts with the drawable as the token at the uptime the drawable asks for, so
                // unscheduleDrawable can remove exactly those runnables.
                handler.postAtTime(what, who, `when`)
            }

            override fun unscheduleDrawable(who: Drawable, what: Runnable) {
                handler.removeCallbacks(what, who)
            }
        }
    }

    companion object {
        const val EXTRA_FLOW_BALL_STYLE = "flow_ball_style"
        const val EXTRA_FLOW_BALL_Y = "flow_ball_y"
    }
}
