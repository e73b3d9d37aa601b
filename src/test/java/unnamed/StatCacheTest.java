/*
 * Robolectric tests for StatCacheHandler backed by the Room database from StatDatabaseManager.
 * Stats are added, the flush runs on the handler's looper, and the row count is read on that same
 * looper. register installs a proxy IModuleSceneAdService in ServiceRegistry and chooses its
 * isDisableAndroidId answer on each call. This lets one test show a flush keeping the rows while
 * the flag is true and clearing them once it is false.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.database.sqlite.SQLiteDatabaseLockedException;

import com.cyridor.yun.common.base.services.IModuleSceneAdService;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.FutureTask;
import java.util.concurrent.TimeUnit;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** StatCacheHandler keeps stats in the Room cache and hands a batch to StatRepository unless Android id use is off. */
@RunWith(RobolectricTestRunner.class)
public class StatCacheTest {

    /**
     * Every boolean method of the proxy returns false except isDisableAndroidId, which returns the
     * given flag. All other methods return null.
     */
    private static void register(boolean disableAndroidId) {
        ServiceRegistry.services.put(IModuleSceneAdService.class.getCanonicalName(), (IModuleSceneAdService) Proxy.newProxyInstance(
                StatCacheTest.class.getClassLoader(), new Class<?>[]{IModuleSceneAdService.class},
                (p, m, a) -> m.getReturnType() == boolean.class ? (Object) (m.getName().equals("isDisableAndroidId") && disableAndroidId) : null));
    }

    /**
     * Idling runs the flush. The count query is then posted behind it on the same looper, so it
     * reads the database after the flush. The five-second timeout only guards against a task that
     * never ran.
     */
    private static int countAfterFlush(StatCacheHandler cache) throws Exception {
        cache.flush();
        shadowOf(cache.handler.getLooper()).idle();
        FutureTask<Integer> count = new FutureTask<>(() -> StatDatabaseManager.getDao().count());
        cache.handler.post(count);
        shadowOf(cache.handler.getLooper()).idle();
        return count.get(5, TimeUnit.SECONDS);
    }

    @Test
    public void storesStatsAndUploadsThemInOneBatch() throws Exception {
        // Clearing the cached database makes getDatabase build a new one, so rows from another
        // test are not counted.
        StatDatabaseManager.database = null;
        List<Integer> progress = new ArrayList<>();
        // progress::add collects each value the handler reports.
        StatCacheHandler cache = new StatCacheHandler(StatDatabaseManager.getDatabase(), progress::add);
        cache.addStat("ad_show", new JSONObject().put("id", 1));
        cache.addStat("ad_click", new JSONObject().put("id", 1));

        register(true);
        assertEquals(2, countAfterFlush(cache));

        register(false);
        assertEquals(0, countAfterFlush(cache));
        assertEquals(2, progress.size());
    }

    @Test
    public void aMessageLockedASecondTimeIsRetriedAgain() {
        StatDatabaseManager.database = null;
        StatCacheHandler cache = new StatCacheHandler(StatDatabaseManager.getDatabase(), null);
        StatCacheHandler.RetryMessage retry = new StatCacheHandler.RetryMessage();
        retry.retryCount = 1;
        retry.payload = 0;
        // Message 103 carries a retry that has already been tried once. The test expects
        // retryLater on a locked database to queue it again rather than drop it.
        cache.retryLater(cache.handler.obtainMessage(103, retry), new SQLiteDatabaseLockedException());
        assertTrue(cache.handler.hasMessages(103));
    }
}
