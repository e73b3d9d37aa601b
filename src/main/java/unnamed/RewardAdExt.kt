/*
 * Builds reward ad controllers for an Activity. The full loadAd renames its callbacks to
 * createRewardAd's, wraps a non-null container in a new AdContainer2 attached to it, and returns
 * the controller without requesting an ad. The short form has no container and only load and
 * failure callbacks.
 */
package unnamed

import android.app.Activity
import android.view.ViewGroup
import com.cyridor.yun.common.base.common.ad.XYAdRequest

/**
 * 页面加载一个广告位的广告（AdLoader.createRewardAd），广告放进 container（可空）。
 * 返回的广告由 display / startLoad 开始请求。
 */
fun Activity.loadAd(
    sourceId: String,
    container: ViewGroup? = null,
    onAdLoaded: (() -> Unit)? = null,
    onAdDismissed: (() -> Unit)? = null,
    onAdFailed: ((String) -> Unit)? = null,
    onAdVideoSkipped: (() -> Unit)? = null,
    onAdVideoFinished: (() -> Unit)? = null,
): RewardAdController = AdLoader.createRewardAd(
    this,
    XYAdRequest(sourceId),
    container?.let { AdContainer2().apply { attachTo(it) } },
    onLoaded = onAdLoaded,
    onClosed = onAdDismissed,
    onFailed = onAdFailed,
    onSkipped = onAdVideoSkipped,
    onPlayEnd = onAdVideoFinished,
)

/** 没有广告容器的广告（插屏），加载成功 onLoaded，失败 onError */
fun Activity.loadAd(sourceId: String, onLoaded: () -> Unit, onError: (String) -> Unit): RewardAdController =
    loadAd(sourceId, null, onAdLoaded = onLoaded, onAdFailed = onError)

/** 开始请求广告 */
fun RewardAdController?.display() {
    // A null controller is ignored.
    this?.requestAd()
}

/** display 的另一个名字 */
fun RewardAdController.startLoad() = display()
