/*
 * Shows a splash ad in a centered overlay window on the top activity. loadAd resets the flags,
 * adds a transparent FrameLayout through WindowManager, wraps it in an AdContainer2 and starts
 * loading on a later view post. showAd either shows at once or sets showPending so that onAdLoaded
 * shows it. Each close, dismiss, failure, error or skip callback goes to dismissAd, which removes
 * the overlay and destroys and clears the shared adHandler.
 */
package unnamed

import android.app.Activity
import android.graphics.Color
import android.graphics.PixelFormat
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import android.widget.FrameLayout
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.ScreenUtils
import com.calvevan.major.base.utils.CommonApp
import com.cyridor.yun.common.base.common.ad.XYAdRequest
import com.cyridor.yun.major.adcore.core.XYAdHandler

object SplashAdManager2 {

    /**
     * 是否广告准备好了
     */
    @Volatile
    private var adLoaded = false

    /**
     * 当前展示的广告 Handler
     */
    private var adHandler: XYAdHandler? = null


    /**
     * 是否已经请求过展示
     */
    @Volatile
    private var showPending = false

    /**
     * Only starts loading, and whether the ad is displayed is decided by showAd and the listener.
     */
    fun startAd(adHandler: XYAdHandler) {
        adHandler.load()
    }

    /**
     * Uses the current top activity, not the one captured in loadAd, and exceptions are printed
     * rather than thrown.
     */
    fun showAd() {
        try {
            if (adLoaded) {
                adHandler?.show(ActivityUtils.getTopActivity())
            } else {
                showPending = true
            }
        } catch (t: Exception) {
            t.printStackTrace()
        }
    }

    /**
     * Any removal exception is only printed, and the finally block releases adHandler even on the
     * early return.
     */
    fun dismissAd(activity: Activity, rootFl: View) {
        try {
            try {
                if (activity.isFinishing || activity.isDestroyed) return
                val windowManager: WindowManager = activity.getSystemService(StringDecoder.decode("")) as WindowManager?
                    ?: throw NullPointerException(StringDecoder.decode(""))
                windowManager.removeView(rootFl)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        } finally {
            adHandler?.destroy()
            adHandler = null
        }
    }

    fun addOverlayView(activity: Activity, rootFl: View) {
        val layoutParams = WindowManager.LayoutParams()
        // Each side is 80% of the app screen, so a width of 1080 gives 864.
        layoutParams.width = (ScreenUtils.getAppScreenWidth() * 0.8).toInt()
        layoutParams.height = (ScreenUtils.getAppScreenHeight() * 0.8).toInt()
        val windowManager =
            activity.getSystemService(StringDecoder.decode("")) as WindowManager?
                ?: throw NullPointerException(StringDecoder.decode(""))
        layoutParams.gravity = Gravity.CENTER
        layoutParams.type = WindowManager.LayoutParams.TYPE_APPLICATION
        layoutParams.format = PixelFormat.TRANSLUCENT
        rootFl.setBackgroundColor(Color.TRANSPARENT)
        // rootFl becomes attached here, and dismissAd later undoes that with removeView.
        windowManager.addView(rootFl, layoutParams)
    }

    fun loadAd(posId: String) {
        try {
            // Clear both flags so that a show request from an earlier call does not carry over.
            adLoaded = false
            showPending = false
            val activity = ActivityUtils.getTopActivity()
            val rootFl = FrameLayout(CommonApp.getInstance().getContext())
            rootFl.setBackgroundColor(Color.TRANSPARENT)
            addOverlayView(activity, rootFl)
            val xyAdRequest = XYAdRequest(posId)
            val adContainer = AdContainer2()
            try {
                // A failed attach is printed and loading still goes ahead.
                adContainer.attachTo(rootFl)
            } catch (e: Exception) {
                e.printStackTrace()
            }
            val ad = XYAdHandler(activity, xyAdRequest, adContainer)
            ad.setAdListener(object : AdListener() {
                override fun onAdLoaded() {
                    // Marks the ad ready so a later showAd shows it directly, and shows it now
                    // only if showAd already asked and the activity is alive.
                    adLoaded = true
                    // 已经请求过展示就立即展示
                    if (showPending && !activity.isFinishing && !activity.isDestroyed) {
                        adHandler?.show(activity)
                    }
                }

                override fun onAdClosed() {
                    dismissAd(activity, rootFl)
                }

                override fun onAdDismissed() {
                    dismissAd(activity, rootFl)
                }

                override fun onAdFailed(msg: String?) {
                    dismissAd(activity, rootFl)
                }

                override fun onAdError(error: AdErrorHolder?) {
                    dismissAd(activity, rootFl)
                }

                override fun onSkippedVideo() {
                    dismissAd(activity, rootFl)
                }
            })
            // post defers loading until after adHandler is assigned below, so the load callback
            // can reach it.
            rootFl.post {
                // 开始加载
                startAd(ad)
            }
            adHandler = ad
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
