/*
 * Runs the Ks adapters over KsAdSDK, which setUp initialises with an app id, using one shared
 * position item of ad type 1 whose adId is a numeric string. Five loaders of different formats
 * share one RecordingListener from GdtAdaptersTest, so its failure count adds up all their
 * outcomes. The show-time tests replace the loader's SDK ad object with an anonymous
 * implementation. That object captures the interaction listener the loader registers, and the test
 * then calls it to act out SDK events and check what reaches the app side.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;

import com.cyridor.yun.major.adcore.ad.data.PositionConfigBean;
import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsRewardVideoAd;
import com.kwad.sdk.api.KsSplashScreenAd;
import com.kwad.sdk.api.KsVideoPlayConfig;
import com.solar.launch.MainLooperWait;

import java.util.Arrays;
import java.util.List;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Kuaishou adapters over the SDK stand-in, each created as kuaishouAdLoaderGenerator creates it for its ad type:
 * new Loader(context, source, positionItem, listener, container, requestKey), the code id the item's adId.
 */
@RunWith(RobolectricTestRunner.class)
public class KsAdaptersTest {
    private Activity activity;
    private GdtAdaptersTest.RecordingListener listener;
    private PositionConfigBean.PositionConfigItem item;
    /**
     * One AdapterPlaceholder labelled "KS" is the source for every loader. It is final because no
     * test replaces it.
     */
    private final AdRequestParams source = new AdapterPlaceholder("KS");

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        KsAdSDK.init(activity, "ks-app");
        listener = new GdtAdaptersTest.RecordingListener();
        item = new PositionConfigBean.PositionConfigItem();
        item.adId = "4000001";
        item.adPositionType = 1;
    }

    @Test
    public void everyLoaderEndsInTheSdkNoAdError() {
        // Every loader is typed as BaseAdController, so one loop starts them all and another
        // checks each lastError.
        List<BaseAdController> loaders = Arrays.asList(
                new KsFeedAdController(activity, source, item, listener, new AdContainer2(), "feed"),
                new KsDrawAdPresenter(activity, source, item, listener, new AdContainer2(), "draw"),
                new KsFullScreenVideoAdapter(activity, source, item, listener, new AdContainer2(), "full"),
                new KsSplashAdLoader(activity, source, item, listener, new AdContainer2(), "splash"),
                new KsRewardVideoAdProvider(activity, source, item, listener, new AdContainer2(), "reward"));

        for (BaseAdController loader : loaders) {
            loader.startBidding();
        }
        // A single idle, run after all five loaders have started, processes every queued SDK
        // answer.
        shadowOf(Looper.getMainLooper()).idle();

        for (BaseAdController loader : loaders) {
            // The class name is the assertion message, so a failure names the adapter whose
            // lastError differs.
            assertEquals(loader.getClass().getSimpleName(), KsLoadManager.NO_AD_CODE + KsLoadManager.NO_AD_MSG, loader.lastError);
        }
        assertEquals(5, listener.failed);
    }

    @Test
    public void serverBidWithoutSdkTokenFailsWith504() throws InterruptedException {
        KsFeedAdController loader = new KsFeedAdController(activity, source, item, listener, new AdContainer2(), "feed");
        // BID_SERVER sends the loader down the server-bid path. With no SDK token it fails with
        // the string "504" instead of loading.
        loader.bidType = com.cyridor.yun.major.adcore.ad.loader.AdLoader.BID_SERVER;

        loader.startBidding();

        // Waits until exactly one failure has been counted, then checks that loaded stayed false.
        MainLooperWait.waitFor(() -> listener.failed == 1);
        assertEquals("504", loader.lastError);
        assertFalse(loader.loaded);
    }

    @Test
    public void rewardVideoPlayStartReportsTheAdShown() {
        // A one-slot array lets the anonymous ad hand the registered listener back to the test,
        // since the anonymous class can only capture effectively final locals.
        KsRewardVideoAd.RewardAdInteractionListener[] sdkListener = new KsRewardVideoAd.RewardAdInteractionListener[1];
        KsRewardVideoAdProvider loader = new KsRewardVideoAdProvider(activity, source, item, listener, new AdContainer2(), "reward");
        loader.rewardVideoAd = new KsRewardVideoAd() {
            @Override public boolean isAdEnable() { return true; }
            @Override public int getECPM() { return 0; }
            @Override public Map<String, Object> getMediaExtraInfo() { return null; }
            @Override public void setRewardAdInteractionListener(RewardAdInteractionListener l) { sdkListener[0] = l; }
            @Override public void showRewardVideoAd(Activity a, KsVideoPlayConfig config) { }
        };
        // showAd has to register the interaction listener on the ad. If it does not, the slot
        // stays null and the next call throws.
        loader.showAd(activity);

        // Playback start counts as shown but not as finished.
        sdkListener[0].onVideoPlayStart();

        assertEquals(1, listener.shown);
        assertEquals(0, listener.finished);
    }

    @Test
    public void splashShowErrorReachesTheCaller() {
        KsSplashScreenAd.SplashScreenAdInteractionListener[] sdkListener = new KsSplashScreenAd.SplashScreenAdInteractionListener[1];
        RecordingCaller caller = new RecordingCaller();
        AdContainer2 container = new AdContainer2();
        container.attachTo(new FrameLayout(activity));
        KsSplashAdLoader loader = new KsSplashAdLoader(activity, source, item, caller, container, "splash");
        loader.splashAd = new KsSplashScreenAd() {
            // The loader passes its interaction listener when it asks for the splash view, so the
            // listener is captured here. null is returned because the test needs no view.
            @Override public View getView(Context context, SplashScreenAdInteractionListener l) { sdkListener[0] = l; return null; }
            @Override public Map<String, Object> getMediaExtraInfo() { return null; }
        };
        loader.showAd(activity);

        sdkListener[0].onAdShowError(40001, "render failed");

        // The RecordingCaller collects error codes, so a single entry of 40001 shows the show
        // error was passed on exactly once with its code.
        assertEquals(Arrays.asList(40001), caller.errors);
    }
}
