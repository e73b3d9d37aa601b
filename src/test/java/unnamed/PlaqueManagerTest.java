/*
 * Checks plaque config fetching against LocalHost, which serves the body and status a test sets
 * and counts requests in hits, then checks RequestParamBuilder and EncryptHelper on their own.
 * Every network result arrives through a callback after the call returns. Each test therefore sets
 * an atomic from the callback and waits on it before asserting. A new LocalHost per test starts
 * with an empty JSON array as its body and is closed in tearDown.
 */
package unnamed;

import static com.solar.launch.MainLooperWait.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;


import org.robolectric.RuntimeEnvironment;

import com.blizzard.tool.network.response.IResponse;
import com.calvevan.major.base.bean.TablePlaqueConfigBean;
import com.solar.launch.LocalHost;
import com.tencent.mmkv.MMKV;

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

    private LocalHost host;

    @Before
    public void setUp() throws Exception {
        // MMKV must be initialized with a context before it is used, so this runs ahead of the
        // server and of every test.
        MMKV.initialize(RuntimeEnvironment.getApplication());
        host = new LocalHost("[]");
    }

    @After
    public void tearDown() {
        // @After runs even when an assertion fails, so the server is closed on every outcome.
        host.close();
    }

    @Test
    public void fetchPlaqueConfig_asksTheOverriddenHostAndCompletes() throws Exception {
        host.body = "[{\"functionType\":3200},{\"functionType\":4400}]";
        AtomicInteger completed = new AtomicInteger();
        // From Java the lambda has to return Unit.INSTANCE to fit the Kotlin function type the
        // method takes.
        PlaqueManager.fetchPlaqueConfig(() -> {
            completed.incrementAndGet();
            return Unit.INSTANCE;
        });
        waitFor(() -> completed.get() == 1);
        // Exactly one request reached the server for the whole fetch.
        assertEquals(1, host.hits.get());
    }

    @Test
    public void requestPlaqueConfig_parsesTheBodyIntoTheCallbackType() throws Exception {
        host.body = "[{\"functionType\":302},{\"functionType\":1901}]";
        AtomicReference<List<TablePlaqueConfigBean>> result = new AtomicReference<>();
        PlaqueManager.INSTANCE.requestPlaqueConfig(new IResponse<List<TablePlaqueConfigBean>>() {
            @Override
            public void onSuccess(List<TablePlaqueConfigBean> list) {
                // onFailure leaves the reference null, so the wait can end only through a
                // successful parse.
                result.set(list);
            }

            @Override
            public void onFailure(String code, String msg) {
            }
        });
        waitFor(() -> result.get() != null);
        assertEquals(2, result.get().size());
        // Items come back in body order: 302 before 1901.
        assertEquals(302, result.get().get(0).getFunctionType());
        assertEquals(1901, result.get().get(1).getFunctionType());
    }

    @Test
    public void serverErrorAndBadBody_endInOnFailure() throws Exception {
        AtomicReference<String> code = new AtomicReference<>();
        host.status = 500;
        ApiClient2.getApi(RequestParamBuilder.buildHostUrl("")).request(failureInto(code));
        waitFor(() -> code.get() != null);
        // An HTTP 500 reaches onFailure with the status itself, as the string "500".
        assertEquals("500", code.get());

        // Cleared so that the next wait ends on the second failure, not on the code left over from
        // the first.
        code.set(null);
        host.status = 200;
        host.body = "not json";
        ApiClient2.getApi(RequestParamBuilder.buildHostUrl("")).request(failureInto(code));
        waitFor(() -> code.get() != null);
        // A 200 whose body is not JSON fails with ApiClient2's own no-response code rather than an
        // HTTP status.
        assertEquals(ApiClient2.NO_RESPONSE_CODE, code.get());
    }

    @Test
    public void withoutOverride_theErasedHostFailsThroughOnFailure() throws Exception {
        UrlOverride.setOverrideHost(null);
        AtomicReference<String> code = new AtomicReference<>();
        ApiClient2.getApi(RequestParamBuilder.buildHostUrl("")).request(failureInto(code));
        waitFor(() -> code.get() != null);
        // The test waits only for onFailure to run; zero hits shows the request never reached the
        // server.
        assertEquals(0, host.hits.get());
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
        // Sixteen ASCII characters give 16 UTF-8 bytes, which is an AES-128 key.
        String key = "0123456789abcdef";
        String cipherText = EncryptHelper.getInstance().encrypt("id", key);
        // The test decrypts independently with AES/ECB/PKCS5Padding and the same key bytes, so it
        // passes only if encrypt used that transformation and Base64.
        javax.crypto.Cipher cipher = javax.crypto.Cipher.getInstance("AES/ECB/PKCS5Padding");
        cipher.init(javax.crypto.Cipher.DECRYPT_MODE,
                new javax.crypto.spec.SecretKeySpec(key.getBytes(StandardCharsets.UTF_8), "AES"));
        // "id" is 2 bytes, padded to one 16-byte block, so the cipher text is 16 bytes, or 24
        // Base64 characters.
        String plain = new String(cipher.doFinal(android.util.Base64.decode(cipherText, android.util.Base64.NO_WRAP)),
                StandardCharsets.UTF_8);
        assertEquals("id", plain);
    }

    /**
     * The returned listener records only the failure code; onSuccess does nothing, so a success
     * leaves the reference null.
     */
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
