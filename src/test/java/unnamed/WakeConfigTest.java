package unnamed;

import static com.solar.launch.MainLooperWait.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.sun.net.httpserver.HttpServer;
import com.tencent.mmkv.MMKV;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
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

    private HttpServer server;
    private final AtomicInteger hits = new AtomicInteger();
    private volatile int status = 200;
    private volatile String body = "[]";

    @Before
    public void setUp() throws Exception {
        MMKV.initialize(RuntimeEnvironment.getApplication());
        MmkvHelper.putLong(WakeConfigManager.timestampKey, 0L);
        WakeConfigManager.INSTANCE.setPrimaryFlag(false);
        WakeConfigManager.INSTANCE.setSecondaryFlag(false);
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            hits.incrementAndGet();
            byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(status, bytes.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(bytes);
            }
        });
        server.start();
        BuildConfigHelper.setDebug(true);
        UrlOverride.setOverrideHost("http://127.0.0.1:" + server.getAddress().getPort() + "/");
    }

    @After
    public void tearDown() {
        server.stop(0);
        BuildConfigHelper.setDebug(false);
        UrlOverride.setOverrideHost(null);
    }

    private static void requestConfig() throws InterruptedException {
        AtomicInteger done = new AtomicInteger();
        WakeConfigManager.INSTANCE.requestConfig(done::incrementAndGet);
        waitFor(() -> done.get() == 1);
    }

    @Test
    public void theFetchedConfigSetsTheFlags() throws Exception {
        // type and style are erased strings, so the item matches the (erased) primary type and style
        body = "[{\"type\":\"\",\"style\":\"\"}]";
        requestConfig();
        assertEquals(1, hits.get());
        assertTrue(WakeConfigManager.INSTANCE.isPrimaryEnabled());
    }

    @Test
    public void aConfigFetchedWithinTheHour_isNotAskedAgain() throws Exception {
        MmkvHelper.putLong(WakeConfigManager.timestampKey, System.currentTimeMillis() - 60_000L);
        requestConfig();
        assertEquals(0, hits.get());
    }

    @Test
    public void aFailedFetch_stillCompletesAndLeavesTheFlags() throws Exception {
        status = 500;
        requestConfig();
        assertEquals(1, hits.get());
        assertFalse(WakeConfigManager.INSTANCE.isPrimaryEnabled());
        assertFalse(WakeConfigManager.INSTANCE.isSecondaryEnabled());
    }
}
