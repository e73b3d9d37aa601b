/*
 * Implements both callback interfaces with empty bodies. A subclass overrides only the events it
 * needs, and one object can be passed wherever AdEventListener4 or AdCallback is expected.
 */
package unnamed;

/**
 * XYAdHandler 的广告回调：各回调默认不做事，按需覆写；也是加载器链的 AdCallback
 */
public class AdListener implements AdEventListener4, AdCallback {
    @Override
    public void onAdComplete() {
    }

    @Override
    public void onAdShow() {
    }

    @Override
    public void onAdExpired() {
    }

    @Override
    public void onAdReward() {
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
    }

    @Override
    public void onAdPreloaded() {
    }
}
