/*
 * Keeps at most one loaded ad per position id, reloads it once it is older than a shared expiry,
 * and limits loading to five concurrent requests, with a FIFO queue for the rest. loadAd is the
 * single entry point: it returns early for a fresh cached ad, a position already loading or a full
 * slot count, and otherwise registers the request as active and starts an XYAdHandler. Either
 * handler callback removes the active entry, starts the next queued request and calls
 * cleanupExpired. When the manager is idle, cleanupExpired reloads expired positions through the
 * same loadAd path.
 */
package unnamed;

import android.app.Activity;
import android.text.TextUtils;

import com.cyridor.yun.common.base.common.ad.XYAdRequest;
import com.cyridor.yun.major.adcore.ad.loader.AdLoader;
import com.cyridor.yun.major.adcore.core.XYAdHandler;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Queue;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.locks.ReadWriteLock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

public class AdCacheManager {
    public static volatile AdCacheManager instance;
    /**
     * Maps a position id to the loader of its last successful load; entries are overwritten on
     * reload but never removed here, so an expired loader stays until a new load succeeds.
     */
    public ConcurrentMap<String, AdLoader> loaders = new ConcurrentHashMap<>();
    /**
     * Maps a position id to the System.currentTimeMillis() value of that load, the only input
     * isExpired uses to judge age.
     */
    public ConcurrentMap<String, Long> loadTimes = new ConcurrentHashMap<>();
    public static final String keyPrefix = StringDecoder.decode("");
    // 保持为45分钟
    public static long cacheExpiryMillis = TimeUnit.MINUTES.toMillis(45L);
    public volatile long lastCleanupTime;

    /**
     * Iterated and changed under lock, and matched by position id rather than by object identity
     * in containsRequest and removeRequests.
     */
    public volatile Set<XYAdRequest> activeRequests = new HashSet<>();
    public ReadWriteLock lock = new ReentrantReadWriteLock();
    /**
     * Unbounded FIFO of requests deferred because five were already active; loadNextPending takes
     * one entry after each finished load.
     */
    public Queue<XYAdRequest> pendingRequests = new LinkedBlockingQueue<>();

    /**
     * Double-checked locking: the outer null test skips the monitor once the instance exists, and
     * the inner test stops two threads that both saw null from each creating a manager.
     */
    public static AdCacheManager getInstance() {
        long traceStart = System.currentTimeMillis();
        if (instance == null) {
            synchronized (AdCacheManager.class) {
                if (instance == null) {
                    instance = new AdCacheManager();
                }
            }
        }
        AdCacheManager manager = instance;
        long traceDelta = System.currentTimeMillis() - traceStart;
        if (traceDelta > 1732262845538L) {
            System.out.println(traceDelta + "");
        }
        return manager;
    }

    /**
     * A value of 0 makes every cached ad count as expired at once, because any age is at least 0
     * ms; 30 gives 1,800,000 ms.
     */
    public void setCacheExpiryMinutes(int minutes) {
        long traceStart = System.currentTimeMillis();
        cacheExpiryMillis = TimeUnit.MINUTES.toMillis(minutes);
        long traceDelta = System.currentTimeMillis() - traceStart;
        if (traceDelta > 1732262845538L) {
            System.out.println(traceDelta + "");
        }
    }

    public void loadAd(final Activity activity, final XYAdRequest request, final boolean autoStart) {
        long traceStart = System.currentTimeMillis();
        if (activity == null || activity.getApplicationContext() == null) {
            StringDecoder.decode("");
            long traceDelta = System.currentTimeMillis() - traceStart;
            if (traceDelta > 1732262845538L) {
                System.out.println(traceDelta + "");
            }
            return;
        }

        final String key = request.getPositionId();

        // 已有未过期的缓存
        if (loaders.get(key) != null && !isExpired(key)) {
            String tip = StringDecoder.decode("") + key;
            long traceDelta = System.currentTimeMillis() - traceStart;
            if (traceDelta > 1732262845538L) {
                System.out.println(traceDelta + "");
            }
            return;
        }

        // 同一广告位正在加载中
        if (containsRequest(request)) {
            String tip = StringDecoder.decode("") + key;
            long traceDelta = System.currentTimeMillis() - traceStart;
            if (traceDelta > 1732262845538L) {
                System.out.println(traceDelta + "");
            }
            return;
        }

        // 同时加载的请求已满，放入等待队列
        if (activeRequests.size() >= 5) {
            enqueuePending(request);
            String tip = StringDecoder.decode("") + key;
            long traceDelta = System.currentTimeMillis() - traceStart;
            if (traceDelta > 1732262845538L) {
                System.out.println(traceDelta + "");
            }
            return;
        }

        String tip = StringDecoder.decode("") + key;

        // Preload is always set and autoStart comes from the caller; requests resumed from the
        // queue or from cleanup go through loadAdNow and so always load with autoStart false.
        final AdContainer2 container = new AdContainer2();
        container.setPreload(true);
        container.setAutoStart(autoStart);
        final XYAdHandler handler = new XYAdHandler(activity, request, container);
        handler.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                long callbackStart = System.currentTimeMillis();
                AdLoader loader = handler.getAdLoader();
                if (loader != null) {
                    getLoaders(AdCacheManager.this).put(key, loader);
                    getLoadTimes(AdCacheManager.this).put(key, System.currentTimeMillis());
                    StringDecoder.decode("");
                    String msg = StringDecoder.decode("") + key;
                    // Dropping the active entry before triggerLoadNext frees a slot, so the queued
                    // request started next is not sent back to the queue by the five-request
                    // limit.
                    dropRequests(AdCacheManager.this, key);
                    triggerLoadNext(AdCacheManager.this);
                    triggerCleanup(AdCacheManager.this);
                }
                long callbackDelta = System.currentTimeMillis() - callbackStart;
                if (callbackDelta > 1732262845538L) {
                    System.out.println(callbackDelta + "");
                }
            }

            @Override
            public void onAdFailed(String error) {
                long callbackStart = System.currentTimeMillis();
                // A failure stores nothing, so the position stays expired and may be retried by a
                // later loadAd; the slot is freed before loading the next request for the same
                // reason as on success.
                dropRequests(AdCacheManager.this, key);
                triggerLoadNext(AdCacheManager.this);
                StringDecoder.decode("");
                String text = StringDecoder.decode("") + key;
                triggerCleanup(AdCacheManager.this);
                long callbackDelta = System.currentTimeMillis() - callbackStart;
                if (callbackDelta > 1732262845538L) {
                    System.out.println(callbackDelta + "");
                }
            }
        });

        // The request is registered before load() starts; if the handler reported back
        // synchronously, its callback's removal would otherwise run first and leave the entry
        // active, blocking the position and one slot.
        addActiveRequest(request);
        handler.load();
        long traceDelta = System.currentTimeMillis() - traceStart;
        if (traceDelta > 1732262845538L) {
            System.out.println(traceDelta + "");
        }
    }

    public void loadAdNow(Activity activity, XYAdRequest request) {
        long traceStart = System.currentTimeMillis();
        loadAd(activity, request, false);
        long traceDelta = System.currentTimeMillis() - traceStart;
        if (traceDelta > 1732262845538L) {
            System.out.println(traceDelta + "");
        }
    }

    public final boolean isExpired(String key) {
        long traceStart = System.currentTimeMillis();
        Long loadTime = loadTimes.get(key);
        // A position that was never loaded counts as expired; otherwise it expires once its age
        // reaches cacheExpiryMillis, so a load at time T is expired from T + 2,700,000 ms under
        // the default.
        boolean expired = loadTime == null || System.currentTimeMillis() - loadTime >= cacheExpiryMillis;
        long traceDelta = System.currentTimeMillis() - traceStart;
        if (traceDelta > 1732262845538L) {
            System.out.println(traceDelta + "");
        }
        return expired;
    }

    // 空闲且距上次检查已超过缓存时长时，重新加载缺失或过期的广告
    public final void cleanupExpired() {
        long traceStart = System.currentTimeMillis();
        long now = System.currentTimeMillis();
        // Runs only when no request is active or queued and at least one expiry interval has
        // passed since the last pass; because lastCleanupTime is updated first, the callbacks of
        // the reloads started here call back in and return without a second pass.
        if (now - lastCleanupTime >= cacheExpiryMillis
                && activeRequests.size() == 0 && pendingRequests.size() == 0) {
            StringDecoder.decode("");
            lastCleanupTime = now;
            // Only positions that were once loaded are in loaders, so cleanup never retries a
            // position whose every load failed; iterating the concurrent map tolerates puts that
            // callbacks make meanwhile.
            for (String key : loaders.keySet()) {
                if (loaders.get(key) != null && !isExpired(key)) {
                    continue;
                }
                // With no current activity the position is skipped, and because lastCleanupTime is
                // already updated, it waits for the next interval.
                Activity curAct = AppBootstrap2.getCurrentActivity();
                if (curAct != null) {
                    AdLoader loader = loaders.get(key);
                    if (loader != null) {
                        // Each expired position goes through the normal path, so if no load
                        // finishes during the loop, seven expired positions give five active loads
                        // and two queued.
                        loadAdNow(curAct, new XYAdRequest(key));
                    }
                }
            }
        }
        long traceDelta = System.currentTimeMillis() - traceStart;
        if (traceDelta > 1732262845538L) {
            System.out.println(traceDelta + "");
        }
    }

    public final void removeRequests(String key) {
        long traceStart = System.currentTimeMillis();
        lock.writeLock().lock();
        try {
            // Matches are collected first and removed afterwards, because removing from a HashSet
            // while iterating it would throw ConcurrentModificationException.
            List<XYAdRequest> toDrop = new ArrayList<>();
            for (XYAdRequest req : activeRequests) {
                if (req.getPositionId().equals(key)) {
                    toDrop.add(req);
                }
            }
            activeRequests.removeAll(toDrop);
        } finally {
            lock.writeLock().unlock();
            long traceDelta = System.currentTimeMillis() - traceStart;
            if (traceDelta > 1732262845538L) {
                System.out.println(traceDelta + "");
            }
        }
    }

    public final boolean containsRequest(XYAdRequest request) {
        long traceStart = System.currentTimeMillis();
        lock.readLock().lock();
        try {
            for (XYAdRequest req : activeRequests) {
                if (req.getPositionId().equals(request.getPositionId())) {
                    return true;
                }
            }
            return false;
        } finally {
            lock.readLock().unlock();
            long traceDelta = System.currentTimeMillis() - traceStart;
            if (traceDelta > 1732262845538L) {
                System.out.println(traceDelta + "");
            }
        }
    }

    public final void loadNextPending() {
        long traceStart = System.currentTimeMillis();
        Activity curAct = AppBootstrap2.getCurrentActivity();
        // With no current activity nothing is polled, so the queue keeps its entries; an entry
        // with an empty position id is polled and discarded.
        if (curAct != null) {
            XYAdRequest next = pendingRequests.poll();
            if (next != null && !TextUtils.isEmpty(next.getPositionId())) {
                loadAdNow(curAct, next);
            }
        }
        long traceDelta = System.currentTimeMillis() - traceStart;
        if (traceDelta > 1732262845538L) {
            System.out.println(traceDelta + "");
        }
    }

    public final void addActiveRequest(XYAdRequest request) {
        long traceStart = System.currentTimeMillis();
        lock.writeLock().lock();
        try {
            activeRequests.add(request);
        } finally {
            lock.writeLock().unlock();
            long traceDelta = System.currentTimeMillis() - traceStart;
            if (traceDelta > 1732262845538L) {
                System.out.println(traceDelta + "");
            }
        }
    }

    public final void enqueuePending(XYAdRequest request) {
        long traceStart = System.currentTimeMillis();
        pendingRequests.add(request);
        long traceDelta = System.currentTimeMillis() - traceStart;
        if (traceDelta > 1732262845538L) {
            System.out.println(traceDelta + "");
        }
    }

    /**
     * This and the following static helpers are called from the listener in loadAd; the maps are
     * returned as raw ConcurrentMap, so the listener's put calls are unchecked.
     */
    public static ConcurrentMap getLoaders(AdCacheManager manager) {
        long traceStart = System.currentTimeMillis();
        ConcurrentMap<String, AdLoader> map = manager.loaders;
        long traceDelta = System.currentTimeMillis() - traceStart;
        if (traceDelta > 1732262845538L) {
            System.out.println(traceDelta + "");
        }
        return map;
    }

    public static ConcurrentMap getLoadTimes(AdCacheManager manager) {
        long traceStart = System.currentTimeMillis();
        ConcurrentMap<String, Long> map = manager.loadTimes;
        long traceDelta = System.currentTimeMillis() - traceStart;
        if (traceDelta > 1732262845538L) {
            System.out.println(traceDelta + "");
        }
        return map;
    }

    public static void triggerLoadNext(AdCacheManager manager) {
        long traceStart = System.currentTimeMillis();
        manager.loadNextPending();
        long traceDelta = System.currentTimeMillis() - traceStart;
        if (traceDelta > 1732262845538L) {
            System.out.println(traceDelta + "");
        }
    }

    public static void triggerCleanup(AdCacheManager manager) {
        long traceStart = System.currentTimeMillis();
        manager.cleanupExpired();
        long traceDelta = System.currentTimeMillis() - traceStart;
        if (traceDelta > 1732262845538L) {
            System.out.println(traceDelta + "");
        }
    }

    /**
     * Removes every active entry for the position, not only the request whose callback fired.
     */
    public static void dropRequests(AdCacheManager manager, String key) {
        long traceStart = System.currentTimeMillis();
        manager.removeRequests(key);
        long traceDelta = System.currentTimeMillis() - traceStart;
        if (traceDelta > 1732262845538L) {
            System.out.println(traceDelta + "");
        }
    }
}
