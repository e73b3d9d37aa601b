// Stand-in for the Baidu mobads SDK's ExpressInterstitialAd: load answers "no fill" through ExpressInterstitialListener.onNoAd.
package com.baidu.mobads.sdk.api;

import android.app.Activity;
import android.content.Context;

import java.util.Map;

public class ExpressInterstitialAd {
    private final Context context;
    private final String adPlaceId;
    private ExpressInterstitialListener listener;
    private RequestParameters parameters;

    public ExpressInterstitialAd(Context context, String adPlaceId) {
        this.context = context;
        this.adPlaceId = adPlaceId;
    }

    public void setLoadListener(ExpressInterstitialListener listener) {
        this.listener = listener;
    }

    public void setRequestParameters(RequestParameters parameters) {
        this.parameters = parameters;
    }

    public void load() {
        final ExpressInterstitialListener target = listener;
        if (target != null) {
            NoFill.post(() -> target.onNoAd(NoFill.CODE, NoFill.MESSAGE));
        }
    }

    /** Never ready: nothing is loaded. */
    public boolean isReady() {
        return false;
    }

    /**
     * Draws nothing here, while the SDK's show displays the loaded interstitial over the activity.
     */
    public void show(Activity activity) {
    }

    public String getECPMLevel() {
        return "";
    }

    public void biddingFail(String reason, Map<String, Object> params) {
    }

    public void biddingSuccess(String price, Map<String, Object> params) {
    }

    public void destroy() {
        listener = null;
    }
}
