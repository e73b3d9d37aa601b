/*
 * Builds reward ad controllers and reads ad limits from PlaqueManager. createRewardAd wraps
 * optional lambdas in an AdListener4 that forwards most events after the base handler runs.
 * loadAdFull and its three shorter overloads wrap a plain ViewGroup in an AdContainer2 before
 * delegating to createRewardAd. The remaining members pick count limits from PlaqueManager state,
 * filter and rank ads by score, or start preload and tracking on a controller. The object keeps no
 * state of its own.
 */
package unnamed

import android.content.Context
import android.view.ViewGroup
import com.calvevan.major.base.utils.CommonApp
import com.cyridor.yun.common.base.common.ad.XYAdRequest

object AdLoader {

    @JvmStatic
    @JvmOverloads
    public fun createRewardAd(

            context: Context,

            request: XYAdRequest,

            container: AdContainer2?,

            onLoaded: (() -> Unit)? = null,

            onClosed: (() -> Unit)? = null,

            onFailed: ((String) -> Unit)? = null,

            onRewarded: (() -> Unit)? = null,

            onClicked: (() -> Unit)? = null,

            onSkipped: (() -> Unit)? = null,

            onPlayEnd: (() -> Unit)? = null,

            onShown: (() -> Unit)? = null,

            onCompleted: (() -> Unit)? = null

    ): RewardAdController {

        // Each override calls super first and then the matching lambda if one was given. onError
        // and onVideoStart only call super and have no lambda. onRewardConfig and onAdLoadFailed
        // do nothing, not even call super.
        return RewardAdController(context, request, container, object : AdListener4() {
            override fun onAdClicked() {
                super.onAdClicked()
                onClicked?.invoke()
            }

            override fun onAdClosed() {
                super.onAdClosed()
                onClosed?.invoke()
            }

            override fun onAdFailed(msg: String?) {
                super.onAdFailed(msg)
                // A null message is dropped, so onFailed only ever receives a non-null string.
                msg?.let { onFailed?.invoke(it) }
            }

            override fun onAdLoaded() {
                super.onAdLoaded()
                onLoaded?.invoke()
            }

            override fun onAdShown() {
                super.onAdShown()
                onShown?.invoke()
            }

            override fun onAdRewarded() {
                super.onAdRewarded()
                onRewarded?.invoke()
            }

            override fun onRewardConfig(config: RewardPlayConfigAdapter?) {

            }

            override fun onError(error: AdErrorHolder?) {
                super.onError(error)
            }

            override fun onVideoStart() {
                super.onVideoStart()
            }

            override fun onAdCompleted() {
                super.onAdCompleted()
                onCompleted?.invoke()
            }

            override fun onSkippedVideo() {
                super.onSkippedVideo()
                onSkipped?.invoke()
            }

            override fun onAdPlayEnd() {
                super.onAdPlayEnd()
                onPlayEnd?.invoke()
            }

            override fun onAdLoadFailed(error: AdErrorHolder?) {

            }

        })

    }


    @JvmStatic
    public fun getAdCount(): Int {

        // The active check wins over the flag check. Active gives 200, only the flag set gives
        // 100, and otherwise the result is Int.MAX_VALUE (2147483647).
        return if (PlaqueManager.isPlaqueActive()) 200 else if (PlaqueManager.isPlaqueFlagSet()) 100 else 2147483647

    }


    @JvmStatic
    public fun getPlaqueManagerPreloadCount(): Int {

        // This uses the same ladder as getAdCount but with larger values: 500 when active, 200
        // when only the flag is set, and otherwise Int.MAX_VALUE.
        return if (PlaqueManager.isPlaqueActive()) 500 else if (PlaqueManager.isPlaqueFlagSet()) 200 else 2147483647

    }

    // Ads whose score reaches the threshold, highest score first.
    @JvmStatic
    public fun filterAndSortAds(

            scene: String,

            adCount: Int,

            adCount2: Int

    ): List<AdItem> {

        // Only a true result leads to getComponent().getAds. A false result returns an empty list
        // without looking up any ads.
        val allow = PlaqueManager.recordShowTime()

        if (allow) {

            val ads = getComponent().getAds(scene, adCount)

            // adCount2 is an inclusive minimum score. For example, with adCount2 = 5, scores 7, 5
            // and 3 keep 7 and 5. Because sortedByDescending is stable, ads with equal scores keep
            // the order getAds gave them.
            val filtered = ads.filter { it.score >= adCount2 }

            val sorted = filtered.sortedByDescending { it.score }

            return sorted

        }

        return ArrayList()

    }

    @JvmStatic
    public fun preloadAndTrack(ad: RewardAdController?) {

        // The safe calls turn a null controller into a no-op. Otherwise preloadAd runs before
        // trackRequest.
        ad?.preloadAd()

        ad?.trackRequest()

    }

    @JvmStatic
    @JvmOverloads
    public fun loadAdFull(

            context: Context,

            placementId: String,

            container: ViewGroup? = null,

            onLoaded: (() -> Unit)? = null,

            onClosed: (() -> Unit)? = null,

            onFailed: ((String) -> Unit)? = null,

            onRewarded: (() -> Unit)? = null,

            onClicked: (() -> Unit)? = null,

            onSkipped: (() -> Unit)? = null,

            onPlayEnd: (() -> Unit)? = null,

            onShown: (() -> Unit)? = null,

            onCompleted: (() -> Unit)? = null

    ): RewardAdController {

        // A fresh AdContainer2 is created and attached only when a container is given. A null
        // ViewGroup becomes a null container.
        val adContainer = container?.let { AdContainer2().also { ac -> ac.attachTo(it) } }

        // Each call builds a new XYAdRequest from placementId.
        return createRewardAd(

                context, XYAdRequest(placementId), adContainer,

                onLoaded = onLoaded,

                onClosed = onClosed,

                onFailed = onFailed,

                onRewarded = onRewarded,

                onClicked = onClicked,

                onSkipped = onSkipped,

                onPlayEnd = onPlayEnd,

                onShown = onShown,

                onCompleted = onCompleted

        )

    }

    public fun showAd(rewardId: String) {

        val ad = RewardAdController(CommonApp.get().getContext(), XYAdRequest(rewardId))

        ad.requestAd()

    }

    /**
     * The four explicit nulls cover onLoaded through onRewarded, and the remaining callbacks take
     * their null defaults.
     */
    @JvmStatic
    public fun loadAdPlain(context: Context, id: String, view: ViewGroup?): RewardAdController = loadAdFull(context, id, view, null, null, null, null)

    /**
     * Only the first four callbacks are passed on. onClicked, onSkipped, onPlayEnd, onShown and
     * onCompleted stay null.
     */
    @JvmStatic
    public fun loadAdWithCallbacks(context: Context, id: String, view: ViewGroup?, onLoaded: (() -> Unit)?, onClosed: (()->Unit)?, onFailed: ((String)->Unit)?, onRewarded: (()->Unit)?): RewardAdController = loadAdFull(context, id, view, onLoaded, onClosed, onFailed, onRewarded)

    @JvmStatic
    public fun loadAdWithLoadCallback(context: Context, id: String, view: ViewGroup?, onLoaded: (() -> Unit)?): RewardAdController = loadAdFull(context, id, view, onLoaded)
}
