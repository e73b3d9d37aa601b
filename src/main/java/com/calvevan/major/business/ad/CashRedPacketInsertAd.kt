/*
 * Shows an ad on the current top activity, gated by a companion-level canShow flag that showAd
 * clears and only enableShow sets again. loadAndShowAd checks connectivity and the plaque state
 * before showing. observe ties the ad to a ShownCounter key, so each counter notification for the
 * owner triggers a show attempt.
 */
package com.calvevan.major.business.ad

import android.app.Activity
import androidx.lifecycle.LifecycleOwner
import com.blankj.utilcode.util.ActivityUtils
import unnamed.BridgeHub
import unnamed.ConnectivityChecker
import unnamed.PlaqueManager
import unnamed.RewardAdController
import unnamed.RewardAdLoader
import unnamed.ShownCounter
import unnamed.StringDecoder
import unnamed.display
import unnamed.loadAd

class CashRedPacketInsertAd {

    class EmptyEvent

    companion object {
        private var canShow = true

        fun resetShownCount() {
            ShownCounter.reset(StringDecoder.decode(""), 0)
        }

        /**
         * Returns true when the key equals either of the two decoded values.
         */
        fun isKeyValid(key: String) = key == StringDecoder.decode("")
                || key == StringDecoder.decode("")

        fun enableShow() {
            canShow = true
        }

        fun sendEvent() {
            BridgeHub.getBus().post(EmptyEvent())
        }
    }

    private var insertAd: RewardAdController? = null

    private fun showAd(activity: Activity) {
        insertAd = activity.loadAd(
            StringDecoder.decode(""),
            onAdLoaded = { insertAd?.show(ActivityUtils.getTopActivity()) },
        )
        // Cleared before the ad finishes loading, so further calls are ignored until enableShow
        // runs, even if this ad fails.
        canShow = false
        insertAd.display()
    }

    fun loadAndShowAd(activity: Activity) {
        if (!canShow || !ConnectivityChecker.isOnline()) return

        if (PlaqueManager.isPlaqueShownToday()) {
            showAd(activity)
            return
        } else if (!PlaqueManager.isPlaqueSwitchOn()) return

        // A failed load shows nothing and leaves canShow true, so a later call can try again.
        RewardAdLoader.load { loaded ->
            if (loaded) showAd(activity)
        }
    }

    fun observe(owner: LifecycleOwner) {
        this.apply {
            ShownCounter.observe(StringDecoder.decode(""), owner) {
                // The owner must be an Activity; otherwise this cast throws when the counter
                // fires.
                loadAndShowAd(owner as Activity)
            }
        }
    }

    fun destroy() {
        insertAd?.destroy()
    }
}
