/*
 * Builds a waterfall chain and its timer the way AdLoadHelper.createStrategy does, for a test
 * position whose sources all fail at once. The first test adds two sources and triggers the chain
 * through getRequestKey. It checks that both sources were tried in order and nothing loaded, and
 * that the caller hears of the failure only once the main looper passes the load timeout. The
 * second test drives isPriceAcceptable first with a floor price and then with a best bid. It also
 * checks how onLoaderChanged reorders the queue. FailingSource records tried ids in a static list,
 * so the first test clears it.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;



import com.cyridor.yun.common.base.common.ad.XYAdRequest;
import com.cyridor.yun.major.adcore.ad.loader.AdLoader;
import com.cyridor.yun.major.adcore.core.XYAdHandler;
import com.solar.launch.MainLooperWait;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The waterfall (AdLoaderFallbackAd over AdWaterfallManager) with the preload strategy AdLoadController3 as its timer,
 * joined as AdLoadHelper.createStrategy joins them, for a position of the test's own whose sources all fail.
 */
@RunWith(RobolectricTestRunner.class)
public class AdWaterfallTest {

    /** One configured ad source of the test's position: no SDK fills here, so each load ends in "no fill". */
    static class FailingSource extends AdLoader {
        /**
         * The list is static, so it collects from every instance across tests; the first test
         * clears it before use.
         */
        static final List<String> tried = new ArrayList<>();

        FailingSource(Context context, final String source, double price) {
            // The request params give the loader its source type and an empty version name. Their
            // init does nothing, so no ad SDK is set up.
            super(context, new AdRequestParams() {
                @Override
                public String getSourceType() {
                    return source;
                }

                @Override
                public String getVersionName() {
                    return "";
                }

                @Override
                public void init(Context context, AdConfig config) {
                }
            }, null, null, null, source);
            // The ecpm is the price the chain compares loaders by: 30 and 20 in the first test.
            setEcpm(price);
        }

        @Override
        public void startLoad() {
            // super.startLoad runs first, so the loader is in its loading state before it records
            // itself and reports the failure.
            super.startLoad();
            tried.add(getSourceId());
            // The failure is reported inside startLoad itself, so the loader has ended before
            // startLoad returns.
            onLoadFailed(-1, "no fill");
        }
    }

    /**
     * Fills in the load parameters the chain reads, marks the load as a preload, and attaches an
     * AdLoadController3 as the chain's timer.
     */
    private static AdLoaderFallbackAd waterfall(RecordingCaller caller) {
        Context context = RuntimeEnvironment.getApplication();
        XYAdHandler handler = new XYAdHandler(context, new XYAdRequest("waterfall-test"), new AdContainer2(), null);
        AdLoadParams params = new AdLoadParams();
        params.setAdHandler(handler);
        params.setPriority(0);
        params.setTag("waterfall-test");
        params.setAdUnitId("unit");
        params.setCallback(caller);
        params.setContext(context);
        params.setSettings(new AdContainer2());
        params.setExtra("stg");
        params.setAdType(2);
        params.setSourceName("waterfall-test");
        params.setRequest(new AdLoadParams.AdRequestHolder());
        params.setPreloaded(true);
        AdLoaderFallbackAd chain = new AdLoaderFallbackAd(params);
        chain.setTimer(new AdLoadController3(chain));
        return chain;
    }

    @Test
    public void everySourceFailsThenTheLoadTimeoutEndsWithTheCallersFailure() throws InterruptedException {
        FailingSource.tried.clear();
        RecordingCaller caller = new RecordingCaller();
        AdLoaderFallbackAd chain = waterfall(caller);
        Context context = RuntimeEnvironment.getApplication();
        chain.addLoader(new FailingSource(context, "first", 30));
        chain.addLoader(new FailingSource(context, "second", 20));

        // getRequestKey starts the queued loaders. Each fails inside startLoad, so both are in the
        // tried list, in queue order, when it returns.
        chain.getRequestKey();
        assertEquals(java.util.Arrays.asList("first", "second"), FailingSource.tried);
        assertTrue(chain.hasValidQueue());
        assertTrue(chain.isAllLoaded());
        assertNull(chain.findNextLoaded());
        shadowOf(Looper.getMainLooper()).idle();
        // Idling the looper runs what is already posted; the caller still has no failure because
        // the load timeout has not passed.
        assertTrue(caller.failures.isEmpty());

        // Moving the clock 61 seconds passes the load timeout, after which the caller's failure
        // arrives with nothing loaded.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
        MainLooperWait.waitFor(() -> !caller.failures.isEmpty());
        assertEquals(0, caller.loaded);
    }

    @Test
    public void theFallbackTakesAPriceUnderTheFloorOrTheBestBidAndRequeuesADearerOne() {
        Context context = RuntimeEnvironment.getApplication();
        AdLoaderFallbackAd chain = waterfall(new RecordingCaller());
        FailingSource dear = new FailingSource(context, "dear", 30);
        FailingSource cheap = new FailingSource(context, "cheap", 20);
        chain.addLoader(dear);
        chain.addLoader(cheap);
        // With no floor price and no best bid, the 20 loader is not acceptable.
        assertFalse(chain.isPriceAcceptable(cheap));

        chain.getHandler().floorPrice = 25.0;
        // With a floor of 25, the 20 loader is under the floor and accepted, while the 30 loader
        // is not.
        assertTrue(chain.isPriceAcceptable(cheap));
        assertFalse(chain.isPriceAcceptable(dear));
        // After onLoaderChanged for the accepted cheap loader, one loader remains, the dear one,
        // at the end. After onLoaderChanged for the dear loader, it is first.
        chain.onLoaderChanged(cheap, null);
        assertEquals(1, chain.countLoaders());
        assertSame(dear, chain.lastLoader);
        chain.onLoaderChanged(dear, null);
        assertSame(dear, chain.firstLoader);

        chain.getHandler().floorPrice = null;
        chain.getHandler().biddingEnabled = true;
        // With no floor and bidding on, a best bid of 20 sets the bar: the 20 loader is acceptable
        // and the 30 loader is not.
        chain.updateBest(new FailingSource(context, "bid", 20));
        assertTrue(chain.isPriceAcceptable(cheap));
        assertFalse(chain.isPriceAcceptable(dear));
    }
}
