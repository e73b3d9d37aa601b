// Stand-in for the Kuaishou ad SDK's entry point (com.kwad.sdk.api.KsAdSDK): not served.
// init() records that the SDK ran and makes its load manager; before init there is no load manager (null).
package com.kwad.sdk.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class KsAdSDK {
    private static KsLoadManager loadManager;

    /** Initialises the SDK for the app id (nothing else happens: no ad ever loads) */
    public static void init(Context context, String appId) {
        if (loadManager == null) {
            loadManager = new NoAdLoadManager();
        }
    }

    public static KsLoadManager getLoadManager() {
        return loadManager;
    }

    /** Every load answers the listener's onError with the SDK's "no ad" error, on the main thread; no bid token */
    static final class NoAdLoadManager implements KsLoadManager {
        private static void post(Runnable answer) {
            new Handler(Looper.getMainLooper()).post(answer);
        }

        @Override
        public String getBidRequestToken(KsScene scene) {
            return null;
        }

        @Override
        public void loadDrawAd(KsScene scene, DrawAdListener listener) {
            post(() -> listener.onError(NO_AD_CODE, NO_AD_MSG));
        }

        @Override
        public void loadConfigFeedAd(KsScene scene, FeedAdListener listener) {
            post(() -> listener.onError(NO_AD_CODE, NO_AD_MSG));
        }

        @Override
        public void loadFullScreenVideoAd(KsScene scene, FullScreenVideoAdListener listener) {
            post(() -> listener.onError(NO_AD_CODE, NO_AD_MSG));
        }

        @Override
        public void loadRewardVideoAd(KsScene scene, RewardVideoAdListener listener) {
            post(() -> listener.onError(NO_AD_CODE, NO_AD_MSG));
        }

        @Override
        public void loadSplashScreenAd(KsScene scene, SplashScreenAdListener listener) {
            post(() -> listener.onError(NO_AD_CODE, NO_AD_MSG));
        }
    }
}
