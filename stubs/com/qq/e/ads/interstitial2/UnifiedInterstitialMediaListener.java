// Stand-in for the GDT (Tencent Ads) SDK's interstitial video listener (com.qq.e.ads.interstitial2.UnifiedInterstitialMediaListener): not served.
package com.qq.e.ads.interstitial2;

import com.qq.ads.comm.util.AdError;

public interface UnifiedInterstitialMediaListener {
    void onVideoInit();

    void onVideoLoading();

    void onVideoReady(long videoDuration);

    void onVideoStart();

    void onVideoPause();

    void onVideoComplete();

    void onVideoError(AdError adError);

    void onVideoPageOpen();

    void onVideoPageClose();
}
