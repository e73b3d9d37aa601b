// Stand-in for the GDT (Tencent Ads) SDK's ad base class (com.qq.e.ads.LiteAbstractAD): not served.
// No ad ever loads: each load answers the ad's own listener with the SDK's "no ad" error, posted on the main thread.
// Price, extra info, bidding notices and destroy do nothing.
package com.qq.e.ads;

import android.os.Handler;
import android.os.Looper;

import com.qq.ads.comm.util.AdError;

import java.util.Map;

public abstract class LiteAbstractAD {
    /** The SDK's error code and message for a request that got no ad */
    public static final int NO_AD_CODE = 5004;
    public static final String NO_AD_MSG = "no ad";

    public static AdError noAdError() {
        return new AdError(NO_AD_CODE, NO_AD_MSG);
    }

    /** Answers on the main thread, after the caller's load call has returned */
    public static void postNoAd(Runnable answer) {
        new Handler(Looper.getMainLooper()).post(answer);
    }

    public int getECPM() {
        return -1;
    }

    public String getECPMLevel() {
        return null;
    }

    public Map<String, Object> getExtraInfo() {
        return null;
    }

    public void sendWinNotification(int price) {
    }

    public void sendLossNotification(int price, int reason, String adnId) {
    }

    public void destroy() {
    }
}
