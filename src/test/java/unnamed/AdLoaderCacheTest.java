/*
 * Checks two ad caches. The first is the AdLoaderFactory behind AdLoaderManager.getInstance(),
 * keyed by position type: entries are listed dearest first, can be peeked repeatedly but taken
 * once, and expire with Robolectric's clock. The second is AdLoaderManager2, keyed by position id,
 * which moves loaded ads priced at or above the stored share price into the preset pool. Loaders
 * are plain anonymous subclasses given a price and a cache lifetime in minutes. Some tests also
 * exercise AdCacheEntry ordering for equal prices and AdPreloader copying a cached ad's statistics
 * onto a handler.
 */
package unnamed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.alibaba.fastjson.JSON;
import com.cyridor.yun.common.base.common.ad.XYAdRequest;
import com.cyridor.yun.major.adcore.ad.data.PositionConfigBean;
import com.cyridor.yun.major.adcore.core.XYAdHandler;
import com.cyridor.yun.major.adcore.ad.loader.AdLoader;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The loader cache that AdLoaderManager.getInstance() is (AdLoaderCache): a loaded ad put under its position type is
 * handed out once, peeked by a preload as often as asked, and not at all once it has expired; and the position-id
 * cache (AdLoaderManager2) that moves loaded ads at or above the configured preset price into the preset pool.
 */
@RunWith(RobolectricTestRunner.class)
public class AdLoaderCacheTest {

    /**
     * The loaded flag is left unset here and is set separately where a test needs it.
     */
    private static AdLoader loaded(double price, int cacheMinutes) {
        AdLoader loader = new AdLoader() {
        };
        loader.setEcpm(price);
        loader.cacheMinutes = cacheMinutes;
        return loader;
    }

    @Test
    public void aCachedLoaderIsTakenOnceAndTheDearerFirst() {
        AdLoaderFactory cache = (AdLoaderFactory) AdLoaderManager.getInstance();
        AdLoader cheap = loaded(10, 30);
        AdLoader dear = loaded(40, 30);
        // Both loaders go under type "7", and put marks each one as cached.
        cache.put("7", cheap);
        cache.put("7", dear);
        assertTrue(dear.cached);

        // Listed by price, 40 then 10, not in insertion order.
        assertArrayEquals(new AdLoader[]{dear, cheap}, cache.getLoaders("7", null, null, null, false, false));
        // The true flag peeks, so `dear` stays. Each false call takes one entry: `dear`, then
        // `cheap`, then null once the key is empty.
        assertSame(dear, cache.fetchLoader("7", null, null, true));
        assertSame(dear, cache.fetchLoader("7", null, null, false));
        assertSame(cheap, cache.fetchLoader("7", null, null, false));
        assertNull(cache.fetchLoader("7", null, null, false));
        assertEquals(0, cache.getLoadersByKey("7").size());
    }

    @Test
    public void twoEntriesOfOnePriceCompareOppositeWays() {
        AdCacheEntry a = AdCacheEntry.obtain(loaded(20, 30));
        AdCacheEntry b = AdCacheEntry.obtain(loaded(20, 30));
        // Equal prices still give opposite signs both ways, so sorting stays consistent. The
        // second pair checks the same for client bids cached at one moment.
        assertEquals(-Integer.signum(a.compareTo(b)), Integer.signum(b.compareTo(a)));

        // two bids of one price cached at the same moment
        AdLoader bid1 = loaded(20, 30);
        AdLoader bid2 = loaded(20, 30);
        bid1.bidType = bid2.bidType = AdLoader.BID_CLIENT;
        AdCacheEntry c = AdCacheEntry.obtain(bid1);
        AdCacheEntry d = AdCacheEntry.obtain(bid2);
        assertEquals(-Integer.signum(c.compareTo(d)), Integer.signum(d.compareTo(c)));
    }

    @Test
    public void anExpiredLoaderIsNotHandedOut() {
        AdLoaderFactory cache = (AdLoaderFactory) AdLoaderManager.getInstance();
        AdLoader loader = loaded(20, 30);
        cache.put("8", loader);
        assertSame(loader, cache.fetchLoader("8", null, null, true));

        // Moving the looper's clock 31 minutes passes the 30-minute lifetime, so the entry is not
        // handed out and is dropped from the key.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(31));
        assertNull(cache.fetchLoader("8", null, null, false));
        assertTrue(cache.getLoadersByKey("8").isEmpty());
    }

    @Test
    public void aHandlerFilledFromTheCacheTakesTheCachedAdsStatistics() {
        PositionConfigBean config = new PositionConfigBean();
        config.setAdPosId("fill1");
        // Set on the position config cached under "fill1" before fillFromCache reads it.
        config.cacheNotEmptyAutoBidding = true;
        AdPositionCache.cachePositionConfig("fill1", config);
        AdLoader cached = loaded(30, 30);
        cached.adSource = new AdSourceInfo("src");
        cached.positionId = "fill1";
        // Builds the statistics that fillFromCache then copies onto the handler.
        cached.fillStatistics();
        AdLoaderManager.CACHE.putLoader("fill1", cached);
        XYAdHandler handler = new XYAdHandler(RuntimeEnvironment.getApplication(), new XYAdRequest("fill1"));

        AdPreloader.getInstance().fillFromCache(handler);

        assertNotNull(handler.statistics);
        assertEquals("fill1", handler.statistics.posId);
        assertEquals("src", handler.statistics.sourceType);
    }

    @Test
    public void loadedAdsAtThePresetPriceMoveToThePresetPool() {
        AdConfigResponse record = new AdConfigResponse();
        record.adReqFreqConfigDto = new AdConfigResponse.AdReqFreqConfig();
        record.adReqFreqConfigDto.shareStatus = true;
        record.adReqFreqConfigDto.shareEcpm = 25.0;
        // Stored as JSON under showRecordKey in the main MMKV cache, where the cache reads the
        // share switch and the share price of 25.
        MmkvProvider.getMmkv(AdPositionCache.mainCacheId).encode(AdPositionCache.showRecordKey, JSON.toJSONString(record));

        AdLoaderManager2 cache = new AdLoaderManager2("pos", true);
        AdLoader dear = loaded(30, 30);
        AdLoader cheap = loaded(10, 30);
        dear.loaded = true;
        cheap.loaded = true;
        cache.storeLoader("pos", dear);
        cache.storeLoader("pos", cheap);
        assertTrue(cache.isAvailable("pos"));

        // Dear (30) is at or above 25 and moves to the preset pool. Cheap (10) stays.
        cache.filterEntries("pos", cache);
        assertSame(cheap, cache.pickLoader("pos", null, false, true));
        // The preset pool is searched by the moved loader's position type as a string.
        assertSame(dear, AdLoaderManager.getPresetProvider().find(String.valueOf(dear.getPositionType()), null, true, true));
        assertSame(cheap, cache.pickLoader("pos", null, false, false));
        // Taking `cheap` empties "pos", since `dear` now sits in the preset pool.
        assertFalse(cache.isAvailable("pos"));
    }
}
