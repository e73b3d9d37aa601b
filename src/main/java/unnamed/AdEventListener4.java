/*
 * Callback set with no default bodies. AdListener implements every one of them empty, and
 * onAdFailed carries text while onAdError carries an AdErrorHolder.
 */
package unnamed;

/**
 * RewardAdController 的回调：与 XYAdHandler 的 AdListener 同一组回调
 */
public interface AdEventListener4 {
    void onAdComplete();

    void onAdShow();

    void onAdExpired();

    void onAdReward();

    void onAdFailed(String error);

    void onAdClicked();

    void onAdClosed();

    void onAdLoaded();

    void onSkippedVideo();

    void onAdError(AdErrorHolder holder);

    void onAdPreloaded();
}
