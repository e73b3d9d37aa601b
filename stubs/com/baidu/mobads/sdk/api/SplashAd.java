// Stand-in for the Baidu mobads SDK's SplashAd: load answers "no fill" through SplashInteractionListener.onAdFailed.
package com.baidu.mobads.sdk.api;

import android.content.Context;
import android.view.ViewGroup;

import java.util.Map;

public class SplashAd {
    private final Context context;
    private final String adPlaceId;
    private final RequestParameters parameters;
    private SplashInteractionListener listener;

    public SplashAd(Context context, String adPlaceId, RequestParameters parameters, SplashInteractionListener listener) {
        this.context = context;
        this.adPlaceId = adPlaceId;
        this.parameters = parameters;
        this.listener = listener;
    }

    public void load() {
        final SplashInteractionListener target = listener;
        if (target != null) {
            NoFill.post(() -> target.onAdFailed(NoFill.MESSAGE));
        }
    }

    /** Nothing was loaded, so there is nothing to show. */
    public void show(ViewGroup container) {
    }

    /** No ad loaded: no price. */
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
