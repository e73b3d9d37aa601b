/*
 * Tests the bid-cache request path of AdRequestHelper2 against LocalHost. Steps reported to the
 * listener show where each request stopped, server hits show whether it went out, and the position
 * item shows what the answer filled in. setUp prepares the ad source and config managers, marks
 * the config forbidden and builds a handler for position bc1. tearDown clears that flag and closes
 * the server, which also resets the debug override. Request loaders are NoFillLoaders tied to that
 * handler, each carrying a given request id.
 */
package unnamed;

import static com.solar.launch.MainLooperWait.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.cyridor.yun.common.base.common.ad.XYAdRequest;
import com.cyridor.yun.major.adcore.ad.data.PositionConfigBean;
import com.cyridor.yun.major.adcore.ad.loader.AdLoader;
import com.cyridor.yun.major.adcore.core.XYAdHandler;
import com.solar.launch.LocalHost;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The bid-cache request (AdRequestHelper2): the request's statistics go to a server on 127.0.0.1, its answer
 * becomes a loader that takes the place of the cached loader of the same request.
 */
@RunWith(RobolectricTestRunner.class)
public class AdBidCacheRequestTest {

    /** The answer's keys are erased, so one value under "" is the ad id, price, cache flag and names at once. */
    private final LocalHost server = new LocalHost("{\"\": 5}");
    /**
     * Filled from the request's callbacks; waitFor polls this list while idling the main looper.
     */
    private final List<Integer> steps = new ArrayList<>();
    private final List<String> loaded = new ArrayList<>();
    private final AdRequestHelper2.AdStatListener listener = new AdRequestHelper2.AdStatListener() {
        @Override
        public void onEvent(int step, String fromScene) {
            steps.add(step);
        }

        @Override
        public void onLoaded(AdLoader loader, AdLoader cacheLoader) {
            loaded.add("loaded");
        }
    };
    private XYAdHandler handler;

    /**
     * Declares the exception the LocalHost field initializer can throw; JUnit creates a new
     * instance, and so a new server, for every test.
     */
    public AdBidCacheRequestTest() throws Exception {
    }

    @Before
    public void setUp() {
        // Both singletons are created here, before any request code looks them up.
        AdSourceManager.getInstance(new AdConfig());
        AdConfigManager2.getInstance().markForbidden();
        handler = new XYAdHandler(RuntimeEnvironment.getApplication(), new XYAdRequest("bc1"), new AdContainer2());
    }

    @After
    public void tearDown() {
        AdConfigManager2.getInstance().forbidden = false;
        server.close();
    }

    /**
     * Sets every field the request reads: ad type, owning handler and a statistics bean that holds
     * the request id; a null id is one of the guard cases.
     */
    private AdLoader requestLoader(String requestId) {
        AdLoader loader = new NoFillLoader("bc1", 1, 0, new ArrayList<>(), false);
        loader.adType = 1;
        loader.adHandler = handler;
        loader.statisticsAdBean = new AdPositionConfig();
        loader.statisticsAdBean.requestId = requestId;
        return loader;
    }

    private static PositionConfigBean.PositionConfigItem rewardVideoItem() {
        PositionConfigBean.PositionConfigItem item = new PositionConfigBean.PositionConfigItem();
        item.adPositionType = 1;
        return item;
    }

    @Test
    public void theServersAnswerBecomesALoaderForItsAdWhichTheSdkStandInCannotFill() throws Exception {
        PositionConfigBean.PositionConfigItem item = rewardVideoItem();

        AdRequestHelper2.requestAd(RuntimeEnvironment.getApplication(), "bc1", requestLoader("r1"), item, listener);
        // Ends once the first step arrives, which comes after the server has answered.
        waitFor(() -> !steps.isEmpty());

        // Exactly one request reached the server, and the single answer value filled both the
        // item's ad id and its price.
        assertEquals(1, server.hits.get());
        assertEquals("5", item.adId);
        assertEquals(5.0, item.thirdEcpm, 0);
        // the reward-video SDK stand-in holds no cached ad, so the loader cannot take the answer: nothing is replaced
        assertEquals(Arrays.asList(6), steps);
        assertTrue(loaded.isEmpty());
        assertNull(handler.getPendingLoader());
    }

    @Test
    public void theRequestStopsAtItsGuardsAndAtAnAnswerWithoutAPrice() throws Exception {
        // Each of the four calls stops before sending and leaves one step, in order: flag cleared,
        // no request id, already shown, then ad type 2 instead of 1.
        AdConfigManager2.getInstance().forbidden = false;
        AdRequestHelper2.requestAd(RuntimeEnvironment.getApplication(), "bc1", requestLoader("r2"), rewardVideoItem(), listener);
        AdConfigManager2.getInstance().markForbidden();
        AdRequestHelper2.requestAd(RuntimeEnvironment.getApplication(), "bc1", requestLoader(null), rewardVideoItem(), listener);
        AdLoader shown = requestLoader("r2");
        shown.setShown(true);
        AdRequestHelper2.requestAd(RuntimeEnvironment.getApplication(), "bc1", shown, rewardVideoItem(), listener);
        AdLoader banner = requestLoader("r2");
        banner.adType = 2;
        AdRequestHelper2.requestAd(RuntimeEnvironment.getApplication(), "bc1", banner, rewardVideoItem(), listener);
        assertEquals(Arrays.asList(21, 25, 23, 28), steps);
        assertEquals(0, server.hits.get());

        // A non-numeric answer gives no usable price; the request goes out, then stops with a
        // fifth step.
        server.body = "{\"\": \"x\"}";
        AdRequestHelper2.requestAd(RuntimeEnvironment.getApplication(), "bc1", requestLoader("r2"), rewardVideoItem(), listener);
        // Waits on the list size because the answer arrives on another thread.
        waitFor(() -> steps.size() == 5);
        assertEquals(3, (int) steps.get(4));
    }

    @Test
    public void aLoaderFromTheAnswerTakesThePlaceOfTheCachedLoaderOfTheSameRequest() {
        AdLoader cached = requestLoader("r4");
        // Both the loader's own requestId and its statistics bean carry r4, so collectEntries
        // matches it as a cached loader of the same request.
        cached.requestId = "r4";
        handler.saveLoader("other", cached);
        List<AdRequestHelper2.LoaderEntry> found = new ArrayList<>();
        // The return value reports the match state (2 here, 3 below once the cached loader is
        // destroyed), and found receives the matching entries.
        assertEquals(2, AdRequestHelper2.collectEntries(handler.getOwnCache(), "bc1", "r4", found, "", ""));

        AdLoader fromAnswer = requestLoader("r4");
        // Dispatching expires the matched cached loader, sets flag 16 on it and hands the new
        // loader to the handler as pending.
        assertTrue(AdRequestHelper2.dispatchEntries(found, fromAnswer, false, ""));
        assertTrue(cached.isExpired());
        assertTrue(cached.hasFlag(16));
        assertSame(fromAnswer, handler.getPendingLoader());

        // a cached loader of the same request that is already used up stops the request
        cached.destroyed = true;
        assertEquals(3, AdRequestHelper2.collectEntries(handler.getOwnCache(), "bc1", "r4", new ArrayList<>(), "", ""));
    }

    @Test
    public void withTheLocalBidModeALoadedAdOfThePositionExpiresTheRequest() {
        // A loaded loader stored under another position in the first manager makes tryHandleLoader
        // expire the request instead of the loaded loader.
        AdLoader ready = requestLoader("r5");
        ready.loaded = true;
        AdLoaderManager.getFirstManager().putLoader("bc-local", ready);
        AdLoader request = requestLoader("r6");
        assertTrue(AdRequestHelper2.tryHandleLoader(request, ""));
        assertTrue(request.isExpired());
        assertFalse(ready.isExpired());

        // With that loader removed there is nothing loaded to defer to, so the request is neither
        // handled nor expired.
        AdLoaderManager.getFirstManager().remove(ready);
        AdLoader alone = requestLoader("r7");
        assertFalse(AdRequestHelper2.tryHandleLoader(alone, ""));
        assertFalse(alone.isExpired());
    }
}
