// Stand-in for the GDT (Tencent Ads) SDK's reward video (com.qq.e.ads.rewardvideo.RewardVideoAD): not served.
// loadAD() answers the listener's onError with the SDK's "no ad" error on the main thread; no ad is ever shown.
package com.qq.e.ads.rewardvideo;

import android.content.Context;

import com.qq.e.ads.LiteAbstractAD;

public class RewardVideoAD extends LiteAbstractAD {
    private final RewardVideoADListener listener;

    public RewardVideoAD(Context context, String posId, RewardVideoADListener listener) {
        this.listener = listener;
    }

    /**
     * volumeOn is ignored, as is every argument but the listener.
     */
    public RewardVideoAD(Context context, String posId, RewardVideoADListener listener, boolean volumeOn) {
        this(context, posId, listener);
    }

    public RewardVideoAD(Context context, String posId, RewardVideoADListener listener, boolean volumeOn, String token) {
        this(context, posId, listener);
    }

    public void setServerSideVerificationOptions(ServerSideVerificationOptions options) {
    }

    public void loadAD() {
        postNoAd(() -> listener.onError(noAdError()));
    }

    public boolean hasShown() {
        return false;
    }

    public void showAD() {
    }
}
