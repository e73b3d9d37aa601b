/*
 * Robolectric tests that run the network layer against a LocalHost server, which is started before
 * each test and closed after it. Each test sets the server's body or status and starts a request.
 * It then waits with waitFor for the result and moves the main looper's clock with idleFor to
 * check timed follow-ups. MMKV is initialized and wiped in setUp, so stored values such as the
 * heartbeat interval never carry over between tests. The tests cover the heartbeat schedule on
 * success and failure, fetching the eCPM config once and applying its cap, the RequestManager
 * wrapping of params and responses, and JsonRequest2's retry settings.
 */
package unnamed;

import static com.solar.launch.MainLooperWait.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.android.volley.Request;
import com.android.volley.VolleyError;
import com.blizzard.tool.network.response.IResponse;
import com.noah.tool.bean.HeartBeatBean;
import com.rn.io.utils.EcpmManage;
import com.solar.launch.LocalHost;
import com.tencent.mmkv.MMKV;

import java.time.Duration;
import java.util.HashMap;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import kotlin.Unit;

/** The network area's requests against a local server: heartbeat, eCPM cap, the RequestManager front. */
@RunWith(RobolectricTestRunner.class)
public class NetworkRequestTest {

    /**
     * The local server the code under test talks to. Tests set its body and status and read its
     * hit count and the last request body it received.
     */
    private LocalHost host;

    @Before
    public void setUp() throws Exception {
        // MMKV must be initialized before MmkvHelper touches its store. clearAll then drops
        // anything an earlier test stored.
        MMKV.initialize(RuntimeEnvironment.getApplication());
        MmkvHelper.kv.clearAll();
        // An empty JSON object is the default reply until a test sets its own body.
        host = new LocalHost("{}");
    }

    @After
    public void tearDown() {
        // Closing frees the server so the next test's setUp can start a fresh one.
        host.close();
    }

    @Test
    public void heartBeat_keepsTheServerIntervalAndSendsTheNextBeatAfterIt() throws Exception {
        host.body = "{\"timestamp\":1234}";
        AtomicInteger fired = new AtomicInteger();
        // Timer2 wraps the callback, so each scheduled beat bumps the counter.
        AdRequestManager.getInstance().startHeartBeat(new Timer2(fired::incrementAndGet));
        // The server's timestamp of 1234 is stored in MMKV and used as the delay in milliseconds
        // before the next beat.
        waitFor(() -> MmkvHelper.getLongOrZero("") == 1234);
        // Idling 1233 ms of the 1234 ms delay leaves the beat unfired. One more millisecond
        // reaches it exactly.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1233));
        assertEquals(0, fired.get());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1));
        assertEquals(1, fired.get());
        // The fired beat sends another request, which shows up as a second server hit.
        waitFor(() -> host.hits.get() == 2);
    }

    @Test
    public void heartBeat_failureRetriesAfterFiveMinutes() throws Exception {
        // A 500 reply makes the heartbeat request fail.
        host.status = 500;
        AtomicInteger fired = new AtomicInteger();
        AdRequestManager.getInstance().startHeartBeat(new Timer2(fired::incrementAndGet));
        waitFor(() -> host.hits.get() == 1);
        // the error reaches the main thread after the server has answered: wait for the retry to be scheduled
        waitFor(() -> !shadowOf(Looper.getMainLooper()).getNextScheduledTaskTime().isZero());
        // Four of the five minutes pass without firing, and the fifth triggers the retry. Idling
        // before the retry was scheduled would move the clock with nothing queued, which is why
        // the wait above is needed.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(4));
        assertEquals(0, fired.get());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(1));
        assertEquals(1, fired.get());
    }

    @Test
    public void ecpmConfig_isFetchedOnceThenCapsTheReportedEcpm() throws Exception {
        // One band: an eCPM from 10 to 100 is capped at a backhaul value of 50.
        host.body = "{\"backhaulvalueList\":[{\"minEcpm\":10,\"maxEcpm\":100,\"backhaulvalue\":50}]}";
        AtomicInteger done = new AtomicInteger();
        EcpmManage.INSTANCE.checkEcpmConfig(() -> { done.incrementAndGet(); return Unit.INSTANCE; });
        waitFor(() -> done.get() == 1);
        // The second check finds the config already loaded and calls back at once without a
        // request. That gives two callbacks and a single server hit.
        EcpmManage.INSTANCE.checkEcpmConfig(() -> { done.incrementAndGet(); return Unit.INSTANCE; });
        assertEquals(2, done.get());
        assertEquals(1, host.hits.get());
        // Traced against the band: 80 lies inside it and is capped to 50. 30 and 10 are inside it
        // but not above 50, so they stay. 150 lies outside the band and is left as is.
        assertEquals(50.0, EcpmManage.INSTANCE.clampToBackhaulValue(80.0, "t"), 0);
        assertEquals(30.0, EcpmManage.INSTANCE.clampToBackhaulValue(30.0, "t"), 0);
        assertEquals(10.0, EcpmManage.INSTANCE.clampToBackhaulValue(10.0, "t"), 0);
        assertEquals(150.0, EcpmManage.INSTANCE.clampToBackhaulValue(150.0, "t"), 0);
    }

    @Test
    public void requestManager_wrapsTheParamsAndUnwrapsDataOrReportsTheStatus() throws Exception {
        // The manager needs the application context before its first request.
        RequestManager.getInstance().setApplication(RuntimeEnvironment.getApplication());
        HashMap<String, Object> params = new HashMap<>();
        params.put("k", 1);
        // The reply nests the payload under "data". The callback receives only that inner object,
        // parsed as a HeartBeatBean.
        host.body = "{\"data\":{\"timestamp\":7}}";
        AtomicReference<String> result = new AtomicReference<>();
        IResponse<HeartBeatBean> callback = new IResponse<HeartBeatBean>() {
            @Override
            public void onSuccess(HeartBeatBean data) {
                result.set("ok " + data.getTimestamp());
            }

            @Override
            public void onFailure(String code, String msg) {
                result.set("fail " + code);
            }
        };
        RequestManager.getInstance().request(new RequestConfig(2, "p", null, params, null), callback);
        waitFor(() -> result.get() != null);
        assertEquals("ok 7", result.get());
        // The server receives the params map wrapped in a one-entry outer JSON object, not sent
        // flat.
        assertEquals("{\"\":{\"k\":1}}", host.received);

        // With status 500, the failure callback receives the HTTP status as its code.
        host.status = 500;
        result.set(null);
        RequestManager.getInstance().request(new RequestConfig(2, "p", null, params, null), callback);
        waitFor(() -> result.get() != null);
        assertEquals("fail 500", result.get());
    }

    @Test
    public void jsonRequest2_retryCountSetsTheRetriesAndKeepsThePostMethod() throws Exception {
        JsonRequest2 request = new JsonRequest2.JsonRequestBuilder(RuntimeEnvironment.getApplication())
                .setUrl("http://127.0.0.1/").setRetryCount(2).build();

        // The method is POST even though the builder was never given one.
        assertEquals(Request.Method.POST, request.method);
        // Both retries are accepted without the policy rethrowing the error, and the count reaches
        // the configured 2.
        request.retryPolicy.retry(new VolleyError());
        request.retryPolicy.retry(new VolleyError());
        assertEquals(2, request.retryPolicy.getCurrentRetryCount());
    }
}
