package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** AnalyticsManager.init starts the Sensors SDK with the configured user id and marks the first start done. */
@RunWith(RobolectricTestRunner.class)
public class AnalyticsInitTest {

    @Test
    public void initStartsSensorsWithTheUserId() throws Exception {
        AppConfigProvider.getInstance().getConfig().userId = "user-1";
        AnalyticsManager.init(RuntimeEnvironment.getApplication());
        for (int i = 0; i < 40 && !"user-1".equals(SensorsDataAPI.sharedInstance().getAnonymousId()); i++) {
            Thread.sleep(50);
        }
        assertEquals("user-1", SensorsDataAPI.sharedInstance().getAnonymousId());
        assertFalse(MmkvHelper.getBooleanWithDefault(AnalyticsManager.prefKeyFirst, true));
    }
}
