package com.qq.e.ads.splash;

import com.qq.ads.comm.util.AdError;

/**
 * Stand-in for the GDT (Tencent Ads) SDK's splash listener (not served): the callbacks the app implements.
 */
public interface SplashADListener {
    void onADDismissed();

    void onNoAD(AdError error);

    void onADPresent();

    void onADClicked();

    void onADTick(long millisUntilFinished);

    void onADLoaded(long expireTimestamp);

    void onADExposure();
}
