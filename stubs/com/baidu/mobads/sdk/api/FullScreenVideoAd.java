// Stand-in for the Baidu mobads SDK's FullScreenVideoAd: load answers "no fill" through FullScreenVideoAdListener.onAdFailed.
package com.baidu.mobads.sdk.api;

import android.content.Context;

import java.util.Map;

public class FullScreenVideoAd {
    private final Context context;
    private final String adPlaceId;
    private final FullScreenVideoAdListener listener;
    private RequestParameters parameters;

    public FullScreenVideoAd(Context context, String adPlaceId, FullScreenVideoAdListener listener, boolean useSurfaceView) {
        this.context = context;
        this.adPlaceId = adPlaceId;
        this.listener = listener;
    }

    public void setRequestParameters(RequestParameters parameters) {
        this.parameters = parameters;
    }

    /**
     * This only reports failure, with the stub's fixed message, on the main thread, and the
     * parameters set above are never sent; the real SDK requests a video ad for the place id.
     */
    public void load() {
        if (listener != null) {
            NoFill.post(() -> listener.onAdFailed(NoFill.MESSAGE));
        }
    }

    /** Nothing was loaded, so there is nothing to show. */
    public void show() {
    }

    public String getECPMLevel() {
        return "";
    }

    public void biddingFail(String reason, Map<String, Object> params) {
    }

    public void biddingSuccess(String price, Map<String, Object> params) {
    }

    public interface FullScreenVideoAdListener {
        void onAdLoaded();

        void onAdFailed(String reason);

        void onAdShow();

        void onAdClick();

        void onAdClose(float playScale);

        void onAdSkip(float playScale);

        void onVideoDownloadSuccess();

        void onVideoDownloadFailed();

        void playCompletion();
    }
}
