// Stand-in for the GDT (Tencent Ads) SDK's splash ad (com.qq.e.ads.splash.SplashAD): not served.
// fetchAdOnly() answers the listener's onNoAD with the SDK's "no ad" error on the main thread; nothing is shown.
package com.qq.e.ads.splash;

import android.content.Context;
import android.view.ViewGroup;

import com.qq.e.ads.LiteAbstractAD;

public class SplashAD extends LiteAbstractAD {
    private final SplashADListener listener;

    /**
     * The pos id and fetchDelay are ignored; the no-ad answer is posted with no delay.
     */
    public SplashAD(Context context, String posId, SplashADListener listener, int fetchDelay) {
        this.listener = listener;
    }

    public SplashAD(Context context, String posId, SplashADListener listener, int fetchDelay, String token) {
        this(context, posId, listener, fetchDelay);
    }

    public void fetchAdOnly() {
        postNoAd(() -> listener.onNoAD(noAdError()));
    }

    public void showAd(ViewGroup container) {
    }
}
