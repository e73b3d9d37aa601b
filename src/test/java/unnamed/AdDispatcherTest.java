/*
 * Tests of the waterfall chain and its dispatcher. SourceList hands the chain one AdRequestHolder
 * per source, with the level stored in retryCount. Sources are requested on threads other than the
 * test thread, which is why the request list is synchronized and the tests poll with
 * MainLooperWait.waitFor. Sources that never answer are given up after the 500 ms load timeout of
 * looper time. Each test starts the walk with getRequestKey and checks the order of requests and
 * the caller's single failure.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.os.Looper;

import com.cyridor.yun.common.base.common.ad.XYAdRequest;
import com.cyridor.yun.major.adcore.ad.data.PositionConfigBean;
import com.cyridor.yun.major.adcore.core.XYAdHandler;
import com.solar.launch.MainLooperWait;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * The waterfall chain (AbstractAdChain with its AdDispatcher): the dispatcher starts the configured sources level by
 * level, each source has no fill, the next level is started when a level has failed or timed out, and the caller's
 * failure callback ends the walk.
 */
@RunWith(RobolectricTestRunner.class)
public class AdDispatcherTest {

    /** The position's sources as the list loader hands them to the chain: one level each. */
    static class SourceList implements AdListLoader {
        /**
         * Holders in the order addSource added them, which is the level order the dispatcher
         * receives.
         */
        final List<AdRequestHolder> holders = new ArrayList<>();

        @Override
        public void setConfig(PositionConfigBean config) {
        }

        @Override
        public void setKeys(String pageId, String positionKey) {
        }

        @Override
        public void loadAds(ResultCallback5<List<AdRequestHolder>> adLoaderList) {
            // Answers synchronously with the prepared holders, so the dispatcher has every level
            // as soon as the chain asks.
            adLoaderList.onResult(holders);
        }
    }

    /**
     * The smallest concrete chain: no cache, always enabled, no showing, and a count of every
     * onChainStart call.
     */
    static class WaterfallChain extends AbstractAdChain {
        final AtomicInteger chainStarts = new AtomicInteger();

        WaterfallChain(AdLoadParams params) {
            super(params, null);
        }

        @Override
        public String getAdSource() {
            return "pos-1";
        }

        @Override
        public boolean hasCachedAd() {
            return false;
        }

        @Override
        public boolean isCacheValid() {
            return false;
        }

        @Override
        public void showAd(Activity activity, int weight) {
        }

        @Override
        public boolean isEnabled() {
            return true;
        }

        @Override
        public void onChainStart() {
            // Counts first and then delegates, so the base chain's restart logic still runs.
            chainStarts.incrementAndGet();
            super.onChainStart();
        }
    }

    private final List<String> requests = Collections.synchronizedList(new ArrayList<>());
    private final RecordingCaller result = new RecordingCaller();
    private WaterfallChain chain;
    private SourceList sources;

    @Before
    public void setUp() {
        // no stored ad config (another test may have left one): the waterfall runs on its defaults
        MmkvProvider.getMmkv(AdPositionCache.mainCacheId).remove(AdPositionCache.showRecordKey);

        Context context = RuntimeEnvironment.getApplication();
        AdLoadParams params = new AdLoadParams();
        params.setAdHandler(new XYAdHandler(context, new XYAdRequest("pos-1")));
        params.setCallback(result);
        params.setContext(context);
        params.setTag("pos-1");
        params.setSourceName("pos-1");
        params.setPriority(1);
        // Sources still silent after 500 ms are given up, which opens room for the next level.
        params.setTimeout(500);
        chain = new WaterfallChain(params);
        sources = new SourceList();
        // Replaces the chain's list loader with the test's source list.
        chain.adListLoader = sources;
    }

    /**
     * Registers the loader with the chain and queues a holder whose retryCount carries the level.
     */
    private void addSource(NoFillLoader loader, int level) {
        chain.addLoader(loader);
        AdRequestHolder holder = new AdRequestHolder();
        holder.adLoader = loader;
        holder.retryCount = level;
        sources.holders.add(holder);
    }

    @Test
    public void theLevelsAreTriedInOrderThenTheCallerHearsTheFailure() throws InterruptedException {
        for (int level = 0; level < 5; level++) {
            // Levels 0 to 4 get values 5 down to 1, so level 0 ranks highest, and every source
            // answers no fill.
            addSource(new NoFillLoader("level" + level, 5 - level, 5 - level, requests, true), level);
        }

        chain.getRequestKey();

        MainLooperWait.waitFor(() -> result.failures.size() == 1);
        // Every level is requested in order, and only the last failure reaches the caller.
        assertEquals(Arrays.asList("level0", "level1", "level2", "level3", "level4"), requests);
        assertEquals(0, result.loaded);
    }

    @Test
    public void theWindowHoldsTheNextLevelUntilTheSilentSourcesTimeOut() throws InterruptedException {
        List<NoFillLoader> silent = new ArrayList<>();
        for (int level = 0; level < 4; level++) {
            NoFillLoader loader = new NoFillLoader("silent" + level, 5 - level, 5 - level, requests, false);
            silent.add(loader);
            addSource(loader, level);
        }
        addSource(new NoFillLoader("last", 1.0, 1, requests, true), 4);

        chain.getRequestKey();
        // With the default config the first four levels start together and the fifth waits.
        MainLooperWait.waitFor(() -> requests.size() == 4);
        // no config: the first level and the three after it load together, the fifth waits
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        assertEquals(Arrays.asList("silent0", "silent1", "silent2", "silent3"), requests);
        assertFalse(silent.get(0).isFinished());
        assertTrue(result.failures.isEmpty());

        // the load timeout gives them up, the fifth level starts and its failure ends the walk
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        MainLooperWait.waitFor(() -> result.failures.size() == 1);
        for (NoFillLoader loader : silent) {
            assertTrue(loader.isFinished());
        }
        assertEquals("last", requests.get(4));
        assertEquals(5, requests.size());
    }

    @Test
    public void aReleasedChainStartsNoFurtherLevelAndIsToldWhenItsSourcesEnd() throws InterruptedException {
        NoFillLoader first = new NoFillLoader("first", 5.0, 5, requests, true);
        addSource(first, 0);
        for (int level = 1; level < 4; level++) {
            addSource(new NoFillLoader("silent" + level, 5 - level, 5 - level, requests, false), level);
        }
        addSource(new NoFillLoader("last", 1.0, 1, requests, true), 4);

        chain.getRequestKey();
        MainLooperWait.waitFor(() -> requests.size() == 4);
        // Releasing after the first four levels have started must keep "last" from ever being
        // requested.
        chain.release();
        int startsBefore = chain.chainStarts.get();

        MainLooperWait.waitFor(first::isFinished);
        // Advancing past the timeout ends the silent sources; the sleep and extra idle let those
        // notices reach the main looper.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
        Thread.sleep(100);
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(Arrays.asList("first", "silent1", "silent2", "silent3"), requests);
        // the ended and the timed-out sources reach the chain through the dispatcher's idle notice
        assertTrue(chain.chainStarts.get() >= startsBefore + 4);
    }

    @Test
    public void aLoadAskedForWhileAPassRunsRunsOnceThePassIsDone() throws InterruptedException {
        CountDownLatch held = new CountDownLatch(1);
        for (int level = 0; level < 3; level++) {
            addSource(new NoFillLoader("level" + level, 5 - level, 5 - level, requests, true), level);
        }
        // the last source of the first window holds the pass until the test lets it go
        addSource(new NoFillLoader("held", 2.0, 2, requests, false) {
            @Override
            public void requestAd() {
                super.requestAd();
                try {
                    held.await();
                } catch (InterruptedException e) {
                    Thread.currentThread().interrupt();
                }
            }
        }, 3);
        addSource(new NoFillLoader("last", 1.0, 1, requests, true), 4);

        chain.getRequestKey();
        MainLooperWait.waitFor(() -> requests.contains("held"));
        // the first three fail while the pass still runs: each asks for a load (release build)
        shadowOf(Looper.getMainLooper()).idle();
        // Opening the latch ends the pass; the deferred load then runs and starts "last".
        held.countDown();

        MainLooperWait.waitFor(() -> requests.contains("last"));
        assertEquals(Arrays.asList("level0", "level1", "level2", "held", "last"), requests);
    }

    @Test
    public void ofTwoLoadersOfOnePriorityTheOneListedLaterRanksHigher() {
        NoFillLoader a = new NoFillLoader("a", 1.0, 1, requests, true);
        NoFillLoader b = new NoFillLoader("b", 1.0, 1, requests, true);
        NoFillLoader top = new NoFillLoader("top", 1.0, 5, requests, true);
        addSource(a, 0);
        addSource(b, 0);
        // Gives the controller the holder order, which the priority comparison uses to break ties.
        chain.loaderController.setQueue(sources.holders);

        // a and b both have priority 1, and b, listed later, ranks higher; top, with priority 5,
        // ranks above b.
        assertTrue(chain.isHigherPriority(b, a));
        assertFalse(chain.isHigherPriority(a, b));
        assertTrue(chain.isHigherPriority(top, b));
    }
}
