// Stand-in for the GDT (Tencent Ads) SDK's interstitial listener (com.qq.e.ads.interstitial2.UnifiedInterstitialADListener): not served.
package com.qq.e.ads.interstitial2;

import com.qq.ads.comm.util.AdError;

public interface UnifiedInterstitialADListener {
    void onADReceive();

    void onVideoCached();

    void onNoAD(AdError adError);

    void onADOpened();

    void onADExposure();

    void onADClicked();

    void onADLeftApplication();

    void onADClosed();

    void onRenderSuccess();

    void onRenderFail();
}
