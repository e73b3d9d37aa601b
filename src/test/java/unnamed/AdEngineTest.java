package unnamed;

import static com.solar.launch.MainLooperWait.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.android.volley.VolleyError;
import com.cyridor.yun.common.base.common.ad.XYAdRequest;
import com.cyridor.yun.component.beans.pb.AdConfigProto;
import com.cyridor.yun.component.beans.pb.NetProtobuf;
import com.cyridor.yun.major.adcore.ad.data.PositionConfigBean;
import com.cyridor.yun.major.adcore.ad.loader.AdLoader;
import com.cyridor.yun.major.adcore.core.XYAdHandler;
import com.cyridor.yun.major.adunit.csjcore.csjAdLoaderGenerator;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

/**
 * The ad engine for one position: its config from a server of the test's own on 127.0.0.1, the chains that
 * AdLoadHelper.loadBidAds builds from it, the Pangle adapters over the SDK stand-in (no fill), the caller's failure.
 */
@RunWith(RobolectricTestRunner.class)
public class AdEngineTest {

    private HttpServer server;
    private volatile byte[] answer = new byte[0];
    private String url;

    @Before
    public void setUp() throws Exception {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            exchange.getRequestBody().close();
            exchange.sendResponseHeaders(200, answer.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(answer);
            }
        });
        server.start();
        url = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
        csjAdLoaderGenerator.started.clear();
    }

    @After
    public void tearDown() {
        server.stop(0);
    }

    private static AdConfigProto.AdConfigItem source(String adId) {
        return AdConfigProto.AdConfigItem.newBuilder().setAdPlatform("CSJ").setAdId(adId).setAdPositionType(3).build();
    }

    private PositionConfigBean fetchConfig(String position) throws InterruptedException {
        AtomicReference<PositionConfigBean> bean = new AtomicReference<>();
        AtomicReference<VolleyError> error = new AtomicReference<>();
        ProtobufRequest.create(RuntimeEnvironment.getApplication(), AdConfigProto.AdConfigResp.getDefaultInstance())
                .setResponseMessage(AdConfigProto.AdConfigRequest.newBuilder().setPosition(ParamWrapper.wrapArray(position)).build())
                .setUrl(url)
                .onSuccess(resp -> bean.set(AdConfigConverter.convert(resp)))
                .onError(error::set)
                .build().execute();
        waitFor(() -> bean.get() != null || error.get() != null);
        assertNull(error.get());
        return bean.get();
    }

    private static AdLoadHelper.AdRequestParams request(String position, PositionConfigBean config, RecordingCaller caller) {
        AdLoadHelper.AdRequestParams params = new AdLoadHelper.AdRequestParams();
        params.positionKey = position;
        params.context = RuntimeEnvironment.getApplication();
        params.positionConfig = config;
        params.adRequest = new XYAdRequest(position);
        params.adHandler = new XYAdHandler(params.context, params.adRequest, new AdContainer2(), caller);
        params.adSource = position;
        params.loadStartTime = System.currentTimeMillis();
        return params;
    }

    @Test
    public void positionConfigFromTheServer_walksItsSourcesInOrderThenTheCallersFailure() throws Exception {
        AdConfigProto.AdConfigResp resp = AdConfigProto.AdConfigResp.newBuilder().setStgId("s1").setAdPositionType(3)
                .addBidConfigs(source("b1"))
                .addAdConfig(source("c1")).addAdConfig(source("c2")).addAdConfig(source("c3")).build();
        answer = NetProtobuf.Response.newBuilder().setCode(0).setData(resp.toByteString()).build().toByteArray();
        PositionConfigBean config = fetchConfig("p1");

        // The platform names in AdSourceManager.registerDefaults are erased, so nothing is registered under "CSJ"
        // (AdLoadHelper.loadFromPlatform: getAdapter(type) gives null); register it as registerAdapter does.
        AdSourceManager.getInstance(new AdConfig()).registerAdapter("CSJ");

        RecordingCaller caller = new RecordingCaller();
        AdLoaderChain chain = AdLoadHelper.loadBidAds(request("p1", config, caller));
        // the waterfall manager holds the bid source; the position's sources wait in one chain, in the config's order
        AdWaterfallManager waterfall = (AdWaterfallManager) chain;
        assertEquals(1, waterfall.countLoaders());
        assertEquals(3, waterfall.pendingLoader.countLoaders());

        chain.getRequestKey();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Arrays.asList("b1"), csjAdLoaderGenerator.started);
        assertEquals("20001no fill", waterfall.firstLoader.lastError);
        assertTrue(caller.failures.isEmpty());

        // after the load timeout (5 s) the next chain is tried; its own timeout over, all failed, the caller's failure ends it
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(11));
        waitFor(() -> !caller.failures.isEmpty());
        assertEquals(Arrays.asList("b1", "c1", "c2", "c3"), csjAdLoaderGenerator.started);
        for (AdLoader loader = waterfall.pendingLoader.firstLoader; loader != null; loader = loader.getNext()) {
            assertEquals("20001no fill", loader.lastError);
        }
        assertEquals(1, caller.failures.size());
        assertEquals(0, caller.loaded);
    }

    @Test
    public void aSourceIsLeftOutUnderTheBidPriceOrOverItsShowCount() throws Exception {
        AdSourceManager.getInstance(new AdConfig()).registerAdapter("CSJ");
        PositionConfigBean config = new PositionConfigBean();
        config.ecpmLimit = 10;
        PositionConfigBean.PositionConfigItem item = new PositionConfigBean.PositionConfigItem();
        item.adPlatform = "CSJ";
        item.adId = "s1";
        item.thirdEcpm = 20.0;
        item.recordShowCountKey = "engine-count";
        item.maxShowCount = 2;
        AdLoadHelper.AdRequestParams params = request("p2", config, new RecordingCaller());
        AdConfigResponse.BidCacheConfig cache = AdConfigResponse.BidCacheConfig.createDefault();

        params.adHandler.bidEcpm = 20.0;
        assertNull(AdLoadHelper.loadSingleAd(params, item, cache, null).loader);
        assertTrue(csjAdLoaderGenerator.started.isEmpty());

        params.adHandler.bidEcpm = 19.0;
        AdCounterCache.getInstance().addPositionShowCount("engine-count");
        AdLoader loader = AdLoadHelper.loadSingleAd(params, item, cache, null).loader;
        assertEquals("s1", loader.positionConfigItem.getAdId());
        assertTrue(loader.isRecorded());

        AdCounterCache.getInstance().addPositionShowCount("engine-count");
        assertNull(AdLoadHelper.loadSingleAd(params, item, cache, null).loader);
    }

    @Test
    public void positionLoader_ordersSourcesByEcpmHighestFirstRanksEqualPricesAlikeAndFillsTheChain() throws Exception {
        AdSourceManager.getInstance(new AdConfig()).registerAdapter("CSJ");
        PositionConfigBean config = new PositionConfigBean();
        config.adConfig = new ArrayList<>();
        double[] prices = {10, 30, 30, 20};
        for (int i = 0; i < prices.length; i++) {
            PositionConfigBean.PositionConfigItem item = new PositionConfigBean.PositionConfigItem();
            item.adPlatform = "CSJ";
            item.adId = "s" + i;
            item.ecpmPrice = prices[i];
            config.adConfig.add(item);
        }
        AdLoadHelper.AdRequestParams request = request("p3", config, new RecordingCaller());
        AdLoadParams params = new AdLoadParams();
        params.setAdHandler(request.adHandler);
        params.setTag("p3");
        params.setContext(request.context);
        params.setSettings(new AdContainer2());
        params.setSourceName("p3");
        params.setRequest(new AdLoadParams.AdRequestHolder());
        AdShowManager chain = new AdShowManager(params);

        AtomicReference<List<AdRequestHolder>> loaded = new AtomicReference<>();
        new AdPositionLoader(chain, config, params, false).loadAds(loaded::set);
        waitFor(() -> loaded.get() != null);

        List<String> order = new ArrayList<>();
        List<Integer> ranks = new ArrayList<>();
        for (AdRequestHolder holder : loaded.get()) {
            order.add(holder.positionConfig.getAdId());
            ranks.add(holder.adLoader.rankIndex);
        }
        assertEquals(Arrays.asList("s3", "s0"), order.subList(2, 4));
        assertEquals(Arrays.asList(1, 1, 2, 3), ranks);
        assertEquals(4, chain.countLoaders());
    }
}
