package unnamed;

/**
 * AdEventListener4 的适配类：按需覆写，回调转到本类的同名事件
 */
public class AdListener4 implements AdEventListener4 {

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
    public void onAdExpired() {
    }

    @Override
    public void onAdReward() {
        onAdRewarded();
    }

    @Override
    public void onAdFailed(String error) {
    }

    @Override
    public void onAdClicked() {
    }

    @Override
    public void onAdClosed() {
    }

    @Override
    public void onAdLoaded() {
    }

    @Override
    public void onSkippedVideo() {
    }

    @Override
    public void onAdError(AdErrorHolder holder) {
        onError(holder);
    }

    @Override
    public void onAdPreloaded() {
    }
}
