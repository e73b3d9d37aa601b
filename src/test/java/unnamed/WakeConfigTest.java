/*
 * Runs WakeConfigManager.requestConfig against LocalHost, then checks the request count and the
 * two flags. setUp resets the stored fetch time to 0 and both flags to false, because the time
 * lives in MMKV and the flags on the singleton, and both outlive a single test. The requestConfig
 * helper waits until the completion callback has run once.
 */
package unnamed;

import static com.solar.launch.MainLooperWait.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.solar.launch.LocalHost;
import com.tencent.mmkv.MMKV;

import java.util.concurrent.atomic.AtomicInteger;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The wake config: fetched at most once an hour, its items set the two wake flags. */
@RunWith(RobolectricTestRunner.class)
public class WakeConfigTest {

    private LocalHost host;

    @Before
    public void setUp() throws Exception {
        MMKV.initialize(RuntimeEnvironment.getApplication());
        // A stored time of 0 lies far beyond the hour, so a test's request goes through unless the
        // test sets the time itself.
        MmkvHelper.putLong(WakeConfigManager.timestampKey, 0L);
        WakeConfigManager.INSTANCE.setPrimaryFlag(false);
        WakeConfigManager.INSTANCE.setSecondaryFlag(false);
        host = new LocalHost("[]");
    }

    @After
    public void tearDown() {
        host.close();
    }

    private static void requestConfig() throws InterruptedException {
        AtomicInteger done = new AtomicInteger();
        WakeConfigManager.INSTANCE.requestConfig(done::incrementAndGet);
        // The wait ends only once the callback has fired, which has to happen on a failed fetch
        // too.
        waitFor(() -> done.get() == 1);
    }

    @Test
    public void theFetchedConfigSetsTheFlags() throws Exception {
        // type and style are erased strings, so the item matches the (erased) primary type and style
        host.body = "[{\"type\":\"\",\"style\":\"\"}]";
        requestConfig();
        assertEquals(1, host.hits.get());
        assertTrue(WakeConfigManager.INSTANCE.isPrimaryEnabled());
    }

    @Test
    public void aConfigFetchedWithinTheHour_isNotAskedAgain() throws Exception {
        // One minute ago: 60,000 ms is under the hour's 3,600,000 ms, so no request is made.
        MmkvHelper.putLong(WakeConfigManager.timestampKey, System.currentTimeMillis() - 60_000L);
        requestConfig();
        assertEquals(0, host.hits.get());
    }

    @Test
    public void aFailedFetch_stillCompletesAndLeavesTheFlags() throws Exception {
        host.status = 500;
        requestConfig();
        assertEquals(1, host.hits.get());
        // Both flags keep the false that setUp gave them.
        assertFalse(WakeConfigManager.INSTANCE.isPrimaryEnabled());
        assertFalse(WakeConfigManager.INSTANCE.isSecondaryEnabled());
    }
}
