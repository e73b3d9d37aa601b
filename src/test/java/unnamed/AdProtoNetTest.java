/*
 * Runs the ad layer's network code against a JDK HttpServer on a loopback port that the system
 * picks. setUp starts the server. Each test sets the bytes the server should answer with in
 * answer, and the handler stores the body it got in received, so a test can check what was sent.
 * The config test sends an AdConfigRequest through ProtobufRequest and waits on the main looper
 * until the success listener fills the bean or the error listener fills the error. The strategy
 * tests drive RemoteStrategyLoader and AdStrategyManager against the same URL. answer and received
 * are volatile because the server thread shares them with the test, so each test writes answer
 * before it starts the request that reads it.
 */
package unnamed;

import static com.solar.launch.MainLooperWait.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;


import com.android.volley.VolleyError;
import com.cyridor.yun.common.base.net.StarbabaServerError;
import com.cyridor.yun.component.beans.pb.AdAutoStrategyProto;
import com.cyridor.yun.component.beans.pb.AdConfigProto;
import com.cyridor.yun.component.beans.pb.NetProtobuf;
import com.cyridor.yun.major.adcore.ad.data.PositionConfigBean;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

/** The ad server's protobuf answers over Volley, and the strategy files, against a server on this machine. */
@RunWith(RobolectricTestRunner.class)
public class AdProtoNetTest {

    private HttpServer server;
    /**
     * Starts as an empty array, so a request made before a test sets an answer still gets a 200
     * with an empty body rather than a null dereference in the handler.
     */
    private volatile byte[] answer = new byte[0];
    /**
     * Stays null until the first request reaches the handler. Each test gets a new instance, so
     * the last test can wait on exactly that change.
     */
    private volatile byte[] received;
    private String url;

    @Before
    public void setUp() throws Exception {
        // Port 0 lets the system choose a free port, which is read back below to build the URL. A
        // backlog of 0 means the system default.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        // A single context at the root catches every path, so the loaders' URLs need no particular
        // path.
        server.createContext("/", exchange -> {
            received = readAll(exchange.getRequestBody());
            // HttpServer treats a length of 0 as chunked with no fixed size, so an empty answer
            // still gives a 200 whose body ends when the stream closes.
            exchange.sendResponseHeaders(200, answer.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(answer);
            }
        });
        server.start();
        url = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    @After
    public void tearDown() {
        // A delay of 0 stops the server at once. Each test then gets a new server and port from
        // setUp.
        server.stop(0);
    }

    private static byte[] readAll(java.io.InputStream in) throws java.io.IOException {
        java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
        byte[] buf = new byte[4096];
        // Copies in 4096-byte chunks until read reports no more bytes, which is -1 at the end of
        // the stream.
        for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
        return out.toByteArray();
    }

    private void request(AtomicReference<PositionConfigBean> bean, AtomicReference<VolleyError> error) {
        // The position "p7" wrapped by ParamWrapper is what the first test later parses back out
        // of the server's received bytes.
        AdConfigProto.AdConfigRequest body = AdConfigProto.AdConfigRequest.newBuilder().setPosition(ParamWrapper.wrapArray("p7")).build();
        // On success the decoded AdConfigResp is converted into a PositionConfigBean. On failure
        // the error goes to its own reference, so the caller can wait on either one.
        ProtobufRequest.create(RuntimeEnvironment.getApplication(), AdConfigProto.AdConfigResp.getDefaultInstance())
                .setResponseMessage(body)
                .setUrl(url)
                .onSuccess(resp -> bean.set(AdConfigConverter.convert(resp)))
                .onError(error::set)
                .build().execute();
    }

    @Test
    public void configAnswer_envelopeDecodedIntoPositionConfig_serverCodeToErrorListener() throws Exception {
        AdConfigProto.AdConfigResp resp = AdConfigProto.AdConfigResp.newBuilder().setStgId("s1").setAdPositionType(3)
                .addAdConfig(AdConfigProto.AdConfigItem.newBuilder().setAdPositionType(3)).build();
        // The envelope carries code 0 and the serialized AdConfigResp as its data bytes. The
        // assertions below pass only if those data bytes are parsed and converted.
        answer = NetProtobuf.Response.newBuilder().setCode(0).setData(resp.toByteString()).build().toByteArray();
        AtomicReference<PositionConfigBean> bean = new AtomicReference<>();
        AtomicReference<VolleyError> error = new AtomicReference<>();
        request(bean, error);
        // The wait ends on either reference, so a failure does not hang the test. The asserts then
        // read from the bean, which fails the test if the error path ran instead.
        waitFor(() -> bean.get() != null || error.get() != null);
        assertEquals("s1", bean.get().getStgId());
        assertEquals(3, bean.get().getAdPositionType());
        assertEquals(1, bean.get().getAdConfig().size());
        // Checks the other direction: the request body reached the server as a parsable
        // AdConfigRequest carrying the wrapped position.
        assertEquals("p7", AdConfigProto.AdConfigRequest.parseFrom(received).getPosition());

        // The second round sends a nonzero code with no data. It is expected to reach the error
        // listener as a StarbabaServerError that holds that code.
        answer = NetProtobuf.Response.newBuilder().setCode(40001).setMsg("m").build().toByteArray();
        // Clears the bean left by the first round. error is still null because that round
        // succeeded, so the wait below can end only on the new failure.
        bean.set(null);
        request(bean, error);
        waitFor(() -> error.get() != null);
        assertEquals(40001, ((StarbabaServerError) error.get()).getErrorCode());
        assertEquals(null, bean.get());
    }

    @Test
    public void strategyFile_downloadedThenReadBackAsCacheItem() throws Exception {
        // The server returns a serialized AdAutoStrategy as the raw file body, with one table: t1
        // with weight 2.
        answer = AdAutoStrategyProto.AdAutoStrategy.newBuilder().setPositionId("p9")
                .addAdAutoStrategyTables(AdAutoStrategyProto.AdAutoStrategyTable.newBuilder().setTableId("t1").setWeight(2))
                .build().toByteArray();
        AtomicReference<Object> done = new AtomicReference<>();
        // onSuccess receives the downloaded path as an Object and onFail receives a message. Both
        // set done, so the wait ends on either, and the instanceof check below tells them apart.
        new RemoteStrategyLoader().fetchStrategy("p9", url, new BidCallback() {
            @Override
            public void onSuccess(Object path) {
                done.set(path);
            }

            @Override
            public void onFail(String msg) {
                done.set(new Exception(msg));
            }
        });
        waitFor(() -> done.get() != null);
        assertTrue(done.get() instanceof String);
        // Reads the stored strategy back by position id through the manager singleton and converts
        // it into a CacheItem. Its first key and first strategy item should then match table t1.
        CacheIndex.CacheItem item = StrategyConverter.convert(AdStrategyManager.getInstance().loadStrategy("p9"));
        assertEquals("p9", item.getId());
        assertEquals("t1", item.getKeys().get(0).tableId);
        assertEquals(2, item.getStrategyItems().get(0).weight);
    }

    @Test
    public void aPositionWithoutACachedStrategyIsDeliveredOnce() {
        AdStrategyManager manager = new AdStrategyManager(RuntimeEnvironment.getApplication());
        manager.setLoader(new RemoteStrategyLoader());
        CacheIndex.CacheItem position = new CacheIndex.CacheItem();
        position.setPositionId("p8");
        position.setUrl(url);
        AtomicReference<List<CacheIndex.CacheItem>> delivered = new AtomicReference<>();
        // The assertion runs straight after the call, so the list of positions with no cached
        // strategy must be delivered synchronously and unchanged.
        manager.resolveTables(new ArrayList<>(Arrays.asList(position)), delivered::set);
        assertEquals(Arrays.asList(position), delivered.get());
    }

    @Test
    public void aPositionWithoutACachedStrategyIsFetchedWhenNoCallbackIsGiven() throws InterruptedException {
        AdStrategyManager manager = new AdStrategyManager(RuntimeEnvironment.getApplication());
        manager.setLoader(new RemoteStrategyLoader());
        CacheIndex.CacheItem position = new CacheIndex.CacheItem();
        position.setPositionId("p6");
        position.setUrl(url);
        // With a null callback, the test passes only once the server has seen a request, meaning
        // the manager fetched the strategy for p6 from the URL.
        manager.resolveTables(new ArrayList<>(Arrays.asList(position)), null);
        waitFor(() -> received != null);
    }
}
