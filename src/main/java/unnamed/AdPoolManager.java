/*
 * Keeps one shared manager that fills bottom ad pools until each position type reaches the minimum
 * cache count set in the high-eCPM config. updateConfig installs a BottomAdPoolConfig and derives
 * from it the set of position types and the retry limit. loadPool merges the config's items into
 * one list, and refreshPool and loadNextAd walk that list one item at a time, loading an ad only
 * when the type is under its minimum both in cache and in in-flight requests. Each load callback
 * continues the walk; an empty list ends the pass, and checkPoolState either schedules another
 * pass after 30 seconds or resets the retry counter.
 */
package unnamed;

import com.cyridor.yun.common.base.common.ad.XYAdRequest;
import com.cyridor.yun.major.adcore.ad.data.BottomAdPoolConfig;
import com.cyridor.yun.major.adcore.ad.data.HighEcpmPositionConfigBean;
import com.cyridor.yun.major.adcore.ad.data.PositionConfigBean;
import com.cyridor.yun.major.adcore.core.XYAdHandler;

import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.locks.ReadWriteLock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

//广告池管理类  //负责管理广告缓存策略和加载调度，根据配置自动填充各类广告位并管理重试机制
public class AdPoolManager {
    public static final String LOG_TAG = StringDecoder.decode("");
    /**
     * Eagerly created singleton; the static helpers below take this instance as an explicit
     * argument.
     */
    public static final AdPoolManager INSTANCE = new AdPoolManager();
    public BottomAdPoolConfig poolConfig;            // 底部广告池配置信息
    public boolean scheduled = false;             // 广告刷新定时任务是否已调度标志
    /**
     * Counts consecutive passes that ended with at least one type still below its minimum; it is
     * reset to 0 when every type is filled or when the limit is hit.
     */
    public final AtomicInteger counter = new AtomicInteger(0); // 重试计数，用于记录当前重试次数
    /**
     * Guards only requestCounts; the other fields are read and written without it.
     */
    public final ReadWriteLock lock = new ReentrantReadWriteLock(); // 读写锁，用于保护请求计数的访问
    public final Set<Integer> adPositionTypes = new HashSet<>();   // 需要处理的广告位类型集合
    /**
     * Starts at 2, and updateConfig can only raise it, never lower it.
     */
    public int retryLimit = 2;                     // 最大重试次数
    /**
     * In-flight request count per type, keyed by String.valueOf(type); for example, type 3 is
     * stored under "3".
     */
    public final Map<String, Integer> requestCounts = new HashMap<>(); // 各广告位类型的当前请求数量，键为广告类型
    /**
     * True from the moment refreshPool receives a non-empty list until it receives an empty one;
     * loadPool refuses to start a pass while it is set.
     */
    public final AtomicBoolean pendingItems = new AtomicBoolean(false); // 是否有待处理的广告项标志

    // 获取 AdPoolManager 单例实例
    public static AdPoolManager getInstance() {
        return INSTANCE;
    }

    // 更新高价值广告位配置
    public void updateConfig(HighEcpmPositionConfigBean config) {
        // A null config keeps the previous poolConfig and type set.
        if (config == null) {
            return;
        }

        this.poolConfig = new BottomAdPoolConfig(config.bottomAdPoolConfigs, config.errorBottomAdPoolConfigs);
        StringDecoder.decode("");

        collectPositionTypes(poolConfig); // 收集所有广告位类型

        // Example: types with minimums 1 and 4 give 3 and 6, so a limit of 2 becomes 6; a later
        // config with smaller minimums leaves it at 6.
        for (Integer adType : adPositionTypes) {
            int requiredCount = getMinCacheCount(adType) + 2;
            retryLimit = Math.max(retryLimit, requiredCount); // 更新最大重试次数
        }
    }

    // 收集所有广告位类型
    public final void collectPositionTypes(BottomAdPoolConfig config) {
        List<BottomAdPoolConfig.SuccessPositionConfigItem> poolConfigs = config.poolConfigs;
        // Cleared before refilling so types dropped from the config disappear; only success items
        // add types, error items never do.
        adPositionTypes.clear();

        if (poolConfigs != null) {
            for (PositionConfigBean item : poolConfigs) {
                int adType = item.getAdPositionType();
                adPositionTypes.add(adType);
                String message = StringDecoder.decode("") + adType;
            }
        }
    }

    // 检查广告池状态
    public final void checkPoolState() {
        boolean needsRefresh = false;

        StringDecoder.decode("");
        // Does not stop at the first hit, so needsFill runs for every type.
        for (Integer type : adPositionTypes) {
            if (needsFill(type)) {
                needsRefresh = true;
            }
        }

        if (needsRefresh) {
            tickRetry();
        } else {
            StringDecoder.decode("");
            counter.set(0);
        }
    }

    // 轮询重试逻辑
    public final void tickRetry() {
        // Example with a limit of 6: passes 1 to 5 schedule a refresh, and pass 6 resets the
        // counter to 0 without scheduling anything here.
        int current = counter.incrementAndGet();

        if (current >= retryLimit) {
            String message = StringDecoder.decode("") + retryLimit + StringDecoder.decode("");
            counter.set(0);
        } else {
            scheduleRefresh(30 * 1000L);
            String message = StringDecoder.decode("") + current + StringDecoder.decode("") + retryLimit;
        }
    }

    // 刷新广告池
    public final void refreshPool(List<BottomAdPoolConfig.BottomAdPoolConfigItem> items) {
        // An empty list ends the pass; pendingItems is cleared first so that a later loadPool is
        // not blocked by it.
        if (items == null || items.isEmpty()) {
            pendingItems.set(false);
            StringDecoder.decode("");
            checkPoolState(); // 如果没有待加载的广告项，检查广告池状态
            return;
        }

        pendingItems.set(true);
        loadNextAd(items); // 加载下一个广告
    }

    // 检查广告位是否未被全局配置屏蔽
    public boolean isAdAllowed(String poolId, PositionConfigBean adItem) {
        // Treats the position as allowed when there is no record, no item or an empty pool list.
        AdConfigResponse adConfig = AdPositionCache.loadShowRecord();
        if (adConfig == null || adItem == null || adConfig.basePoolConfigList == null || adConfig.basePoolConfigList.size() == 0) {
            StringDecoder.decode("");
            return true;
        }

        // In debug builds, assembles a text listing of each pool config's type and position ids.
        if (AppBootstrap2.isDebugBuild()) {
            StringBuilder builder = new StringBuilder();
            builder.append(StringDecoder.decode(""));
            for (AdConfigResponse.PoolConfig poolConfig : adConfig.basePoolConfigList) {
                builder.append(StringDecoder.decode(""));
                builder.append(poolConfig.adType);
                builder.append(StringDecoder.decode(""));
                if (poolConfig.positionIds != null) {
                    for (String positionId : poolConfig.positionIds) {
                        builder.append(positionId);
                        builder.append(StringDecoder.decode(""));
                    }
                }
                builder.append(StringDecoder.decode(""));
            }
            builder.toString();
        }

        int adPositionType = adItem.getAdPositionType();
        // The first config whose type matches decides. Example: type 5 with ids ["a","b"] gives
        // false for poolId "a" and true for "c"; a match with no ids, or no match at all, gives
        // true.
        for (AdConfigResponse.PoolConfig poolConfig : adConfig.basePoolConfigList) {
            if (adPositionType != poolConfig.adType) {
                continue;
            }

            if (poolConfig.positionIds != null && !poolConfig.positionIds.isEmpty()) {
                boolean allowed = !poolConfig.positionIds.contains(poolId);
                String message = StringDecoder.decode("") + poolId + StringDecoder.decode("") + adPositionType
                        + StringDecoder.decode("") + allowed;
                return allowed;
            } else {
                String message = StringDecoder.decode("") + adPositionType + StringDecoder.decode("");
                return true;
            }
        }

        String message = StringDecoder.decode("") + adPositionType + StringDecoder.decode("");
        return true;
    }

    // 加载下一个广告
    public final void loadNextAd(List<BottomAdPoolConfig.BottomAdPoolConfigItem> remainingItems) {
        // Needs a non-empty, mutable list; refreshPool checks emptiness, and mergeConfigItems
        // supplies a LinkedList.
        BottomAdPoolConfig.BottomAdPoolConfigItem currentItem = remainingItems.get(0);
        int adType = currentItem.getAdPositionType();
        String poolId = currentItem.getAdPoolId();

        String message = StringDecoder.decode("") + poolId + StringDecoder.decode("") + adType;

        String adCountKey = String.valueOf(adType);

        boolean fillNeeded = needsFill(adType);
        // Example with a minimum of 2: 1 cached ad but 2 requests already in flight skips the
        // item, because the outstanding requests could already fill the gap.
        if (fillNeeded && !isCountReached(adCountKey, adType)) {
            // Counted before the load starts so the release in either callback balances it.
            incrementCount(adCountKey); // 增加广告请求计数
            XYAdRequest adRequest = new XYAdRequest(poolId);
            // Both callbacks hand the same remainingItems list back to refreshPool, so items are
            // requested one after another with a single load outstanding from this walk.
            XYAdHandler handler = new XYAdHandler(AppBootstrap2.getApp(), adRequest, new AdContainer2(), new AdListener() {
                @Override
                public void onAdFailed(String msgCode) {
                    super.onAdFailed(msgCode);
                    AdPoolManager.releaseRequest(AdPoolManager.this, adCountKey); // 请求失败，减少请求计数
                    StringDecoder.decode("");
                    String failMessage = StringDecoder.decode("") + poolId + StringDecoder.decode("") + adType;
                    AdPoolManager.submitItems(AdPoolManager.this, remainingItems); // 提交剩余的广告项
                }

                @Override
                public void onAdLoaded() {
                    super.onAdLoaded();
                    AdPoolManager.releaseRequest(AdPoolManager.this, adCountKey); // 请求成功，减少请求计数
                    StringDecoder.decode("");
                    String loadMessage = StringDecoder.decode("") + poolId + StringDecoder.decode("") + adType;
                    AdPoolManager.submitItems(AdPoolManager.this, remainingItems); // 提交剩余的广告项
                }
            });
            handler.load(new PoolItemRequest(currentItem));
            // Removes the handled item so the continued walk starts from the next one.
            remainingItems.remove(currentItem);
            String requestMessage = StringDecoder.decode("") + poolId + StringDecoder.decode("") + adType;
        } else {
            String msg = StringDecoder.decode(!fillNeeded ? "" : "");
            String skipMessage = StringDecoder.decode("") + msg + StringDecoder.decode("") + poolId
                    + StringDecoder.decode("") + adType;
            // A skipped item is dropped and the walk continues synchronously, so a run of skipped
            // items nests refreshPool and loadNextAd calls on one stack.
            remainingItems.remove(currentItem);
            refreshPool(remainingItems);
        }
    }

    // 提交广告项
    public static void submitItems(AdPoolManager manager, List<BottomAdPoolConfig.BottomAdPoolConfigItem> items) {
        manager.refreshPool(items);
    }

    // 释放请求
    public static void releaseRequest(AdPoolManager manager, String type) {
        // Static bridge used by the anonymous listener to release one in-flight request.
        manager.decrementCount(type);
    }

    // 检查是否达到最大数量限制
    public final boolean isCountReached(String adCountKey, int currentType) {
        try {
            lock.readLock().lock();
            Integer count = requestCounts.get(adCountKey);
            int currentCount = count != null ? count : 0; // 获取当前请求计数
            int min = getMinCacheCount(currentType); // 获取最小缓存数量
            // With a minimum of 0, which covers error-only and unknown types, this is always true,
            // so no request is made.
            return currentCount >= min;
        } finally {
            lock.readLock().unlock(); // 释放读锁
        }
    }

    // 检查广告池是否需要填充
    public final boolean needsFill(int type) {
        int count = getCachedCount(type);
        int min = getMinCacheCount(type);
        boolean result = count < min;
        String message = StringDecoder.decode("") + type + StringDecoder.decode("") + count
                + StringDecoder.decode("") + min + StringDecoder.decode("") + result;
        return result;
    }

    // 获取缓存的广告数量
    public final int getCachedCount(int type) {
        // Asks the shared AdLoaderManager for the cached count, using the type's string form as
        // the key.
        int count = AdLoaderManager.getInstance().getCount(String.valueOf(type), false);
        return count;
    }

    // 检查是否有待处理的广告项
    public final boolean hasPendingItems() {
        boolean result = pendingItems.get();
        return result;
    }

    // 获取广告位最小缓存数
    public final int getMinCacheCount(int type) {
        // Success items are searched first, and the first match gives minCacheAdCount; a type
        // found only among error items, or not found at all, gets 0.
        if (poolConfig != null && poolConfig.poolConfigs != null) {
            for (BottomAdPoolConfig.SuccessPositionConfigItem config : poolConfig.poolConfigs) {
                if (type == config.getAdPositionType()) {
                    int minCount = config.minCacheAdCount;
                    String message = StringDecoder.decode("") + type + StringDecoder.decode("") + minCount;
                    return minCount;
                }
            }
        }
        if (poolConfig != null && poolConfig.errorPoolConfigs != null) {
            for (BottomAdPoolConfig.ErrorPositionConfigItem config : poolConfig.errorPoolConfigs) {
                if (type == config.getAdPositionType()) {
                    String message = StringDecoder.decode("") + config.getAdPoolId() + StringDecoder.decode("")
                            + config.errorMsg + StringDecoder.decode("");
                    return 0;
                }
            }
        }
        String message = StringDecoder.decode("") + type + StringDecoder.decode("");
        return 0;
    }

    // 增加请求计数
    public final void incrementCount(String adType) {
        lock.writeLock().lock();
        try {
            Integer count = requestCounts.get(adType);
            // A missing key counts as 0, so the first request stores 1.
            int current = count != null ? 1 + count : 1;
            requestCounts.put(adType, current);
        } finally {
            lock.writeLock().unlock(); // 释放写锁
        }
    }

    // 减少请求计数
    public final void decrementCount(String adType) {
        lock.writeLock().lock();
        try {
            // Floors at 0 so that an extra release cannot make the count negative.
            int current = Math.max(0, requestCounts.get(adType) - 1); // 确保请求计数不小于0
            requestCounts.put(adType, current);
        } finally {
            lock.writeLock().unlock(); // 释放写锁
        }
    }

    // 判断是否已经调度了刷新任务
    public final boolean isScheduled() {
        boolean result = scheduled;
        return result;
    }

    // 调度广告刷新任务
    public final void scheduleRefresh(long delayMillis) {
        // Set before the task is queued so that loadPool calls during the delay return early.
        scheduled = true;

        // tickRetry passes 30 000 ms, which the log line reports as 30 seconds.
        AdExecutor.schedule(() -> onScheduledRefresh(), delayMillis);
        String message = StringDecoder.decode("") + delayMillis / 1000 + StringDecoder.decode("");
    }

    // 调度任务触发时的广告加载逻辑
    private void onScheduledRefresh() {
        // Cleared first; otherwise the loadPool reached through fetchConfig would see the flag and
        // return.
        scheduled = false;
        StringDecoder.decode("");

        fetchConfig(); // 重新获取广告池配置
    }

    // 判断广告配置是否过期
    public final boolean shouldFetchConfig() {
        HighEcpmPositionConfigBean config = AdPositionCache.loadHighEcpmConfig();
        boolean expired = HighEcpmPositionManager.getInstance().isConfigExpired(config);
        return expired;
    }

    // 获取广告池配置
    public void fetchConfig() {
        // Success and failure both lead to loadPool, which works from the current poolConfig
        // rather than from the list passed to the callback.
        if (shouldFetchConfig()) {
            StringDecoder.decode("");

            HighEcpmPositionManager.getInstance().fetchPositionConfig(new BidCallback<List<HighEcpmPositionConfigBean.HighEcpmPositionConfigItem>>() {
                @Override
                public void onSuccess(List<HighEcpmPositionConfigBean.HighEcpmPositionConfigItem> highEcpmPositionConfigBeans) {
                    loadPool(); // 加载广告池
                }

                @Override
                public void onFail(String msg) {
                    loadPool(); // 加载广告池
                }
            });
        } else {
            loadPool(); // 加载广告池
        }
    }

    // 加载广告池
    public void loadPool() {
        // Without a config there are no minimums, so there is nothing to fill.
        if (poolConfig == null) {
            StringDecoder.decode("");
            return;
        }
        // 有广告请求正在进行中，拦截再次提交
        if (hasPendingItems()) {
            StringDecoder.decode("");
            return;
        }

        // 定时调度中
        if (isScheduled()) {
            StringDecoder.decode("");
            return;
        }

        List<BottomAdPoolConfig.BottomAdPoolConfigItem> mergedItems = mergeConfigItems(poolConfig); // 合并配置项
        if (!mergedItems.isEmpty()) {
            refreshPool(mergedItems); // 刷新广告池
        } else {
            StringDecoder.decode("");
        }
    }

    // 合并成功和错误的广告配置项
    public final List<BottomAdPoolConfig.BottomAdPoolConfigItem> mergeConfigItems(BottomAdPoolConfig config) {
        // A LinkedList, so loadNextAd can remove items from it; success items come before error
        // items, so success positions are requested first.
        List<BottomAdPoolConfig.BottomAdPoolConfigItem> merged = new LinkedList<>();

        List<BottomAdPoolConfig.SuccessPositionConfigItem> success = config.poolConfigs;
        if (success != null && !success.isEmpty()) {
            merged.addAll(success);
        }

        List<BottomAdPoolConfig.ErrorPositionConfigItem> error = config.errorPoolConfigs;
        if (error != null && !error.isEmpty()) {
            // Error items usually get a minimum of 0 and are skipped, unless their type also
            // appears among the success items.
            merged.addAll(error);
        }

        return merged;
    }
}
