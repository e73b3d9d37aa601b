package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.cyridor.yun.major.adcore.ad.data.BottomAdPoolConfig;
import com.cyridor.yun.major.adcore.ad.data.HighEcpmPositionConfigBean;

import java.util.ArrayList;
import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Ad pools refill through XYAdHandler; with no ad source registered every load ends in "no fill". */
@RunWith(RobolectricTestRunner.class)
public class AdPoolTest {

    @Test
    public void bottomPoolFillFailsThenSchedulesARetry() {
        BottomAdPoolConfig.SuccessPositionConfigItem item = new BottomAdPoolConfig.SuccessPositionConfigItem();
        item.adPositionType = 7;
        item.adPoolId = "pool7";
        item.minCacheAdCount = 1;
        HighEcpmPositionConfigBean config = new HighEcpmPositionConfigBean();
        config.bottomAdPoolConfigs = new ArrayList<>(Collections.singletonList(item));
        AdPoolManager pool = AdPoolManager.getInstance();
        pool.scheduled = false;
        pool.counter.set(0);
        pool.updateConfig(config);
        assertEquals(3, pool.retryLimit);

        pool.loadPool();
        assertTrue(pool.hasPendingItems());
        assertEquals(Integer.valueOf(1), pool.requestCounts.get("7"));

        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(pool.hasPendingItems());
        assertEquals(Integer.valueOf(0), pool.requestCounts.get("7"));
        assertEquals(1, pool.counter.get());
        assertTrue(pool.isScheduled());
    }

    @Test
    public void highEcpmPoolFailureFallsBackToThePreloader() {
        HighEcpmPositionConfigBean.SuccessPositionConfigItem item = new HighEcpmPositionConfigBean.SuccessPositionConfigItem();
        item.adPositionType = 9;
        item.adPoolId = "high9";
        HighEcpmPositionManager manager = HighEcpmPositionManager.getInstance();
        manager.positions = new ArrayList<>(Collections.singletonList(item));

        manager.loadTopPositions(1);
        assertTrue(manager.isLoaded("9"));
        assertTrue(manager.positions.isEmpty());

        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(manager.isLoaded("9"));
        assertTrue(AdPreloader.getInstance().initialized.get());
        assertFalse(manager.loadingPoolIds.contains("9"));
    }
}
