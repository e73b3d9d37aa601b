package unnamed;

/**
 * XYAdHandler 的广告回调
 */
public interface AdListener {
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
