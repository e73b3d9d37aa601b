/*
 * Robolectric tests for the ad preload cache, the same-position handler queue, the controller
 * queue and the unshown-ad monitor. A position is configured by putting a preset into
 * ConfigRepository and registering its network with AdEngineTest; idle() then runs the posted
 * main-looper work so the loads answer. The @After hook clears the presets so that a position does
 * not carry over into the next test. The tests read and write package-level fields of the classes
 * under test directly (activeRequests, pendingRequests, loaders, loadTimes, pendingHandlers,
 * countDownTimer). The monitor tests reset AdLifecycleManager's static flags and collections
 * first, because that state outlives a single test.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.alibaba.fastjson.JSON;
import com.cyridor.yun.common.base.common.ad.XYAdRequest;
import com.cyridor.yun.major.adcore.ad.data.PositionConfigBean;
import com.cyridor.yun.major.adcore.ad.loader.AdLoader;
import com.cyridor.yun.major.adcore.core.XYAdHandler;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The preload cache (AdCacheManager), the same-position load queue (AdPreloadManager), the controller queue
 * (AdLoadQueue) and the unshown-ad monitor's foreground/background rule (AdLifecycleManager).
 * No ad SDK fills here: a position has no source that fills unless a test configures "hit" with the test network "hit".
 */
@RunWith(RobolectricTestRunner.class)
public class AdCacheQueueLifecycleTest {

    /**
     * Keeps a (preset) config for the position with one feed source of the network: "CSJ" answers no fill, the test
     * network "hit" fills.
     */
    private static void configure(String position, String network) {
        // The preset is a feed position with exactly one source item, whose platform is the given
        // network.
        PositionConfigBean config = new PositionConfigBean();
        config.adPositionType = AdLoaderFactory2.AD_TYPE_FEED;
        PositionConfigBean.PositionConfigItem item = new PositionConfigBean.PositionConfigItem();
        item.adPlatform = network;
        config.adConfig.add(item);
        // Presets are keyed by position, so configuring the same position again replaces its
        // earlier preset.
        ConfigRepository.getInstance().presets.put(position, config);
        // Registering the network lets the engine build a loader for the source item.
        AdEngineTest.registerNetwork(network);
    }

    @After
    public void removeConfig() {
        // ConfigRepository is a singleton, so its presets would otherwise leak into later tests.
        ConfigRepository.getInstance().presets.clear();
    }

    private static void idle() {
        // Runs every main-looper task already due without moving the clock, so loaders that answer
        // through posted callbacks finish here.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void cacheLoadsAtMostFiveAtOnceAndDropsFailedRequests() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        AdCacheManager cache = new AdCacheManager();
        // Six positions, each with one source that answers with no fill.
        for (int i = 0; i < 6; i++) {
            configure("p" + i, "CSJ");
        }
        for (int i = 0; i < 6; i++) {
            cache.loadAd(activity, new XYAdRequest("p" + i), false);
        }
        // Of six requests, five run at once and the sixth is held as pending.
        assertEquals(5, cache.activeRequests.size());
        assertEquals(1, cache.pendingRequests.size());
        // Requesting p0 again while it is still loading starts no extra request.
        cache.loadAd(activity, new XYAdRequest("p0"), false);
        assertEquals(5, cache.activeRequests.size());

        // Once the loads answer, every active request has ended and no failed position leaves a
        // loader in the cache.
        idle();
        assertTrue(cache.activeRequests.isEmpty());
        assertTrue(cache.loaders.isEmpty());
    }

    @Test
    public void cachedAdIsKeptUntilItExpires() {
        configure("hit", "hit");
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        AdCacheManager cache = new AdCacheManager();
        cache.loadAd(activity, new XYAdRequest("hit"), false);
        idle();
        // A filled load keeps its loader under the position name.
        AdLoader cached = cache.loaders.get("hit");
        assertTrue(cached != null);
        assertFalse(cache.isExpired("hit"));
        assertTrue(cache.activeRequests.isEmpty());

        // While the cached ad is still fresh, a new request for the position starts nothing.
        cache.loadAd(activity, new XYAdRequest("hit"), false);
        assertTrue(cache.activeRequests.isEmpty());

        // Backdating the load time by 45 minutes makes the entry count as expired, so the next
        // loadAd starts one new request.
        cache.loadTimes.put("hit", System.currentTimeMillis() - TimeUnit.MINUTES.toMillis(45));
        assertTrue(cache.isExpired("hit"));
        cache.loadAd(activity, new XYAdRequest("hit"), false);
        assertEquals(1, cache.activeRequests.size());
    }

    /**
     * Records each callback as a string, so a test can compare the exact sequence a listener
     * heard.
     */
    private static class Heard extends AdListener {
        final List<String> events = new ArrayList<>();

        @Override
        public void onAdLoaded() {
            events.add("loaded");
        }

        @Override
        public void onAdFailed(String error) {
            events.add("failed " + error);
        }
    }

    @Test
    public void secondHandlerOfAPositionWaitsAndHearsTheFirstOnesFailure() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        AdPreloadManager preload = new AdPreloadManager();
        configure("p", "CSJ");
        Heard first = new Heard();
        Heard second = new Heard();
        XYAdHandler h1 = new XYAdHandler(activity, new XYAdRequest("p"), null, first);
        XYAdHandler h2 = new XYAdHandler(activity, new XYAdRequest("p"), null, second);

        // The first handler of a position returns false and starts the load, the second returns
        // true and waits, and enqueuing that same waiting handler again returns false.
        assertFalse(preload.enqueueHandler("p", h1));
        assertTrue(preload.enqueueHandler("p", h2));
        assertFalse(preload.enqueueHandler("p", h2));

        // Both listeners hear exactly one failure: the waiting handler is told the first one's
        // result, and the position's queue entry is removed.
        idle();
        // the chain's failure message is erased
        assertEquals(Collections.singletonList("failed "), first.events);
        assertEquals(Collections.singletonList("failed "), second.events);
        assertFalse(preload.pendingHandlers.containsKey("p"));
    }

    @Test
    public void waitingHandlerTakesTheLoadedAdOnce() {
        configure("hit", "hit");
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        AdPreloadManager preload = new AdPreloadManager();
        Heard second = new Heard();
        XYAdHandler h1 = new XYAdHandler(activity, new XYAdRequest("hit"), null, new Heard());
        XYAdHandler h2 = new XYAdHandler(activity, new XYAdRequest("hit"), null, second);
        preload.enqueueHandler("hit", h1);
        preload.enqueueHandler("hit", h2);
        // A handler waiting behind another of the same position counts as loadable.
        assertTrue(preload.isLoadable(h2));

        idle();
        AdLoader loader = h1.getAdLoader();
        // The waiting handler receives the very loader the first one loaded.
        assertSame(loader, h2.getAdLoader());
        // used once when the chain picks it, once when the queue hands it to the waiting handler
        assertEquals(2, loader.getUseCount());
        assertEquals(Collections.singletonList("loaded"), second.events);
        assertFalse(preload.pendingHandlers.containsKey("hit"));
    }

    /** A controller as the queue sees it: its state, whether it wants to show, what the queue gave it. */
    private static class Controller implements AdRequest2 {
        /**
         * Starts in AdState(0); tests replace it to move the controller through the states the
         * queue checks.
         */
        AdState state = new AdState(0);
        /**
         * Marks the controller that wants to show; the queue shows on it and does not start a load
         * for it.
         */
        boolean ready;
        AdLoader attached;
        int shown;
        int failed;
        int started;
        final List<AdLoader> dispatched = new ArrayList<>();

        public AdState getState() {
            return state;
        }

        public String getMessage() {
            return "";
        }

        public boolean isReady() {
            return ready;
        }

        public void onStateChanged(int state, double load) {
        }

        public void dispatchLoader(AdLoader ldr) {
            dispatched.add(ldr);
        }

        public void onLoaderReady(AdLoader loader) {
            attached = loader;
        }

        public void onAdShow() {
            shown++;
        }

        public void onAdFailed2() {
            failed++;
        }

        public void startLoad() {
            started++;
        }

        public void destroy() {
        }

        public void requestLoad(AdCallback callback) {
        }

        public boolean isPrimaryMode() {
            return false;
        }

        public void setReady(boolean ready) {
            this.ready = ready;
        }

        public void reportResult(AdLoader ldr) {
        }

        public String getSourceId() {
            return "";
        }

        public boolean isAvailable() {
            return true;
        }

        public void onAdDestroy() {
        }
    }

    /**
     * Builds an AdState(1) whose result is a bare loader with the given priority, i.e. a
     * controller that has loaded.
     */
    private static AdState loaded(int priority) {
        AdLoader loader = new AdLoader() {
        };
        loader.priority = priority;
        AdState state = new AdState(1);
        state.setResult(loader);
        return state;
    }

    @Test
    public void queueWaitsForEveryControllerThenShowsTheHighestPriorityLoader() {
        AdLoadQueue queue = new AdLoadQueue("q");
        Controller low = new Controller();
        Controller high = new Controller();
        Controller showing = new Controller();
        showing.ready = true;
        queue.addItem(low);
        queue.addItem(high);
        queue.addItem(showing);

        // Request code 1 starts loading on the controllers that are not ready; the ready one is
        // not started.
        queue.request(1, null, null);
        assertEquals(1, low.started);
        assertEquals(0, showing.started);

        // low and high have loaded, but the showing controller is still in state 0, so the queue
        // waits and shows nothing.
        low.state = loaded(2);
        high.state = loaded(5);
        queue.load(low);
        assertEquals(0, showing.shown);

        // When the showing controller reaches state 2, the queue picks the loader with the highest
        // priority, high's 5 over low's 2, attaches it there and shows once.
        showing.state = new AdState(2);
        queue.preload(showing);
        assertSame(high.state.getLoader(), showing.attached);
        assertEquals(1, showing.shown);

        // Request code 3 with low's loader dispatches that loader to high.
        queue.request(3, low.state.getLoader(), null);
        assertEquals(Collections.singletonList(low.state.getLoader()), high.dispatched);
    }

    @Test
    public void queueFailsTheShowingControllerWhenNoneLoaded() {
        AdLoadQueue queue = new AdLoadQueue("q");
        Controller other = new Controller();
        Controller showing = new Controller();
        showing.ready = true;
        // Both controllers are in state 2 and neither holds a loader, so the queue has nothing to
        // attach.
        other.state = new AdState(2);
        showing.state = new AdState(2);
        queue.addItem(other);
        queue.addItem(showing);

        // With nothing loaded, the showing controller is failed once and gets no loader and no
        // show.
        queue.load(other);
        assertNull(showing.attached);
        assertEquals(1, showing.failed);
        assertEquals(0, showing.shown);
    }

    /**
     * The stored config with the unshown-ad recycle switch on. Stored as saveShowRecord stores it, without the
     * show-count guard that saveShowRecord then writes under the same (erased, "") key over it.
     */
    private static void saveRecycleConfig(int backendNotify) {
        // Builds a config response with the recycle switch set to 1 and the given backend-notify
        // value.
        AdConfigResponse record = new AdConfigResponse();
        record.adReqFreqConfigDto = new AdConfigResponse.AdReqFreqConfig();
        record.adReqFreqConfigDto.highPriceUnshowRecycleStatus = 1;
        record.adReqFreqConfigDto.highPriceBackendNotify = backendNotify;
        // Writes the config as JSON under the main cache id and show-record key, which is where
        // the monitor reads it.
        MmkvProvider.getMmkv(AdPositionCache.mainCacheId).encode(AdPositionCache.showRecordKey, JSON.toJSONString(record));
    }

    @Test
    public void monitorCountsDownOnlyWhileTheAppIsInTheForeground() {
        saveRecycleConfig(0);
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // Resets the monitor's static state, so an earlier test's registration or queued entries
        // cannot change the outcome.
        AdLifecycleManager.registered = false;
        AdLifecycleManager.started = false;
        AdLifecycleManager.listeners.clear();
        AdLifecycleManager.pendingEntries.clear();
        MonitorListener listener = (id, price, remaining) -> { };
        AdLifecycleManager manager = new AdLifecycleManager();
        try {
            // Attaching before registration only queues the entry; the countdown stays off.
            AdLifecycleManager.attachObserver(null, listener);
            assertEquals(1, AdLifecycleManager.pendingEntries.size());
            assertFalse(manager.countDownTimer.running);

            // Registering moves the queued entry into the listeners and starts the countdown.
            manager.register();
            assertTrue(AdLifecycleManager.pendingEntries.isEmpty());
            assertTrue(AdLifecycleManager.listeners.contains(listener));
            assertTrue(manager.countDownTimer.running);

            // With backend notify at 0, going to the background stops the countdown and coming
            // back restarts it.
            ActivityLifecycleDispatcher.dispatchBackground(activity);
            assertFalse(manager.countDownTimer.running);
            ActivityLifecycleDispatcher.dispatchForeground(activity);
            assertTrue(manager.countDownTimer.running);

            // the backend notifies instead: app state changes leave the countdown alone
            saveRecycleConfig(1);
            ActivityLifecycleDispatcher.dispatchBackground(activity);
            assertTrue(manager.countDownTimer.running);

            // Removing the only listener stops the countdown.
            AdLifecycleManager.unregisterListener(listener);
            assertFalse(manager.countDownTimer.running);
        } finally {
            // Stops and unregisters even when an assertion fails, so the static registration does
            // not leak into other tests.
            manager.stopTimer();
            manager.unregister();
        }
    }

    @Test
    public void anUnregisteredMonitorStopsItsCountdown() {
        saveRecycleConfig(0);
        AdLifecycleManager.registered = false;
        // The started flag is set before registering, so that dispatchStartIfEnabled then starts
        // the countdown.
        AdLifecycleManager.started = true;
        AdLifecycleManager manager = new AdLifecycleManager();
        manager.register();
        manager.dispatchStartIfEnabled();
        assertTrue(manager.countDownTimer.running);

        // Unregistering both stops the countdown and clears the static registered flag.
        manager.unregister();
        assertFalse(manager.countDownTimer.running);
        assertFalse(AdLifecycleManager.registered);
    }
}
