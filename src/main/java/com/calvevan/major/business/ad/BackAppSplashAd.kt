/*
 * Shows an ad in a full-size container added to the given parent view. A request goes ahead only
 * when the device is online and no load is running. If the plaque was shown today, the ad is shown
 * at once; otherwise it is shown only when enabled and after RewardAdLoader reports success. Every
 * ad outcome removes the container and clears the loading flag.
 */
package com.calvevan.major.business.ad

import android.app.Activity
import android.view.ViewGroup
import android.widget.FrameLayout
import unnamed.ConnectivityChecker
import unnamed.PlaqueManager
import unnamed.RewardAdController
import unnamed.RewardAdLoader
import unnamed.StringDecoder
import unnamed.display
import unnamed.fadeIn
import unnamed.hide
import unnamed.loadAd

class BackAppSplashAd {

    companion object {
        /**
         * Shared by all instances; once showAd clears it, no instance starts another request in
         * this process.
         */
        private var firstShow = true
    }

    private var adContainer: ViewGroup? = null
    private var splashAd: RewardAdController? = null
    @Volatile
    private var isLoadingAd = false

    /**
     * 展示网络开屏广告
     */
    fun loadAndShowSplashAd(activity: Activity, parent: ViewGroup) {
        if (!ConnectivityChecker.isOnline() || isLoadingAd || !firstShow) return
        if (PlaqueManager.isPlaqueShownToday()) {
            isLoadingAd = true
            showAd(activity, parent)
            return
        } else if (!PlaqueManager.isPlaqueEnabled()) return
        isLoadingAd = true

        RewardAdLoader.load { loaded ->
            if (loaded) {
                showAd(activity, parent)
            } else {
                // A failed load clears the flag, so a later call can try again.
                isLoadingAd = false
            }
        }
    }

    private fun showAd(activity: Activity, parent: ViewGroup) {
        firstShow = false

        if (adContainer != null) {
            parent.removeView(adContainer)
        }
        adContainer = FrameLayout(activity)
        parent.addView(adContainer, ViewGroup.LayoutParams(-1, -1))
        // The container stays hidden until onAdLoaded fades it in.
        adContainer?.hide()

        splashAd = activity.loadAd(
            StringDecoder.decode(""),
            adContainer,
            onAdLoaded = { adContainer?.fadeIn() ; splashAd?.show(activity) },
            onAdDismissed = { removeAdView(parent) },
            onAdFailed = { removeAdView(parent) },
            onAdVideoSkipped = { removeAdView(parent) },
            onAdVideoFinished = { removeAdView(parent) },
        )
        splashAd.display()
    }

    private fun removeAdView(parent: ViewGroup) {
        // Removal is skipped when the parent is no longer attached, but the reference and the
        // loading flag are still cleared.
        if (parent.parent != null) {
            parent.removeView(adContainer)
        }
        adContainer = null
        isLoadingAd = false
    }

    fun destroy() {
        splashAd?.destroy()
    }
}
