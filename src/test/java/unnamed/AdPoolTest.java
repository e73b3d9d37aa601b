/*
 * Drives AdPoolManager and HighEcpmPositionManager through a full failed refill with no position
 * config kept, checking their counters and pending state just after the request and again once the
 * failure has come back. A third test stores a record in MMKV that lists which positions of an ad
 * type may show from the high pool. Both managers come from getInstance, so fields that earlier
 * tests touch are reset before use.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static com.solar.launch.MainLooperWait.waitFor;

import com.cyridor.yun.major.adcore.ad.data.BottomAdPoolConfig;
import com.alibaba.fastjson.JSON;
import com.cyridor.yun.major.adcore.ad.data.HighEcpmPositionConfigBean;
import com.cyridor.yun.major.adcore.ad.data.PositionConfigBean;
import com.calvevan.major.module.mine.MineTabTest;

import java.util.ArrayList;
import java.util.Collections;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Ad pools refill through XYAdHandler; no position config is kept and the config host is erased: every load fails. */
@RunWith(RobolectricTestRunner.class)
public class AdPoolTest {

    /** The ad SDK's scene service is the host's (its class name is erased): the engine's config request reads it. */
    @Before
    public void installServices() {
        MineTabTest.installServices();
    }

    @Test
    public void bottomPoolFillFailsThenSchedulesARetry() throws InterruptedException {
        BottomAdPoolConfig.SuccessPositionConfigItem item = new BottomAdPoolConfig.SuccessPositionConfigItem();
        item.adPositionType = 7;
        item.adPoolId = "pool7";
        item.minCacheAdCount = 1;
        HighEcpmPositionConfigBean config = new HighEcpmPositionConfigBean();
        config.bottomAdPoolConfigs = new ArrayList<>(Collections.singletonList(item));
        AdPoolManager pool = AdPoolManager.getInstance();
        // Scheduling and the counter are reset so the asserts below see only this test's refill.
        pool.scheduled = false;
        pool.counter.set(0);
        pool.updateConfig(config);
        // With this config, updateConfig leaves a retry limit of 3.
        assertEquals(3, pool.retryLimit);

        // The request is counted for type "7" at once, and the pool stays pending until the load
        // fails.
        pool.loadPool();
        assertTrue(pool.hasPendingItems());
        assertEquals(Integer.valueOf(1), pool.requestCounts.get("7"));

        waitFor(() -> !pool.hasPendingItems());
        // After the failure the request count is back to 0, one failure has been counted, and a
        // retry is scheduled.
        assertEquals(Integer.valueOf(0), pool.requestCounts.get("7"));
        assertEquals(1, pool.counter.get());
        assertTrue(pool.isScheduled());
    }

    @Test
    public void highEcpmPoolFailureFallsBackToThePreloader() throws InterruptedException {
        HighEcpmPositionConfigBean.SuccessPositionConfigItem item = new HighEcpmPositionConfigBean.SuccessPositionConfigItem();
        item.adPositionType = 9;
        item.adPoolId = "high9";
        HighEcpmPositionManager manager = HighEcpmPositionManager.getInstance();
        manager.positions = new ArrayList<>(Collections.singletonList(item));

        // Type "9" is marked as loading and the positions list is drained as the request starts.
        manager.loadTopPositions(1);
        assertTrue(manager.isLoaded("9"));
        assertTrue(manager.positions.isEmpty());

        // After the failure the preloader has been initialised as the fallback, and pool id "9" is
        // no longer loading.
        waitFor(() -> !manager.isLoaded("9"));
        assertTrue(AdPreloader.getInstance().initialized.get());
        assertFalse(manager.loadingPoolIds.contains("9"));
    }

    @Test
    public void onlyThePositionsListedForTheirTypeMayShowFromTheHighPool() {
        AdConfigResponse.PoolConfig pool = new AdConfigResponse.PoolConfig();
        pool.adType = 9;
        pool.positionIds = Collections.singletonList("listed");
        AdConfigResponse record = new AdConfigResponse();
        record.highPoolConfigList = Collections.singletonList(pool);
        // The record lists only "listed" for type 9, and the position below is type 9, so "other"
        // is refused.
        MmkvProvider.getMmkv(AdPositionCache.mainCacheId).encode(AdPositionCache.showRecordKey, JSON.toJSONString(record));
        PositionConfigBean position = new PositionConfigBean();
        position.adPositionType = 9;

        assertTrue(HighEcpmPositionManager.getInstance().isPositionAllowed("listed", position));
        assertFalse(HighEcpmPositionManager.getInstance().isPositionAllowed("other", position));
    }
}
