/*
 * Decides when to load and show an ad from tryShowAd. It checks, in order: whether a load is
 * already running, a one-shot skip set through the companion, a stored first-call marker,
 * connectivity, RTL layout, and PlaqueManager's daily state. showAd builds a controller through
 * loadAd, keeps it so destroy can release it, and starts loading; the loaded callback shows the
 * ad. When no plaque was shown today and shouldRequestPlaque is false, RewardAdLoader.load runs
 * first, and showAd follows only on success.
 */
package com.calvevan.major.business.ad

import android.app.Activity
import unnamed.ConnectivityChecker
import unnamed.LayoutDirectionUtil
import unnamed.MmkvHelper
import unnamed.PlaqueManager
import unnamed.RewardAdController
import unnamed.RewardAdLoader
import unnamed.StringDecoder
import unnamed.loadAd
import unnamed.startLoad

class NewUserInsertAd {
    /**
     * Set before any load starts and cleared in every loaded, error or failed callback, so
     * repeated tryShowAd calls return early while a request is pending.
     */
    @Volatile
    private var isLoading = false
    private var interstitialAd: RewardAdController? = null

    private fun showAd(context: Activity) {
        val adController = context.loadAd(
            sourceId = StringDecoder.decode(""),
            onLoaded = {
                isLoading = false
                interstitialAd?.show(context)
            },
            onError = {
                isLoading = false
            }
        )
        interstitialAd = adController
        adController.startLoad()
    }

    fun destroy() {
        interstitialAd?.destroy()
    }

    fun tryShowAd(context: Activity, isFromOnResume: Boolean = false) {
        if (isLoading) return

        // 单次跳过
        if (skipNextLoad && isFromOnResume) {
            skipNextLoad = false
            return
        }

        // 首次：仅清除标记
        val firstValue = MmkvHelper.getBooleanWithDefault(adKey, true)
        // The stored value defaults to true, so the first call ever only writes false and returns;
        // ads can be reached from the second call on.
        if (firstValue) {
            MmkvHelper.putBoolean(adKey, false)
            return
        }

        // 网络不可用
        if (!ConnectivityChecker.isConnected()) return

        // 非 RTL 用户
        if (!LayoutDirectionUtil.isRtl()) return

        val hasShownToday = PlaqueManager.isPlaqueShownToday()

        // If no plaque was shown today and shouldRequestPlaque returns true, nothing loads and
        // isLoading stays false.
        if (hasShownToday) {
            isLoading = true
            showAd(context)
        } else if (!PlaqueManager.shouldRequestPlaque()) {
            isLoading = true
            RewardAdLoader.load { loaded ->
                if (loaded) {
                    showAd(context)
                } else {
                    isLoading = false
                }
            }
        }
    }

    companion object {
        private var skipNextLoad = false;
        private val adKey : String = StringDecoder.decode("")
        fun setSkipNextLoad(skip: Boolean) {
            skipNextLoad = skip
        }
    }
}
