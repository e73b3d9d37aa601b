/*
 * Callbacks for a chain of ad loaders, with empty default bodies so an implementer overrides only
 * what it needs. It also overrides AdEventListener2's events with empty defaults, so one object
 * can serve both as the chain callback and as a loader's event listener.
 */
package unnamed;

/**
 * 加载器链的回调：链上全部加载器失败时收到错误
 */
public interface AdCallback extends AdEventListener2 {

    default void onError(AdError2 error) {
    }

    /** 链上有广告加载成功 */
    default void onAdLoaded() {
    }

    /** 链上全部加载失败 */
    default void onAdFailed(String error) {
    }

    /** 激励视频给出额外奖励（快手激励视频） */
    default void onExtraReward(RewardPlayConfigAdapter config) {
    }

    // ---- 展示过程的回调（AutoCloseAdListener 覆写）；默认不做事 ----

    default void onAdClicked() {
    }

    default void onAdClosed() {
    }

    default void onAdImpression() {
    }

    default void onAdLoadError(AdLoadError error) {
    }

    default void onAdOpened() {
    }

    default void onAdRewarded() {
    }

    default void onAdShowError(AdLoadError error) {
    }

    /** 广告展示后按需安排自动关闭 */
    default void scheduleClose() {
    }

    default void onAdDismissed() {
    }

    default void onRewardConfig(RewardPlayConfigAdapter config) {
    }

    default void onSkippedVideo() {
    }

    // ---- 作为加载器的事件回调（AdLoadHelper 把句柄的回调交给加载器）；未覆写的默认不做事 ----
    @Override
    default void onAdFailed() {
    }

    @Override
    default void onAdShow() {
    }

    @Override
    default void onAdExposed() {
    }

    @Override
    default void onVideoComplete() {
    }

    @Override
    default void onVideoFinish() {
    }

    @Override
    default void onRewarded() {
    }

    @Override
    default void onAdFallback() {
    }
}
