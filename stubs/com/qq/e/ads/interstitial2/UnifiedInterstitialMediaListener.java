// Stand-in for the GDT (Tencent Youlianghui) SDK's UnifiedInterstitialMediaListener (the SDK is not served by
// Maven): the video callbacks of an interstitial ad, as InterstitialAdLoader and InterstitialAdWrapper implement them.
// With the stand-in SDK no ad loads, so none of them is ever called.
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
