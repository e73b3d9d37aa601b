package unnamed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.cyridor.yun.major.adcore.ad.loader.AdLoader;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The loader cache that AdLoaderManager.getInstance() is (AdLoaderCache): a loaded ad put under its position type is
 * handed out once, peeked by a preload as often as asked, and not at all once it has expired.
 */
@RunWith(RobolectricTestRunner.class)
public class AdLoaderCacheTest {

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
        cache.put("7", cheap);
        cache.put("7", dear);
        assertTrue(dear.cached);

        assertArrayEquals(new AdLoader[]{dear, cheap}, cache.getLoaders("7", null, null, null, false, false));
        assertSame(dear, cache.fetchLoader("7", null, null, true));
        assertSame(dear, cache.fetchLoader("7", null, null, false));
        assertSame(cheap, cache.fetchLoader("7", null, null, false));
        assertNull(cache.fetchLoader("7", null, null, false));
        assertEquals(0, cache.getLoadersByKey("7").size());
    }

    @Test
    public void anExpiredLoaderIsNotHandedOut() {
        AdLoaderFactory cache = (AdLoaderFactory) AdLoaderManager.getInstance();
        AdLoader loader = loaded(20, 30);
        cache.put("8", loader);
        assertSame(loader, cache.fetchLoader("8", null, null, true));

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(31));
        assertNull(cache.fetchLoader("8", null, null, false));
        assertTrue(cache.getLoadersByKey("8").isEmpty());
    }
}
