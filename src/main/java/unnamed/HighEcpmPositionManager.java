/*
 * Keeps a queue of high-eCPM ad pool configurations, loads an ad for each through XYAdHandler, and
 * hands every filled ad to the registered listeners. Configuration comes either fresh from
 * AdConfigManager or from the AdPositionCache copy, which is reused until twelve hours after the
 * last fetch. Either way it is pushed into AdPoolManager and flattened into one list.
 * loadTopPositions starts several request chains over the positions list: each request removes its
 * entry, and each result starts the next head item. After a result, scheduleLoad waits a backoff
 * that grows with a per-type retry count, then retryLoad reloads that type through
 * loadCachedPosition and loadPosition, which schedules again, so a type can keep refilling.
 * loadedPoolIds marks types with a load in flight and loadingPoolIds marks types with a pending
 * retry; both stop duplicate work.
 */
package unnamed;

import com.cyridor.yun.common.base.common.ad.XYAdRequest;
import com.cyridor.yun.major.adcore.ad.data.HighEcpmPositionConfigBean;
import com.cyridor.yun.major.adcore.ad.data.PositionConfigBean;
import com.cyridor.yun.major.adcore.core.XYAdHandler;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.locks.ReadWriteLock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

public final class HighEcpmPositionManager {

    public static final String TAG = StringDecoder.getString("");

    /**
     * Working queue for the request chains. reloadPositions replaces it wholesale,
     * loadTopPositions drops blocked entries, and requestPosition removes each entry it handles,
     * so the list shrinks as loading proceeds.
     */
    public List<HighEcpmPositionConfigBean.HighEcpmPositionConfigItem> positions = new ArrayList<>();

    public static HighEcpmPositionManager getInstance() {
        return HighEcpmPositionManager.SingletonHolder.getInstance();
    }

    /**
     * Time of the last successful network fetch, which isConfigExpired compares against. It starts
     * at zero, so the first check on a new instance always counts as expired.
     */
    public long lastFetchTime;
    /**
     * Set on every network failure, and also on every success and on each use of the unexpired
     * cache. Its current value is passed to every handler.load call.
     */
    public long lastFailTime;
    // 最后一次统计请求时间
    public long lastRequestTime;
    /**
     * Holds position types, not pool ids, that have a load in flight. Guarded by lock; a type is
     * added after handler.load and removed in the listener callbacks.
     */
    public final Set<String> loadedPoolIds = new HashSet<>();
    /**
     * Per-type count of scheduled retries. Entries start at 0 and are only changed by
     * recordRetryCount, which raises them, so the delay for a type keeps growing.
     */
    public final Map<String, Integer> retryCounts = new HashMap<>();
    /**
     * Types with a retry waiting on AdExecutor. Wrapped as a synchronized set; retryLoad removes
     * entries from inside the scheduled task.
     */
    public final Set<String> loadingPoolIds = Collections.synchronizedSet(new HashSet<>());

    /**
     * Used only around loadedPoolIds; the other collections are touched without it.
     */
    public final ReadWriteLock lock = new ReentrantReadWriteLock();
    /**
     * Receivers of filled ads, walked by notifyListeners; nothing in this class adds to the list.
     */
    public final List<ListenerWrapper<AdItem>> listeners = new ArrayList<>();

    /**
     * Always goes to the network through fetchPositionConfig, then loads the first configuration
     * whose numeric position type, as a string, equals adPositionId. For example "5" matches type
     * 5 but not type 50. An empty list or no match loads nothing.
     */
    public void fetchAndLoadPosition(String adPositionId) {
        String adPositionKey = StringDecoder.getString("") + adPositionId;
        fetchPositionConfig(new BidCallback<List<HighEcpmPositionConfigBean.HighEcpmPositionConfigItem>>() {
            @Override
            public void onSuccess(List<HighEcpmPositionConfigBean.HighEcpmPositionConfigItem> data) {
                if (data == null || data.isEmpty()) {
                    StringDecoder.getString("");
                    String emptyPoolListTip = StringDecoder.getString("") + adPositionId + StringDecoder.getString("");
                    return;
                }
                // 找到对应的配置
                for (HighEcpmPositionConfigBean.HighEcpmPositionConfigItem config : data) {
                    if (adPositionId.equals(String.valueOf(config.getAdPositionType()))) {
                        loadPosition(config);
                        return;
                    }
                }
                // 没有找到对应的配置
                StringDecoder.getString("");
                String notFoundTip = StringDecoder.getString("") + adPositionId + StringDecoder.getString("");
            }

            @Override
            public void onFail(String msg) {
                StringDecoder.getString("");
                String requestFailTip = StringDecoder.getString("") + msg;
            }
        });
    }

    /**
     * Reload path used by retryLoad. It does nothing unless AdPreloader reports that it is
     * loading, and it uses fetchPositionsCached, so a retry reaches the network only when the
     * stored config is missing or expired.
     */
    public void loadCachedPosition(String adPositionType) {
        if (AdPreloader.getInstance().isLoading()) {
            String adPositionKey = StringDecoder.getString("") + adPositionType;
            fetchPositionsCached(new BidCallback<List<HighEcpmPositionConfigBean.HighEcpmPositionConfigItem>>() {
                @Override
                public void onSuccess(List<HighEcpmPositionConfigBean.HighEcpmPositionConfigItem> data) {
                    if (data == null || data.isEmpty()) {
                        StringDecoder.getString("");
                        String emptyPoolListTip = StringDecoder.getString("") + adPositionType + StringDecoder.getString("");
                        return;
                    }
                    // 找到对应的配置
                    for (HighEcpmPositionConfigBean.HighEcpmPositionConfigItem config : data) {
                        // Only the first matching item is loaded; later items with the same type
                        // are ignored.
                        if (adPositionType.equals(String.valueOf(config.getAdPositionType()))) {
                            loadPosition(config);
                            return;
                        }
                    }
                    // 没有找到对应的配置
                    StringDecoder.getString("");
                    String notFoundTip = StringDecoder.getString("") + adPositionType + StringDecoder.getString("");
                }

                @Override
                public void onFail(String msg) {
                    StringDecoder.getString("");
                    String requestFailTip = StringDecoder.getString("") + msg;
                }
            });
        } else {
            String adPositionKey = StringDecoder.getString("") + adPositionType + StringDecoder.getString("");
        }
    }

    /**
     * Loads one configuration directly, without touching the positions list. The isLoaded check
     * returns early when that type already has a request in flight, so repeated retries cannot
     * stack loads for one type.
     */
    public void loadPosition(HighEcpmPositionConfigBean.HighEcpmPositionConfigItem item) {
        final String positionType = String.valueOf(item.getAdPositionType());
        final String poolId = item.getAdPoolId();
        XYAdRequest request = new XYAdRequest(poolId);
        if (isLoaded(positionType)) {
            String alreadyLoadingTip = StringDecoder.getString("") + positionType + StringDecoder.getString("") + poolId;
            return;
        }
        // No container is given here, unlike requestPosition, which passes a new AdContainer2.
        XYAdHandler handler = new XYAdHandler(AppBootstrap2.getApp(), request, null);
        handler.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                StringDecoder.getString("");
                String successTip = StringDecoder.getString("") + poolId;
                // 加载成功，从已加载集合中移除
                removeLoaded(positionType);
                // 通知缓存加载成功
                AdInfo2 adInfo2 = handler.getCurrentAdInfo();
                // The ad info is read from this handler once it reports a fill, and the listeners
                // get the item's int type rather than the string key.
                notifyListeners(adInfo2,item.getAdPositionType());
                // 无论成功还是失败都需要抛出后续调度
                scheduleLoad(positionType);
            }

            @Override
            public void onAdFailed(String msg) {
                StringDecoder.getString("");
                String failedTip = StringDecoder.getString("") + poolId;
                // Clearing the in-flight mark before scheduling lets the later retry pass the
                // isLoaded check in loadPosition; without it every retry would return early.
                removeLoaded(positionType);
                scheduleLoad(positionType);
            }
        });
        String addLoadTip = StringDecoder.getString("") + poolId;
        // The type is marked in flight only after load has been started; the two callbacks above
        // clear the mark.
        handler.load(item, lastRequestTime, lastFailTime);
        addLoaded(positionType);
    }

    /**
     * 拉取高价统计的配置
     */
    public void fetchPositionConfig(BidCallback<List<HighEcpmPositionConfigBean.HighEcpmPositionConfigItem>> callback) {
        // Stamped before the request, so handlers started afterwards receive the time of this
        // config request.
        lastRequestTime = System.currentTimeMillis();
        // The cached copy is read before the request so it is at hand as the fallback in onFail.
        final HighEcpmPositionConfigBean localhighEcpmPositionConfig = AdPositionCache.loadHighEcpmConfig();
        AdConfigManager.getInstance(AppBootstrap2.getApp()).requestHighEcpmConfig(new BidCallback<HighEcpmPositionConfigBean>() {
            @Override
            public void onSuccess(HighEcpmPositionConfigBean highEcpmPositionConfig) {
                lastFetchTime = System.currentTimeMillis();
                lastFailTime = System.currentTimeMillis();
                // The pool manager gets the new config before the callback runs, and the config is
                // saved only after the callback returns, so an exception thrown by the callback
                // skips the save.
                AdPoolManager.getInstance().updateConfig(highEcpmPositionConfig);
                callback.onSuccess(collectPositions(highEcpmPositionConfig));
                // 需要将高价广告池配置持久化
                AdPositionCache.saveHighEcpmConfig(highEcpmPositionConfig);
            }

            @Override
            public void onFail(String msg) {
                lastFailTime = System.currentTimeMillis();
                // The failure message is sent as an ErrorInfo through ReportUploader before any
                // fallback is tried.
                ErrorInfo errorInfo = new ErrorInfo();
                errorInfo.errorType = StringDecoder.getString("");
                errorInfo.resultInfo = msg;
                ReportUploader.sendBean(errorInfo);
                // With a cached copy the caller still gets onSuccess, built from the stored data;
                // only when no copy exists does onFail reach the caller.
                if (localhighEcpmPositionConfig != null) {
                    StringDecoder.getString("");
                    StringDecoder.getString("");
                    AdPoolManager.getInstance().updateConfig(localhighEcpmPositionConfig);
                    callback.onSuccess(collectPositions(localhighEcpmPositionConfig));
                } else {
                    StringDecoder.getString("");
                    StringDecoder.getString("");
                    callback.onFail(msg);
                }
            }
        });
    }

    /**
     * Flattens both lists into one new mutable list, success configs first and error configs
     * after. For example 2 success items and 1 error item give 3 items in that order. A null or
     * empty list is skipped, but the bean itself must not be null. addAll compiles only because
     * both item types are subtypes of HighEcpmPositionConfigItem.
     */
    public List<HighEcpmPositionConfigBean.HighEcpmPositionConfigItem> collectPositions(HighEcpmPositionConfigBean highEcpmPositionConfig) {
        List<HighEcpmPositionConfigBean.HighEcpmPositionConfigItem> result = new ArrayList<>();
        List<HighEcpmPositionConfigBean.SuccessPositionConfigItem> successList = highEcpmPositionConfig.poolConfigs;
        if (successList != null && !successList.isEmpty()) {
            result.addAll(successList);
        }
        List<HighEcpmPositionConfigBean.ErrorPositionConfigItem> errorList = highEcpmPositionConfig.errorPoolConfigs;
        if (errorList != null && !errorList.isEmpty()) {
            result.addAll(errorList);
        }
        return result;
    }

    /**
     * Replaces positions with the freshly collected list and starts at most tops request chains.
     * On failure positions keeps its previous contents.
     */
    public void reloadPositions(int tops) {
        StringDecoder.getString("");
        fetchPositionsCached(new BidCallback<List<HighEcpmPositionConfigBean.HighEcpmPositionConfigItem>>() {
            @Override
            public void onSuccess(List<HighEcpmPositionConfigBean.HighEcpmPositionConfigItem> data) {
                positions = data;
                loadTopPositions(tops);
            }

            @Override
            public void onFail(String msg) {
                StringDecoder.getString("");
                String reLoadFailErrorTip = StringDecoder.getString("") + msg;
            }
        });
    }

    /**
     * Gives the caller the same outcomes as fetchPositionConfig, but uses the network only when
     * isConfigExpired says so. isConfigExpired reports true for a null bean, so the else branch
     * always has a non-null cached bean and needs no check.
     */
    public void fetchPositionsCached(BidCallback<List<HighEcpmPositionConfigBean.HighEcpmPositionConfigItem>> callback) {
        lastRequestTime = System.currentTimeMillis();
        HighEcpmPositionConfigBean localhighEcpmPositionConfig = AdPositionCache.loadHighEcpmConfig();
        // 配置过期才需要更新项目配置
        if (isConfigExpired(localhighEcpmPositionConfig)) {
            AdConfigManager.getInstance(AppBootstrap2.getApp()).requestHighEcpmConfig(new BidCallback<HighEcpmPositionConfigBean>() {
                @Override
                public void onSuccess(HighEcpmPositionConfigBean highEcpmPositionConfig) {
                    lastFetchTime = System.currentTimeMillis();
                    lastFailTime = System.currentTimeMillis();
                    AdPoolManager.getInstance().updateConfig(highEcpmPositionConfig);
                    callback.onSuccess(collectPositions(highEcpmPositionConfig));
                    AdPositionCache.saveHighEcpmConfig(highEcpmPositionConfig);
                }

                @Override
                public void onFail(String msg) {
                    lastFailTime = System.currentTimeMillis();
                    ErrorInfo errorInfo = new ErrorInfo();
                    errorInfo.errorType = StringDecoder.getString("");
                    errorInfo.resultInfo = msg;
                    ReportUploader.sendBean(errorInfo);
                    if (localhighEcpmPositionConfig != null) {
                        AdPoolManager.getInstance().updateConfig(localhighEcpmPositionConfig);
                        callback.onSuccess(collectPositions(localhighEcpmPositionConfig));
                    } else {
                        callback.onFail(msg);
                    }
                }
            });
        } else {
            // Serving from the cache without a request still stamps lastFailTime.
            lastFailTime = System.currentTimeMillis();
            AdPoolManager.getInstance().updateConfig(localhighEcpmPositionConfig);
            callback.onSuccess(collectPositions(localhighEcpmPositionConfig));
        }
    }

    /**
     * If positions is null or empty, or becomes empty once blocked types are removed, control
     * passes to AdPreloader.init. Otherwise it starts up to tops chains, each by requesting the
     * current head, since requestPosition removes the item it handles. With tops 3 and five
     * unblocked items, items 0, 1 and 2 are requested; the other two are reached through
     * loadNextPosition when requests finish.
     */
    public void loadTopPositions(int tops) {
        if (positions == null || positions.isEmpty()) {
            StringDecoder.getString("");
            AdPreloader.getInstance().init();
        } else {
            // 将禁止的广告池ID过滤掉，移除
            final List<HighEcpmPositionConfigBean.HighEcpmPositionConfigItem> blockedPositions = new ArrayList<>();
            // 遍历过滤掉不能展示的广告池
            for (HighEcpmPositionConfigBean.HighEcpmPositionConfigItem position : positions) {
                final String adPositionType = String.valueOf(position.getAdPositionType());
                // Blocked entries are gathered first and removed after the loop, because removing
                // from positions while the for-each walks it would throw
                // ConcurrentModificationException.
                if (AdLoaderManager.getInstance().isBlocked(adPositionType)) {
                    blockedPositions.add(position);
                }
            }
            positions.removeAll(blockedPositions);
            if (positions.isEmpty()) {
                StringDecoder.getString("");
                AdPreloader.getInstance().init();
            } else {
                // Math.min caps the loop at the list size; a tops of 0 or below starts nothing.
                int count = Math.min(tops, positions.size());
                for (int i = 0; i < count; i++) {
                    if (positions.isEmpty()) {
                        // 每次请求都会把对应广告池从列表中移除，列表可能已被取空
                        return;
                    }
                    requestPosition(positions.get(0));
                }
            }
        }
    }

    /**
     * 获取某个广告池是否被允许展示广告
     *
     * @param adPositionId      广告池ID
     * @param highPositionBeans 广告位配置
     * @return true 允许展示； false 不允许展示
     */
    public boolean isPositionAllowed(String adPositionId, PositionConfigBean highPositionBeans) {
        // Allowed is the default. The result is true when the bean or the stored show records are
        // missing, when the records hold no pool list, when no pool entry has the bean's type, or
        // when the matching entry lists no ids. Only a matching entry with a non-empty id list can
        // refuse: type 3 with ids a and b allows a and refuses c.
        AdConfigResponse showRecords = AdPositionCache.loadShowRecord();
        if (highPositionBeans == null || showRecords == null) {
            StringDecoder.getString("");
            return true;
        }

        if (showRecords.highPoolConfigList == null || showRecords.highPoolConfigList.size() == 0) {
            StringDecoder.getString("");
            return true;
        }

        // The debug text is built and then discarded; it has no effect on the result.
        if (AppBootstrap2.isDebugBuild()) {
            // 只有debug版本才输出
            StringBuilder allowedPositionsStr = new StringBuilder(StringDecoder.getString(""));
            for (AdConfigResponse.PoolConfig poolConfig : showRecords.highPoolConfigList) {
                allowedPositionsStr.append(StringDecoder.getString("")).append(poolConfig.adType).append(StringDecoder.getString(""));
                if (poolConfig.positionIds != null) {
                    for (String id : poolConfig.positionIds) {
                        allowedPositionsStr.append(id).append(StringDecoder.getString(""));
                    }
                }
                allowedPositionsStr.append(StringDecoder.getString(""));
            }
            allowedPositionsStr.toString();
        }

        int adPositionType = highPositionBeans.getAdPositionType();
        // The first pool entry whose adType equals the bean's type decides; later entries with the
        // same type are never checked.
        for (AdConfigResponse.PoolConfig poolConfig : showRecords.highPoolConfigList) {
            if (adPositionType == poolConfig.adType) {
                if (poolConfig.positionIds == null || poolConfig.positionIds.isEmpty()) {
                    String noWhiteAllowedTip = StringDecoder.getString("") + adPositionType + StringDecoder.getString("");
                    return true;
                } else {
                    // 只有列表不为空才判断是否允许展示
                    boolean isAllowed = poolConfig.positionIds.contains(adPositionId);
                    String resultCheckTipStr = StringDecoder.getString("") + adPositionId + StringDecoder.getString("") + adPositionType + StringDecoder.getString("") + isAllowed;
                    return isAllowed;
                }
            }
        }
        String defaultAllowedTip = StringDecoder.getString("") + adPositionType + StringDecoder.getString("");
        return true;
    }

    /**
     * 12 * 3600000 is 43,200,000 ms, twelve hours, and fits in int before it is widened to long.
     * The config counts as expired when that much time has passed since lastFetchTime, or when
     * there is no cached bean.
     */
    public boolean isConfigExpired(HighEcpmPositionConfigBean cached) {
        long interval = 12 * 3600000;
        return System.currentTimeMillis() - lastFetchTime > interval || cached == null;
    }

    /**
     * 从第0个广告池开始加载
     */
    public void loadNextPosition() {
        // Each call requests the current head, and requestPosition removes it, so successive calls
        // walk the list. Every call on an empty list calls AdPreloader.init.
        if (!positions.isEmpty()) {
            requestPosition(positions.get(0));
        } else {
            StringDecoder.getString("");
            AdPreloader.getInstance().init();
        }
    }

    /**
     * 请求广告池
     */
    public void requestPosition(HighEcpmPositionConfigBean.HighEcpmPositionConfigItem position) {
        final String positionType = String.valueOf(position.getAdPositionType());
        final String poolId = position.getAdPoolId();
        // A type already in flight is dropped from the list and the next head is tried at once.
        // This can recurse through loadNextPosition across several skipped items in a row.
        if (isLoaded(positionType)) {
            String alreadyLoadingTip = StringDecoder.getString("") + positionType + StringDecoder.getString("") + poolId;
            // 移除广告池
            positions.remove(position);
            // 继续下一个
            loadNextPosition();
            return;
        }
        XYAdRequest request = new XYAdRequest(poolId);
        // Each request gets a fresh handler and a new AdContainer2, so requests share no handler
        // state.
        final XYAdHandler handler = new XYAdHandler(AppBootstrap2.getApp(), request, new AdContainer2());
        handler.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                StringDecoder.getString("");
                String statisticsSuccessTip = StringDecoder.getString("") + positionType + StringDecoder.getString("") + poolId;
                // 开始加载下一个广告池
                loadNextPosition();
                // 填充完成，从待加载移除
                removeLoaded(positionType);
                // 通知缓存加载成功
                AdInfo2 adInfo2 = handler.getCurrentAdInfo();
                // After the next list item has been started, the in-flight mark is cleared,
                // listeners get the filled ad, and a backoff retry for this type is scheduled.
                notifyListeners(adInfo2,position.getAdPositionType());
                // 下一波
                scheduleLoad(positionType);
            }

            @Override
            public void onAdFailed(String errorMsg) {
                StringDecoder.getString("");
                String statisticsFailTip = StringDecoder.getString("") + positionType + StringDecoder.getString("") + poolId;
                // 开始加载下一个广告池
                loadNextPosition();
                // 填充失败，从待加载移除
                removeLoaded(positionType);
                // A failed type is retried only if the item has a non-empty low config list or bid
                // config list. With both null or empty, no retry is scheduled from here.
                ArrayList<PositionConfigBean.PositionConfigItem> lowConfigs = position.getAdConfig();
                ArrayList<PositionConfigBean.PositionConfigItem> bidConfigs = position.getBidConfigs();
                // 有配置时才继续调度
                boolean canLoad = (lowConfigs != null && !lowConfigs.isEmpty()) || (bidConfigs != null && !bidConfigs.isEmpty());
                if (canLoad) {
                    // 下一波
                    scheduleLoad(positionType);
                }
            }
        });
        // The item is removed from positions and marked in flight only after handler.load has been
        // called.
        String loadTip = StringDecoder.getString("") + positionType + StringDecoder.getString("") + poolId;
        // The request tag is the pool id behind a fixed prefix.
        handler.setRequestTag(
                StringDecoder.getString("") + poolId
        );
        // 填充正式请求任务
        handler.load(position,lastRequestTime,lastFailTime);
        // 填充完成之后移除
        positions.remove(position);
        // 加入待加载
        addLoaded(positionType);
    }

    /**
     * Holds the read lock only for the membership test; addLoaded and removeLoaded take the write
     * lock, so a check never sees a half-finished update.
     */
    public boolean isLoaded(String positionType) {
        try {
            lock.readLock().lock();
            return loadedPoolIds.contains(positionType);
        } finally {
            // 释放锁
            lock.readLock().unlock();
        }
    }

    public void addLoaded(String positionType) {
        lock.writeLock().lock();
        try {
            loadedPoolIds.add(positionType);
        } finally {
            // 释放锁
            lock.writeLock().unlock();
        }
    }

    public void removeLoaded(String positionType) {
        lock.writeLock().lock();
        try {
            loadedPoolIds.remove(positionType);
        } finally {
            // 释放锁
            lock.writeLock().unlock();
        }
    }

    /**
     * Keeps at most one pending retry per type: blocked types and types already in loadingPoolIds
     * are skipped. The count is read here and captured by the task, so both the delay and the
     * value retryLoad stores come from it. A count of 0 gives a delay of about 30.7 seconds, and
     * retryLoad then stores 1.
     */
    public void scheduleLoad(String positionType) {
        // 首先需要检查广告池是否可以继续被使用
        if (AdLoaderManager.getInstance().isBlocked(positionType)) {
            return;
        }

        if (loadingPoolIds.contains(positionType)) {
            String alreadyLoadingTip = StringDecoder.getString("") + positionType + StringDecoder.getString("");
            return;
        }
        // A missing or null entry is set to 0 before the count is read.
        if(retryCounts.containsKey(positionType)){
            if(retryCounts.get(positionType) == null){
                retryCounts.put(positionType, 0);
            }
        }else{
            retryCounts.put(positionType,0);
        }
        int retryCount = getRetryCount(positionType);
        // 计算下一次的拉取延迟
        int delayInMs = computeBackoffDelay(retryCount);
        String delayLoadTip = StringDecoder.getString("") + positionType + StringDecoder.getString("") + delayInMs;
        // 延迟执行重试
        AdExecutor.schedule(() -> retryLoad(positionType, retryCount), delayInMs);
        // The type is marked pending only after the task has been handed to AdExecutor.
        loadingPoolIds.add(positionType);
    }

    /**
     * Clears the pending mark first, so the next scheduleLoad for this type is not rejected. A
     * blocked type stops here with its count unchanged. Otherwise the count is raised before
     * loading, so it grows on every retry, even when loadCachedPosition then does nothing.
     */
    private void retryLoad(String positionType, int retryCount) {
        loadingPoolIds.remove(positionType);
        if (AdLoaderManager.getInstance().isBlocked(positionType)) {
            // 被禁用的广告池不能预加载
            return;
        }
        // 更新重试次数
        recordRetryCount(positionType, retryCount + 1);
        // 开始调度直接加载广告池ID
        loadCachedPosition(positionType);
    }

    /**
     * 计算下一次重试的延迟
     *
     * @param retryCount 重试次数
     * @return 下一次重试前的延迟（毫秒）
     */
    public static int computeBackoffDelay(int retryCount) {
        // Worked values: a retryCount of 0 gives ln(19.09) ≈ 2.949, times 71.45 ≈ 210.73, minus
        // 180.00 ≈ 30.73, so about 30,730 ms. A count of 1 gives about 32,800 ms and a count of
        // 100 about 128,720 ms. Growth is logarithmic, so each extra retry adds less, and the int
        // cast drops the fraction.
        return (int) ((Math.log((retryCount + 34) * 0.5615468709932208) * 71.45003445257866 - 179.9974132387273) * 1000.0);
    }

    /**
     * 获取某个广告池的重试次数
     */
    public int getRetryCount(String positionType) {
        // A missing or null entry is set to 0 before it is returned, so the unboxing on return
        // never meets null.
        if(retryCounts.containsKey(positionType)){
            if(retryCounts.get(positionType) == null){
                retryCounts.put(positionType, 0);
            }
        }else{
            retryCounts.put(positionType,0);
        }
        return retryCounts.get(positionType);
    }

    /**
     * Overwrites the stored count; the only caller here passes the previous value plus one.
     */
    public void recordRetryCount(String positionType, int newRetryCount) {
        retryCounts.put(positionType, newRetryCount);
    }

    /**
     * Each listener gets its own new AdItem built from the same ad info, the literal 2 and the
     * type. With no listeners the ad info goes nowhere.
     */
    public void notifyListeners(AdInfo2 adInfo2,int adPositionType) {
        for (ListenerWrapper<AdItem> listener : listeners) {
            listener.dispatch(new AdItem(adInfo2, 2,adPositionType));
        }
    }

    /**
     * Holder idiom: the JVM creates INSTANCE once, when getInstance first uses this class, and
     * class initialisation runs only once even if several threads reach it together.
     */
    public static class SingletonHolder {
        public static final HighEcpmPositionManager INSTANCE = new HighEcpmPositionManager();

        public static HighEcpmPositionManager getInstance() {
            return INSTANCE;
        }
    }

}
