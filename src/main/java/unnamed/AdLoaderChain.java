/*
 * Keeps a chain of ad loaders as a doubly linked list held by firstLoader and lastLoader, with
 * operations to append, move to the front, unlink and replace loaders, and walks that rank loaders
 * by price, then weight, then sequence. Subclasses supply the hooks for starting the chain,
 * starting or readying a loader and choosing the current loader. startLoading and loadNow run
 * those hooks at most once per loader, because both check and set the loader's shared started
 * flag, and both are usually dispatched through AdExecutor. Chains link upward through parent, and
 * detach and resolvePrices push state along that parent line. resolvePrices turns a
 * bidder-to-price map into cache keys, hands them to the loaders and to the handler, and
 * tryAdvance can replace the whole chain with one loader from the factory.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.cyridor.yun.major.adcore.ad.loader.AdLoader;
import com.cyridor.yun.major.adcore.core.XYAdHandler;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Observer;
import java.util.Set;

/**
 * 广告加载器链抽象基类。
 */
public abstract class AdLoaderChain {

    /**
     * Chain mode, filled from params.getPriority() rather than getAdType. resolvePrices pushes
     * cache keys into every loader only when it is 0, and updateBest builds its key string only
     * when it is 1.
     */
    public final int mode;
    // 链路所持有的广告处理器
    public final XYAdHandler handler;
    // 日志前缀
    public String logPrefix;
    // 第一个加载器
    public AdLoader firstLoader;
    // 最后一个加载器
    public AdLoader lastLoader;
    // 价格最高的加载器
    public AdLoader bestLoader;
    /**
     * Enclosing chain, set only through setParent, which demands the same runtime class. detach
     * and resolvePrices walk up through it, and tryStart starts a chain only when this is null.
     */
    public AdLoaderChain parent;
    /**
     * Only read and written through getLastUpdateTime and setLastUpdateTime; no other method of
     * this class uses it.
     */
    public long lastUpdateTime;
    /**
     * Returned by isRunning; no method of this class assigns it.
     */
    public boolean running;
    /**
     * Copied from params.isPreloaded() in the constructor.
     */
    public boolean autoLoad;
    // 回调监听器，可能为 null
    @Nullable
    public AdCallback listener;
    /**
     * Starts false in the constructor and is returned by isLoading.
     */
    public boolean loading;
    /**
     * Placement tag, returned by getPlaceId and passed to AdLoaderSelector2 by findNextLoader and
     * findAllLoaders.
     */
    public final String tag;
    /**
     * Created empty in the constructor; the chain itself is held through firstLoader and the
     * loaders' next and prev links, not through this list.
     */
    public List<AdLoader> loaders;
    /**
     * Filled from params.getErrorCode() and passed as the first argument of CacheModel.create in
     * resolvePrices.
     */
    public final int batchSize;
    /**
     * Request settings taken from params.getRequest().
     */
    public AdLoadParams.AdRequestHolder config;
    // 广告类型
    public final int priority;
    /**
     * Position key used with the handler: putResult, isPreloaded, onShown and createLoader all
     * receive it, and notifyIfShowable compares it with a loader's position key.
     */
    public String sourceKey;
    /**
     * Ad unit id from params.getAdUnitId().
     */
    public final String slotId;
    /**
     * Set true by markHandled and each time tryAdvance installs a new loader; read back by
     * isHandled.
     */
    public boolean handled;
    /**
     * Starts false; isReady only returns it.
     */
    public boolean ready;
    /**
     * Snapshot of AdConfigManager2.getInstance().isForbidden() taken once at construction; later
     * changes in the manager do not reach it.
     */
    public boolean fromCache;
    /**
     * Copied from params.isVisible() in the constructor.
     */
    public boolean retryEnabled;
    public boolean pending;
    /**
     * Copied from the handler at construction; tryAdvance records a replaced loader under this
     * key.
     */
    public final String requestKey;
    /**
     * From params.getPlacement() and may be null; resolvePrices passes it unchanged into
     * CacheModel.create and CacheKey.of.
     */
    @Nullable
    public final String adId;
    /**
     * Settings object from params.getSettings().
     */
    public final AdContainer2 callback;
    /**
     * Log buffer that the chain edits append to and that checkNoCycle sends in full to
     * TraceReporter when it finds a loop; nothing here clears it, so it grows for the life of the
     * chain.
     */
    public StringBuffer trace;
    /**
     * Context from params, kept as given.
     */
    public final Context context;
    /**
     * When true, startLoading reports each loader it starts through AdConfig2Holder.reportCache.
     */
    public boolean statsEnabled;
    /**
     * Bidder-to-cache-key map written by resolvePrices on this chain and on every ancestor; null
     * when the price map was empty.
     */
    public Map<String, CacheModel.CacheKey> loaderMap;
    /**
     * Built at construction from the handler's cache key prefix plus a decoded suffix.
     */
    public String cacheKey;
    // 是否已解绑
    public boolean detached;

    /**
     * params.getAdHandler() must return non-null, since getRequestKey and getCacheKeyPrefix are
     * called on it during construction. Several fields come from getters with other names: mode
     * from getPriority, priority from getAdType, batchSize from getErrorCode, autoLoad from
     * isPreloaded, retryEnabled from isVisible and adId from getPlacement.
     */
    public AdLoaderChain(AdLoadParams params) {
        this.handler = params.getAdHandler();
        this.sourceKey = params.getSourceName();
        this.mode = params.getPriority();
        this.tag = params.getTag();
        this.slotId = params.getAdUnitId();
        this.requestKey = handler.getRequestKey();
        this.listener = params.getCallback();
        this.callback = params.getSettings();
        this.context = params.getContext();
        this.priority = params.getAdType();
        this.config = params.getRequest();
        this.ready = false;
        this.cacheKey = handler.getCacheKeyPrefix() + StringDecoder.getString("");
        this.loaders = new ArrayList<>();
        // Read from the global config manager once here and never refreshed.
        this.fromCache = AdConfigManager2.getInstance().isForbidden();
        this.trace = new StringBuffer();
        this.autoLoad = params.isPreloaded();
        this.retryEnabled = params.isVisible();
        this.adId = params.getPlacement();
        this.batchSize = params.getErrorCode();
        this.loading = false;
    }

    /**
     * Hook run by tryStart, only on a chain with no parent and only after checkNoCycle returns
     * true.
     */
    public abstract void onChainStart();

    /**
     * Hook run by startLoading after the loader is prepared and marked started, before the request
     * holder and the statistics report are told.
     */
    public abstract void onLoaderStart(AdLoader loader);

    public abstract void showAd(Activity activity, int weight);

    public abstract boolean isEnabled();

    /**
     * Hook run by loadNow in place of onLoaderStart; along that path the request holder is not
     * notified and no statistics are reported.
     */
    public abstract void onLoaderReady(AdLoader loader);

    /**
     * Chooses the current loader; isHead passes false and getTopLoader passes true.
     */
    public abstract AdLoader getLoader(boolean render);

    public abstract void getRequestKey();

    /**
     * 启动加载器，若已启动则直接返回。
     */
    private void startLoading(AdLoader loader) {
        // Runs at most once per loader: the started flag is shared with loadNow, so whichever of
        // the two reaches a loader first does the work and the other returns here.
        long startTime = System.currentTimeMillis();
        if (loader.started) {
            long s = System.currentTimeMillis() - startTime;
            if (s > 1732262845600L) {
                System.out.println(s + "");
            }
            return;
        }
        // The loader is prepared before it is marked started and before any hook sees it.
        loader.prepare();
        // Setting the flag before the hooks run means a hook that calls startLoading or loadNow
        // again for the same loader returns at the guard above.
        loader.started = true;
        onLoaderStart(loader);
        // Skipped when the handler or its request is null, because getAdHolder returns null then.
        if (AdLoaderChain.this.getAdHolder() != null) {
            AdLoaderChain.this.getAdHolder().onLoaderStarted(loader);
        }
        // The report takes ad id, source name, ecpm and bid id from the loader's statistics bean,
        // plus its unit id, source id and source code and the current time.
        if (statsEnabled) {
            AdConfig2Holder.getInstance().reportCache(false, loader.getStatisticsAdBean().getAdId(),
                    loader.getUnitId(), loader.getStatisticsAdBean().getAdSourceName(), loader.getSourceId(),
                    loader.getSourceCode(), loader.getStatisticsAdBean().getEcpm(), loader.getStatisticsAdBean().getBidId(),
                    false, System.currentTimeMillis());
        }
        long s = System.currentTimeMillis() - startTime;
        if (s > 1732262845600L) {
            System.out.println(s + "");
        }
    }

    private void loadNow(AdLoader loader) {
        // Same started guard as startLoading, so a loader already started by either method is left
        // alone.
        long startTime = System.currentTimeMillis();
        if (loader.started) {
            long s = System.currentTimeMillis() - startTime;
            if (s > 1732262845600L) {
                System.out.println(s + "");
            }
            return;
        }
        loader.prepare();
        loader.started = true;
        // Only this hook runs here; the request holder and the statistics report used by
        // startLoading are not involved.
        onLoaderReady(loader);
        long s = System.currentTimeMillis() - startTime;
        if (s > 1732262845600L) {
            System.out.println(s + "");
        }
    }

    /**
     * 判断链是否已就绪。
     */
    public boolean isReady() {
        long startTime = System.currentTimeMillis();
        boolean s = ready;
        long s1 = System.currentTimeMillis() - startTime;
        if (s1 > 1732262845600L) {
            System.out.println(s1 + "");
        }
        return s;
    }

    /**
     * 从链路中移除指定加载器。
     */
    public void removeLoader(AdLoader loader, boolean clearPrev) {
        // Logs the loader's source id and sequence, then unlinks it through removeFromChain;
        // clearPrev is passed on as resetState, so true also calls prepareLoad on the loader.
        long startTime = System.currentTimeMillis();
        trace.append(StringDecoder.getString("")).append(loader.getSourceId()).append(StringDecoder.getString(""))
                .append(loader.getSequence()).append(StringDecoder.getString(""));
        removeFromChain(loader, clearPrev);
        long s = System.currentTimeMillis() - startTime;
        if (s > 1732262845600L) {
            System.out.println(s + "");
        }
    }

    /**
     * 构建错误结果对象。
     */
    public AdLoadError buildResult(AdLoader loader, boolean hasCache, boolean hasFallback) {
        // The message and the code are chosen separately; the message depends on hasCache and flag
        // 8, the code on flag 8, hasCache and hasFallback.
        long startTime = System.currentTimeMillis();
        String msg;
        // With a cache the message depends on flag 8; without a cache one fixed message is used
        // whatever the flag.
        if (hasCache) {
            if (loader.hasFlag(8)) {
                msg = StringDecoder.getString("");
            } else {
                msg = StringDecoder.getString("");
            }
        } else {
            msg = StringDecoder.getString("");
        }
        int code;
        // Flag 8 wins over everything and gives 605 even with no cache or fallback. Otherwise -500
        // only when hasCache and hasFallback are both false, else 503. Example: hasCache false,
        // hasFallback true, flag 8 clear gives 503; both false gives -500.
        if (loader.hasFlag(8)) {
            code = 605;
        } else if (!hasCache && !hasFallback) {
            code = -500;
        } else {
            code = 503;
        }
        AdLoadError AdErrorHolder = new AdLoadError(code, msg);
        long s = System.currentTimeMillis() - startTime;
        if (s > 1732262845600L) {
            System.out.println(s + "");
        }
        return AdErrorHolder;
    }

    /**
     * 通知监听器发生错误。
     */
    public void notifyListener(AdError2 AdErrorHolder) {
        long startTime = System.currentTimeMillis();
        // detach clears listener, so after detaching every error passed here is dropped.
        if (listener == null) {
            long s = System.currentTimeMillis() - startTime;
            if (s > 1732262845600L) {
                System.out.println(s + "");
            }
            return;
        }
        listener.onError(AdErrorHolder);
        long s = System.currentTimeMillis() - startTime;
        if (s > 1732262845600L) {
            System.out.println(s + "");
        }
    }

    /**
     * 将加载器追加到链尾，并建立双向引用。
     */
    public void addLoader(AdLoader loader) {
        // When firstLoader is non-null, lastLoader must be non-null too, because its next link is
        // set to the new loader.
        long startTime = System.currentTimeMillis();
        trace.append(StringDecoder.getString("")).append(loader.getSourceId()).append(StringDecoder.getString(""))
                .append(loader.getSequence()).append(StringDecoder.getString(""));
        // On an empty chain the loader becomes the head and its own prev and next links are left
        // as they are.
        if (firstLoader == null) {
            firstLoader = loader;
        } else {
            lastLoader.setNext(loader);
            loader.setPrev(lastLoader);
        }
        lastLoader = loader;
        // attachTo makes this chain the owner, which is what removeFromChain checks through
        // getChain.
        loader.attachTo(this);
        // indexOf walks from the head; a loader appended to a chain that already held n loaders
        // gets index n, so the third loader appended gets 2.
        loader.setIndex(indexOf(loader));
        long s = System.currentTimeMillis() - startTime;
        if (s > 1732262845600L) {
            System.out.println(s + "");
        }
    }

    /**
     * 将加载器提升到链首。
     */
    public void pushFront(AdLoader loader) {
        long startTime = System.currentTimeMillis();
        trace.append(StringDecoder.getString("")).append(loader.getSourceId()).append(StringDecoder.getString(""))
                .append(loader.getSequence()).append(StringDecoder.getString(""));
        // Already at the head: nothing changes, not even the stored index.
        if (loader == firstLoader) {
            long s = System.currentTimeMillis() - startTime;
            if (s > 1732262845600L) {
                System.out.println(s + "");
            }
            return;
        }
        trace.append(StringDecoder.getString(""));
        // Unlinks without prepareLoad so the loader keeps its state; if it belongs to another
        // chain, removeFromChain unlinks it from that chain instead.
        removeLoader(loader, false);
        if (firstLoader != null) {
            firstLoader.setPrev(loader);
            loader.setNext(firstLoader);
            // If the old head had no next loader it becomes the tail; for example pushing B onto
            // [A] gives [B, A] with A as lastLoader.
            if (firstLoader.getNext() == null) {
                lastLoader = firstLoader;
            }
        } else {
            // The chain was empty after the removal, so the loader is both head and tail with no
            // links.
            loader.setPrev(null);
            loader.setNext(null);
            lastLoader = loader;
        }
        firstLoader = loader;
        loader.attachTo(this);
        // indexOf gives 0 here because the loader is now the head; the indices stored in the other
        // loaders are not updated.
        loader.setIndex(indexOf(loader));
        long s = System.currentTimeMillis() - startTime;
        if (s > 1732262845600L) {
            System.out.println(s + "");
        }
    }

    /**
     * 判断目标加载器之前的加载器是否均不阻塞它。
     */
    public boolean isReachable(AdLoader loader) {
        // Walks from the head towards the target and returns false at the first loader before it
        // that is inactive, or loaded and not paused. It returns true when the walk reaches the
        // target, runs off the end, or meets a loader whose sequence is greater than the target's.
        // firstLoader must be non-null, because cursor.active is read before any null check.
        long startTime = System.currentTimeMillis();
        AdLoader cursor = firstLoader;
        while (cursor != loader) {
            if (!cursor.active) {
                long s = System.currentTimeMillis() - startTime;
                if (s > 1732262845600L) {
                    System.out.println(s + "");
                }
                return false;
            }
            if (cursor.loaded && cursor.paused == false) {
                long s = System.currentTimeMillis() - startTime;
                if (s > 1732262845600L) {
                    System.out.println(s + "");
                }
                return false;
            }
            cursor = cursor.getNext();
            // Example: target sequence 3, head sequence 1 active and not loaded, next sequence 4;
            // the walk stops at the 4 and returns true.
            if (cursor == null || cursor.getSequence() > loader.getSequence()) {
                break;
            }
        }
        long s = System.currentTimeMillis() - startTime;
        if (s > 1732262845600L) {
            System.out.println(s + "");
        }
        return true;
    }

    /**
     * 记录价格最高的加载器。
     */
    public void updateBest(AdLoader loader) {
        long startTime = System.currentTimeMillis();
        // A null loader leaves bestLoader unchanged.
        if (loader != null) {
        } else {
            long s = System.currentTimeMillis() - startTime;
            if (s > 1732262845600L) {
                System.out.println(s + "");
            }
            return;
        }
        double price = loader.getPrice();
        // Replaced only on a strictly higher price, so a tie keeps the earlier loader: best 1.5
        // and new 1.5 keeps the old one, new 2.0 replaces it.
        if (bestLoader == null) {
            bestLoader = loader;
        } else if (bestLoader.getPrice() < price) {
            bestLoader = loader;
        }
        if (mode == 1) {
            StringDecoder.getString("");
            String key = StringDecoder.getString("") + getPlaceId() + StringDecoder.getString("") + bestLoader.getPrice();
        }

        long s = System.currentTimeMillis() - startTime;
        if (s > 1732262845600L) {
            System.out.println(s + "");
        }
    }

    public XYAdHandler getHandler() {
        // handler is final and non-null for any constructed chain, since the constructor already
        // calls methods on it.
        long startTime = System.currentTimeMillis();
        XYAdHandler s = handler;
        long s1 = System.currentTimeMillis() - startTime;
        if (s1 > 1732262845599L) {
            System.out.println(s1 + "");
        }
        return s;
    }

    /**
     * 判断指定加载器是否为当前选出的加载器。
     */
    public boolean isHead(AdLoader loader) {
        long startTime = System.currentTimeMillis();
        // Identity comparison with getLoader(false); a null loader or a null choice gives false.
        AdLoader head = getLoader(false);
        boolean s = head != null && head == loader;
        long s1 = System.currentTimeMillis() - startTime;
        if (s1 > 1732262845600L) {
            System.out.println(s1 + "");
        }
        return s;
    }

    /**
     * 异步调度加载器启动。
     */
    public void postStartLoading(AdLoader loader) {
        long startTime = System.currentTimeMillis();
        // Returns at once; the started check and the hooks run later in the AdExecutor task, so
        // the loader may not be started yet when this returns.
        AdExecutor.execute(() -> {
            startLoading(loader);
        }, false);
        long s = System.currentTimeMillis() - startTime;
        if (s > 1732262845600L) {
            System.out.println(s + "");
        }
    }

    public void postLoadNow(AdLoader loader) {
        long startTime = System.currentTimeMillis();
        // Same hand-off as postStartLoading, but the task runs loadNow and so the onLoaderReady
        // hook.
        AdExecutor.execute(() -> {
            loadNow(loader);
        }, false);
        long s = System.currentTimeMillis() - startTime;
        if (s > 1732262845600L) {
            System.out.println(s + "");
        }
    }

    /**
     * 返回链是否已处理。
     */
    public boolean isHandled() {
        long startTime = System.currentTimeMillis();
        boolean s = handled;
        long s1 = System.currentTimeMillis() - startTime;
        if (s1 > 1732262845600L) {
            System.out.println(s1 + "");
        }
        return s;
    }

    /**
     * 当前链是否处于加载状态。
     */
    public boolean isLoading() {
        long startTime = System.currentTimeMillis();
        boolean s = loading;
        long s1 = System.currentTimeMillis() - startTime;
        if (s1 > 1732262845599L) {
            System.out.println(s1 + "");
        }
        return s;
    }

    /**
     * 解析价格映射，填充缓存模型并同步到父链。
     */
    public void resolvePrices(Map<String, Double> rawMap, AdLoaderChain parent) {
        long startTime = System.currentTimeMillis();
        // With an empty map the results stay at 0.0 highest, 0.0 average and this default bidder,
        // cacheMap stays null, and only the fallback key and the parent walk happen.
        String defaultBidder = StringDecoder.getString("");
        Map<String, CacheModel.CacheKey> cacheMap = null;
        CacheModel.CacheKey aggregatedKey = null;
        double highestPrice = 0.0d;
        double averagePrice = 0.0d;
        String bidderId = defaultBidder.toString();
        // Each cache key that is created and filled in is passed to this checker built on the
        // handler.
        XYAdHandler.AdHandlerChecker checker = new XYAdHandler.AdHandlerChecker(handler);
        if (rawMap.size() > 0) {
            cacheMap = new HashMap<String, CacheModel.CacheKey>();
            double sum = 0.0d;
            int validCount = 0;
            // Negative prices are skipped: not counted, not summed and never the best. Example
            // {a:2.0, b:4.0, c:-1.0} gives validCount 2, highestPrice 4.0 from b and sum 6.0.
            for (Map.Entry<String, Double> entry : rawMap.entrySet()) {
                double price = entry.getValue();
                String bidder = entry.getKey();
                if (price >= 0.0d) {
                    ++validCount;
                } else {
                    continue;
                }
                // The comparison is strict, so among equal top prices the first one met in
                // rawMap's iteration order stays the best bidder.
                if (highestPrice < price) {
                    bidderId = bidder;
                    highestPrice = price;
                }
                sum += price;
            }
            // The guard leaves the average at 0.0 when there is no valid price or every valid
            // price is zero, which also avoids 0/0; in the example 6.0 / 2 gives 3.0.
            if (sum > 0.0d) {
                averagePrice = sum / validCount;
            }

            // Adds an entry holding the average to the caller's map before the second loop, so it
            // gets a cache key too; it is added after the maximum is found, so it never becomes
            // bidderId. The caller's map is changed by this call.
            rawMap.put(StringDecoder.getString(""), averagePrice);
            for (Map.Entry<String, Double> entry : rawMap.entrySet()) {
                String bidder = entry.getKey();
                // Renames one decoded key for the log detail only; CacheModel.create and cacheMap
                // still use entry.getKey().
                if (StringDecoder.getString("").equals(bidder)) {
                    bidder = StringDecoder.getString("");
                }

                CacheModel.CacheKey cacheKey = null;
                // Without a parent no keys are created, every entry maps to null in cacheMap, and
                // the fallback after the loop supplies aggregatedKey.
                if (parent != null) {
                    double actual = entry.getValue();
                    boolean negative = false;
                    // A negative entry is priced at the highest valid price and marked; in the
                    // example c gets 4.0 and its key's fallbackKey becomes b.
                    if (actual < 0.0d) {
                        actual = highestPrice;
                        negative = true;
                    }
                    String detail = logPrefix + StringDecoder.getString("") + adId +
                            StringDecoder.getString("") + bidder +
                            StringDecoder.getString("") + actual
                            + StringDecoder.getString("");

                    cacheKey = CacheModel.create(batchSize, adId, priority, actual, entry.getKey());
                    // Takes the first key created, then the top bidder's key. If that key is null
                    // the next entry fills the gap again, and a null left at the end is covered by
                    // the fallback after the loop.
                    if (aggregatedKey == null || entry.getKey().equals(bidderId)) {
                        aggregatedKey = cacheKey;
                    }
                    if (cacheKey == null) {
                        detail = logPrefix + StringDecoder.getString("") + adId
                                + StringDecoder.getString("") + bidder +
                                StringDecoder.getString("") +
                                actual + StringDecoder.getString("");
                        // A null key from CacheModel.create leads to one requestOnce call for the
                        // parent's place id instead of filling in fields.
                        AdConfigManager2.getInstance().requestOnce(parent.getPlaceId());
                    } else {
                        // Every created key gets the same maximum, average and best bidder; in the
                        // example 4.0, 3.0 and b.
                        cacheKey.maxPrice = highestPrice;
                        cacheKey.avgPrice = averagePrice;
                        cacheKey.bestKey = bidderId;
                        if (negative) {
                            cacheKey.fallbackKey = bidderId;
                        }
                        detail = logPrefix + StringDecoder.getString("") + adId
                                + StringDecoder.getString("") + bidder
                                + StringDecoder.getString("") + actual + StringDecoder.getString("") + cacheKey.describe();
                        // The check runs only after all shared fields are filled in.
                        checker.check(cacheKey);
                    }
                }

                // Stored under the original key even when the key is null.
                cacheMap.put(entry.getKey(), cacheKey);
            }
            // Mode 0 only: each loader gets the key for its ad source type, or one built from
            // adId, highest, average and bidderId when that is missing or null. In the example
            // that is of(adId, 4.0, 3.0, b).
            if (mode == 0) {
                AdLoader loader = firstLoader;
                while (loader != null) {
                    CacheModel.CacheKey mapped = cacheMap.get(loader.getAdSource().getSourceType());
                    if (mapped == null) {
                        mapped = CacheModel.CacheKey.of(adId, highestPrice, averagePrice, bidderId);
                    }
                    loader.applyCache(mapped, null);
                    loader = loader.getNext();
                }
            }
        }

        // Null when rawMap was empty, because cacheMap is only created inside the size check.
        loaderMap = cacheMap;
        // Makes sure putResult gets a key: built from the computed values, or from 0.0, 0.0 and
        // the default bidder when the map was empty.
        if (aggregatedKey == null) {
            aggregatedKey = CacheModel.CacheKey.of(adId, highestPrice, averagePrice, bidderId);
        }

        if (getHandler() != null) {
            getHandler().putResult(sourceKey, aggregatedKey);
        }

        // Each ancestor gets the same map object, not a copy. The BaseAdController2 test runs
        // after moving up, so the direct parent is skipped and selectedCacheKey is set from the
        // grandparent upward.
        AdLoaderChain node = parent;
        while (node != null) {
            node.loaderMap = cacheMap;
            node = node.parent;
            if (node instanceof BaseAdController2) {
                ((BaseAdController2) node).selectedCacheKey = aggregatedKey;
            }
        }
        long s = System.currentTimeMillis() - startTime;
        if (s > 1732262845600L) {
            System.out.println(s + "");
        }
    }

    public void markHandled() {
        long startTime = System.currentTimeMillis();
        // One-way switch; no method of this class sets handled back to false.
        handled = true;
        long s = System.currentTimeMillis() - startTime;
        if (s > 1732262845600L) {
            System.out.println(s + "");
        }
    }

    public boolean tryUseCache(AdLoader cache) {
        long startTime = System.currentTimeMillis();
        // Starts from the key in the loader's cache holder, which may be empty.
        String key = cache.cacheHolder.getCacheKey();
        // In debug builds a non-empty AdPreloadManager2.lastKey replaces the key and is written
        // back to the holder, even when the lookup below fails.
        if (AppBootstrap2.isDebugBuild() && !TextUtils.isEmpty(AdPreloadManager2.lastKey)) {
            cache.cacheHolder.setCacheKey(AdPreloadManager2.lastKey);
            key = AdPreloadManager2.lastKey;
        }
        if (!TextUtils.isEmpty(key)) {
            StringDecoder.getString("");
            String info = StringDecoder.getString("") +
                    cache.getSlotKey() + StringDecoder.getString("") + cache.getSourceId() +
                    StringDecoder.getString("");

            // On a hit the loader gets state 8 and is marked shown, and the method returns true.
            // An empty key or a miss returns false, and the loader is left unchanged apart from
            // the debug override.
            if (AdPreloadManager2.isPreloaded(cache.getSourceId(), key)) {
                String successLog = StringDecoder.getString("") + cache.getSourceId() + StringDecoder.getString("") + key + StringDecoder.getString("");
                cache.setState(8);
                cache.setShown(true);
                long s = System.currentTimeMillis() - startTime;
                if (s > 1732262845600L) {
                    System.out.println(s + "");
                }
                return true;
            }
            StringDecoder.getString("");

            String msg = StringDecoder.getString("") + key + StringDecoder.getString("");
        }
        long s = System.currentTimeMillis() - startTime;
        if (s > 1732262845600L) {
            System.out.println(s + "");
        }
        return false;
    }

    public boolean canShowAd() {
        long startTime = System.currentTimeMillis();
        // True only when the handler exists and reports this chain's sourceKey as preloaded.
        boolean s = getHandler() != null && getHandler().isPreloaded(sourceKey);
        long s1 = System.currentTimeMillis() - startTime;
        if (s1 > 1732262845600L) {
            System.out.println(s1 + "");
        }
        return s;
    }

    /**
     * 从候选集合中挑选最优的可用加载器。
     */
    public AdLoader selectBest(List<AdLoader> list) {
        long startTime = System.currentTimeMillis();
        // Only loaders that are loaded and not expired count. The highest price wins, a price tie
        // goes to the higher weight, then to the higher sequence, and a full tie keeps the earlier
        // one. Example A(2.0, w1, s3), B(2.0, w1, s5), C(1.0, w9) gives B; a null or empty list,
        // or no loader that counts, gives null.
        AdLoader best = null;
        if (list == null || list.size() == 0) {
            long s = System.currentTimeMillis() - startTime;
            if (s > 1732262845600L) {
                System.out.println(s + "");
            }
            return null;
        }
        Iterator<AdLoader> it = list.iterator();
        while (it.hasNext()) {
            AdLoader loader = it.next();
            if (!loader.isExpired() && loader.loaded) {
                if ((best == null || best.getPrice() < loader.getPrice()) || (best.getPrice() == loader.getPrice() && (best.getWeight() < loader.getWeight() || (best.getWeight() == loader.getWeight() && best.getSequence() < loader.getSequence())))) {
                    best = loader;
                }
            }
        }
        long s = System.currentTimeMillis() - startTime;
        if (s > 1732262845600L) {
            System.out.println(s + "");
        }
        return best;
    }

    public long getLastUpdateTime() {
        long startTime = System.currentTimeMillis();
        long s = lastUpdateTime;
        long s1 = System.currentTimeMillis() - startTime;
        if (s1 > 1732262845599L) {
            System.out.println(s1 + "");
        }
        return s;
    }

    /**
     * 判断链是否为空。
     */
    public boolean isEmpty() {
        long startTime = System.currentTimeMillis();
        // Only the head is checked, so this agrees with countLoaders being 0 only while the links
        // are consistent.
        AdLoader first = firstLoader;
        boolean s = first == null;
        long s1 = System.currentTimeMillis() - startTime;
        if (s1 > 1732262845600L) {
            System.out.println(s1 + "");
        }
        return s;
    }

    /**
     * 查找链中第一个未激活的加载器。
     */
    public AdLoader getFirstActive() {
        long startTime = System.currentTimeMillis();
        // Returns the first loader whose active flag is false, skipping the active ones; null when
        // the chain is empty or every loader is active.
        AdLoader cursor = firstLoader;
        AdLoader active = null;

        while (cursor != null) {
            if (cursor.active) {
                cursor = cursor.getNext();
                continue;
            }
            active = cursor;
            break;
        }
        long s = System.currentTimeMillis() - startTime;
        if (s > 1732262845600L) {
            System.out.println(s + "");
        }
        return active;
    }

    /**
     * 判断加载器是否仍可继续加载。
     */
    public boolean isLoadable(AdLoader loader) {
        long startTime = System.currentTimeMillis();
        // Delegates entirely to the loader's canLoad; checkNoCycle relies on this to stop its
        // walk.
        boolean s = loader.canLoad();
        long s1 = System.currentTimeMillis() - startTime;
        if (s1 > 1732262845600L) {
            System.out.println(s1 + "");
        }
        return s;
    }

    /**
     * 判断当前处理器的请求是否存在且不在等待中。
     */
    public boolean hasIdleHandler() {
        long startTime = System.currentTimeMillis();
        // Also passed to the loader factory in tryAdvance.
        boolean s = getHandler() != null && getHandler().getRequest() != null && !getHandler().getRequest().isPending();
        long s1 = System.currentTimeMillis() - startTime;
        if (s1 > 1732262845600L) {
            System.out.println(s1 + "");
        }
        return s;
    }

    // 根据当前加载器为 cache 查找下一个加载器
    public AdLoader findNextLoader(AdLoader cache, boolean render) {
        long startTime = System.currentTimeMillis();
        // Delegates to AdLoaderSelector2 with this chain's tag and handler.
        AdLoader s = AdLoaderSelector2.selectLoader(tag, handler, cache, render);
        long s1 = System.currentTimeMillis() - startTime;
        if (s1 > 1732262845600L) {
            System.out.println(s1 + "");
        }
        return s;
    }

    /**
     * 标记当前链及父链进入销毁流程，并解绑监听器。
     */
    public void detach() {
        long startTime = System.currentTimeMillis();
        // Marks this chain and drops its listener, then does the same on every ancestor; child
        // chains are not touched. Afterwards notifyListener does nothing for this chain.
        detached = true;
        listener = null;
        if (parent != null) {
            parent.detach();
        }
        long s = System.currentTimeMillis() - startTime;
        if (s > 1732262845600L) {
            System.out.println(s + "");
        }
    }

    /**
     * 判断统计开关。
     */
    public boolean isStatsEnabled() {
        long startTime = System.currentTimeMillis();
        boolean s = statsEnabled;
        long s1 = System.currentTimeMillis() - startTime;
        if (s1 > 1732262845600L) {
            System.out.println(s1 + "");
        }
        return s;
    }

    // 从链表中摘除指定的加载器，并根据需要重置其状态
    public final void removeFromChain(AdLoader loader, boolean resetState) {
        long startTime = System.currentTimeMillis();
        // A null loader is ignored.
        if (loader == null) {
            long s = System.currentTimeMillis() - startTime;
            if (s > 1732262845600L) {
                System.out.println(s + "");
            }
            return;
        }
        // Ownership comes from loader.getChain(), so the loader is unlinked from whichever chain
        // last attached it.
        AdLoaderChain owner = loader.getChain();
        if (owner == this) {
            AdLoader target = loader;
            // A loader that is not the head is searched for; if it is not found, cursor ends as
            // null, target becomes null and no links change, though resetState still applies.
            if (target != firstLoader) {
                AdLoader cursor = firstLoader;
                while (cursor != null && cursor != target) {
                    cursor = cursor.getNext();
                }
                target = cursor == firstLoader ? null : cursor;
            }
            if (target != null) {
                // Three cases: the head moves to the next loader; the tail moves back and its old
                // previous loader loses its next link; a middle loader has its two neighbours
                // joined.
                if (target == firstLoader) {
                    firstLoader = target.getNext();
                } else if (target == lastLoader) {
                    lastLoader = target.getPrev();
                    if (target.getPrev() != null) {
                        target.getPrev().setNext(null);
                    }
                } else {
                    if (target.getPrev() != null) {
                        target.getPrev().setNext(target.getNext());
                    }
                    if (target.getNext() != null) {
                        target.getNext().setPrev(target.getPrev());
                    }
                }
                // The removed loader's own links are cleared in every case, so it no longer points
                // into the chain.
                target.setPrev(null);
                target.setNext(null);
            }
            // prepareLoad runs whenever resetState is true and this chain owns the loader, whether
            // or not it was found in the list.
            if (resetState) {
                loader.prepareLoad();
            }
        } else if (owner != null) {
            // Another chain owns it: that chain's head and tail are updated, not this one's.
            owner.removeFromChain(loader, resetState);
        } else if (loader.getPrev() != null || loader.getNext() != null) {
            trace.append(StringDecoder.getString(""));
            trace.append(StringDecoder.getString(""));
        }
        long s = System.currentTimeMillis() - startTime;
        if (s > 1732262845600L) {
            System.out.println(s + "");
        }
    }

    /**
     * 获取当前加载模式。
     */
    public int getMode() {
        long startTime = System.currentTimeMillis();
        int s = mode;
        long s1 = System.currentTimeMillis() - startTime;
        if (s1 > 1732262845600L) {
            System.out.println(s1 + "");
        }
        return s;
    }

    /**
     * 从处理器中取出加载器。
     */
    public AdLoader findLoader(boolean silent, boolean strict) {
        long startTime = System.currentTimeMillis();
        // Delegates to the handler's pollLoader with both flags unchanged.
        AdLoader s = handler.pollLoader(silent, strict);
        long s1 = System.currentTimeMillis() - startTime;
        if (s1 > 1732262845600L) {
            System.out.println(s1 + "");
        }
        return s;
    }

    /**
     * 将指定范围的加载器 ID 追加到日志缓冲区。
     */
    public void appendChain(AdLoader loader, AdLoader stopAt) {
        long startTime = System.currentTimeMillis();
        // Appends source ids from the given loader forward, including stopAt, then stops; if
        // stopAt is never reached it walks to the end. For [A, B, C] with stopAt B it appends A
        // then B.
        AdLoader cursor = loader;
        while (cursor != null) {
            trace.append(cursor.getSourceId());
            trace.append(StringDecoder.getString(""));
            if (cursor == stopAt) {
                cursor = null;
            } else {
                cursor = cursor.getNext();
            }
        }
        long s = System.currentTimeMillis() - startTime;
        if (s > 1732262845600L) {
            System.out.println(s + "");
        }
    }

    // 根据当前请求挑选候选加载器
    public AdLoader[] findAllLoaders(AdLoader cache, boolean preferWarm) {
        long startTime = System.currentTimeMillis();
        // Delegates to AdLoaderSelector2 with this chain's tag and handler, always passing false
        // as the last flag.
        AdLoader[] s = AdLoaderSelector2.selectBestLoaders(tag, handler, cache, preferWarm, false);
        long s1 = System.currentTimeMillis() - startTime;
        if (s1 > 1732262845600L) {
            System.out.println(s1 + "");
        }
        return s;
    }

    public void clearChain(boolean fromHead) {
        long startTime = System.currentTimeMillis();
        // An empty chain is left as it is and nothing is cancelled.
        if (firstLoader == null) {
            long s = System.currentTimeMillis() - startTime;
            if (s > 1732262845600L) {
                System.out.println(s + "");
            }
            return;
        }
        // Only the head loader is cancelled, and only when fromHead is true; the other loaders are
        // not cancelled.
        if (fromHead) {
            firstLoader.cancel();
        }

        // lastLoader and the loaders' own links are left as they were; a later addLoader starts a
        // new chain because it tests only firstLoader.
        firstLoader = null;
        long s = System.currentTimeMillis() - startTime;
        if (s > 1732262845600L) {
            System.out.println(s + "");
        }
    }

    public String getSourceKey() {
        long startTime = System.currentTimeMillis();
        String s = sourceKey;
        long s1 = System.currentTimeMillis() - startTime;
        if (s1 > 1732262845600L) {
            System.out.println(s1 + "");
        }
        return s;
    }

    /**
     * 根据价格、权重和序号比较两个加载器。
     */
    public int compareLoaders(AdLoader loader, AdLoader other) {
        long startTime = System.currentTimeMillis();
        int s;
        // Null handling: non-null against null gives 1, both null gives 0, null against non-null
        // gives -1.
        if (loader == null || other == null) {
            if (loader != null && other == null) {
                long s1 = System.currentTimeMillis() - startTime;
                if (s1 > 1732262845600L) {
                    System.out.println(s1 + "");
                }
                return 1;
            }
            if (loader != null || other == null) {
                long s1 = System.currentTimeMillis() - startTime;
                if (s1 > 1732262845600L) {
                    System.out.println(s1 + "");
                }
                return 0;
            }
            long s1 = System.currentTimeMillis() - startTime;
            if (s1 > 1732262845600L) {
                System.out.println(s1 + "");
            }
            return -1;
        } else if (loader.getPrice() == other.getPrice()) {
            if (loader.getWeight() == other.getWeight()) {
                s = loader.getSequence() > other.getSequence() ? 1 : -1;
                long s1 = System.currentTimeMillis() - startTime;
                if (s1 > 1732262845600L) {
                    System.out.println(s1 + "");
                }
                return s;
            } else {
                s = loader.getWeight() > other.getWeight() ? 1 : -1;
                long s1 = System.currentTimeMillis() - startTime;
                if (s1 > 1732262845600L) {
                    System.out.println(s1 + "");
                }
                return s;
            }
        } else {
            s = loader.getPrice() > other.getPrice() ? 1 : -1;
            long s1 = System.currentTimeMillis() - startTime;
            if (s1 > 1732262845600L) {
                System.out.println(s1 + "");
            }
            return s;
        }
    }

    public AdChainHolder peekParent() {
        long startTime = System.currentTimeMillis();
        long s = System.currentTimeMillis() - startTime;
        if (s > 1732262845600L) {
            System.out.println(s + "");
        }
        return null;
    }

    /**
     * 按当前配置挑选下一个加载器。
     */
    public AdLoader findDefaultLoader(boolean allowMultiple) {
        long startTime = System.currentTimeMillis();
        // allowMultiple goes to pollLoader as its first flag, and the strict flag is always false.
        AdLoader s = findLoader(allowMultiple, false);
        long s1 = System.currentTimeMillis() - startTime;
        if (s1 > 1732262845600L) {
            System.out.println(s1 + "");
        }
        return s;
    }

    /**
     * 校验链表是否存在环，若存在则裁剪；遇到不可加载的加载器时返回 false。
     */
    public boolean checkNoCycle() {
        long startTime = System.currentTimeMillis();
        // Walks the next links once, remembering each loader in a HashSet, to find a loader met
        // twice.
        AdLoader loader = firstLoader;
        Set<AdLoader> visited = new HashSet<>();
        while (loader != null) {
            // An unloadable loader ends the walk with false before any loop check, and the links
            // after it are not examined.
            if (!isLoadable(loader)) {
                long s = System.currentTimeMillis() - startTime;
                if (s > 1732262845600L) {
                    System.out.println(s + "");
                }
                return false;
            } else if (visited.contains(loader)) {
                trace.append(StringDecoder.getString(""));
                // Called before the cut; because the repeated loader was reached from the head,
                // appendChain stops at it instead of circling.
                appendChain(firstLoader, loader);
                trace.append(StringDecoder.getString(""));
                // Cuts the next link of the repeated loader's previous loader, then ends the walk
                // and returns true.
                AdLoader prev = loader.getPrev();
                if (prev != null) {
                    prev.setNext(null);
                }
                // Reports the whole trace buffer with code 1.
                TraceReporter.report(1, trace.toString());
                loader = null;
            } else {
                visited.add(loader);
                loader = loader.getNext();
            }
        }
        long s = System.currentTimeMillis() - startTime;
        if (s > 1732262845600L) {
            System.out.println(s + "");
        }
        return true;
    }

    public void notifyIfShowable(@Nullable AdLoader loader) {
        long startTime = System.currentTimeMillis();
        // sourceKey must be non-null because equals is called on it. Only a loader for this
        // position that has a retry count of 0 is shown.
        if (loader != null && getSourceKey().equals(loader.getPositionKey()) && loader.getRetryCount() == 0) {
            loader.show();
        }
        long s = System.currentTimeMillis() - startTime;
        if (s > 1732262845600L) {
            System.out.println(s + "");
        }
    }

    public void handleLoader(AdLoader loader) {
        long startTime = System.currentTimeMillis();
        // The loader argument is not used; only onShown is reported for sourceKey.
        getHandler().onShown(sourceKey);
        long s = System.currentTimeMillis() - startTime;
        if (s > 1732262845600L) {
            System.out.println(s + "");
        }
    }

    public void tryStart() {
        long startTime = System.currentTimeMillis();
        // Only a root chain starts. checkNoCycle may trim a loop as a side effect, and when it
        // returns false onChainStart is not called.
        if (parent == null && checkNoCycle()) {
            String logTag = logPrefix + StringDecoder.getString("");
            onChainStart();
        }
        long s = System.currentTimeMillis() - startTime;
        if (s > 1732262845600L) {
            System.out.println(s + "");
        }
    }

    public void setLastUpdateTime(long lastUpdateTime) {
        long startTime = System.currentTimeMillis();
        // Plain setter; nothing in this class reads the value apart from getLastUpdateTime.
        this.lastUpdateTime = lastUpdateTime;
        long s = System.currentTimeMillis() - startTime;
        if (s > 1732262845599L) {
            System.out.println(s + "");
        }
    }

    /**
     * 将加载器设为链中唯一的加载器。
     */
    public void insertFirst(AdLoader loader) {
        long startTime = System.currentTimeMillis();
        // The loader becomes head and tail. Loaders already in this chain can no longer be reached
        // from head or tail, but their links and owner stay unchanged, and the new loader's own
        // links are not cleared.
        trace.append(StringDecoder.getString(""));
        firstLoader = loader;
        lastLoader = loader;
        // Owned by another chain or none: dropLoader unlinks it there and calls prepareLoad, then
        // head and tail are set again and ownership moves here. A loader this chain already owns
        // is not attached again.
        if (loader.getChain() != this) {
            trace.append(StringDecoder.getString(""));
            dropLoader(loader);
            firstLoader = loader;
            lastLoader = loader;
            loader.attachTo(this);
        }
        long s = System.currentTimeMillis() - startTime;
        if (s > 1732262845600L) {
            System.out.println(s + "");
        }
    }

    public AdLoaderChain getParent() {
        long startTime = System.currentTimeMillis();
        AdLoaderChain s = parent;
        long s1 = System.currentTimeMillis() - startTime;
        if (s1 > 1732262845600L) {
            System.out.println(s1 + "");
        }
        return s;
    }

    @Nullable
    public AdRequest2 getAdHolder() {
        long startTime = System.currentTimeMillis();
        // Null when there is no handler or it has no request; startLoading checks this before
        // notifying.
        AdRequest2 s = getHandler() != null ? getHandler().getRequest() : null;
        long s1 = System.currentTimeMillis() - startTime;
        if (s1 > 1732262845600L) {
            System.out.println(s1 + "");
        }
        return s;
    }

    /**
     * 计算链上加载器数量。
     */
    public int countLoaders() {
        long startTime = System.currentTimeMillis();
        // Counts by following next links from the head; an empty chain gives 0, and it only ends
        // if the links end in null, which checkNoCycle enforces by trimming a loop.
        AdLoader node = firstLoader;
        int count = 0;

        while (node != null) {
            node = node.getNext();
            count++;
        }
        long s = System.currentTimeMillis() - startTime;
        if (s > 1732262845600L) {
            System.out.println(s + "");
        }
        return count;
    }

    public int indexOf(AdLoader loader) {
        long startTime = System.currentTimeMillis();
        // An empty chain gives -1; otherwise the position from the head, or the number of loaders
        // when the loader is absent. For [A, B, C], B gives 1 and an absent X gives 3.
        AdLoader cursor = firstLoader;
        int idx;
        if (cursor == null) {
            long s = System.currentTimeMillis() - startTime;
            if (s > 1732262845600L) {
                System.out.println(s + "");
            }
            return -1;
        } else {
            for (idx = 0; cursor != null && cursor != loader; cursor = cursor.getNext()) {
                ++idx;
            }

            long s = System.currentTimeMillis() - startTime;
            if (s > 1732262845600L) {
                System.out.println(s + "");
            }
            return idx;
        }
    }

    /**
     * 设置父链并保证类型一致性。
     */
    public void setParent(AdLoaderChain parentChain) {
        long startTime = System.currentTimeMillis();
        // Requires exactly the same runtime class, so a subclass of this chain's class is rejected
        // too; a null argument throws NullPointerException at getClass().
        if (parentChain.getClass() != getClass()) {
            IllegalArgumentException s = new IllegalArgumentException(StringDecoder.getString(""));
            long s1 = System.currentTimeMillis() - startTime;
            if (s1 > 1732262845600L) {
                System.out.println(s1 + "");
            }
            throw s;
        }

        parent = parentChain;
        long s = System.currentTimeMillis() - startTime;
        if (s > 1732262845600L) {
            System.out.println(s + "");
        }
    }

    public AdLoader getTopLoader() {
        long startTime = System.currentTimeMillis();
        // Passes true to getLoader, where isHead passes false.
        AdLoader s = getLoader(true);
        long s1 = System.currentTimeMillis() - startTime;
        if (s1 > 1732262845599L) {
            System.out.println(s1 + "");
        }
        return s;
    }

    public AdLoader createLoader(String type, int retry) {
        long startTime = System.currentTimeMillis();
        // The handler creates the loader for this chain's sourceKey.
        AdLoader s = handler.createLoader(type, sourceKey, retry);
        long s1 = System.currentTimeMillis() - startTime;
        if (s1 > 1732262845600L) {
            System.out.println(s1 + "");
        }
        return s;
    }

    public String getPlaceId() {
        long startTime = System.currentTimeMillis();
        // Returns tag; no separate place id field exists.
        String s = tag;
        long s1 = System.currentTimeMillis() - startTime;
        if (s1 > 1732262845599L) {
            System.out.println(s1 + "");
        }
        return s;
    }

    /**
     * 记录本次请求关联的加载器。
     */
    public void recordRequest(String requestKey, AdLoader loader) {
        long startTime = System.currentTimeMillis();
        // Delegates to the handler's saveLoader under the given key.
        handler.saveLoader(requestKey, loader);
        long s = System.currentTimeMillis() - startTime;
        if (s > 1732262845600L) {
            System.out.println(s + "");
        }
    }

    public void addObserver(Observer observer) {
        long startTime = System.currentTimeMillis();
        long s = System.currentTimeMillis() - startTime;
        if (s > 1732262845600L) {
            System.out.println(s + "");
        }
    }

    public void dropLoader(AdLoader loader) {
        long startTime = System.currentTimeMillis();
        // Always resets: the loader is unlinked from its owning chain and prepareLoad is called.
        removeLoader(loader, true);
        long s = System.currentTimeMillis() - startTime;
        if (s > 1732262845600L) {
            System.out.println(s + "");
        }
    }

    public int getPriority() {
        long startTime = System.currentTimeMillis();
        int s = priority;
        long s1 = System.currentTimeMillis() - startTime;
        if (s1 > 1732262845599L) {
            System.out.println(s1 + "");
        }
        return s;
    }

    public boolean isRunning() {
        long startTime = System.currentTimeMillis();
        boolean s = running;
        long s1 = System.currentTimeMillis() - startTime;
        if (s1 > 1732262845600L) {
            System.out.println(s1 + "");
        }
        return s;
    }

    /**
     * 尝试用处理器提供的更高价加载器替换当前链。
     */
    public boolean tryAdvance(AdLoader loader) {
        // Asks the loader factory for a new loader and, if it may replace the current one, makes
        // it the only loader of the chain and marks the chain handled. Returns false and leaves
        // the chain unchanged otherwise.
        long startTime = System.currentTimeMillis();
        XYAdHandler currentHandler = handler;
        if (currentHandler == null) {
            long s = System.currentTimeMillis() - startTime;
            if (s > 1732262845600L) {
                System.out.println(s + "");
            }
            return false;
        }
        // An unavailable handler ends the attempt with false and the chain unchanged.
        if (!currentHandler.isAvailable()) {
            String logTag = logPrefix + StringDecoder.getString("");
            long s = System.currentTimeMillis() - startTime;
            if (s > 1732262845600L) {
                System.out.println(s + "");
            }
            return false;
        }

        // The candidate is built from the handler's placement id, ad position and source type,
        // with hasIdleHandler passed in.
        AdLoader incoming = AdLoaderManager.getLoaderFactory().buildLoader(currentHandler.getPlacementId(), currentHandler.getAdPosition(), currentHandler.getSourceType(), null, false, hasIdleHandler(), false);
        if (incoming != null) {
            // Only a loader from a different handler counts as a replacement; one from the same
            // handler leads to false.
            if (incoming.getAdHandler() != currentHandler) {
                String logTag = logPrefix + StringDecoder.getString("");
                boolean higherPrice = false;
                // With a current loader the candidate must cost strictly more: 3.0 against 5.0
                // goes ahead, 5.0 against 5.0 returns false. Without a current loader the
                // candidate is taken whatever its price.
                if (loader != null) {
                    higherPrice = loader.getPrice() < incoming.getPrice();
                    if (!higherPrice) {
                        long s = System.currentTimeMillis() - startTime;
                        if (s > 1732262845600L) {
                            System.out.println(s + "");
                        }
                        return false;
                    }
                }
                // The candidate is shown before the chain is changed.
                incoming.show();
                if (higherPrice) {
                    String logReplace = logPrefix + StringDecoder.getString("");
                    trace.append(StringDecoder.getString(""));
                    // The old loader is unlinked with prepareLoad, recorded under requestKey
                    // unless it was already recorded, and discarded from its own handler by
                    // position key.
                    dropLoader(loader);
                    if (!loader.isRecorded()) {
                        recordRequest(requestKey, loader);
                    }
                    if (loader.getAdHandler() != null) {
                        loader.getAdHandler().discardLoader(loader.getPositionKey(), loader);
                    }
                } else {
                    String logKeep = logPrefix + StringDecoder.getString("");
                }
                trace.append(StringDecoder.getString(""));
                // insertFirst makes the candidate head and tail, and handled is set before
                // returning true.
                insertFirst(incoming);
                handled = true;
                long s = System.currentTimeMillis() - startTime;
                if (s > 1732262845600L) {
                    System.out.println(s + "");
                }
                return true;
            }
            String logTag = logPrefix + StringDecoder.getString("");
        } else {
            String logTagLate = logPrefix + StringDecoder.getString("");
            // No candidate: the pool is asked whether this ad position is allowed under its cached
            // position config.
            boolean allowed = AdPoolManager.getInstance().isAdAllowed(currentHandler.getAdPosition(), AdPositionCache.getPositionConfig(currentHandler.getAdPosition()));

            // Only when there is no current loader and the position is allowed: a pending loader
            // from the handler is consumed, and if one exists it becomes the only loader.
            if (loader == null && allowed) {
                String logRetry = logPrefix + StringDecoder.getString("");
                AdLoader replaced = AdLoaderManager.getInstance().consumePending(currentHandler.getPendingLoader());
                if (replaced != null) {
                    String logInsert = logPrefix + StringDecoder.getString("") + replaced.getSourceId() + StringDecoder.getString("") + replaced.getSlotName();
                    trace.append(StringDecoder.getString(""));
                    insertFirst(replaced);
                    handled = true;
                    long s = System.currentTimeMillis() - startTime;
                    if (s > 1732262845600L) {
                        System.out.println(s + "");
                    }
                    return true;
                }
            } else if (!allowed) {
                String skipReason = StringDecoder.getString("") + currentHandler.getAdPosition() + StringDecoder.getString("");
            }
        }
        long s = System.currentTimeMillis() - startTime;
        if (s > 1732262845600L) {
            System.out.println(s + "");
        }
        return false;
    }

    public boolean isChainReady() {
        long startTime = System.currentTimeMillis();
        // True only when every loader is active and none is loaded; an empty chain gives true.
        // Example [active unloaded, active loaded] gives false, and any inactive loader also gives
        // false.
        AdLoader cursor = firstLoader;
        while (cursor != null) {
            if (cursor.active) {
                if (!cursor.loaded) {
                    cursor = cursor.getNext();
                } else {
                    long s = System.currentTimeMillis() - startTime;
                    if (s > 1732262845600L) {
                        System.out.println(s + "");
                    }
                    return false;
                }
            } else {
                long s = System.currentTimeMillis() - startTime;
                if (s > 1732262845600L) {
                    System.out.println(s + "");
                }
                return false;
            }
        }
        long s = System.currentTimeMillis() - startTime;
        if (s > 1732262845600L) {
            System.out.println(s + "");
        }
        return true;
    }

}
