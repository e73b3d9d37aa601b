/*
 * Calls AnalyticsManager.init and checks the SensorsDataAPI singleton. The configured user id
 * becomes the anonymous id, a release build picks the production server URL, reports from
 * EventTracker and NotifyReporter reach the SDK's track callback, and SensorsAnalyticsProxy
 * forwards calls that are not track calls. Tests set fields on the AppConfigProvider config before
 * calling init. Results are polled for rather than read straight away.
 */
package unnamed;

import static com.solar.launch.MainLooperWait.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import com.sensorsdata.analytics.android.sdk.SensorsAnalyticsProxy;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/** AnalyticsManager.init starts the Sensors SDK with the configured user id and marks the first start done. */
@RunWith(RobolectricTestRunner.class)
public class AnalyticsInitTest {

    @Test
    public void initStartsSensorsWithTheUserId() throws Exception {
        AppConfigProvider.getInstance().getConfig().userId = "user-1";
        AnalyticsManager.init(RuntimeEnvironment.getApplication());
        // Polls up to 40 times at 50 ms, about two seconds, for the anonymous id to change. If it
        // never does, the assert after the loop reports the failure.
        for (int i = 0; i < 40 && !"user-1".equals(SensorsDataAPI.sharedInstance().getAnonymousId()); i++) {
            Thread.sleep(50);
        }
        assertEquals("user-1", SensorsDataAPI.sharedInstance().getAnonymousId());
        // The lookup defaults to true when the key is unset, so false here means init stored the
        // flag.
        assertFalse(MmkvHelper.getBooleanWithDefault(AnalyticsManager.prefKeyFirst, true));
    }

    @Test
    public void aReleaseBuildReportsToTheProductionServer() {
        // The debug flag is cleared before init runs. The production and test URLs are distinct,
        // so the server URL afterwards shows which one init chose.
        BuildConfigHelper.setDebug(false);
        AppConfigProvider.getInstance().getConfig().userId = "user-1";
        AppConfigProvider.getInstance().getConfig().prodServerUrl = "http://127.0.0.1/prod";
        AppConfigProvider.getInstance().getConfig().testServerUrl = "http://127.0.0.1/test";
        AnalyticsManager.init(RuntimeEnvironment.getApplication());
        assertEquals("http://127.0.0.1/prod", SensorsDataAPI.sharedInstance(RuntimeEnvironment.getApplication()).getServerUrl());
    }

    @Test
    public void eventsCarryTheirValueAndAction() throws Exception {
        AnalyticsManager.init(RuntimeEnvironment.getApplication());
        Map<String, JSONObject> sent = new ConcurrentHashMap<>();
        // Records each event's properties keyed by event name. A second event with the same name
        // would overwrite the first.
        SensorsDataAPI.sharedInstance().setTrackEventCallBack((name, properties) -> {
            sent.put(name, properties);
            return true;
        });
        EventTracker.report("flow_ball", "banner", "click");
        NotifyReporter.INSTANCE.report();
        // Two distinct event names are expected, so the map only reaches 2 once both reports have
        // arrived.
        waitFor(() -> sent.size() == 2);
        assertEquals("banner", sent.get("flow_ball").getString("value"));
        assertEquals("click", sent.get("flow_ball").getString("action"));
        assertEquals("1", sent.get("notify_permission").getString("value"));
    }

    @Test
    public void theProxyHandsCallsOtherThanTrackToTheSdk() throws Exception {
        AnalyticsManager.init(RuntimeEnvironment.getApplication());
        SensorsDataAPI sdk = SensorsDataAPI.sharedInstance();
        SensorsAnalyticsProxy proxy = new SensorsAnalyticsProxy(sdk);
        // The property is registered through the proxy rather than the SDK, so it can only appear
        // on the SDK if the proxy passed the call on.
        proxy.registerSuperProperties(new JSONObject().put("proxy_key", "on"));
        waitFor(() -> sdk.getSuperProperties().has("proxy_key"));
        assertEquals("on", sdk.getSuperProperties().getString("proxy_key"));
    }
}
