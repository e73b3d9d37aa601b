/*
 * Builds AdLoadChain instances over an XYAdHandler and AdLoadParams and feeds them
 * AdWaterfallTest.FailingSource loaders, whose static `tried` list records the order in which
 * sources are asked to load. The tests cover a fully failing walk and the error it leaves for a
 * later show, how onLoaderChanged and insertFirst move loaders between two chains, and a show that
 * reaches a loaded source. Everything runs on the test thread, with no looper idling.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import android.app.Activity;
import android.content.Context;

import com.cyridor.yun.common.base.common.ad.XYAdRequest;
import com.cyridor.yun.major.adcore.core.XYAdHandler;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The normal waterfall chain (AdLoadChain over AdWaterfallManager, the chain AdLoadHelper.loadBidAds builds for
 * sources that are neither preloaded nor bid) walking sources that all fail, and its show ending in the caller's error.
 */
@RunWith(RobolectricTestRunner.class)
public class AdLoadChainTest {

    /**
     * The handler gets a null callback, and the caller goes on the params through setCallback
     * instead. The timer is attached after construction because AdLoadController3 takes the chain
     * itself.
     */
    private static AdLoadChain chain(RecordingCaller caller) {
        Context context = RuntimeEnvironment.getApplication();
        XYAdHandler handler = new XYAdHandler(context, new XYAdRequest("chain-test"), new AdContainer2(), null);
        AdLoadParams params = new AdLoadParams();
        params.setAdHandler(handler);
        params.setTag("chain-test");
        params.setAdUnitId("unit");
        params.setCallback(caller);
        params.setContext(context);
        params.setSettings(new AdContainer2());
        params.setSourceName("chain-test");
        params.setRequest(new AdLoadParams.AdRequestHolder());
        AdLoadChain chain = new AdLoadChain(params);
        chain.setTimer(new AdLoadController3(chain));
        return chain;
    }

    @Test
    public void everySourceFailsInOrderAndTheShowEndsWithTheCallersError() {
        // `tried` is static and shared across tests, so it is cleared first and holds only this
        // test's attempts.
        AdWaterfallTest.FailingSource.tried.clear();
        RecordingCaller caller = new RecordingCaller();
        AdLoadChain chain = chain(caller);
        Context context = RuntimeEnvironment.getApplication();
        chain.addLoader(new AdWaterfallTest.FailingSource(context, "first", 30));
        chain.addLoader(new AdWaterfallTest.FailingSource(context, "second", 20));

        // Both sources are tried within this call, in the order they were added, before it
        // returns.
        chain.getRequestKey();
        assertEquals(Arrays.asList("first", "second"), AdWaterfallTest.FailingSource.tried);

        // Once every source has failed the chain is not enabled, and a show then gives the caller
        // error 509 once and no load.
        assertFalse(chain.isEnabled());
        chain.showAd(Robolectric.buildActivity(Activity.class).setup().get(), 0);
        assertEquals(Arrays.asList(509), caller.errors);
        assertEquals(0, caller.loaded);
    }

    @Test
    public void aChangedLoaderLeavesItsOwnChainAndTheFavoredOneGoesFirst() {
        Context context = RuntimeEnvironment.getApplication();
        AdLoadChain chain = chain(new RecordingCaller());
        AdLoadChain other = chain(new RecordingCaller());
        AdWaterfallTest.FailingSource first = new AdWaterfallTest.FailingSource(context, "first", 30);
        AdWaterfallTest.FailingSource favored = new AdWaterfallTest.FailingSource(context, "favored", 20);
        AdWaterfallTest.FailingSource kicked = new AdWaterfallTest.FailingSource(context, "kicked", 10);
        chain.addLoader(first);
        chain.addLoader(favored);
        other.addLoader(kicked);
        // Marks `kicked` as held by `other`. onLoaderChanged uses this to take it out of that
        // chain.
        kicked.attachTo(other);

        // `favored` becomes the chain's head, and `kicked` is unlinked from `other`, which is left
        // empty.
        chain.onLoaderChanged(favored, kicked);
        assertSame(favored, chain.firstLoader);
        assertNull(other.firstLoader);
    }

    @Test
    public void aLoaderPutFirstLeavesTheChainThatHeldIt() {
        Context context = RuntimeEnvironment.getApplication();
        AdLoadChain chain = chain(new RecordingCaller());
        AdLoadChain other = chain(new RecordingCaller());
        AdWaterfallTest.FailingSource moved = new AdWaterfallTest.FailingSource(context, "moved", 30);
        AdWaterfallTest.FailingSource stays = new AdWaterfallTest.FailingSource(context, "stays", 20);
        other.addLoader(moved);
        other.addLoader(stays);

        // Unlinking `moved` from `other` makes `stays` its head. Because `chain` was empty,
        // `moved` has no next.
        chain.insertFirst(moved);
        assertSame(chain, moved.getChain());
        assertSame(stays, other.firstLoader);
        assertNull(moved.getNext());
    }

    @Test
    public void aLoadedSourceIsShownWhenTheCallerShows() {
        RecordingCaller caller = new RecordingCaller();
        AdLoadChain chain = chain(caller);
        List<String> shows = new ArrayList<>();
        // The override records the show by source id in place of an SDK call.
        AdWaterfallTest.FailingSource filled = new AdWaterfallTest.FailingSource(RuntimeEnvironment.getApplication(), "filled", 30) {
            @Override
            public void showAd(Activity activity) {
                shows.add(getSourceId());
            }
        };
        // With the source marked loaded and the chain marked handled, showAd goes to the source
        // instead of reporting an error to the caller.
        filled.loaded = true;
        chain.addLoader(filled);
        chain.handled = true;

        chain.showAd(Robolectric.buildActivity(Activity.class).setup().get(), 0);
        assertEquals(Arrays.asList("filled"), shows);
        assertEquals(0, caller.errors.size());
    }
}
