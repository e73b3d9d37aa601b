/*
 * Robolectric tests for the ad adapters built on the Pangle SDK classes. Each test builds loaders
 * from four things: a source made by AdSourceManager for "CSJ", a position item, the shared Events
 * counter and a container. It then starts the loaders and inspects the counter, lastError and the
 * reporter. Failures reach the listener through the main looper, so tests idle it or wait on it
 * with MainLooperWait before checking. The bidding tests mark a loader active, record a server win
 * with notifyWin, and settle it against a rival loader with onBidWon or onBidLost. One of these
 * tests runs a local HttpServer to collect the notice requests.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import android.os.Looper;

import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.cyridor.yun.major.adcore.ad.data.PositionConfigBean;
import com.cyridor.yun.major.adcore.ad.loader.AdLoader;
import com.solar.launch.MainLooperWait;
import com.sun.net.httpserver.HttpServer;

import java.lang.reflect.Proxy;
import java.math.BigDecimal;
import java.net.InetSocketAddress;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Pangle (CSJ) adapters over the SDK stand-in, made as an AdLoaderGenerator makes one: (context, the platform's
 * source, the position's item, listener, container, code id), and started as the engine's waterfall starts a loader
 * (startRequest, AdWaterfallManager).
 */
@RunWith(RobolectricTestRunner.class)
public class PangleAdapterTest {

    /** Counts the engine-facing callbacks of one loader. */
    static class Events implements AdEventListener2 {
        /**
         * Count load successes and failures. All other callbacks are ignored.
         */
        int loaded;
        int failed;

        public void onAdLoaded() { loaded++; }
        public void onAdFailed() { failed++; }
        public void onAdShow() { }
        public void onAdExposed() { }
        public void onAdClicked() { }
        public void onAdClosed() { }
        public void onAdDismissed() { }
        public void onSkippedVideo() { }
        public void onVideoComplete() { }
        public void onVideoFinish() { }
        public void onRewarded() { }
        public void onAdFallback() { }
    }

    /**
     * A single counter shared by every loader a test creates. JUnit builds a fresh test instance
     * for each test, so the counts start at zero.
     */
    private final Events events = new Events();

    /**
     * Builds a feed loader for position "feed-1" with code id "code-1". The bidding tests call it
     * again to get a rival or winner with the same setup.
     */
    private ExpressFeedAd createFeedAd() {
        AdRequestParams source = new AdSourceManager(new AdConfig()).createAdapter("CSJ");
        PositionConfigBean.PositionConfigItem item = new PositionConfigBean.PositionConfigItem();
        item.adPositionID = "feed-1";
        return new ExpressFeedAd(RuntimeEnvironment.getApplication(), source, item, events, new AdContainer2(), "code-1");
    }

    @Test
    public void noFill_reachesTheFailureCallbackOnceWithTheSdkCodeAndMessage() {
        ExpressFeedAd ad = createFeedAd();

        // The failure is not reported during startRequest. It is posted and runs only once the
        // main looper is idled.
        ad.startRequest();
        assertEquals(0, events.failed);
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(1, events.failed);
        assertEquals(0, events.loaded);
        // lastError joins the SDK code 20001 and the message "no fill" with no separator.
        assertEquals("20001no fill", ad.lastError);
        assertTrue(ad.isFinished());
    }

    @Test
    public void everyPangleFormat_endsInTheFailureCallbackWithTheSdkError() {
        AdRequestParams source = new AdSourceManager(new AdConfig()).createAdapter("CSJ");
        PositionConfigBean.PositionConfigItem item = new PositionConfigBean.PositionConfigItem();
        item.adPositionID = "pos-2";
        android.content.Context context = RuntimeEnvironment.getApplication();
        BidAdController[] ads = {
                new ExpressBannerAd(context, source, item, events, new AdContainer2(), "banner-1"),
                new FullScreenVideoAdapter(context, source, item, events, new AdContainer2(), "full-1"),
                new PangleRewardVideoAd(context, source, item, events, new AdContainer2(), "reward-1"),
                new RewardVideoAdWrapper(context, source, item, events, new AdContainer2(), "reward-2"),
                new SplashAdWrapper(context, source, item, events, new AdContainer2(), "splash-1"),
        };
        // All five loaders share one Events, so after idling the failure count must equal five,
        // one per loader.
        for (BidAdController ad : ads) {
            ad.startRequest();
        }
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(ads.length, events.failed);
        for (BidAdController ad : ads) {
            // The check allows any text between the code and the message, unlike the exact
            // "20001no fill" expected from the feed loader.
            assertTrue(ad.getClass().getSimpleName(), ad.lastError.contains("20001") && ad.lastError.endsWith("no fill"));
        }
    }

    @Test
    public void activeLoaderWithoutBiddingToken_failsTheBidWith504() throws Exception {
        ExpressFeedAd ad = createFeedAd();
        // Marking the loader active sends startBidding down the bidding path. With no bidding
        // token, that path fails with an error starting with 504.
        ad.active = true;

        ad.startBidding();

        // The failure arrives asynchronously, so the test waits on the main looper for it.
        MainLooperWait.waitFor(() -> events.failed == 1);
        assertTrue(ad.lastError.startsWith("504"));
    }

    @Test
    public void bidWon_firesTheWinNoticesAndSettlesBelowItsOwnPrice() throws Exception {
        List<String> hits = new CopyOnWriteArrayList<>();
        // Port 0 lets the system pick a free port. Each request path is recorded and answered with
        // 200 and no body, since -1 means no body.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            hits.add(exchange.getRequestURI().getPath());
            exchange.sendResponseHeaders(200, -1);
            exchange.close();
        });
        server.start();
        try {
            String base = "http://127.0.0.1:" + server.getAddress().getPort();
            ExpressFeedAd ad = createFeedAd();
            ad.active = true;
            // The win and loss URL lists are JSON arrays pointing at the local server. A price of
            // 3.0 turns this into a server-bidding loader.
            BidAdController.notifyWin(ad, "adm", 3.0, "[\"" + base + "/win\"]", "[\"" + base + "/loss\"]");
            assertTrue(ad.isServerBidding());

            AdLoader rival = createFeedAd();
            // The rival's eCPM of 2.0 is below this loader's price of 3.0.
            rival.setEcpm(2.0);
            ad.onBidWon(rival);

            // Only the win notice is sent, so exactly one hit arrives. The settled price must stay
            // above 0 and under 300, which is the 3.0 price moved two places as in the loss test.
            MainLooperWait.waitFor(() -> hits.contains("/win"));
            assertEquals(1, hits.size());
            assertTrue(ad.bidPrice > 0 && ad.bidPrice < 300);
            assertTrue(ad.adReporter.won);
        } finally {
            // Stopping with a delay of 0 frees the port even when an assertion above has failed.
            server.stop(0);
        }
    }

    @Test
    public void bidLost_settlesAtTheWinnersPriceToTheCent() {
        ExpressFeedAd ad = createFeedAd();
        ad.active = true;
        BidAdController.notifyWin(ad, "adm", 3.0, "[]", "[]");
        AdLoader winner = createFeedAd();
        winner.setEcpm(2.35);

        ad.onBidLost(winner);

        // BigDecimal built from the string keeps 2.35 exact. Moving the point two places and
        // truncating gives whole cents: with a minimum price of 0.01, 2.36 becomes 236.
        assertEquals(new BigDecimal("2.35").add(AdConfigManager2.getInstance().getMinPrice()).movePointRight(2).intValue(),
                ad.adReporter.settlePrice);
    }

    @Test
    public void invalidRewardToAPlainListener_isNotCastToTheChainCallback() {
        AdRequestParams source = new AdSourceManager(new AdConfig()).createAdapter("CSJ");
        // The video is a proxy whose every method returns null.
        TTRewardVideoAd video = (TTRewardVideoAd) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class[]{TTRewardVideoAd.class}, (p, m, a) -> null);
        RewardVideoAdWrapper ad = new RewardVideoAdWrapper(RuntimeEnvironment.getApplication(), source,
                new PositionConfigBean.PositionConfigItem(), events, new AdContainer2(), "reward-3") {
            @Override
            public TTAdNative createTTAdNative() {
                // The overridden factory returns a proxy that treats the second argument of any
                // call as the reward video listener and hands it the video at once. As a result,
                // doLoad completes synchronously.
                return (TTAdNative) Proxy.newProxyInstance(getClass().getClassLoader(), new Class[]{TTAdNative.class},
                        (p, m, a) -> { ((TTAdNative.RewardVideoAdListener) a[1]).onRewardVideoAdLoad(video); return null; });
            }
        };
        ad.doLoad();
        assertEquals(1, events.loaded);

        // An invalid reward (false, amount 0) reaches a listener that is a plain Events. The test
        // passes as long as this call does not throw.
        ad.rewardListener.onRewardArrived(false, 0, new Bundle());
    }
}
