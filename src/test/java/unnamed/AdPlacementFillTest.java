/*
 * Runs the Mine tab's flow placement against test versions of three SDKs. KsManager replaces
 * KsAdSDK's static loadManager through reflection, and NativeExpressAD.testAnswerer captures each
 * GDT request and its listener so the test can answer later. CSJ answers no fill on its own.
 * events records, in order, each source's failure through the handler callback and the placement's
 * loaded, failed and shown callbacks, and the tests assert that exact sequence after idling the
 * looper. setUp and tearDown restore the SDK field, the answerer and the presets so the tests stay
 * independent.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;

import com.cyridor.yun.major.adcore.ad.data.PositionConfigBean;
import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsFeedAd;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsScene;
import com.qq.e.ads.LiteAbstractAD;
import com.qq.e.ads.nativ.NativeExpressAD;
import com.qq.e.ads.nativ.NativeExpressADView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import kotlin.Unit;

/**
 * The Mine tab's flow placement (as ToolMineFrag.loadFlowAd asks for it) over a kept config, the networks registered by
 * the config's names: a waterfall level ends when each of its sources has answered, each SDK is asked with its source's
 * ad id, and a network's fill (handed to the adapter's own SDK listener, as the SDK would) reaches the placement once.
 */
@RunWith(RobolectricTestRunner.class)
public class AdPlacementFillTest {

    /** The Kuaishou SDK's load manager as the test answers it: keeps each feed request's posId, fills with fill or says no ad */
    static final class KsManager implements KsLoadManager {
        /**
         * Lets the tests check that Kuaishou was asked once, with the source's ad id as a number.
         */
        final List<Long> posIds = new ArrayList<>();
        /**
         * Null means every feed request gets the no-ad error.
         */
        KsFeedAd fill;

        @Override
        public void loadConfigFeedAd(KsScene scene, FeedAdListener listener) {
            posIds.add(scene.posId);
            // Posting to the main looper makes the answer arrive only when the test idles, after
            // loadConfigFeedAd has returned.
            new Handler(Looper.getMainLooper()).post(() -> {
                if (fill != null) {
                    listener.onFeedAdLoad(Collections.singletonList(fill));
                } else {
                    listener.onError(NO_AD_CODE, NO_AD_MSG);
                }
            });
        }

        @Override
        public String getBidRequestToken(KsScene scene) {
            // No bid token is given.
            return null;
        }

        @Override
        public void loadDrawAd(KsScene scene, DrawAdListener listener) {
            // Formats the placement should never request throw, so such a request fails the test.
            throw new UnsupportedOperationException();
        }

        @Override
        public void loadFullScreenVideoAd(KsScene scene, FullScreenVideoAdListener listener) {
            throw new UnsupportedOperationException();
        }

        @Override
        public void loadRewardVideoAd(KsScene scene, RewardVideoAdListener listener) {
            throw new UnsupportedOperationException();
        }

        @Override
        public void loadSplashScreenAd(KsScene scene, SplashScreenAdListener listener) {
            throw new UnsupportedOperationException();
        }
    }

    /** A Kuaishou feed ad: its view reports the exposure (onAdShow) when it is put on a page, as the SDK does */
    static final class KsAd implements KsFeedAd {
        View view;
        AdInteractionListener listener;

        @Override
        public View getFeedView(Context context) {
            // Created once and reused, so the test can compare the same instance with the layout's
            // child.
            if (view == null) {
                view = new View(context);
                view.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
                    @Override
                    public void onViewAttachedToWindow(View v) {
                        // setAdInteractionListener must have been called before the view is
                        // attached, since listener is read here.
                        listener.onAdShow();
                    }

                    @Override
                    public void onViewDetachedFromWindow(View v) {
                    }
                });
            }
            return view;
        }

        @Override
        public void setAdInteractionListener(AdInteractionListener listener) {
            this.listener = listener;
        }

        @Override
        public void setVideoSoundEnable(boolean enable) {
        }

        @Override
        public Map<String, Object> getMediaExtraInfo() {
            return null;
        }
    }

    /**
     * Each callback appends one entry, in order, across the whole test.
     */
    private final List<String> events = new ArrayList<>();
    private final KsManager ks = new KsManager();
    private final List<String> gdtPosIds = new ArrayList<>();
    /**
     * Listeners are held until the test answers them, so GDT stays silent until the test speaks
     * for it.
     */
    private final List<NativeExpressAD.NativeExpressADListener> gdtPending = new ArrayList<>();
    /**
     * The SDK's own manager, put back in tearDown.
     */
    private Object kept;
    private Activity activity;
    private FrameLayout flowLayout;

    @Before
    public void setUp() throws Exception {
        com.calvevan.major.module.mine.MineTabTest.installServices();
        // Registered under the same names that the kept configs use.
        for (String network : Arrays.asList("GDT", "CSJ", "KuaiShou")) {
            AdEngineTest.registerNetwork(network);
        }
        // A static field, so reading and writing it with null as the target affects every user of
        // the SDK.
        Field manager = KsAdSDK.class.getDeclaredField("loadManager");
        manager.setAccessible(true);
        kept = manager.get(null);
        manager.set(null, ks);
        NativeExpressAD.testAnswerer = (posId, listener) -> {
            gdtPosIds.add(posId);
            gdtPending.add(listener);
        };
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        flowLayout = new FrameLayout(activity);
        // Setting the layout as the content attaches anything added to it to a window, which is
        // what fires KsAd's onAdShow.
        activity.setContentView(flowLayout);
    }

    @After
    public void tearDown() throws Exception {
        Field manager = KsAdSDK.class.getDeclaredField("loadManager");
        manager.setAccessible(true);
        manager.set(null, kept);
        NativeExpressAD.testAnswerer = null;
        ConfigRepository.getInstance().presets.clear();
    }

    /**
     * Reads triples of platform, ad id and level; three entries make one source.
     */
    private static PositionConfigBean keptConfig(String... platformIdLevel) {
        PositionConfigBean config = new PositionConfigBean();
        config.adPositionType = AdLoaderFactory2.AD_TYPE_FEED;
        for (int i = 0; i < platformIdLevel.length; i += 3) {
            PositionConfigBean.PositionConfigItem item = new PositionConfigBean.PositionConfigItem();
            item.adPlatform = platformIdLevel[i];
            item.adId = platformIdLevel[i + 1];
            item.priorityS = Integer.parseInt(platformIdLevel[i + 2]);
            config.adConfig.add(item);
        }
        // Kept under the empty id that requestFlowAd uses.
        ConfigRepository.getInstance().presets.put("", config);
        return config;
    }

    /** The flow placement as ToolMineFrag.loadFlowAd asks for it (its id is erased): shown into its layout once loaded */
    private RewardAdController requestFlowAd() {
        RewardAdController[] ad = new RewardAdController[1];
        // The load callback first records how many views the layout holds, then calls show.
        ad[0] = unnamed.AdLoader.loadAdFull(activity, "", flowLayout, () -> {
            events.add("loaded, views " + flowLayout.getChildCount());
            ad[0].show(activity);
            return Unit.INSTANCE;
        }, null, error -> {
            events.add("failed");
            return Unit.INSTANCE;
        }, null, null, null, null, () -> {
            events.add("shown");
            return Unit.INSTANCE;
        });
        // each source's own answer, as the handler hands it on to its callback
        ad[0].adHandler.callback = new AdCallback() {
            @Override
            public void onAdFailed() {
                events.add("source failed");
            }
        };
        unnamed.AdLoader.preloadAndTrack(ad[0]);
        return ad[0];
    }

    private void afterTheOverTime() {
        // Moves the main looper clock on by a minute so that delayed tasks within that time run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(1));
    }

    @Test
    public void aLevelEndsOnlyWhenEachSourceAnsweredAndEachSdkIsAskedOnceWithItsSourcesAdId() {
        // Level 1 is GDT g11 and CSJ c12; level 2 is CSJ c21 and Kuaishou 5500042.
        keptConfig("GDT", "g11", "1", "CSJ", "c12", "1", "CSJ", "c21", "2", "KuaiShou", "5500042", "2");
        RewardAdController ad = requestFlowAd();
        shadowOf(Looper.getMainLooper()).idle();
        // CSJ has said no fill; GDT has not answered yet, so the second level waits
        assertEquals(Collections.singletonList("source failed"), events);
        // GDT is asked once with g11, while Kuaishou, in level 2, is not asked yet.
        assertEquals(Collections.singletonList("g11"), gdtPosIds);
        assertTrue(ks.posIds.isEmpty());
        List<com.cyridor.yun.major.adcore.ad.loader.AdLoader> level1 = new ArrayList<>();
        for (com.cyridor.yun.major.adcore.ad.loader.AdLoader l = ad.adHandler.getLoaderChain().firstLoader; l != null; l = l.getNext()) {
            level1.add(l);
        }
        // A loader's unitId is its source's ad id.
        assertEquals("c12", level1.get(1).unitId);

        // GDT's no-ad answer completes level 1, so level 2 starts on the next idle.
        gdtPending.get(0).onNoAD(LiteAbstractAD.noAdError());
        shadowOf(Looper.getMainLooper()).idle();
        afterTheOverTime();
        // One failure per source (four), then exactly one failure for the placement.
        assertEquals(Arrays.asList("source failed", "source failed", "source failed", "source failed", "failed"), events);
        // The Kuaishou ad id is passed to the SDK as a long.
        assertEquals(Collections.singletonList(5500042L), ks.posIds);
        assertEquals(Collections.singletonList("g11"), gdtPosIds);
        // a source that has answered is no longer loading
        for (com.cyridor.yun.major.adcore.ad.loader.AdLoader source : level1) {
            assertFalse(source.isLoading());
        }
    }

    @Test
    public void aKuaishouFillReachesTheFlowPlacementOnceAndIsShownOnlyByIt() {
        keptConfig("KuaiShou", "5500042", "1");
        ks.fill = new KsAd();
        RewardAdController ad = requestFlowAd();
        shadowOf(Looper.getMainLooper()).idle();
        afterTheOverTime();

        // The layout is empty when the load is reported and has the ad's view once show has run.
        assertEquals(Arrays.asList("loaded, views 0", "shown"), events);
        assertTrue(ad.adHandler.getAdLoader() instanceof KsFeedAdController);
        assertEquals(1, flowLayout.getChildCount());
        // The Kuaishou view goes straight into the layout, while GDT's view comes wrapped in a
        // FrameLayout.
        assertSame(((KsAd) ks.fill).view, flowLayout.getChildAt(0));
    }

    @Test
    public void aGdtFeedFillReachesTheFlowPlacementOnceAndIsShownOnlyByIt() {
        keptConfig("GDT", "g11", "1");
        RewardAdController ad = requestFlowAd();
        NativeExpressADView view = new NativeExpressADView(activity);
        // GDT fills before the looper runs at all.
        gdtPending.get(0).onADLoaded(Collections.singletonList(view));
        shadowOf(Looper.getMainLooper()).idle();
        afterTheOverTime();

        // GDT's exposure reaches the placement as onAdExposed, which its listener does not count as shown
        assertEquals(Collections.singletonList("loaded, views 0"), events);
        assertTrue(ad.adHandler.getAdLoader() instanceof NativeExpressAdLoader);
        assertEquals(1, flowLayout.getChildCount());
        // The GDT view sits one level down, inside a FrameLayout child of the layout.
        assertSame(view, ((FrameLayout) flowLayout.getChildAt(0)).getChildAt(0));
    }

    @Test
    public void aFillThatComesLastInItsLevelWinsAfterTheFirstSourcesFailure() {
        // Level 1 is GDT then Kuaishou; level 2 is CSJ.
        keptConfig("GDT", "g11", "1", "KuaiShou", "5500042", "1", "CSJ", "c21", "2");
        ks.fill = new KsAd();
        RewardAdController ad = requestFlowAd();
        shadowOf(Looper.getMainLooper()).idle();
        // the Kuaishou fill has come; GDT, ahead of it in the level, has not answered: the placement waits
        assertTrue(events.isEmpty());

        // Only this failure lets level 1 end and the Kuaishou fill that is already waiting go
        // through.
        gdtPending.get(0).onNoAD(LiteAbstractAD.noAdError());
        shadowOf(Looper.getMainLooper()).idle();
        afterTheOverTime();
        // One failure from GDT, then the Kuaishou load and show; level 2's CSJ source adds no
        // entry.
        assertEquals(Arrays.asList("source failed", "loaded, views 0", "shown"), events);
        assertTrue(ad.adHandler.getAdLoader() instanceof KsFeedAdController);
        assertEquals(1, flowLayout.getChildCount());
    }
}
