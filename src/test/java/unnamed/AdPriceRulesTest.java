/*
 * Checks how AdLoader.getPrice picks the price a loader is ranked by on the chain. Without a price
 * calculator in the static AppBootstrap2 config, or with no config at all, the price is the
 * loader's ecpm. With a calculator, the loader's bid values and its statistics bean are passed in
 * a fixed order. A negative result reads as zero with isNoPrice set, and a loader without
 * statistics falls back to its ecpm. The static config is captured when the test instance is built
 * and put back after each test.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.cyridor.yun.major.adcore.ad.loader.AdLoader;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The price a loader is compared by on the chain (AdLoader.getPrice through AdPriceHelper). */
@RunWith(RobolectricTestRunner.class)
public class AdPriceRulesTest {

    private final AppBootstrap2.Config saved = AppBootstrap2.config;

    @After
    public void restore() {
        AppBootstrap2.config = saved;
    }

    /**
     * Builds an anonymous loader with a fixed bid price of 2.5, fixed unit and source ids, and an
     * empty statistics bean, so only the ecpm differs between cases.
     */
    private static AdLoader loader(double ecpm) {
        AdLoader loader = new AdLoader() {
        };
        loader.ecpm = ecpm;
        loader.bidPrice = 2.5;
        loader.unitId = "unit-1";
        loader.sourceId = "source-1";
        loader.statisticsAdBean = new AdPositionConfig();
        return loader;
    }

    @Test
    public void withoutAHostCalculatorThePriceIsTheEcpm() {
        AppBootstrap2.config = new AppBootstrap2.Config(null);
        AdLoader loader = loader(12.0);
        // The delta is zero because the ecpm comes back unchanged when no calculator is set.
        assertEquals(12.0, loader.getPrice(), 0.0);
        assertFalse(loader.isNoPrice());

        AppBootstrap2.config = null;
        assertEquals(12.0, loader.getPrice(), 0.0);
    }

    @Test
    public void theHostCalculatorGetsTheLoaderAndItsStatisticsAndANegativePriceIsNoPrice() {
        List<Object[]> calls = new ArrayList<>();
        AppBootstrap2.Config config = new AppBootstrap2.Config(null);
        // Records every argument the calculator receives and returns basePrice * 2 - 30. That
        // gives a positive price for ecpm 20 and a negative one for ecpm 10.
        config.priceCalculator = (basePrice, bidRate, placementId, impressions, sourceType, clicks, ctr, duration,
                                  fillRate, ecpm) -> {
            calls.add(new Object[]{basePrice, bidRate, placementId, impressions, sourceType, clicks, ctr, duration,
                    fillRate, ecpm});
            return basePrice * 2 - 30;
        };
        AppBootstrap2.config = config;

        AdLoader loader = loader(20.0);
        loader.getStatisticsAdBean().impressions = 100;
        loader.getStatisticsAdBean().clicks = 7;
        loader.getStatisticsAdBean().ctr = 0.07;
        loader.getStatisticsAdBean().duration = 300;
        loader.getStatisticsAdBean().fillRate = 0.5;
        loader.getStatisticsAdBean().ecpm = 18.0;
        // The base price is the ecpm 20, so the calculator returns 20 * 2 - 30 = 10.
        assertEquals(10.0, loader.getPrice(), 0.0);
        assertEquals(1, calls.size());
        Object[] call = calls.get(0);
        assertEquals(20.0, call[0]);
        assertEquals(2.5, call[1]);
        assertEquals("unit-1", call[2]);
        // Impressions, clicks and duration arrive boxed as longs, so they are compared with 100L,
        // 7L and 300L; boxed int literals would not equal them.
        assertEquals(100L, call[3]);
        assertEquals("source-1", call[4]);
        assertEquals(7L, call[5]);
        assertEquals(0.07, call[6]);
        assertEquals(300L, call[7]);
        assertEquals(0.5, call[8]);
        assertEquals(18.0, call[9]);

        AdLoader cheap = loader(10.0);
        // With ecpm 10 the calculator gives 10 * 2 - 30 = -10. getPrice reports that as 0 and
        // marks the loader as having no price.
        assertEquals(0.0, cheap.getPrice(), 0.0);
        assertTrue(cheap.isNoPrice());

        AdLoader noStatistics = loader(10.0);
        noStatistics.statisticsAdBean = null;
        // Without a statistics bean the price is the ecpm 10 rather than the calculator's -10.
        assertEquals(10.0, noStatistics.getPrice(), 0.0);
    }
}
