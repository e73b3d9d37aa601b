package com.qq.e.ads.splash;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.ViewGroup;

import com.qq.ads.comm.util.AdError;
import com.qq.e.ads.LiteAbstractAD;

/**
 * Stand-in for the GDT (Tencent Ads) SDK's SplashAD (not served). A fetch never yields an ad: it answers
 * "no fill" (GDT code 5004) through the listener's onNoAD on the main thread; showAd has nothing to show.
 */
public class SplashAD extends LiteAbstractAD {
    public static final int ERROR_NO_FILL = 5004;

    private final Context context;
    private final String posId;
    private final SplashADListener listener;
    private final int fetchDelay;
    private final String token;

    public SplashAD(Context context, String posId, SplashADListener listener, int fetchDelay) {
        this(context, posId, listener, fetchDelay, null);
    }

    public SplashAD(Context context, String posId, SplashADListener listener, int fetchDelay, String token) {
        this.context = context;
        this.posId = posId;
        this.listener = listener;
        this.fetchDelay = fetchDelay;
        this.token = token;
    }

    public void fetchAdOnly() {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener != null) {
                listener.onNoAD(new AdError(ERROR_NO_FILL, "no fill"));
            }
        });
    }

    public void showAd(ViewGroup container) {
    }
}
