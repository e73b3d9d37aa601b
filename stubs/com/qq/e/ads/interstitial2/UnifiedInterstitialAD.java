// Stand-in for the GDT (Tencent Ads) SDK's interstitial ad (com.qq.e.ads.interstitial2.UnifiedInterstitialAD): not served.
// Only the called members; a load answers "no fill" through the listener's onNoAD, so no ad is ever shown.
package com.qq.e.ads.interstitial2;

import android.app.Activity;
import com.qq.ads.comm.util.AdError;
import com.qq.e.ads.LiteAbstractAD;
import com.qq.e.ads.cfg.VideoOption;
import java.util.Map;

public class UnifiedInterstitialAD extends LiteAbstractAD {
    static final int NO_FILL = 5004;

    private final String posId;
    private final UnifiedInterstitialADListener listener;
    private final String token;
    private VideoOption videoOption;
    private UnifiedInterstitialMediaListener mediaListener;
    private boolean destroyed;

    public UnifiedInterstitialAD(Activity activity, String posId, UnifiedInterstitialADListener listener) {
        this(activity, posId, listener, null, null);
    }

    public UnifiedInterstitialAD(Activity activity, String posId, UnifiedInterstitialADListener listener,
                                 Map<String, String> tags, String token) {
        this.posId = posId;
        this.listener = listener;
        this.token = token;
    }

    public void setVideoOption(VideoOption option) {
        this.videoOption = option;
    }

    public void setMediaListener(UnifiedInterstitialMediaListener listener) {
        this.mediaListener = listener;
    }

    public void loadAD() {
        answerNoFill();
    }

    public void loadFullScreenAD() {
        answerNoFill();
    }

    private void answerNoFill() {
        if (listener != null && !destroyed) {
            listener.onNoAD(new AdError(NO_FILL, "no fill"));
        }
    }

    public void show(Activity activity) {
        // nothing was loaded: there is no ad to show
    }

    public void showFullScreenAD(Activity activity) {
        // nothing was loaded: there is no ad to show
    }

    public void destroy() {
        destroyed = true;
    }
}
