/*
 * Decides what the launch screen shows and where it goes next. setupViews reveals the plaque,
 * group and ad containers only in left-to-right layouts with the home plaque enabled.
 * handlePrivacyResult acts only on agreement. Both query methods require a network connection.
 */
package com.calvevan.major.module.lauch

import androidx.lifecycle.ViewModel

import com.calvevan.major.databinding.ActivityLaunchBinding

import unnamed.ConfigStore
import unnamed.ConnectivityChecker
import unnamed.EventTracker
import unnamed.FloatConfig
import unnamed.LayoutDirectionUtil
import unnamed.PlaqueManager
import unnamed.StringDecoder

class LaunchViewModel : ViewModel() {
    fun setupViews(binding: ActivityLaunchBinding) {
        // Right-to-left layouts never reveal these containers, even when the home plaque is
        // enabled.
        if (!LayoutDirectionUtil.isRtl() && PlaqueManager.isHomePlaqueEnabled()) {
            binding.plaqueContainer.reveal()
            binding.groupContainer.reveal()
            binding.adContainer.reveal()
        }
    }

    fun handlePrivacyResult(agreed: Boolean) {
        if (agreed) {
            // A decline skips this event and leaves FloatConfig unstarted.
            EventTracker.track(
                StringDecoder.decode(""),
                action = StringDecoder.decode("")
            )
            FloatConfig.start()
        }
    }

    /**
     * All three checks must hold, and they short-circuit left to right, so offline skips the other
     * queries.
     */
    fun shouldGoToMain(): Boolean {
        return ConnectivityChecker.isOnline() && PlaqueManager.isHomePlaqueEnabled() && ConfigStore.isAdEnabled()
    }

    /**
     * FloatConfig must be enabled and also not hidden.
     */
    fun shouldShowAd(): Boolean {
        return ConnectivityChecker.isOnline() && !FloatConfig.isHidden()
                && PlaqueManager.isHomePlaqueEnabled() && FloatConfig.isEnabled()
    }
}
