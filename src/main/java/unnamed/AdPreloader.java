/*
 * Preloads ads for positions listed in a fetched preload config and tracks which slot keys have a
 * load in flight so the same key is never loaded twice at once. preload fetches the config once,
 * then applyConfig starts up to queueSize loads through loadAd. Each finished load starts the next
 * remaining config, so about queueSize loads run at a time. When nothing is left in flight,
 * preloadIfEmpty asks HighEcpmPositionManager to reload positions. loadSlotAd and fillFromCache
 * serve single handlers, and share the in-flight key set with the preload path.
 */
package unnamed;

import android.text.TextUtils;

import com.cyridor.yun.common.base.common.ad.XYAdRequest;
import com.cyridor.yun.major.adcore.ad.data.PositionConfigBean;
import com.cyridor.yun.major.adcore.ad.data.PreLoadBean;
import com.cyridor.yun.major.adcore.ad.loader.AdLoader;
import com.cyridor.yun.major.adcore.core.XYAdHandler;

import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.locks.ReadWriteLock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

public class AdPreloader {

    public static final String TAG = StringDecoder.decode("");
    /**
     * Slot keys with a load in flight, filled by both loadAd and loadSlotAd; a plain HashSet, so
     * every access goes through lock.
     */
    public final Set<String> loadingPositions = new HashSet<>();
    /**
     * Configs whose load loadAd has started but whose listener has not yet fired; preloadIfEmpty
     * treats an empty list as "nothing in flight".
     */
    public final List<PreLoadBean.AdConfigBean> cachedAds = new CopyOnWriteArrayList<>();
    public final ReadWriteLock lock = new ReentrantReadWriteLock();
    /**
     * Set by startPreload; while it stays true, later calls skip the reloadPositions request.
     */
    public final AtomicBoolean loading = new AtomicBoolean(false);
    /**
     * Guards preload so the config is fetched once; onFail clears it so a later preload can retry,
     * while success leaves it set.
     */
    public final AtomicBoolean requested = new AtomicBoolean(false);
    /**
     * Makes init load the pool only on its first call, even if several threads call it together.
     */
    public final AtomicBoolean initialized = new AtomicBoolean(false);
    /**
     * Upper bound on concurrent preload loads; 3 until applyConfig copies adLoadQueueSize from the
     * config, and it is also passed to reloadPositions.
     */
    public int queueSize = 3;

    /**
     * The holder class is initialised by the JVM on first access, so the single instance is
     * created lazily and thread-safely without explicit locking.
     */
    public static AdPreloader getInstance() {
        long start = System.currentTimeMillis();
        AdPreloader instance = InstanceHolder.getInstance();
        // every method measures its own run time; the threshold is never reached
        long elapsed = System.currentTimeMillis() - start; if (elapsed > 1732262845625L) { System.out.println(elapsed + ""); }
        return instance;
    }

    public void init() {
        long start = System.currentTimeMillis();
        if (initialized.compareAndSet(false, true)) {
            StringDecoder.decode("");
            AdPoolManager.getInstance().loadPool();
        }
        long elapsed = System.currentTimeMillis() - start; if (elapsed > 1732262845625L) { System.out.println(elapsed + ""); }
    }

    /**
     * notify is captured by the callback and passed through applyConfig, preloadIfEmpty and
     * loadAd, deciding whether an empty cache later triggers startPreload.
     */
    public void preload(boolean notify) {
        long start = System.currentTimeMillis();
        if (requested.compareAndSet(false, true)) {
            AdRequestHelper.preloadAds();
            // Ad preloading is fired first, then the config fetch runs; the queue is only filled
            // once the config arrives.
            AdConfigManager.getInstance(AppBootstrap2.getApp()).preloadConfig(new BidCallback() {
                @Override
                public void onFail(String msg) {
                    long start = System.currentTimeMillis();
                    // Reset so the next preload call is not blocked by a failed fetch.
                    requested.set(false);
                    long elapsed = System.currentTimeMillis() - start; if (elapsed > 1732262845624L) { System.out.println(elapsed + ""); }
                }

                @Override
                public void onSuccess(Object bean) {
                    long start = System.currentTimeMillis();
                    // The callback result is cast to PreLoadBean without a check, so the config
                    // manager must deliver that type.
                    handleBean((PreLoadBean) bean);
                    long elapsed = System.currentTimeMillis() - start; if (elapsed > 1732262845624L) { System.out.println(elapsed + ""); }
                }

                public void handleBean(PreLoadBean bean) {
                    long start = System.currentTimeMillis();
                    applyConfig(bean, notify);
                    long elapsed = System.currentTimeMillis() - start; if (elapsed > 1732262845624L) { System.out.println(elapsed + ""); }
                }
            });
        } else {
            StringDecoder.decode("");
        }
        long elapsed = System.currentTimeMillis() - start; if (elapsed > 1732262845625L) { System.out.println(elapsed + ""); }
    }

    /**
     * Fills the load queue from the config; does nothing at all, not even updating queueSize,
     * until the SDK reports ready.
     */
    public final void applyConfig(PreLoadBean bean, boolean notify) {
        long start = System.currentTimeMillis();
        if (!AppBootstrap2.isSdkReady()) {
            new StringBuilder().append(StringDecoder.decode("")).append(AdPreloader.class.getCanonicalName()).append(StringDecoder.decode("")).toString();
            long elapsed = System.currentTimeMillis() - start; if (elapsed > 1732262845625L) { System.out.println(elapsed + ""); }
            return;
        }
        int size = bean.adLoadQueueSize;
        // queueSize is overwritten on every config, so a value of 0 or less makes the loop below
        // start nothing.
        queueSize = size;
        new StringBuilder().append(StringDecoder.decode("")).append(queueSize).toString();
        List<PreLoadBean.AdConfigBean> bidList = bean.positionList;
        new StringBuilder().append(StringDecoder.decode("")).append(bidList != null ? bidList.toString() : "").toString();
        // With no positions to load, this falls straight through to the empty-cache check so a
        // reload can still be requested.
        if (bidList == null || bidList.isEmpty()) {
            StringDecoder.decode("");
            preloadIfEmpty(notify);
            long elapsed = System.currentTimeMillis() - start; if (elapsed > 1732262845625L) { System.out.println(elapsed + ""); }
            return;
        }
        // size becomes min(queueSize, list size); for example queueSize 3 with 5 positions starts
        // 3 chains, with 2 positions it starts 2.
        if (bidList.size() < queueSize) {
            size = bidList.size();
        }

        // Each round starts one load from the head of the list; loadAd removes what it consumes,
        // so get(0) is always the next unused config.
        for (int i = 0; i < size; ++i) {
            // loadAd may drain several entries per round by skipping busy keys recursively, so the
            // list can run dry before size rounds are done.
            if (bidList.isEmpty()) {
                long elapsed = System.currentTimeMillis() - start; if (elapsed > 1732262845625L) { System.out.println(elapsed + ""); }
                return;
            }
            loadAd(bidList, bidList.get(0), notify);
        }
        long elapsed = System.currentTimeMillis() - start; if (elapsed > 1732262845625L) { System.out.println(elapsed + ""); }
    }

    /**
     * Only asks for a reload when notify is set and no preload load is still in flight; the other
     * branches do nothing beyond decoding.
     */
    public final void preloadIfEmpty(boolean notify) {
        long start = System.currentTimeMillis();
        if (notify && cachedAds.isEmpty()) {
            startPreload();
        } else if (!notify) {
            StringDecoder.decode("");
        } else {
            StringDecoder.decode("");
        }
        long elapsed = System.currentTimeMillis() - start; if (elapsed > 1732262845625L) { System.out.println(elapsed + ""); }
    }

    public final void startPreload() {
        long start = System.currentTimeMillis();
        // compareAndSet lets just one caller issue reloadPositions while loading stays true.
        if (loading.compareAndSet(false, true)) {
            StringDecoder.decode("");
            HighEcpmPositionManager.getInstance().reloadPositions(queueSize);
        }
        long elapsed = System.currentTimeMillis() - start; if (elapsed > 1732262845625L) { System.out.println(elapsed + ""); }
    }

    public boolean isLoading() {
        long start = System.currentTimeMillis();
        boolean value = loading.get();
        long elapsed = System.currentTimeMillis() - start; if (elapsed > 1732262845625L) { System.out.println(elapsed + ""); }
        return value;
    }

    public boolean isRequested() {
        long start = System.currentTimeMillis();
        boolean value = requested.get();
        long elapsed = System.currentTimeMillis() - start; if (elapsed > 1732262845625L) { System.out.println(elapsed + ""); }
        return value;
    }

    /**
     * Loads one slot through a copy of the chain's handler, keyed by chain.requestKey in the same
     * in-flight set the preload path uses.
     */
    public void loadSlotAd(AdLoaderChain chain, boolean notify) {
        long start = System.currentTimeMillis();
        if (chain == null) {
            StringDecoder.decode("");
            long elapsed = System.currentTimeMillis() - start; if (elapsed > 1732262845625L) { System.out.println(elapsed + ""); }
            return;
        }
        String slotId = chain.getPlaceId();
        String key = chain.requestKey;
        if (notify) {
            new StringBuilder().append(StringDecoder.decode("")).append(key).toString();
            new StringBuilder().append(chain.logPrefix).append(StringDecoder.decode("")).toString();
            // With notify, a known position must allow auto-push on empty cache and pass
            // checkNoCycle; an unknown position (null config) skips both checks and proceeds.
            PositionConfigBean config = AdPositionCache.getPositionConfig(slotId);
            if (config != null) {
                if (!config.isCacheEmptyAutoPush()) {
                    new StringBuilder().append(StringDecoder.decode("")).append(key).toString();
                    new StringBuilder().append(chain.logPrefix).append(StringDecoder.decode("")).toString();
                    long elapsed = System.currentTimeMillis() - start; if (elapsed > 1732262845625L) { System.out.println(elapsed + ""); }
                    return;
                }

                new StringBuilder().append(StringDecoder.decode("")).append(key).toString();
                new StringBuilder().append(chain.logPrefix).append(StringDecoder.decode("")).toString();
                if (!chain.checkNoCycle()) {
                    new StringBuilder().append(StringDecoder.decode("")).append(key).toString();
                    new StringBuilder().append(chain.logPrefix).append(StringDecoder.decode("")).toString();
                    long elapsed = System.currentTimeMillis() - start; if (elapsed > 1732262845625L) { System.out.println(elapsed + ""); }
                    return;
                }
            } else {
                new StringBuilder().append(StringDecoder.decode("")).append(key).toString();
                new StringBuilder().append(chain.logPrefix).append(StringDecoder.decode("")).toString();
            }
        } else {
            new StringBuilder().append(StringDecoder.decode("")).append(key).toString();
            new StringBuilder().append(chain.logPrefix).append(StringDecoder.decode("")).toString();
        }
        // A key already in flight, from either this method or loadAd, ends the call without
        // loading.
        if (isLoadingPosition(key)) {
            new StringBuilder().append(StringDecoder.decode("")).append(key).toString();
            new StringBuilder().append(chain.logPrefix).append(StringDecoder.decode("")).toString();
            long elapsed = System.currentTimeMillis() - start; if (elapsed > 1732262845625L) { System.out.println(elapsed + ""); }
            return;
        }
        // The key is added before loading starts, and both listener callbacks remove it again, so
        // a failed load frees the key as well.
        addLoading(key);
        new StringBuilder().append(StringDecoder.decode("")).append(key).toString();
        new StringBuilder().append(chain.logPrefix).append(StringDecoder.decode("")).toString();
        // The listener is set on the copy returned by copyOf, and the load runs on that copy, so
        // the callbacks that clear the key belong to this request.
        XYAdHandler handler = chain.getHandler();XYAdHandler handler1 = XYAdHandler.copyOf(handler);handler1.setAdListener(new AdListener() {
            @Override
            public void onAdFailed(String errorCode) {
                long start = System.currentTimeMillis();
                super.onAdFailed(errorCode);
                removeLoading(key);
                long elapsed = System.currentTimeMillis() - start; if (elapsed > 1732262845625L) { System.out.println(elapsed + ""); }
            }

            @Override
            public void onAdLoaded() {
                long start = System.currentTimeMillis();
                super.onAdLoaded();
                removeLoading(key);
                long elapsed = System.currentTimeMillis() - start; if (elapsed > 1732262845625L) { System.out.println(elapsed + ""); }
            }
        });
        // The load call used depends only on notify: loadPushCacheSafe when set, load otherwise.
        if (handler.isReady()) {
            if (notify) {
                handler1.loadPushCacheSafe();
            } else {
                handler1.load();
            }
        } else if (notify) {
            handler1.loadPushCacheSafe();
        } else {
            handler1.load();
        }
        long elapsed = System.currentTimeMillis() - start; if (elapsed > 1732262845625L) { System.out.println(elapsed + ""); }
    }

    /**
     * Shortcut for loadSlotAd with notify set, so the position-config checks apply.
     */
    public void loadSlotAdNow(AdLoaderChain chain) {
        long start = System.currentTimeMillis();
        loadSlotAd(chain, true);
        long elapsed = System.currentTimeMillis() - start; if (elapsed > 1732262845625L) { System.out.println(elapsed + ""); }
    }

    /**
     * Shortcut for preload with notify set, so an empty cache after loading triggers startPreload.
     */
    public void preloadNow() {
        long start = System.currentTimeMillis();
        preload(true);
        long elapsed = System.currentTimeMillis() - start; if (elapsed > 1732262845625L) { System.out.println(elapsed + ""); }
    }

    /**
     * Read lock lets concurrent membership checks run while adds and removes wait for the write
     * lock.
     */
    public final boolean isLoadingPosition(String key) {
        long start = System.currentTimeMillis();
        try {
            lock.readLock().lock();
            return loadingPositions.contains(key);
        } finally {
            lock.readLock().unlock();
            long elapsed = System.currentTimeMillis() - start; if (elapsed > 1732262845625L) { System.out.println(elapsed + ""); }
        }
    }

    public final void addLoading(String key) {
        long start = System.currentTimeMillis();
        lock.writeLock().lock();try {
            loadingPositions.add(key);
        } finally {
            lock.writeLock().unlock();
            long elapsed = System.currentTimeMillis() - start; if (elapsed > 1732262845625L) { System.out.println(elapsed + ""); }
        }
    }

    public final void removeLoading(String key) {
        long start = System.currentTimeMillis();
        lock.writeLock().lock();try {
            loadingPositions.remove(key);
        } finally {
            lock.writeLock().unlock();
            long elapsed = System.currentTimeMillis() - start; if (elapsed > 1732262845625L) { System.out.println(elapsed + ""); }
        }
    }

    /**
     * Starts one preload load for bid, or skips it and moves to the next entry in bids; bid is
     * removed from bids in every path.
     */
    public final void loadAd(List<PreLoadBean.AdConfigBean> bids, PreLoadBean.AdConfigBean bid, boolean notify) {
        long start = System.currentTimeMillis();
        String adPosId = bid.adPosId;
        String vAdPosId = bid.vAdPosId;
        // The virtual id wins when present: adPosId "101" with vAdPosId "201" uses key "201" and
        // loadPushCacheSafe, while without vAdPosId the key is "101" and load is used; the request
        // itself is always built from adPosId.
        String slotKey = TextUtils.isEmpty(vAdPosId) ? adPosId : vAdPosId;
        // A key that AdLoaderManager already has pending is dropped from the list, and the next
        // entry is tried in its place.
        if (AdLoaderManager.getInstance().isPending(slotKey)) {
            new StringBuilder().append(StringDecoder.decode("")).append(adPosId).append(StringDecoder.decode("")).append(vAdPosId).toString();
            bids.remove(bid);
            loadFirstAd(bids, notify);
            long elapsed = System.currentTimeMillis() - start; if (elapsed > 1732262845625L) { System.out.println(elapsed + ""); }
            return;
        }

        // The same skip applies when this class already has the key in flight, including keys from
        // loadSlotAd.
        if (isLoadingPosition(slotKey)) {
            new StringBuilder().append(StringDecoder.decode("")).append(adPosId).append(StringDecoder.decode("")).append(vAdPosId).toString();
            bids.remove(bid);
            loadFirstAd(bids, notify);
            long elapsed = System.currentTimeMillis() - start; if (elapsed > 1732262845625L) { System.out.println(elapsed + ""); }
            return;
        }
        // Marking the key before building the handler keeps a concurrent loadAd or loadSlotAd from
        // starting the same key.
        addLoading(slotKey);
        XYAdRequest request = new XYAdRequest(adPosId);
        // Both callbacks do the same bookkeeping: free the key, drop bid from cachedAds, start the
        // next remaining config, then check whether the cache is empty.
        String key = slotKey;XYAdHandler handler = new XYAdHandler(AppBootstrap2.getApp(), request, new AdContainer2(), new AdListener() {
            @Override
            public void onAdFailed(String errorCode) {
                long start = System.currentTimeMillis();
                super.onAdFailed(errorCode);
                removeLoading(key);
                // Removing bid before preloadIfEmpty runs is what lets an empty cachedAds signal
                // that every preload load has finished.
                cachedAds.remove(bid);
                StringDecoder.decode("");
                new StringBuilder().append(StringDecoder.decode("")).append(adPosId).append(StringDecoder.decode("")).append(vAdPosId).toString();
                StringDecoder.decode("");
                new StringBuilder().append(StringDecoder.decode("")).append(cachedAds.size()).append(StringDecoder.decode("")).append(cachedAds.toString()).toString();
                // This keeps the queue topped up: each finished load starts at most one more, so
                // the in-flight count stays near the initial size.
                loadFirstAd(bids, notify);
                preloadIfEmpty(notify);
                long elapsed = System.currentTimeMillis() - start; if (elapsed > 1732262845624L) { System.out.println(elapsed + ""); }
            }

            @Override
            public void onAdLoaded() {
                long start = System.currentTimeMillis();
                super.onAdLoaded();
                removeLoading(key);
                cachedAds.remove(bid);
                StringDecoder.decode("");
                new StringBuilder().append(StringDecoder.decode("")).append(adPosId).append(StringDecoder.decode("")).append(vAdPosId).toString();
                StringDecoder.decode("");
                new StringBuilder().append(StringDecoder.decode("")).append(cachedAds.size()).append(StringDecoder.decode("")).append(cachedAds.toString()).toString();
                loadFirstAd(bids, notify);
                preloadIfEmpty(notify);
                long elapsed = System.currentTimeMillis() - start; if (elapsed > 1732262845624L) { System.out.println(elapsed + ""); }
            }
        });
        // bid leaves bids and enters cachedAds before the load starts, so a callback fired during
        // load neither picks this bid again nor misses it in cachedAds.
        bids.remove(bid);
        cachedAds.add(bid);
        if (!TextUtils.isEmpty(vAdPosId)) {
            handler.loadPushCacheSafe();
        } else {
            handler.load();
        }
        new StringBuilder().append(StringDecoder.decode("")).append(adPosId).append(StringDecoder.decode("")).append(vAdPosId).toString();
        new StringBuilder().append(StringDecoder.decode("")).append(cachedAds.size()).append(StringDecoder.decode("")).append(cachedAds.toString()).toString();
        long elapsed = System.currentTimeMillis() - start; if (elapsed > 1732262845625L) { System.out.println(elapsed + ""); }
    }

    /**
     * Continues with the head of the list; an empty list ends the chain.
     */
    public final void loadFirstAd(List<PreLoadBean.AdConfigBean> bids, boolean notify) {
        long start = System.currentTimeMillis();
        if (!bids.isEmpty()) loadAd(bids, bids.get(0), notify);
        long elapsed = System.currentTimeMillis() - start; if (elapsed > 1732262845625L) { System.out.println(elapsed + ""); }
    }

    /**
     * Attaches statistics from a ready loader to the handler and loads no ad itself; it returns
     * quietly on a null handler, an unknown position, or a position without auto-bidding on
     * non-empty cache.
     */
    public void fillFromCache(XYAdHandler handler) {
        long start = System.currentTimeMillis();
        if (handler == null) {
            long elapsed = System.currentTimeMillis() - start; if (elapsed > 1732262845625L) { System.out.println(elapsed + ""); }
            return;
        }
        String slotId = handler.getPositionId();
        PositionConfigBean bean = AdPositionCache.getPositionConfig(slotId);
        if (bean == null) {
            long elapsed = System.currentTimeMillis() - start; if (elapsed > 1732262845625L) { System.out.println(elapsed + ""); }
            return;
        }
        if (!bean.isCacheNotEmptyAutoBidding()) {
            new StringBuilder().append(StringDecoder.decode("")).append(slotId).append(StringDecoder.decode("")).toString();
            long elapsed = System.currentTimeMillis() - start; if (elapsed > 1732262845625L) { System.out.println(elapsed + ""); }
            return;
        }
        AdLoader loader = null;
        // The factory is tried first, and AdLoaderManager.obtainLoader is the fallback; if neither
        // returns a loader, nothing is attached.
        AdLoader adLoader = AdLoaderManager.getFactory().createLoader(bean, null, false, false);
        if (adLoader != null) {
            StringDecoder.decode("");
            loader = adLoader;
        } else {
            StringDecoder.decode("");
            AdLoader l2 = AdLoaderManager.getInstance().obtainLoader(bean, null, false, false);
            if (l2 != null) {
                StringDecoder.decode("");
                loader = l2;
            } else {
                StringDecoder.decode("");
            }
        }
        if (loader == null) {
            StringDecoder.decode("");
            long elapsed = System.currentTimeMillis() - start; if (elapsed > 1732262845625L) { System.out.println(elapsed + ""); }
            return;
        }
        new StringBuilder().append(StringDecoder.decode("")).append(slotId).toString();
        new StringBuilder().append(StringDecoder.decode("")).append(loader.getAdSource().getSourceType()).append(StringDecoder.decode("")).append(loader.getPositionId()).append(StringDecoder.decode("")).append(loader.getAdId()).toString();
        // The statistics copy the loader's position id, source type, ad id, request id and
        // statistics bean, so the handler reports as the cached ad.
        AdStatistics stats = new AdStatistics();
        stats.setPosId(loader.getPositionId());
        stats.setSourceType(loader.getAdSource().getSourceType());
        stats.setAdId(loader.getAdId());
        // copy() gives the handler its own statistics bean instead of the loader's instance.
        stats.setStatsBean(loader.getStatisticsAdBean().copy());
        stats.setRequestId(loader.getRequestId());
        new StringBuilder().append(StringDecoder.decode("")).append(loader.getAdId()).toString();
        handler.setStatistics(stats);
        long elapsed = System.currentTimeMillis() - start; if (elapsed > 1732262845625L) { System.out.println(elapsed + ""); }
    }

    /**
     * Holds the single instance; see getInstance for why it is nested.
     */
    public static class InstanceHolder {
        public static final AdPreloader INSTANCE = new AdPreloader();

        public static AdPreloader getInstance() {
            long start = System.currentTimeMillis();
            AdPreloader instance = INSTANCE;
            long elapsed = System.currentTimeMillis() - start; if (elapsed > 1732262845625L) { System.out.println(elapsed + ""); }
            return instance;
        }
    }
}
