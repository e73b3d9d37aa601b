/*
 * Starts each Baidu ad format and checks how its failure and its bid price reach the engine. All
 * adapters share one event recorder from PangleAdapterTest and one set of request params that
 * AdSourceManager creates for "BAIDU". Load results arrive through the main looper, so each test
 * idles it before counting callbacks. The last test covers how setPrice parses the SDK's price
 * string and how getRank bids against a rival.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import com.cyridor.yun.major.adcore.ad.data.PositionConfigBean;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Baidu adapters over the mobads SDK stand-in. As for Pangle, the engine's factory (AdLoadHelper.createLoader) has no
 * Baidu loader class to find (the platform names are erased in AdSourceManager.registerDefaults), so each adapter is
 * made the way an AdLoaderGenerator makes one, and started the way the engine starts a loader (startLoad).
 */
@RunWith(RobolectricTestRunner.class)
public class BaiduAdapterTest {

    /**
     * JUnit builds a new test instance for each test, so the recorder's counts start at zero in
     * each one.
     */
    private final PangleAdapterTest.Events events = new PangleAdapterTest.Events();
    private final Context context = RuntimeEnvironment.getApplication();
    private final AdRequestParams source = new AdSourceManager(new AdConfig()).createAdapter("BAIDU");

    /**
     * BidRecordCache keeps its bid records under the erased MMKV id and key (""), which the start's flags share: with a
     * flag there its class init fails to parse it (BidRecordCache.java:49,189) and every Baidu load stops at
     * buildRequestParams. The test empties that entry first.
     */
    @Before
    public void clearTheSharedMmkvEntry() {
        MmkvFactory.create("").removeValueForKey("");
    }

    /**
     * Builds a position item of type 3 under the given id.
     */
    private PositionConfigBean.PositionConfigItem item(String id) {
        PositionConfigBean.PositionConfigItem item = new PositionConfigBean.PositionConfigItem();
        item.adPositionID = id;
        item.adPositionType = 3;
        return item;
    }

    @Test
    public void expressFeedNoAd_reachesTheFailureCallbackOnceWithTheSdkCodeAndMessage() {
        BaiduExpressFeedAd ad = new BaiduExpressFeedAd(context, source, item("feed-1"), events, new AdContainer2(), "place-1");

        ad.startLoad();
        // The failure is posted to the main looper, so nothing is counted until the looper runs
        // it.
        assertEquals(0, events.failed);
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(1, events.failed);
        assertEquals(0, events.loaded);
        // The last error joins the SDK's code 3 and its message "no fill" with no separator.
        assertEquals("3no fill", ad.lastError);
        assertTrue(ad.isFinished());
    }

    @Test
    public void everyOtherBaiduFormat_endsInTheFailureCallbackWithTheSdkError() {
        BiddingAdLoader[] ads = {
                new BaiduSplashAd(context, source, item("splash-1"), events, new AdContainer2(), "place-2"),
                new FullScreenVideoAdapter2(context, source, item("video-1"), events, new AdContainer2(), "place-3"),
                new BaiduFeedAd(context, source, item("feed-4"), events, new AdContainer2(), "place-6"),
                new BaiduFeedAd2(context, source, item("feed-5"), events, new AdContainer2(), "place-7"),
                new BaiduNativeFeedAd(context, source, item("feed-6"), events, new AdContainer2(), "place-8"),
                new BaiduInterstitialAdapter(context, source, item("insert-1"), events, new AdContainer2(), "place-9"),
        };
        for (BiddingAdLoader ad : ads) {
            ad.startLoad();
        }
        shadowOf(Looper.getMainLooper()).idle();

        // Every format fails exactly once, so the failure count equals the number of adapters.
        assertEquals(ads.length, events.failed);
        for (BiddingAdLoader ad : ads) {
            // The class name is the assertion message, naming any adapter whose error is
            // different.
            assertTrue(ad.getClass().getSimpleName(), ad.lastError.endsWith("no fill"));
        }
    }

    @Test
    public void biddingPrice_parsesTheSdkLevelAndBidsAtMostOneAboveTheRival() {
        BaiduExpressFeedAd ad = new BaiduExpressFeedAd(context, source, item("feed-2"), events, new AdContainer2(), "place-4");
        // An empty string gives -1 and a non-numeric one gives -2. A number is read in hundredths,
        // so "350" becomes 3.5.
        assertEquals(-1.0, ad.setPrice(""), 0);
        assertEquals(-2.0, ad.setPrice("n/a"), 0);
        assertEquals(3.5, ad.setPrice("350"), 0);

        ad.setEcpm(5.0);
        BaiduExpressFeedAd rival = new BaiduExpressFeedAd(context, source, item("feed-3"), events, new AdContainer2(), "place-5");
        rival.setEcpm(2.0);
        // With ecpm 5.0 against a rival at 2.0, the bid is the rival's price plus one, 3.0,
        // returned as 300. With no rival it is the loader's own 5.0, returned as 500.
        assertEquals(300, ad.getRank(rival));
        assertEquals(500, ad.getRank(null));
    }
}
