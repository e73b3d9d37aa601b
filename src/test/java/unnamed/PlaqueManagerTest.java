package unnamed;

import static com.solar.launch.MainLooperWait.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;


import org.robolectric.RuntimeEnvironment;

import com.blizzard.tool.network.response.IResponse;
import com.calvevan.major.base.bean.TablePlaqueConfigBean;
import com.sun.net.httpserver.HttpServer;
import com.tencent.mmkv.MMKV;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import kotlin.Unit;

@RunWith(RobolectricTestRunner.class)
public class PlaqueManagerTest {

    private HttpServer server;
    private final AtomicInteger hits = new AtomicInteger();
    private volatile int status = 200;
    private volatile String body = "[]";

    @Before
    public void setUp() throws Exception {
        MMKV.initialize(RuntimeEnvironment.getApplication());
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

    @Test
    public void fetchPlaqueConfig_asksTheOverriddenHostAndCompletes() throws Exception {
        body = "[{\"functionType\":3200},{\"functionType\":4400}]";
        AtomicInteger completed = new AtomicInteger();
        PlaqueManager.fetchPlaqueConfig(() -> {
            completed.incrementAndGet();
            return Unit.INSTANCE;
        });
        waitFor(() -> completed.get() == 1);
        assertEquals(1, hits.get());
    }

    @Test
    public void requestPlaqueConfig_parsesTheBodyIntoTheCallbackType() throws Exception {
        body = "[{\"functionType\":302},{\"functionType\":1901}]";
        AtomicReference<List<TablePlaqueConfigBean>> result = new AtomicReference<>();
        PlaqueManager.INSTANCE.requestPlaqueConfig(new IResponse<List<TablePlaqueConfigBean>>() {
            @Override
            public void onSuccess(List<TablePlaqueConfigBean> list) {
                result.set(list);
            }

            @Override
            public void onFailure(String code, String msg) {
            }
        });
        waitFor(() -> result.get() != null);
        assertEquals(2, result.get().size());
        assertEquals(302, result.get().get(0).getFunctionType());
        assertEquals(1901, result.get().get(1).getFunctionType());
    }

    @Test
    public void serverErrorAndBadBody_endInOnFailure() throws Exception {
        AtomicReference<String> code = new AtomicReference<>();
        status = 500;
        ApiClient2.getApi(RequestParamBuilder.buildHostUrl("")).request(failureInto(code));
        waitFor(() -> code.get() != null);
        assertEquals("500", code.get());

        code.set(null);
        status = 200;
        body = "not json";
        ApiClient2.getApi(RequestParamBuilder.buildHostUrl("")).request(failureInto(code));
        waitFor(() -> code.get() != null);
        assertEquals(ApiClient2.NO_RESPONSE_CODE, code.get());
    }

    @Test
    public void withoutOverride_theErasedHostFailsThroughOnFailure() throws Exception {
        UrlOverride.setOverrideHost(null);
        AtomicReference<String> code = new AtomicReference<>();
        ApiClient2.getApi(RequestParamBuilder.buildHostUrl("")).request(failureInto(code));
        waitFor(() -> code.get() != null);
        assertEquals(0, hits.get());
    }

    @Test
    public void buildParams_aFailingStepEndsInItsOwnCatch() throws Exception {
        // keys and the cipher key are erased strings: a step that throws is caught by the builder, which still answers
        assertNotNull(RequestParamBuilder.buildParams(RuntimeEnvironment.getApplication()));
    }

    @Test(expected = IllegalArgumentException.class)
    public void encryptHelper_emptyKeyIsRefused() throws Exception {
        EncryptHelper.getInstance().encrypt("id", "");
    }

    @Test
    public void encryptHelper_realAes() throws Exception {
        String key = "0123456789abcdef";
        String cipherText = EncryptHelper.getInstance().encrypt("id", key);
        javax.crypto.Cipher cipher = javax.crypto.Cipher.getInstance("AES/ECB/PKCS5Padding");
        cipher.init(javax.crypto.Cipher.DECRYPT_MODE,
                new javax.crypto.spec.SecretKeySpec(key.getBytes(StandardCharsets.UTF_8), "AES"));
        String plain = new String(cipher.doFinal(android.util.Base64.decode(cipherText, android.util.Base64.NO_WRAP)),
                StandardCharsets.UTF_8);
        assertEquals("id", plain);
    }

    private static <T> IResponse<T> failureInto(AtomicReference<String> code) {
        return new IResponse<T>() {
            @Override
            public void onSuccess(T t) {
            }

            @Override
            public void onFailure(String c, String msg) {
                code.set(c);
            }
        };
    }
}
