/*
 * Runs the ad engine end to end under Robolectric. A JDK HttpServer on a free local port serves
 * whatever bytes `answer` holds, so a position config can be fetched through ProtobufRequest and
 * turned into a PositionConfigBean. The tests build loader chains from that config or from
 * hand-made ones, then idle the main looper through Robolectric's shadow so queued loads run, and
 * read each loader's lastError and the RecordingCaller's counts. Other tests cover the
 * single-source filter on bid price and show count, ECPM ordering in AdPositionLoader, show
 * counting in AdCounterCache, and an SDK version that cannot be read.
 */
package unnamed;

import static com.solar.launch.MainLooperWait.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.android.volley.VolleyError;
import com.cyridor.yun.common.base.common.ad.XYAdRequest;
import com.cyridor.yun.component.beans.pb.AdConfigProto;
import com.cyridor.yun.component.beans.pb.NetProtobuf;
import com.cyridor.yun.major.adcore.ad.data.PositionConfigBean;
import com.cyridor.yun.major.adcore.ad.loader.AdLoader;
import com.cyridor.yun.major.adcore.ad.loader.AdVersion;
import com.cyridor.yun.major.adcore.core.XYAdHandler;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.OutputStream;
import java.net.InetSocketAddress;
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

    /**
     * Created fresh in setUp and stopped in tearDown, so each test has its own server.
     */
    private HttpServer server;
    /**
     * Volatile because the server's handler thread reads it while the test thread assigns it
     * before a fetch. It starts empty, so a request made before any assignment gets a zero-length
     * body.
     */
    private volatile byte[] answer = new byte[0];
    private String url;

    @Before
    public void setUp() throws Exception {
        // Port 0 lets the system pick a free port, and a backlog of 0 asks for the system default,
        // so parallel runs do not collide on a fixed port.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        // A single context at "/" matches every path, so each request gets the same reply whatever
        // URL the request builder adds.
        server.createContext("/", exchange -> {
            // The request, the AdConfigRequest that fetchConfig sends, is not inspected: the reply
            // depends only on `answer`.
            exchange.getRequestBody().close();
            // The length is the exact byte count. For an empty answer, 0 tells HttpServer to use
            // chunked encoding, and closing the stream with nothing written still ends the body.
            exchange.sendResponseHeaders(200, answer.length);
            // Closing the response stream through try-with-resources completes the exchange.
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(answer);
            }
        });
        server.start();
        // Built after start from the bound address, so it carries the real port and not the 0
        // passed to create.
        url = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    @After
    public void tearDown() {
        // A delay of 0 stops the server at once, without waiting for open exchanges.
        server.stop(0);
    }

    /**
     * Builds one config entry for the network "CSJ" with position type 3, the same type the first
     * test sets on the whole response.
     */
    private static AdConfigProto.AdConfigItem source(String adId) {
        return AdConfigProto.AdConfigItem.newBuilder().setAdPlatform("CSJ").setAdId(adId).setAdPositionType(3).build();
    }

    /**
     * Posts an AdConfigRequest for the position to the local server and converts the decoded
     * AdConfigResp with AdConfigConverter. It blocks until either callback fires, and the
     * AtomicReferences carry the callbacks' results back to the test thread.
     */
    private PositionConfigBean fetchConfig(String position) throws InterruptedException {
        AtomicReference<PositionConfigBean> bean = new AtomicReference<>();
        AtomicReference<VolleyError> error = new AtomicReference<>();
        ProtobufRequest.create(RuntimeEnvironment.getApplication(), AdConfigProto.AdConfigResp.getDefaultInstance())
                .setResponseMessage(AdConfigProto.AdConfigRequest.newBuilder().setPosition(ParamWrapper.wrapArray(position)).build())
                .setUrl(url)
                .onSuccess(resp -> bean.set(AdConfigConverter.convert(resp)))
                .onError(error::set)
                .build().execute();
        // The wait ends only once one of the two references is set, so after the next assertion a
        // null error means the bean is non-null.
        waitFor(() -> bean.get() != null || error.get() != null);
        assertNull(error.get());
        return bean.get();
    }

    /**
     * The position string is used as positionKey, as the XYAdRequest id and as adSource. The
     * caller is given to the XYAdHandler, which is how the caller hears a load or a failure, and
     * loadStartTime is stamped with the current time.
     */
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

    /**
     * Registers a network under the name a config gives, as AdSourceManager.registerDefaults' erased lines would, and
     * starts its SDK the way initAll does.
     */
    static void registerNetwork(String name) {
        // The same AppBootstrap2 config is used both to get the manager and to init the adapter.
        AdSourceManager sources = AdSourceManager.getInstance(AppBootstrap2.getConfig());
        sources.registerAdapter(name);
        sources.getAdapter(name).init(RuntimeEnvironment.getApplication(), AppBootstrap2.getConfig());
    }

    /**
     * Walks getNext from firstLoader until null, so the list keeps chain order. A chain with no
     * first loader gives an empty list.
     */
    private static List<AdLoader> loaders(AdLoaderChain chain) {
        List<AdLoader> loaders = new ArrayList<>();
        for (AdLoader loader = chain.firstLoader; loader != null; loader = loader.getNext()) {
            loaders.add(loader);
        }
        return loaders;
    }

    @Test
    public void positionConfigFromTheServer_eachNoFillMovesTheWaterfallOnAtOnceThenTheCallersFailure() throws Exception {
        // One bid entry (b1) and three waterfall entries (c1, c2, c3), all for "CSJ" with position
        // type 3.
        AdConfigProto.AdConfigResp resp = AdConfigProto.AdConfigResp.newBuilder().setStgId("s1").setAdPositionType(3)
                .addBidConfigs(source("b1"))
                .addAdConfig(source("c1")).addAdConfig(source("c2")).addAdConfig(source("c3")).build();
        // Code 0, with the config as the data bytes, is the envelope the server will send back to
        // fetchConfig.
        answer = NetProtobuf.Response.newBuilder().setCode(0).setData(resp.toByteString()).build().toByteArray();
        PositionConfigBean config = fetchConfig("p1");
        // Registered after the fetch but before loadBidAds, which needs the network's adapter to
        // build each source.
        registerNetwork("CSJ");

        RecordingCaller caller = new RecordingCaller();
        AdLoaderChain chain = AdLoadHelper.loadBidAds(request("p1", config, caller));
        // the waterfall manager holds the bid source; the position's sources wait in one chain, in the config's order
        AdWaterfallManager waterfall = (AdWaterfallManager) chain;
        // The first walk gives the bid loader, and pendingLoader adds the three waterfall sources,
        // so the count is 1 + 3 = 4.
        List<AdLoader> all = loaders(waterfall);
        all.addAll(loaders(waterfall.pendingLoader));
        assertEquals(4, all.size());

        // Called for its effect of starting the chain's loads. The return value is unused.
        chain.getRequestKey();
        // no time passes: each source's no-fill hands its loader back and the next one is tried at once
        shadowOf(Looper.getMainLooper()).idle();
        // Every loader, the bid one included, is the CSJ feed adapter, and each must have ended
        // with the same no-fill error.
        for (AdLoader loader : all) {
            assertTrue(loader instanceof ExpressFeedAd);
            assertEquals("20001no fill", loader.lastError);
            assertTrue(loader.isFinished());
        }
        // the waterfall reports the failure from a background thread
        long deadline = System.currentTimeMillis() + 5_000;
        while (caller.failures.isEmpty() && System.currentTimeMillis() < deadline) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // Four failed sources still give the caller exactly one failure and no load.
        assertEquals(1, caller.failures.size());
        assertEquals(0, caller.loaded);
    }

    /**
     * Builds a config entry with only platform, id and priorityS set, and every other field left
     * at its default.
     */
    private static PositionConfigBean.PositionConfigItem item(String platform, String adId, int priority) {
        PositionConfigBean.PositionConfigItem item = new PositionConfigBean.PositionConfigItem();
        item.adPlatform = platform;
        item.adId = adId;
        item.priorityS = priority;
        return item;
    }

    @Test
    public void aPlacementsRequestTakesTheKeptConfigAndEndsOnceRightAfterItsLastSource() throws Exception {
        // Installs the same services AdPoolTest installs before its loads.
        com.calvevan.major.module.mine.MineTabTest.installServices();
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        List<String> failed = new ArrayList<>();
        // Collects each failure message. It returns Unit.INSTANCE because a Kotlin Function1 must
        // return a value.
        kotlin.jvm.functions.Function1<String, kotlin.Unit> onFailed = error -> {
            failed.add(error);
            return kotlin.Unit.INSTANCE;
        };
        // The Mine tab's flow ad, as ToolMineFrag.loadFlowAd asks for it (its placement id is erased). With no config
        // kept, the request goes to the config host, which is erased too: it fails there, and the placement hears it once.
        RewardAdController first = unnamed.AdLoader.loadAdFull(activity, "", null, null, null, onFailed);
        unnamed.AdLoader.preloadAndTrack(first);
        waitFor(() -> !failed.isEmpty());
        // The failed request left no chain on the handler.
        assertNull(first.adHandler.getLoaderChain());

        // A kept (preset) config of three sources of two networks, waterfall only, in two levels
        PositionConfigBean config = new PositionConfigBean();
        // With priorityS 1 for g1 and c1 and 2 for c2, level one holds two sources and level two
        // holds one, as the lists below check.
        config.adPositionType = AdLoaderFactory2.AD_TYPE_FEED;
        config.adConfig.add(item("GDT", "g1", 1));
        config.adConfig.add(item("CSJ", "c1", 1));
        config.adConfig.add(item("CSJ", "c2", 2));
        // Kept under the empty key, the same placement id that loadAdFull is given next.
        ConfigRepository.getInstance().presets.put("", config);
        registerNetwork("CSJ");
        registerNetwork("GDT");

        RewardAdController ad = unnamed.AdLoader.loadAdFull(activity, "", null, null, null, onFailed);
        unnamed.AdLoader.preloadAndTrack(ad);
        AdLoaderChain level1 = ad.adHandler.getLoaderChain();
        // The second level is reached as the first level's parent, so the two walks together give
        // all three sources in level order.
        AdLoaderChain level2 = level1.getParent();
        List<AdLoader> sources = loaders(level1);
        sources.addAll(loaders(level2));
        // each source's adapter comes from its network's own generator
        assertTrue(sources.get(0) instanceof NativeExpressAdLoader);
        assertTrue(sources.get(1) instanceof ExpressFeedAd);
        assertTrue(sources.get(2) instanceof ExpressFeedAd);
        // Still only the first request's failure, since the new sources have not run before the
        // looper is idled.
        assertEquals(1, failed.size());

        shadowOf(Looper.getMainLooper()).idle();
        // The GDT source's error is the SDK's no-ad code and message concatenated.
        assertEquals(com.qq.e.ads.LiteAbstractAD.NO_AD_CODE + com.qq.e.ads.LiteAbstractAD.NO_AD_MSG, sources.get(0).lastError);
        assertEquals("20001no fill", sources.get(1).lastError);
        assertEquals("20001no fill", sources.get(2).lastError);
        // After idling, the three failed sources add exactly one more failure, for a total of 2.
        assertEquals(2, failed.size());
        // Removes the preset so later tests start without a kept config.
        ConfigRepository.getInstance().presets.clear();
    }

    @Test
    public void aSourceIsLeftOutUnderTheBidPriceOrOverItsShowCount() throws Exception {
        // Registers the "CSJ" adapter without initialising it. loadSingleAd only needs the adapter
        // to exist here.
        AdSourceManager.getInstance(new AdConfig()).registerAdapter("CSJ");
        PositionConfigBean config = new PositionConfigBean();
        // Position limit 10, source price 20, and a show limit of 2 under the key "engine-count".
        config.ecpmLimit = 10;
        PositionConfigBean.PositionConfigItem item = new PositionConfigBean.PositionConfigItem();
        item.adPlatform = "CSJ";
        item.adId = "s1";
        item.adPositionType = AdLoaderFactory2.AD_TYPE_FEED;
        item.thirdEcpm = 20.0;
        item.recordShowCountKey = "engine-count";
        item.maxShowCount = 2;
        AdLoadHelper.AdRequestParams params = request("p2", config, new RecordingCaller());
        AdConfigResponse.BidCacheConfig cache = AdConfigResponse.BidCacheConfig.createDefault();

        // Bid 20 against a source price of 20: an equal price is left out, so no loader is made.
        params.adHandler.bidEcpm = 20.0;
        assertNull(AdLoadHelper.loadSingleAd(params, item, cache, null).loader);

        // Bid 19 is under the source's 20, and one recorded show is under the limit of 2, so this
        // time the source loads and is marked as recorded.
        params.adHandler.bidEcpm = 19.0;
        AdCounterCache.getInstance().addPositionShowCount("engine-count");
        AdLoader loader = AdLoadHelper.loadSingleAd(params, item, cache, null).loader;
        assertEquals("s1", loader.positionConfigItem.getAdId());
        assertTrue(loader.isRecorded());

        // A second show brings the count to 2, the maximum, so the source is left out again
        // although its price still clears the bid.
        AdCounterCache.getInstance().addPositionShowCount("engine-count");
        assertNull(AdLoadHelper.loadSingleAd(params, item, cache, null).loader);
    }

    @Test
    public void aShownLoaderWithoutAnAdSourceIsCountedAndTheCountSaved() throws Exception {
        // An anonymous subclass with nothing overridden gives a plain loader with no ad source.
        AdLoader loader = new AdLoader() {
        };
        loader.adType = AdLoaderFactory2.AD_TYPE_FEED;
        // The saved count is read first, so counts left by earlier tests do not matter. Only a
        // rise by exactly one is awaited.
        int before = AdPositionCache.loadTypeShowCount().totalTypeShowCountMap.getOrDefault(loader.adType, 0);

        new AdCounterCache().onLoad(loader);
        // The new count is awaited rather than checked at once: the saved value rises only some
        // time after onLoad returns.
        waitFor(() -> AdPositionCache.loadTypeShowCount().totalTypeShowCountMap.getOrDefault(loader.adType, 0) == before + 1);
    }

    @Test
    public void positionLoader_ordersSourcesByEcpmHighestFirstRanksEqualPricesAlikeAndFillsTheChain() throws Exception {
        AdSourceManager.getInstance(new AdConfig()).registerAdapter("CSJ");
        PositionConfigBean config = new PositionConfigBean();
        config.adConfig = new ArrayList<>();
        // Sources s0 to s3 priced 10, 30, 30, 20. Sorted highest first: s1 and s2 (30), then s3
        // (20), then s0 (10), with dense ranks 1, 1, 2, 3.
        double[] prices = {10, 30, 30, 20};
        for (int i = 0; i < prices.length; i++) {
            PositionConfigBean.PositionConfigItem item = new PositionConfigBean.PositionConfigItem();
            item.adPlatform = "CSJ";
            item.adId = "s" + i;
            item.adPositionType = AdLoaderFactory2.AD_TYPE_FEED;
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
        // The AdShowManager is the chain that loadAds fills, checked at the end through
        // countLoaders.
        AdShowManager chain = new AdShowManager(params);

        AtomicReference<List<AdRequestHolder>> loaded = new AtomicReference<>();
        new AdPositionLoader(chain, config, params, false).loadAds(loaded::set);
        // The callback gets the sorted holders, and the test waits until it has fired.
        waitFor(() -> loaded.get() != null);

        List<String> order = new ArrayList<>();
        List<Integer> ranks = new ArrayList<>();
        for (AdRequestHolder holder : loaded.get()) {
            order.add(holder.positionConfig.getAdId());
            ranks.add(holder.adLoader.rankIndex);
        }
        // Only places 2 and 3 are compared, because the order of the tied s1 and s2 is not fixed.
        assertEquals(Arrays.asList("s3", "s0"), order.subList(2, 4));
        assertEquals(Arrays.asList(1, 1, 2, 3), ranks);
        assertEquals(4, chain.countLoaders());
    }

    @Test
    public void anSdkVersionThatCannotBeReadIsUnknownOnEveryAsk() {
        // Uses whichever registered id the key set yields first.
        String id = AdVersionRegistry.adVersions.keySet().iterator().next();
        AdVersion version = AdVersionRegistry.adVersions.get(id);
        // Points the entry at a class name that does not exist, so its version cannot be read.
        version.buildConfigName = "no.such.BuildConfig";
        try {
            // Asked twice: the second call must also give null, so a failed read does not leave a
            // value behind for the next ask.
            assertNull(AdVersionRegistry.loadVersionInfo(id));
            assertNull(AdVersionRegistry.loadVersionInfo(id));
        } finally {
            // Restores the field and clears configCache, so later tests read versions afresh.
            version.buildConfigName = null;
            AdVersionRegistry.configCache.clear();
        }
    }
}
