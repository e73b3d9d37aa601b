// Stand-in for the GDT (Tencent Ads) SDK's interstitial ad (com.qq.e.ads.interstitial2.UnifiedInterstitialAD): not served.
// loadAD()/loadFullScreenAD() answer the listener's onNoAD with the SDK's "no ad" error on the main thread; nothing is shown.
package com.qq.e.ads.interstitial2;

import android.app.Activity;

import com.qq.e.ads.LiteAbstractAD;
import com.qq.e.ads.cfg.VideoOption;

import java.util.Map;

public class UnifiedInterstitialAD extends LiteAbstractAD {
    private final UnifiedInterstitialADListener listener;

    public UnifiedInterstitialAD(Activity activity, String posId, UnifiedInterstitialADListener listener) {
        this.listener = listener;
    }

    public UnifiedInterstitialAD(Activity activity, String posId, UnifiedInterstitialADListener listener, Map<String, String> extra, String token) {
        this(activity, posId, listener);
    }

    public void setMediaListener(UnifiedInterstitialMediaListener mediaListener) {
    }

    /**
     * Ignored, like setMediaListener, so no video callback ever fires in this stub.
     */
    public void setVideoOption(VideoOption option) {
    }

    public void loadAD() {
        postNoAd(() -> listener.onNoAD(noAdError()));
    }

    public void loadFullScreenAD() {
        loadAD();
    }

    public void show(Activity activity) {
    }

    public void showFullScreenAD(Activity activity) {
    }
}
