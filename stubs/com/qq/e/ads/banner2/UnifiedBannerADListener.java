// Stand-in for the GDT (Tencent Ads) SDK's banner listener (com.qq.e.ads.banner2.UnifiedBannerADListener): not served.
package com.qq.e.ads.banner2;

import com.qq.ads.comm.util.AdError;

public interface UnifiedBannerADListener {
    void onNoAD(AdError adError);

    void onADReceive();

    void onADExposure();

    void onADClosed();

    void onADClicked();

    void onADLeftApplication();
}
