/*
 * Exercises MaterialAdCache, which keeps today's records per material id and dsp in a memory map
 * and a Room table. The test registers a proxy IModuleSceneAdService that answers only
 * getApplicationContext and resets the singleton so it binds to that context. All database work
 * runs on a worker thread through onWorker. One record is saved for today and one for an earlier
 * day; today is reloaded, then lookup, purge and per-day queries are checked.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.cyridor.yun.common.base.services.IModuleSceneAdService;
import com.cyridor.yun.major.adcore.ad.material.repo.db.MaterialInfo;

import java.lang.reflect.Proxy;
import java.util.concurrent.Callable;
import java.util.concurrent.Executors;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The material cache keeps one record per material and user for today: memory map plus Room table. */
@RunWith(RobolectricTestRunner.class)
public class MaterialAdCacheTest {

    private static <T> T onWorker(Callable<T> job) throws Exception {
        // Each call gets a new single-thread executor, and get blocks for the result, so database
        // work stays off the main thread, as Room requires by default, while the test stays
        // sequential.
        return Executors.newSingleThreadExecutor().submit(job).get();
    }

    @Test
    public void keepsTodaysMaterialsAndPurgesOtherDays() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        // Every proxied method other than getApplicationContext returns null, so the cache can use
        // only the application context from this service.
        ServiceRegistry.services.put(IModuleSceneAdService.class.getCanonicalName(), (IModuleSceneAdService) Proxy.newProxyInstance(
                getClass().getClassLoader(), new Class<?>[]{IModuleSceneAdService.class},
                (p, m, a) -> m.getName().equals("getApplicationContext") ? app : null));
        // Clearing the singleton forces getInstance to build a new cache bound to the proxy
        // context.
        MaterialAdCache.instance = null;
        MaterialAdCache cache = MaterialAdCache.getInstance();

        MaterialInfo today = MaterialInfo.createInstance("m1", "session", "dsp");
        MaterialInfo old = MaterialInfo.createInstance("m2", "session", "dsp");
        // Moves the second record to a different day without going below 1: on day 1 it becomes
        // day 2, otherwise it is the day before.
        old.insertDayInYear = today.insertDayInYear == 1 ? 2 : today.insertDayInYear - 1;
        onWorker(() -> { cache.saveMaterial(today); cache.saveMaterial(old); return null; });

        onWorker(() -> { cache.loadToday(); return null; });
        assertTrue(cache.containsSession("m1", "dsp"));
        assertFalse(cache.containsSession("m2", "dsp"));
        // A lookup matches both material id and dsp, so m1 under another dsp is not found.
        assertFalse(cache.containsSession("m1", "other"));

        // purgeExpired returns the number of rows removed, and only the other-day record goes.
        assertEquals(1, (int) onWorker(cache::purgeExpired));
        assertEquals(1, onWorker(() -> cache.queryByDay(today.insertDayInYear)).size());
        assertEquals(0, onWorker(() -> cache.queryByDay(old.insertDayInYear)).size());
    }
}
