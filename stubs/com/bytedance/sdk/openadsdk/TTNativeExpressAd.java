package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.view.View;

import java.util.Map;

/**
 * Stand-in for the Pangle (CSJ) ad SDK's express (template) ad (not served): the members the app calls. The
 * stand-in SDK never loads one (every load ends in the listener's onError), so no object of this type is made.
 */
public interface TTNativeExpressAd {

    View getExpressAdView();

    Map<String, Object> getMediaExtraInfo();

    void render();

    void destroy();

    void setSlideIntervalTime(int intervalMillis);

    void setDownloadListener(TTAppDownloadListener listener);

    void setExpressInteractionListener(ExpressAdInteractionListener listener);

    void setDislikeCallback(Activity activity, TTAdDislike.DislikeInteractionCallback callback);

    interface ExpressAdInteractionListener {
        void onAdClicked(View view, int type);

        void onAdShow(View view, int type);

        void onRenderFail(View view, String msg, int code);

        void onRenderSuccess(View view, float width, float height);
    }
}
