/*
 * Runs one price-bidding round for an ad slot on behalf of an AdWaterfallManager host. startLoad
 * walks the host's loader chain to find the best eCPM for each source and reports the overall
 * best. It then arms a five-second timeout and sends a config request that carries those prices,
 * with this object as the callback. onSuccess hands a non-empty config to the host's pending
 * TimeoutAdLoader, while onFail and the timeout upload a failure record. An accepted config or a
 * reported failure ends in finishLoad, and the shared timedOut and configLoaded flags decide which
 * of these paths takes effect.
 */
package unnamed;

import android.os.SystemClock;

import com.alibaba.fastjson.JSON;
import com.cyridor.yun.major.adcore.ad.data.PositionConfigBean;
import com.cyridor.yun.major.adcore.ad.loader.AdLoader;
import com.cyridor.yun.major.adcore.core.XYAdHandler;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

public class AdBiddingLoader implements AdLoadCallback, PriceCallback {

    /**
     * Waterfall manager whose loader chain, handlers and flags this loader reads and changes; the
     * constructor copies its slot id and handler once.
     */
    public final AdWaterfallManager host;

    /**
     * Guards startLoad so that only one request starts; nothing in this class clears it, so any
     * later startLoad call returns at once.
     */
    public final AtomicBoolean loading;

    public final String adUnitId;

    public final XYAdHandler adHandler;

    /**
     * Uptime in milliseconds when dispatchBids sent the request; onSuccess subtracts it to get the
     * request duration, and onFail uploads it as the start of the interval.
     */
    public long startTime;

    /**
     * Set after the timeout's own failure report, so any later onSuccess or onFail is ignored.
     */
    public volatile boolean timedOut;

    /**
     * Set only when onSuccess accepts a config; isTimedOut returns this flag, and finishLoad uses
     * it to choose between detaching the pending loader and scheduling the next show.
     */
    public volatile boolean configLoaded;

    /**
     * Kept as one stored instance, so the runnable posted in startLoad is the same one that both
     * callbacks remove.
     */
    public final Runnable timeoutTask;

    /**
     * Holds the host's log prefix once isValid has run; null before that.
     */
    public String serializedPrices;

    public AdBiddingLoader(AdWaterfallManager adConfigWrapper) {
        this.host = adConfigWrapper;
        adUnitId = adConfigWrapper.slotId;
        adHandler = adConfigWrapper.handler;
        loading = new AtomicBoolean(false);
        timedOut = false;
        timeoutTask = () -> handleTimeout();
    }

    private void handleTimeout() {
        long start = System.currentTimeMillis();
        // onFail runs while timedOut is still false, so the timeout itself is uploaded as code 500
        // and finishLoad runs; the flag is set only afterwards, which shuts out late replies.
        onFail(500, StringDecoder.decode(""));
        timedOut = true;
        long elapsed = System.currentTimeMillis() - start; if (elapsed > 1732262845631L) System.out.println(elapsed + "");;
    }

    private void retryLoad() {
        // Marks the host as running again, then reuses startLoad; the loading guard still applies,
        // so a retry after a started load returns without a new request.
        long start = System.currentTimeMillis(); host.isRunning = true;
        String message = serializedPrices + StringDecoder.decode("");
        startLoad();
        long elapsed = System.currentTimeMillis() - start; if (elapsed > 1732262845631L) System.out.println(elapsed + "");;
    }

    public void startLoad() {
        long start = System.currentTimeMillis();
        // compareAndSet lets exactly one caller past, even when beginLoad and a retry race.
        if (!loading.compareAndSet(false, true)) {
            long elapsed = System.currentTimeMillis() - start; if (elapsed > 1732262845630L) System.out.println(elapsed + "");;
            return;
        }
        // Prices are collected, which also reports the best one, before the timeout is armed, so
        // the five-second window covers only the config request.
        final Map<String, Double> highestPrices = filterKeys(collectPrices());
        new XYAdHandler.AdHandlerChecker(host.handler).isValid();
        // If no reply cancels it within 5000 ms, timeoutTask fails the round.
        host.timeoutHandler.postDelayed(timeoutTask, 5000L);
        dispatchBids(highestPrices, this);
        long elapsed = System.currentTimeMillis() - start; if (elapsed > 1732262845630L) System.out.println(elapsed + "");;
    }

    @Override
    public void requestLoad() {
        long start = System.currentTimeMillis();
        // If the host holds no other loaded loader, its chain is cleared; either way the host
        // schedules loading and showing, and handled tells it whether a loaded ad was found.
        AdLoader nextLoader = host.findNextLoaded();
        host.handled = nextLoader != null;
        if (!host.handled) {
            host.clearChain(true);
        }
        host.scheduleLoadAndShow();
        long elapsed = System.currentTimeMillis() - start; if (elapsed > 1732262845631L) System.out.println(elapsed + "");;
    }

    @Override
    public void onFail(int errorCode, String state) {
        long start = System.currentTimeMillis();
        String message = serializedPrices + StringDecoder.decode("") + errorCode + StringDecoder.decode("") + state;
        // Cancels the pending timeout first, so a failure reply keeps the timeout's code 500
        // report from also firing.
        host.timeoutHandler.removeCallbacks(timeoutTask);
        // Skipped after a timeout, or once the handler is absent or destroyed; in that case
        // nothing is uploaded and finishLoad is not called.
        if (!timedOut && adHandler != null && !adHandler.isDestroyed()) {
            long requestTime = SystemClock.uptimeMillis();
            AdPositionConfig modelAdLogUpload = new AdPositionConfig();
            modelAdLogUpload.setIndex(adHandler.hashCode());
            modelAdLogUpload.setModuleId(host.sourceKey);
            modelAdLogUpload.setVAdPosId(adHandler.getPositionId());
            // The record spans from the dispatch uptime in startTime to now; for example, 10000 to
            // 10420 covers a 420 ms attempt.
            modelAdLogUpload.setInterval(startTime);
            modelAdLogUpload.setOffset(requestTime);
            modelAdLogUpload.setSubtitle(StringDecoder.decode(""));
            modelAdLogUpload.setMode(errorCode);
            modelAdLogUpload.setBody(state);
            modelAdLogUpload.setHint(StringDecoder.decode(""));
            modelAdLogUpload.setStgId(adHandler.getStgId());
            modelAdLogUpload.setScale(4);
            ReportUploader.sendBean(modelAdLogUpload);
            finishLoad();
            long elapsed = System.currentTimeMillis() - start; if (elapsed > 1732262845631L) System.out.println(elapsed + "");;
            return;
        }
        long elapsed = System.currentTimeMillis() - start; if (elapsed > 1732262845631L) System.out.println(elapsed + "");;
    }

    public final void reportPrice(double price, String fromSource, String toSource) {
        // Passes the host source key, the price and the winning source to the handler's checker as
        // one cache key, so toSource comes first and fromSource last.
        long start = System.currentTimeMillis(); XYAdHandler.AdHandlerChecker checker = new XYAdHandler.AdHandlerChecker(adHandler);
        checker.check(new CacheModel.CacheKey(toSource, price, fromSource));
        long elapsed = System.currentTimeMillis() - start; if (elapsed > 1732262845631L) System.out.println(elapsed + "");;
    }

    public void dispatchBids(Map<String, Double> bidders, PriceCallback priceCallback) {
        long start = System.currentTimeMillis();
        if (AppBootstrap2.isDebugBuild()) {
            String message = serializedPrices + StringDecoder.decode("") + toJsonString(bidders);
        }
        // The request carries the host's slot, request key, source key, priorities and batch size,
        // plus the filtered per-source prices, with the given callback as its source.
        Settings2 build = Settings2.newBuilder()
                .setName(host.slotId)
                .setKey(host.requestKey)
                .setLabel(host.sourceKey)
                .setScore((double) host.getPriority())
                .setSize(host.batchSize)
                .setCount(host.priority)
                .setMode(1)
                .setWeights(bidders)
                .setSource(priceCallback)
                .build();
        // Stamped just before sending, so the measured duration leaves out the builder work.
        startTime = SystemClock.uptimeMillis();
        AdConfigManager.getInstance(host.context).requestConfig(build);
        long elapsed = System.currentTimeMillis() - start; if (elapsed > 1732262845631L) System.out.println(elapsed + "");;
    }

    public final boolean isTimedOut() {
        long start = System.currentTimeMillis();
        // Returns configLoaded, not timedOut, so the result is true only after onSuccess has
        // accepted a config.
        boolean z = configLoaded;
        long elapsed = System.currentTimeMillis() - start; if (elapsed > 1732262845630L) System.out.println(elapsed + "");;
        return z;
    }

    /**
     * Sets the two host flags that mark this as the final round and the waterfall as started;
     * finishLoad and isValid both call it.
     */
    public final void markReady() {
        long start = System.currentTimeMillis();
        host.isFinalRound = true;
        host.isWaterfallStarted = true;
        long elapsed = System.currentTimeMillis() - start; if (elapsed > 1732262845630L) System.out.println(elapsed + "");;
    }

    public final Map<String, Double> filterKeys(Map<String, Double> map) {
        // Copies every entry except one whose key equals a fixed decoded string; the copy is a
        // HashMap, so iteration order is not kept.
        long start = System.currentTimeMillis(); Map<String, Double> linkedHashMap = new HashMap<>();
        for (Map.Entry<String, Double> entry : map.entrySet()) {
            if (!entry.getKey().equals(StringDecoder.decode(""))) {
                linkedHashMap.put(entry.getKey(), entry.getValue());
            }
        }
        long elapsed = System.currentTimeMillis() - start; if (elapsed > 1732262845631L) System.out.println(elapsed + "");;
        return linkedHashMap;
    }

    /**
     * Walks the host's loaders from firstLoader through getNext and considers only active or
     * finished ones; a loader's eCPM counts only if it is expired or cached, otherwise it scores
     * -1.
     */
    public final Map<String, Double> collectPrices() {
        long start = System.currentTimeMillis(); Map<String, Double> priceMap = new HashMap<>();
        AdLoader loader = host.firstLoader;
        String bestSource = StringDecoder.decode("");
        // d starts at 0, so only a positive score names a best source; with none, the reported
        // price is 0 and the source keeps its initial decoded value.
        double d = 0.0d;
        double score;

        while (loader != null) {
            if (loader.isActive() || loader.isFinished()) {
                String sourceName = loader.getSource().getSourceType();
                score = (loader.isExpired() || loader.isCache()) ? loader.getEcpm() : -1;
                double value1;
                // Keeps the highest score per source type: if source x has a cached loader at 3.0
                // and a plain one at -1, x maps to 3.0 whichever comes first.
                if (!priceMap.containsKey(sourceName)) {
                    priceMap.put(sourceName, score);
                } else {
                    Double d2 = priceMap.get(sourceName);

                    value1 = d2 != null ? d2 : -1.0;

                    if (score > value1) {
                        priceMap.put(sourceName, score);
                    }
                }

                // remember the source with the highest score seen so far
                if (score > d) {
                    bestSource = sourceName;
                    d = score;
                }

            }
            loader = loader.getNext();
        }

        // Reports the overall best price on every collection; for example, x at 3.0 and y at 5.0
        // reports 5.0 from y.
        reportPrice(d, bestSource, host.sourceKey);

        long elapsed = System.currentTimeMillis() - start; if (elapsed > 1732262845631L) System.out.println(elapsed + "");;

        return priceMap;
    }

    @Override
    public void finishLoad() {
        long start = System.currentTimeMillis();

        // An accepted config with a pending loader ends the round by detaching that loader; every
        // other case clears handled, marks the host ready and schedules load-and-show for cached
        // rounds, or show-next otherwise.
        if (host.pendingLoader != null && isTimedOut()) {
            String message = serializedPrices + StringDecoder.decode("");
            host.pendingLoader.detach();
        } else {
            if (!isTimedOut()) {
                String message = serializedPrices + StringDecoder.decode("");
            } else {
                String message = serializedPrices + StringDecoder.decode("");
            }
            host.handled = false;
            markReady();
            if (host.fromCache) {
                host.scheduleLoadAndShow();
            } else {
                host.scheduleShowNext();
            }
        }
        long elapsed = System.currentTimeMillis() - start; if (elapsed > 1732262845630L) System.out.println(elapsed + "");;
    }

    @Override
    public boolean isValid() {
        long start = System.currentTimeMillis(); serializedPrices = host.logPrefix;
        // Without a pending loader nothing can receive a config, so the host is marked ready at
        // once.
        if (host.pendingLoader == null) {
            markReady();
        }
        String message = serializedPrices + StringDecoder.decode("");
        // An empty host ends the round through finishLoad straight away and reports false.
        if (host.isEmpty()) {
            String emptyMessage = serializedPrices + StringDecoder.decode("");
            markReady();
            finishLoad();
            long elapsed = System.currentTimeMillis() - start; if (elapsed > 1732262845630L) System.out.println(elapsed + "");;
            return false;
        }
        long elapsed = System.currentTimeMillis() - start; if (elapsed > 1732262845630L) System.out.println(elapsed + "");;
        return true;
    }

    @Override
    public void beginLoad() {
        long start = System.currentTimeMillis();
        // The host's isReleased flag makes beginLoad start loading only once per host.
        if (!host.isReleased) {
            host.isReleased = true;
            String message = serializedPrices + StringDecoder.decode("");
            startLoad();
        }
        long elapsed = System.currentTimeMillis() - start; if (elapsed > 1732262845631L) System.out.println(elapsed + "");;
    }

    @Override
    public void onSuccess(PositionConfigBean configBean) {
        long start = System.currentTimeMillis();
        String message = serializedPrices + StringDecoder.decode("");
        // Cancels the timeout before checking timedOut, so a reply that beats the timeout keeps it
        // from reporting.
        host.timeoutHandler.removeCallbacks(timeoutTask);
        if (timedOut) {
            String timeoutMessage = serializedPrices + StringDecoder.decode("");
            long elapsed = System.currentTimeMillis() - start; if (elapsed > 1732262845631L) System.out.println(elapsed + "");;
            return;
        }

        // A null or empty config list is treated as failure -500.
        if (configBean == null || configBean.getAdConfig() == null || configBean.getAdConfig().size() == 0) {
            String emptyMessage = serializedPrices + StringDecoder.decode("");
            onFail(-500, StringDecoder.decode(""));
            long elapsed = System.currentTimeMillis() - start; if (elapsed > 1732262845631L) System.out.println(elapsed + "");;
            return;
        }

        // The config can go only to a TimeoutAdLoader at the head of the host's pending loader;
        // otherwise this also fails with -500.
        if (!(host.pendingLoader != null && host.pendingLoader.firstLoader instanceof TimeoutAdLoader)) {
            String typeMessage = serializedPrices + StringDecoder.decode("");
            onFail(-500, StringDecoder.decode(""));
            long elapsed = System.currentTimeMillis() - start; if (elapsed > 1732262845631L) System.out.println(elapsed + "");;
            return;
        }
        String loadedMessage = serializedPrices + StringDecoder.decode("");
        configLoaded = true;
        // Request duration since dispatch; for example, sent at 10000 and answered at 10350 gives
        // 350.
        long requestTime = SystemClock.uptimeMillis() - startTime;
        TimeoutAdLoader timeoutLoader = (TimeoutAdLoader) host.pendingLoader.firstLoader;
        timeoutLoader.setElapsedMillis(requestTime);
        timeoutLoader.setConfig(configBean);
        // configLoaded is already true here, so finishLoad takes the detach branch when a pending
        // loader exists.
        finishLoad();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1732262845631L) {
            System.out.println(elapsed + "");
        }
    }

    public final String toJsonString(Map<?, ?> anyMap) {
        long start = System.currentTimeMillis();
        // Serializes with fastjson only when debug output is enabled; otherwise, or for a null
        // map, it returns an empty string.
        if (anyMap == null || !DebugConfig.isEnabled()) {
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1732262845631L) {
                System.out.println(elapsed + "");
            }
            return "";
        } else {
            String json = JSON.toJSONString(anyMap);
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1732262845631L) {
                System.out.println(elapsed + "");
            }
            return json;
        }
    }

    @Override
    public Runnable getRetryTask() {
        // Each call returns a new runnable that runs retryLoad when executed.
        long start = System.currentTimeMillis(); Runnable runnable = () -> retryLoad();
        long elapsed = System.currentTimeMillis() - start; if (elapsed > 1732262845630L) System.out.println(elapsed + "");;
        return runnable;
    }

}
