// Stand-in for the Baidu mobads SDK's ExpressResponse: the type of a loaded express ad (never produced, loads answer no fill).
package com.baidu.mobads.sdk.api;

import android.app.Activity;
import android.view.View;

import java.util.Map;

public interface ExpressResponse {
    String getECPMLevel();

    int getStyleType();

    boolean isAdAvailable();

    View getExpressAdView();

    void render();

    void bindInteractionActivity(Activity activity);

    void setInteractionListener(ExpressInteractionListener listener);

    void biddingFail(String reason, Map<String, Object> params);

    void biddingSuccess(String price, Map<String, Object> params);

    interface ExpressInteractionListener {
        void onAdClick();

        void onAdExposed();

        void onAdRenderSuccess(View view, float width, float height);

        void onAdRenderFail(View view, String reason, int code);

        void onAdUnionClick();
    }
}
