// Stand-in for the Kuaishou ad SDK entry point (com.kwad.sdk.api.KsAdSDK): the SDK is not served by any registry.
// Only the members the app calls; its load manager answers every load with "no fill" through the listener's onError.
package com.kwad.sdk.api;

public class KsAdSDK {
    private static final KsLoadManager LOAD_MANAGER = new NoFillLoadManager();

    public static KsLoadManager getLoadManager() {
        return LOAD_MANAGER;
    }

    static final class NoFillLoadManager implements KsLoadManager {
        static final int NO_FILL = 40003;
        static final String NO_FILL_MSG = "no fill";

        @Override
        public String getBidRequestToken(KsScene scene) {
            return null;
        }

        @Override
        public void loadDrawAd(KsScene scene, DrawAdListener listener) {
            listener.onError(NO_FILL, NO_FILL_MSG);
        }

        @Override
        public void loadConfigFeedAd(KsScene scene, FeedAdListener listener) {
            listener.onError(NO_FILL, NO_FILL_MSG);
        }

        @Override
        public void loadFullScreenVideoAd(KsScene scene, FullScreenVideoAdListener listener) {
            listener.onError(NO_FILL, NO_FILL_MSG);
        }

        @Override
        public void loadRewardVideoAd(KsScene scene, RewardVideoAdListener listener) {
            listener.onError(NO_FILL, NO_FILL_MSG);
        }

        @Override
        public void loadSplashScreenAd(KsScene scene, SplashScreenAdListener listener) {
            listener.onError(NO_FILL, NO_FILL_MSG);
        }
    }
}
