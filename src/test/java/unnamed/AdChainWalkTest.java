/*
 * Tests of the serial chains, driven by NoFillLoader sources that record the order of their
 * requests and RecordingCaller, which records what the caller hears. A test adds loaders, calls
 * getRequestKey to start the walk, then idles or advances the main looper so that posted answers,
 * the timed start and the timeout run. With setLastUpdateTime(3000), a walk that gets no answer
 * fails after more than 2000 and at most 3500 ms of looper time. Some tests put a loaded loader
 * directly into chain.loaders after the walk has started, to check what the chain finds when its
 * timed start runs.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.os.Looper;

import org.robolectric.RuntimeEnvironment;

import com.cyridor.yun.common.base.common.ad.XYAdRequest;
import com.cyridor.yun.major.adcore.core.XYAdHandler;
import com.solar.launch.MainLooperWait;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The serial chains (AdShowManager / PreloadAdLoader over AdLoadManager2) as AdLoadHelper builds them:
 * every source answers "no fill", so the chain walks its loaders in order and ends in the caller's failure callback.
 */
@RunWith(RobolectricTestRunner.class)
public class AdChainWalkTest {

    /**
     * Every chain gets a handler for "pos-1", the given recorder as its callback, and priority 1.
     */
    private static AdLoadParams params(RecordingCaller result) {
        Context context = RuntimeEnvironment.getApplication();
        AdLoadParams params = new AdLoadParams();
        params.setAdHandler(new XYAdHandler(context, new XYAdRequest("pos-1")));
        params.setCallback(result);
        params.setContext(context);
        params.setTag("pos-1");
        params.setSourceName("pos-1");
        params.setPriority(1);
        return params;
    }

    @Test
    public void everySourceFailsInOrderThenTheCallerHearsTheFailure() {
        List<String> requests = new ArrayList<>();
        RecordingCaller result = new RecordingCaller();
        AdShowManager chain = new AdShowManager(params(result));
        // 3000 sets how long a walk without answers runs before it fails, as the timeout test
        // shows.
        chain.setLastUpdateTime(3000);
        // The last argument true makes the loader answer no fill when requested; false makes it
        // never answer.
        chain.addLoader(new NoFillLoader("first", 3.0, 0, requests, true));
        chain.addLoader(new NoFillLoader("second", 2.0, 0, requests, true));

        // Starts the walk; the looper idle then delivers each no-fill answer in turn.
        chain.getRequestKey();
        shadowOf(Looper.getMainLooper()).idle();

        // ended by the walk over the failed sources, before the chain's timeout
        assertEquals(Arrays.asList("first", "second"), requests);
        assertEquals(1, result.failures.size());
        assertEquals(0, result.loaded);
        assertNull(chain.getTopLoader());
        assertFalse(chain.getHandler().isReady());

        // the timed start was dropped: no second answer
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(4000));
        assertEquals(1, result.failures.size());
    }

    @Test
    public void aSourceThatNeverAnswersEndsAtTheChainTimeout() {
        List<String> requests = new ArrayList<>();
        RecordingCaller result = new RecordingCaller();
        AdShowManager chain = new AdShowManager(params(result));
        chain.setLastUpdateTime(3000);
        chain.addLoader(new NoFillLoader("silent", 1.0, 0, requests, false));

        chain.getRequestKey();
        // At 2000 ms the silent source is still pending and nothing was reported; by 3500 ms the
        // timeout has failed the walk once.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2000));
        assertEquals(Arrays.asList("silent"), requests);
        assertTrue(result.failures.isEmpty());

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
        assertEquals(1, result.failures.size());
    }

    @Test
    public void aLoadedAdFoundInTheHandlersChainAtTheTimedStartIsReportedOnce() {
        List<String> requests = new ArrayList<>();
        RecordingCaller result = new RecordingCaller();
        AdShowManager chain = new AdShowManager(params(result));
        chain.setLastUpdateTime(3000);
        chain.addLoader(new NoFillLoader("silent", 1.0, 0, requests, false));
        // Linking the handler back to this chain lets the timed start look for a loaded loader in
        // it.
        chain.getHandler().loaderChain = chain;

        chain.getRequestKey();
        // The loaded source is added after the walk has begun, so only the timed start can find
        // it; it is reported once as loaded.
        NoFillLoader kept = new NoFillLoader("kept", 2.0, 0, requests, false);
        kept.loaded = true;
        chain.loaders.add(kept);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3500));

        assertEquals(1, result.loaded);
        assertTrue(result.failures.isEmpty());
    }

    @Test
    public void ofTwoAdsLoadedBehindASilentSourceTheHigherPriorityOneIsKept() {
        List<String> requests = new ArrayList<>();
        AdShowManager chain = new AdShowManager(params(new RecordingCaller()));
        // Priorities are 5 and 1; the silent first source keeps the walk open, so both loaded
        // loaders reach processLoader.
        NoFillLoader high = new NoFillLoader("high", 2.0, 5, requests, false);
        NoFillLoader low = new NoFillLoader("low", 1.0, 1, requests, false);
        chain.addLoader(new NoFillLoader("silent", 3.0, 0, requests, false));
        chain.addLoader(high);
        chain.addLoader(low);
        high.loaded = true;
        low.loaded = true;

        chain.processLoader(high);
        chain.processLoader(low);
        // Although low was processed last, the higher-priority loader stays active.
        assertSame(high, chain.activeLoader);
    }

    @Test
    public void aLoadedAdIsShownWhenTheCallerShows() {
        List<String> shows = new ArrayList<>();
        RecordingCaller result = new RecordingCaller();
        AdShowManager chain = new AdShowManager(params(result));
        chain.setLastUpdateTime(3000);
        chain.addLoader(new NoFillLoader("silent", 1.0, 0, new ArrayList<>(), false));
        chain.getHandler().loaderChain = chain;

        chain.getRequestKey();
        // Records the show instead of showing a real ad.
        NoFillLoader kept = new NoFillLoader("kept", 2.0, 0, new ArrayList<>(), false) {
            @Override
            public void showAd(Activity activity) {
                shows.add(sourceId);
            }
        };
        kept.loaded = true;
        chain.loaders.add(kept);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3500));
        assertEquals(1, result.loaded);

        // Showing after the load calls the kept loader's showAd and reports no error.
        chain.showAd(Robolectric.buildActivity(Activity.class).setup().get(), 0);
        assertEquals(Arrays.asList("kept"), shows);
        assertTrue(result.errors.isEmpty());
    }

    @Test
    public void thePreloadChainTakesOnlyLoadersThatCanStillLoad() {
        List<String> requests = new ArrayList<>();
        RecordingCaller result = new RecordingCaller();
        PreloadAdLoader chain = new PreloadAdLoader(params(result));
        chain.setLastUpdateTime(3000);
        // A loader already marked shown is skipped even though it is listed first; only "fresh" is
        // requested.
        NoFillLoader shown = new NoFillLoader("shown", 5.0, 0, requests, true);
        shown.setShown(true);
        chain.addLoader(shown);
        chain.addLoader(new NoFillLoader("fresh", 1.0, 0, requests, true));

        chain.getRequestKey();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(Arrays.asList("fresh"), requests);
        assertEquals(1, result.failures.size());
    }

    @Test
    public void showingWithNothingLoadedReportsNoAd() {
        RecordingCaller result = new RecordingCaller();
        AdShowManager chain = new AdShowManager(params(result));
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

        // With no loaded loader, showAd reports error 500 to the caller.
        chain.showAd(activity, 0);

        assertEquals(1, result.errors.size());
        assertEquals(Integer.valueOf(500), result.errors.get(0));
    }

    @Test
    public void theSplashChainHandsItsSourcesNoFillToTheCallerAndShowsNothing() throws InterruptedException {
        RecordingCaller result = new RecordingCaller();
        NoFillLoader loader = new NoFillLoader("splash", 1.0, 0, new ArrayList<>(), true);
        // The splash chain wraps a single loader; that loader's no-fill answer reaches the caller
        // as one failure.
        SplashAdManager3 chain = SplashAdManager3.create(params(result), loader);

        loader.requestAd();
        MainLooperWait.waitFor(() -> result.failures.size() == 1);
        assertFalse(chain.isReady());

        chain.showAd(Robolectric.buildActivity(Activity.class).setup().get(), 0);
        // The splash chain reports -500 when there is nothing to show, unlike the 500 of
        // AdShowManager.
        assertEquals(Arrays.asList(-500), result.errors);
        assertEquals(0, result.loaded);
    }

    @Test
    public void theSplashChainTellsNothingWhileItsLoaderIsStillLoading() throws InterruptedException {
        RecordingCaller result = new RecordingCaller();
        NoFillLoader loader = new NoFillLoader("splash", 1.0, 0, new ArrayList<>(), false);
        SplashAdManager3 chain = SplashAdManager3.create(params(result), loader);

        // The loader is already loading when the chain starts, so the start itself must not report
        // a failure; only the later answer does.
        loader.startLoad();
        chain.getRequestKey();
        loader.onLoadFailed(-1, "no fill");

        // one failure, from the loader's answer, not one more at its start
        MainLooperWait.waitFor(() -> !result.failures.isEmpty());
        // The short sleep gives any extra failure time to arrive before the count is checked.
        Thread.sleep(200);
        assertEquals(1, result.failures.size());
    }

    @Test
    public void theSplashChainShowsItsLoadedLoader() {
        RecordingCaller result = new RecordingCaller();
        List<String> shows = new ArrayList<>();
        NoFillLoader loader = new NoFillLoader("splash", 1.0, 0, new ArrayList<>(), false) {
            @Override
            public void showAd(Activity activity) {
                shows.add(sourceId);
            }
        };
        SplashAdManager3 chain = SplashAdManager3.create(params(result), loader);
        // The loader is marked loaded and handed to the chain directly, so showAd calls its showAd
        // and reports no error.
        loader.loaded = true;
        chain.onLoaderReady(loader);

        chain.showAd(Robolectric.buildActivity(Activity.class).setup().get(), 0);
        assertEquals(Arrays.asList("splash"), shows);
        assertTrue(result.errors.isEmpty());
    }
}
