/*
 * Subclasses override the hooks here. Overriding an original callback instead, such as onAdShow,
 * bypasses its hook. Hooks like onVideoStart, onAdPlayEnd or onAdLoadFailed are not reached from
 * any AdListener callback in this class.
 */
package unnamed;

/**
 * AdListener 的适配类：按需覆写，展示、奖励、完成和错误回调转到本类的同名事件
 */
public class AdListener4 extends AdListener {

    public void onAdShown() {
    }

    public void onAdRewarded() {
    }

    public void onAdCompleted() {
    }

    public void onRewardConfig(RewardPlayConfigAdapter config) {
    }

    public void onError(AdErrorHolder error) {
    }

    public void onVideoStart() {
    }

    public void onAdPlayEnd() {
    }

    public void onAdLoadFailed(AdErrorHolder error) {
    }

    @Override
    public void onAdComplete() {
        onAdCompleted();
    }

    @Override
    public void onAdShow() {
        onAdShown();
    }

    @Override
    public void onAdReward() {
        onAdRewarded();
    }

    @Override
    public void onAdError(AdErrorHolder holder) {
        onError(holder);
    }
}
