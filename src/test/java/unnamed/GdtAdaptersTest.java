/*
 * Drives the banner, interstitial, splash and reward-video adapters against GDTAdSdk, which is set
 * up by gdtSource.init with an app id. Callbacks are counted in a RecordingListener. Most tests
 * call startBidding and then idle the main looper, because the no-fill answer is queued there:
 * failures are counted only after the idle, and lastError then holds the SDK's no-ad code and
 * message. Position items differ only in ad type and bid strategy type, which choose both the
 * bidding path and where getPrice takes its value. The close test uses reflection to call the
 * SDK's own listener directly.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.cyridor.yun.major.adcore.ad.data.PositionConfigBean;
import com.cyridor.yun.major.adunit.gdtcore.gdtSource;
import com.qq.e.ads.LiteAbstractAD;
import com.qq.e.ads.interstitial2.UnifiedInterstitialAD;
import com.qq.e.ads.interstitial2.UnifiedInterstitialADListener;
import com.qq.e.comm.managers.GDTAdSdk;

import java.lang.reflect.Field;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * GDT adapters over the SDK stand-in, each created as gdtAdLoaderGenerator creates it for its ad type:
 * new Loader(context, source, positionItem, listener, container, requestKey), the code id the item's adId; every format, interstitials too.
 */
@RunWith(RobolectricTestRunner.class)
public class GdtAdaptersTest {
    private Activity activity;
    private gdtSource source;
    private RecordingListener listener;

    @Before
    public void setUp() {
        // setup() takes the activity through create, start and resume, so the adapters get a live
        // context.
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        AdConfig config = new AdConfig();
        config.appId = "gdt-app";
        source = new gdtSource();
        // source.init is expected to initialise GDTAdSdk with this app id, and the first test
        // asserts that.
        source.init(activity, config);
        listener = new RecordingListener();
    }

    /**
     * Each call builds a new item, so tests never share mutable position state.
     */
    private PositionConfigBean.PositionConfigItem position(int adType, int bidStrategyType) {
        PositionConfigBean.PositionConfigItem item = new PositionConfigBean.PositionConfigItem();
        item.adId = "test-position";
        item.adPositionType = adType;
        item.bidStrategyType = bidStrategyType;
        return item;
    }

    @Test
    public void bannerNoFillReachesTheFailureCallbackOnce() {
        assertTrue(GDTAdSdk.isInitialized());
        assertTrue(source.isReady());
        BannerAdController loader = new BannerAdController(activity, source, position(1, 0), listener, new AdContainer2(), "banner-code");

        loader.startBidding();
        // Nothing has failed yet, because the SDK's answer is queued on the main looper. The idle
        // below runs it.
        assertEquals(0, listener.failed);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, listener.failed);
        // The adapter stores the SDK's no-ad error in lastError in the same form the expression
        // here builds.
        assertEquals(LiteAbstractAD.NO_AD_CODE + LiteAbstractAD.NO_AD_MSG, loader.lastError);

        // a second no-fill of the same loader is not reported again
        loader.startBidding();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, listener.failed);
    }

    @Test
    public void interstitialAndSplashNoFillCarryTheSdkError() {
        TencentInterstitialAdapter interstitial = new TencentInterstitialAdapter(activity, source, position(1, 0), listener, new AdContainer2(), "interstitial-code");
        SplashAdLoader splash = new SplashAdLoader(activity, source, position(1, 0), listener, new AdContainer2(), "splash-code");

        interstitial.startBidding();
        splash.startBidding();
        // A single idle runs both queued answers, so the shared listener counts two failures, one
        // for each adapter.
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(2, listener.failed);
        assertEquals(LiteAbstractAD.NO_AD_CODE + LiteAbstractAD.NO_AD_MSG, interstitial.lastError);
        assertEquals(LiteAbstractAD.NO_AD_CODE + LiteAbstractAD.NO_AD_MSG, splash.lastError);
    }

    @Test
    public void rewardVideoNoFillReachesTheFailureCallback() {
        RewardVideoAdLoader2 loader = new RewardVideoAdLoader2(activity, source, position(1, 0), listener, new AdContainer2(), "reward-code");

        loader.startBidding();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(1, listener.failed);
        assertEquals(LiteAbstractAD.NO_AD_CODE + LiteAbstractAD.NO_AD_MSG, loader.lastError);
    }

    @Test
    public void serverBidWithoutBuyerIdFailsWithoutLoadingTheSdk() {
        // ad type 5 with bidding type 1: the price comes from GDT's server-side bid, which needs the SDK's buyer id
        BannerAdController loader = new BannerAdController(activity, source, position(5, 1), listener, new AdContainer2(), "banner-code");

        loader.startBidding();

        // No idle is needed because the failure is counted within startBidding itself. No banner
        // view is created on this path.
        assertEquals(1, listener.failed);
        assertNull(loader.bannerView);
    }

    @Test
    public void priceComesFromTheBidOrFromTheSdk() {
        BannerAdController bid = new BannerAdController(activity, source, position(5, 0), listener, new AdContainer2(), "banner-code");
        // With bidding type 0, the integer price is divided by 100: 1234 gives 12.34.
        bid.setPrice(1234, null);
        assertEquals(12.34, bid.getPrice(), 1e-9);

        BannerAdController serverBid = new BannerAdController(activity, source, position(5, 1), listener, new AdContainer2(), "banner-code");
        // With bidding type 1, the 20.5 passed to configure is kept, and the later setPrice value
        // of 1234 does not replace it.
        serverBid.configure("token", 20.5, null, null);
        serverBid.setPrice(1234, null);
        assertEquals(20.5, serverBid.getPrice(), 1e-9);

        BannerAdController plain = new BannerAdController(activity, source, position(1, 0), listener, new AdContainer2(), "banner-code");
        // With ad type 1 and an integer price of -1, the price comes from the string instead,
        // giving 8.5.
        plain.setPrice(-1, "8.5");
        assertEquals(8.5, plain.getPrice(), 1e-9);
    }

    @Test
    public void interstitialCloseReachesTheListenerOnce() throws Exception {
        InterstitialAdLoader loader = new InterstitialAdLoader(activity, source, position(1, 0), listener, new AdContainer2(), "interstitial-code");
        loader.startBidding();
        // UnifiedInterstitialAD's listener field is private, so reflection is used to get the
        // listener the adapter registered and fire the SDK's close callback.
        Field sdkListener = UnifiedInterstitialAD.class.getDeclaredField("listener");
        sdkListener.setAccessible(true);

        ((UnifiedInterstitialADListener) sdkListener.get(loader.interstitialAD)).onADClosed();

        // One onADClosed call from the SDK becomes exactly one onAdClosed on the app listener.
        assertEquals(1, listener.closed);
    }

    /**
     * Only the failed, shown, closed and finished callbacks are counted, and the rest do nothing.
     * KsAdaptersTest reuses this class.
     */
    static class RecordingListener implements AdEventListener2 {
        int failed, shown, closed, finished;

        @Override public void onAdLoaded() { }
        @Override public void onAdFailed() { failed++; }
        @Override public void onAdShow() { shown++; }
        @Override public void onAdExposed() { }
        @Override public void onAdClicked() { }
        @Override public void onAdClosed() { closed++; }
        @Override public void onAdDismissed() { }
        @Override public void onSkippedVideo() { }
        @Override public void onVideoComplete() { }
        @Override public void onVideoFinish() { finished++; }
        @Override public void onRewarded() { }
        @Override public void onAdFallback() { }
    }
}
