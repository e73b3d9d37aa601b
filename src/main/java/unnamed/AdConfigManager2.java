/*
 * Holds the process-wide ad configuration as a lazily created singleton. It copies fields of a
 * fetched AdConfigResponse into its own fields, such as exclusions, sampling rate, whitelist,
 * price bounds, per-ad-type slots and retry limit, and answers other queries from the last
 * response saved in AdPositionCache. fetchWithFallback loads the full config and reapplies the
 * saved record on failure, while startFetch issues a deduplicated RequestDispatcher load and
 * records lastAttemptTime. A product-ID to position-ID mapping lives in localCache, restored from
 * storage or assets, and in remoteCache, filled by fetchRemoteConfig; the two mapping readers
 * prefer remoteCache whenever it is non-empty.
 */
package unnamed;

import android.os.SystemClock;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.android.volley.VolleyError;
import com.blankj.utilcode.util.ResourceUtils;
import com.tencent.mmkv.MMKV;
import com.cyridor.yun.major.adcore.ad.loader.config.AdProdID2PosAdIDBean;
import com.cyridor.yun.major.adcore.ad.loader.config.AdSourceIDConfig;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.locks.ReadWriteLock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

public class AdConfigManager2 {
    /**
     * Static, so it is shared by every instance; requestOnce adds each pid that started a fetch
     * and nothing here removes it, so a pid starts at most one fetch per process.
     */
    public static final Set<String> requestedKeys = new HashSet<>();
    /**
     * IDs for which shouldShowAd returns true before sampling; replaced by
     * config.uploadMissPosition, or by an empty list when a null config is applied.
     */
    public List<String> excludedIds;
    /**
     * Taken for the mapping writes in loadPresetsFromAssets and fetchRemoteConfig and for the
     * reads in hasCachedKey and getPositionId.
     */
    public final ReadWriteLock cacheLock = new ReentrantReadWriteLock();
    public final Map<String, String> remoteCache = new HashMap<>();
    public final Map<String, String> localCache = new HashMap<>();
    public final Map<Integer, AdConfigResponse.BidCacheConfig> slotsById = new HashMap<>();

    /**
     * elapsedRealtime of the last full-config load: -1 means never loaded, so shouldShowAd skips
     * its age check; a failed fetch sets 0, which measures the age from boot.
     */
    public long lastRefreshTime = -1;
    /**
     * -1 before any attempt; 0 after a request error, which makes the next refreshIfStale call
     * fetch; otherwise the elapsedRealtime of the last success or deliberate skip.
     */
    public long lastAttemptTime = -1;
    /**
     * Compared with a random value from 0 to 98 in shouldShowAd; the default of 100 makes every
     * sample pass.
     */
    public int randomThreshold = 100;
    public int retryCount = 3;
    public boolean forbidden;
    public List<String> whitelist;
    public Integer bidType;
    public String channelId;
    public BigDecimal maxPrice;
    public BigDecimal minPrice;
    @Deprecated
    public boolean flagEnabled;
    /**
     * Set by start when the mapping fetch cannot run yet, and consumed by runPendingRefresh.
     */
    public boolean pendingRefresh = false;
    /**
     * Set true once any full config has been handled; nothing here resets it.
     */
    public final AtomicBoolean loading = new AtomicBoolean(false);
    public final AtomicBoolean requesting = new AtomicBoolean(false);
    /**
     * Keeps startFetch to one request at a time; cleared by its success or error handler.
     */
    public final AtomicBoolean fetchInProgress = new AtomicBoolean(false);

    /**
     * The instance is built when this holder class is first loaded, i.e. on the first getInstance
     * call.
     */
    public static class SingletonHolder {
        public static final AdConfigManager2 instance = new AdConfigManager2();

        public static AdConfigManager2 getInstance() {
            return instance;
        }
    }

    public static AdConfigManager2 getInstance() {
        return SingletonHolder.getInstance();
    }

    public AdConfigManager2() {

    }

    /**
     * Returns false for an empty id and whenever the whitelist is null or empty.
     */
    public boolean isInWhitelist(String adId) {
        if (TextUtils.isEmpty(adId)) {
            return false;
        }
        boolean inWhitelist = false;
        if (whitelist != null && whitelist.size() > 0) {
            inWhitelist = whitelist.contains(adId);
            String logMessage = StringTable.decode("") + adId + StringTable.decode("") + (inWhitelist ? StringTable.decode("") : StringTable.decode("")) + StringTable.decode("");
        }

        return inWhitelist;
    }

    public boolean isFallbackEnabled() {
        return flagEnabled;
    }

    /**
     * A markForbidden call wins; otherwise the saved record's bidCacheStatus decides, and false is
     * returned when no record or no frequency block is saved.
     */
    public boolean isForbidden() {
        if (forbidden) {
            String tag = AdEventDispatcher.keyName;
            String message = StringTable.decode("");
            return true;
        }
        AdConfigResponse response = AdPositionCache.loadShowRecord();
        if (response != null && response.adReqFreqConfigDto != null) {
            return response.adReqFreqConfigDto.bidCacheStatus;
        }
        return false;
    }

    /**
     * Fields missing from the config keep their previous values, except that a null config resets
     * only excludedIds and randomThreshold; listeners are notified in both cases.
     */
    public final void loadFromConfig(AdConfigResponse config) {
        if (config != null) {
            excludedIds = config.uploadMissPosition;
            // A null uploadRate falls back to 100, so every sample passes.
            randomThreshold = config.uploadRate != null ? config.uploadRate : 100;
            if (config.adReqFreqConfigDto != null) {
                whitelist = config.adReqFreqConfigDto.unusedSharePoolPositionList;
                flagEnabled = config.adReqFreqConfigDto.clientBid;
            }

            // A null or unparsable price string throws inside the try; when maxPrice fails,
            // minPrice is not attempted, and both keep their previous values.
            try {
                maxPrice = new BigDecimal(config.newVersionWinPrice);
                minPrice = new BigDecimal(config.faPrice);
            } catch (Exception e) {

            }

            String encryptedSsp = config.appSourceConfig;
            channelId = config.projectId;
            // The source config is saved and the repository reset before reloading, so
            // applyBidType reads the refreshed entries; any failure here is swallowed and leaves
            // bidType unchanged.
            if (!TextUtils.isEmpty(encryptedSsp)) {
                AdPositionCache.saveEncryptedValue(encryptedSsp);
                AdSourceRepository.reset();
                try {
                    AdSourceManager ssp = AdSourceManager.getExistingInstance();
                    ssp.loadConfigs();
                    applyBidType();

                } catch (Exception e) {

                }
            }

            // Entries are added or overwritten per adType and never cleared, so a type missing
            // from a newer config keeps its older entry; with duplicate adTypes the last one wins.
            List<AdConfigResponse.BidCacheConfig> slots = config.positionAdTypeConfigs;
            if (slots != null && !slots.isEmpty()) {
                for (AdConfigResponse.BidCacheConfig slot : config.positionAdTypeConfigs) {
                    slotsById.put(slot.adType, slot);
                }
            }
            AdLoadCache.reload(config);
            retryCount = config.bidCacheLimit;
        } else {
            excludedIds = new ArrayList<>();
            randomThreshold = 100;
        }

        // Runs even when config is null, wrapping the null.
        ConfigDispatcher.getInstance().dispatch(new ConfigWrapper(config));
    }

    public static void applyConfig(AdConfigManager2 manager, AdConfigResponse config) {
        manager.loadFromConfig(config);
    }

    /**
     * Matches platformName case-insensitively against the saved clientBidPlatforms; with no saved
     * record or list it falls back to flagEnabled, and an empty list gives false.
     */
    public boolean isInExcludedList(String platformName) {
        AdConfigResponse config = AdPositionCache.loadShowRecord();
        List<String> platforms;

        if (config != null && config.adReqFreqConfigDto != null) {
            platforms = config.adReqFreqConfigDto.clientBidPlatforms;
        } else {
            platforms = null;
        }

        if (platforms == null) {
            return flagEnabled;
        }


        for (String p : platforms) {
            if (p.equalsIgnoreCase(platformName)) {
                return true;
            }
        }
        return false;
    }

    /**
     * True when adId is excluded or the random sample passes; the refresh calls only start
     * fetches, and this call still decides with the current fields.
     */
    public boolean shouldShowAd(String adId) {
        // Refetch the config once it is older than 12 hours
        if (lastRefreshTime >= 0) {
            long now = SystemClock.elapsedRealtime();
            if (now - lastRefreshTime > 43200000) {
                fetchWithFallback();
            }
        }

        refreshIfStale();

        if (excludedIds != null && excludedIds.contains(adId)) {
            String tag = AdEventDispatcher.keyName;
            String msg = adId + StringTable.decode("");
            return true;
        }

        // Sample by the configured rate
        Random rand = new Random();
        // nextInt(99) yields 0 to 98: with a threshold of 30, values 0 to 29 pass, 30 of 99
        // outcomes; 99 or 100 always passes and 0 never does.
        int r = rand.nextInt(99);

        System.out.println(r);

        String tag = AdEventDispatcher.keyName;
        String msg = adId + StringTable.decode("") + randomThreshold;
        if (r < randomThreshold) {
            String inner = AdEventDispatcher.keyName;
            String m = adId + StringTable.decode("");
            return true;
        } else {
            String inner = AdEventDispatcher.keyName;
            String m = adId + StringTable.decode("");
            return false;
        }
    }

    /**
     * A missing price becomes 1 and is stored, so later calls return the same object until a
     * config sets a new one.
     */
    public BigDecimal getMaxPrice() {
        if (maxPrice == null) {
            maxPrice = BigDecimal.valueOf(1);
        }
        return maxPrice;
    }

    public BigDecimal getMinPrice() {
        if (minPrice == null) {
            minPrice = BigDecimal.valueOf(1);
        }
        return minPrice;
    }

    /**
     * Fires after an error (0) or once the last attempt is over 12 hours old; the initial -1 never
     * triggers a fetch here.
     */
    public final void refreshIfStale() {
        if (lastAttemptTime == 0 || (lastAttemptTime > 0 &&
                SystemClock.elapsedRealtime() - lastAttemptTime > 43200000)) {
            String tag = StringTable.decode("");
            String msg = StringTable.decode("");
            startFetch();
        }

    }

    /**
     * The pid is recorded only after the in-progress and network checks pass, so a call made while
     * offline or during a fetch can be repeated later.
     */
    public synchronized void requestOnce(String pid) {
        if (StringTable.decode("").equals(pid)) return;
        if (requestedKeys.contains(pid)) {
            return;
        }

        if (fetchInProgress.get()) {
            return;
        }

        if (!DeviceInfo.isNetworkConnected(AppBootstrap2.getApp())) {
            StringTable.decode("");
            String msg = StringTable.decode("") + pid + StringTable.decode("");
            return;
        }

        String tag = StringTable.decode("");
        String msg = StringTable.decode("") + pid + StringTable.decode("");

        requestedKeys.add(pid);
        startFetch();
    }

    public void startFetch() {
        // compareAndSet lets only one of several concurrent callers start the request.
        if (fetchInProgress.compareAndSet(false, true)) {
            String tag = StringTable.decode("");
            String msg = StringTable.decode("");
            RequestDispatcher.getInstance().load(request -> prepareRequest(request), error -> onRequestError(error));
        }
    }

    /**
     * Runs on a successful load: clears the in-progress flag, saves the data and stamps
     * lastAttemptTime, so refreshIfStale waits another 12 hours.
     */
    private void prepareRequest(CacheIndex data) {
        if (ConnectivityChecker.isConnected()) {
            String tag = StringTable.decode("");
            String msg = StringTable.decode("") + RequestKeyBuilder.build(data);
        }
        fetchInProgress.set(false);
        AdPositionCache.savePositionStore(data);
        lastAttemptTime = SystemClock.elapsedRealtime();
    }

    private void onRequestError(VolleyError error) {
        String tag = StringTable.decode("");
        String msg = StringTable.decode("") + error.getMessage();
        fetchInProgress.set(false);
        // 0 makes the next refreshIfStale call retry at once instead of waiting 12 hours.
        lastAttemptTime = 0;
    }

    /**
     * While remoteCache is non-empty, a key present only in localCache reports false.
     */
    public boolean hasCachedKey(String logicKey) {
        try {
            cacheLock.readLock().lock();
            // Remote mapping takes precedence over the local one when present
            Map<String, String> cache = localCache;
            if (remoteCache != null && !remoteCache.isEmpty()) {
                cache = remoteCache;
            }
            if (cache == null) return false;
            return cache.containsKey(logicKey);
        } finally {
            cacheLock.readLock().unlock();
        }

    }

    public void markForbidden() {
        forbidden = true;
    }

    /**
     * Zero or negative limits from the config map to 3.
     */
    public int getRetryCount() {
        if (retryCount < 1) {
            return 3;
        }
        return retryCount;
    }

    /**
     * An unknown adType gets a fresh default that is not stored in slotsById.
     */
    public AdConfigResponse.BidCacheConfig getSlot(int adType) {
        if (slotsById.containsKey(adType)) {
            return slotsById.get(adType);
        }
        return AdConfigResponse.BidCacheConfig.createDefault();
    }

    public String getChannelId() {
        return channelId;
    }

    /**
     * On success the config is applied before it is saved, so readers of the saved record still
     * see the previous response while loadFromConfig runs.
     */
    public void fetchWithFallback() {
        requesting.set(true);
        AdFetcher.getInstance(AppBootstrap2.getApp()).fetch(new BidCallback() {
            @Override
            public void onSuccess(Object o) {
                handleResponse((AdConfigResponse) o);
            }

            public void handleResponse(AdConfigResponse response) {
                String tag = StringTable.decode("");
                String msg = StringTable.decode("");

                loading.set(true);
                requesting.set(false);

                applyConfig(AdConfigManager2.this, response);

                AdPositionCache.saveShowRecord(response);

                lastRefreshTime = SystemClock.elapsedRealtime();

                AdConfigResponse.AdReqFreqConfig data = response.adReqFreqConfigDto;
                if (data != null) {
                    AdStatReporter.report(data.freqTime, data.freqAdIdCeil, data.fillSkipRate, data.fillAudience);
                }
            }

            @Override
            public void onFail(String s) {
                requesting.set(false);
                AdConfigResponse cached = AdPositionCache.loadShowRecord();
                applyConfig(AdConfigManager2.this, cached);
                lastRefreshTime = 0;
            }
        });
    }


    /**
     * The mapping is restored first; when getNote is true, the remote mapping is fetched 3 seconds
     * later if the SDK is ready and getRemainingMillis is false, otherwise it waits for
     * runPendingRefresh.
     */
    public void start() {

        AdSourceRepository.load();
        restoreCache();
        if (AppBootstrap2.getConfig().getNote()) {
            if (AppBootstrap2.isSdkReady() && !AppBootstrap2.getConfig().getRemainingMillis()) {
                AsyncExecutor.postDelayed(() -> fetchRemoteConfig(), 3000);
            } else {
                pendingRefresh = true;
            }
        }

    }

    /**
     * A parse failure is printed and leaves localCache unchanged; with duplicate productIDs the
     * last entry wins.
     */
    private void loadPresetsFromAssets() {
        String fileName = StringTable.decode("");
        String content = ResourceUtils.readAssets2String(fileName);
        if (content != null) {
            List<AdProdID2PosAdIDBean> entries = null;
            try {
                entries = JSON.parseArray(content, AdProdID2PosAdIDBean.class);
            } catch (Exception e) {
                e.printStackTrace();
            }

            if (entries != null) {
                try {
                    cacheLock.writeLock().lock();

                    for (int i = 0; i < entries.size(); i++) {
                        AdProdID2PosAdIDBean entry = entries.get(i);
                        localCache.put(entry.productID, entry.positionId);
                    }
                } finally {
                    cacheLock.writeLock().unlock();
                }
            }
        }
    }

    /**
     * bidType keeps its previous value, possibly null, when no matching source config is found.
     */
    public final void applyBidType() {
        AdSourceRepository manager = AdSourceRepository.getInstance();
        String targetId = StringTable.decode("");
        AdSourceIDConfig foundConfig = manager.findById(targetId);
        if (foundConfig != null) {
            bidType = foundConfig.bidType;
        }

    }

    /**
     * Outside the main process, or when the switch is off, this fetches at once; the two skips
     * below stamp lastAttemptTime, which holds refreshIfStale off for 12 hours.
     */
    public void scheduleDailyRefresh() {
        if (!AdPositionCache.isSwitchOn() || !AppBootstrap2.isMainProcess(AppBootstrap2.getApp())) {
            startFetch();
            return;
        }

        Calendar calendar = Calendar.getInstance();
        int hour = calendar.get(Calendar.HOUR_OF_DAY);
        int minute = calendar.get(Calendar.MINUTE);

        // Skip the first minutes after midnight
        if (DeviceInfo.isManufacturerNamed() && hour == 0 && minute >= 0 && minute <= 10) {
            String msg = StringTable.decode("");
            lastAttemptTime = SystemClock.elapsedRealtime();
            return;
        }

        String spName = StringTable.decode("");
        String key = StringTable.decode("");
        MMKV kv = MMKV.mmkvWithID(spName);
        // MMKV returns 0 for a missing key, which bypasses the age check; a time stored 90 minutes
        // ago gives 5400000 < 7200000 and skips.
        long lastLocalTime = kv.decodeLong(key);

        // Skip when the stored time is less than two hours old
        if (lastLocalTime > 0 && System.currentTimeMillis() - lastLocalTime < 7200000L) {
            String msg2 = StringTable.decode("");
            lastAttemptTime = SystemClock.elapsedRealtime();
            return;
        }

        startFetch();
    }

    /**
     * The flag is cleared before posting, so repeated calls run the fetch once.
     */
    public void runPendingRefresh() {
        if (pendingRefresh) {
            pendingRefresh = false;
            AsyncExecutor.execute(new Runnable() {
                @Override
                public void run() {
                    refreshConfig(AdConfigManager2.this);
                }
            });
        }
    }

    /**
     * The timing record holds the start and end uptime, with mode 0 for success and -1 for
     * failure; an empty result returns without reporting.
     */
    public final void fetchRemoteConfig() {
        final AdResult config = new AdResult();
        config.setInterval(SystemClock.uptimeMillis());
        AdConfigManager.getInstance(AppBootstrap2.getApp()).requestProdIdMapping(new BidCallback() {

            @Override
            public void onSuccess(Object o) {
                processConfigs((List) o);
            }

            public void processConfigs(List<AdProdID2PosAdIDBean> configs) {
                if (configs.isEmpty()) {
                    return;
                }
                config.setOffset(SystemClock.uptimeMillis());
                config.setMode(0);
                AdEventDispatcher.reportTiming(config);
                try {
                    cacheLock.writeLock().lock();
                    for (int i = 0; i < configs.size(); i++) {
                        AdProdID2PosAdIDBean bean = configs.get(i);
                        // Entries merge into remoteCache without clearing it, so mappings from
                        // earlier fetches persist.
                        remoteCache.put(bean.productID, bean.positionId);
                    }
                    if (!remoteCache.isEmpty()) {
                        // localCache is emptied only after remoteCache holds entries, so lookups
                        // always have one non-empty source.
                        localCache.clear();
                        AdPositionCache.saveAdSourceIds(remoteCache);
                    }
                } finally {
                    cacheLock.writeLock().unlock();
                }
            }

            @Override
            public void onFail(String s) {
                config.setMode(-1);
                config.setOffset(SystemClock.uptimeMillis());
                AdEventDispatcher.reportTiming(config);
            }
        });
    }

    public String getSourceId() {
        AdConfigResponse config = AdPositionCache.loadShowRecord();
        return config != null ? config.ip : "";
    }

    public boolean isRequesting() {
        return requesting.get();
    }

    /**
     * requesting is cleared in both branches; fetchWithFallback sets it again for its own request.
     */
    public void restoreOrFetch() {
        requesting.set(true);

        ShowRecordGuard saved = AdPositionCache.loadShowGuard();

        // Reuse a saved response younger than 30 minutes
        boolean validCache = saved != null && (System.currentTimeMillis() - saved.savedTime < 1000 * 60 * 30) && saved.response != null && AppBootstrap2.isMainProcess(AppBootstrap2.getApp());

        if (validCache) {
            requesting.set(false);
            loadFromConfig(saved.response);
            lastRefreshTime = SystemClock.elapsedRealtime();
            String msg = StringTable.decode("");
        } else {
            requesting.set(false);
            fetchWithFallback();
        }
    }

    /**
     * With nothing saved, asset presets load on a background task, so lookups just after start may
     * return ids unmapped.
     */
    public final void restoreCache() {
        Map<String, String> saved = AdPositionCache.loadStringMap();
        if (saved != null && !saved.isEmpty()) {
            localCache.putAll(saved);
        } else {
            TaskExecutor.executeGlobal(() -> loadPresetsFromAssets());
        }

    }

    /**
     * Null when no record or frequency block is saved.
     */
    public static Double getCpm() {
        AdConfigResponse config = AdPositionCache.loadShowRecord();
        if (config != null && config.adReqFreqConfigDto != null) {
            return config.adReqFreqConfigDto.shareEcpm;
        }
        return null;
    }

    public boolean isPrefetchEnabled() {
        AdConfigResponse config = AdPositionCache.loadShowRecord();
        if (config != null && config.adReqFreqConfigDto != null) {
            return config.adReqFreqConfigDto.replaceToMeteor;
        }
        return false;
    }

    public static void refreshConfig(AdConfigManager2 adConfigManager2) {
        adConfigManager2.fetchRemoteConfig();
    }

    public String getVersion() {
        AdConfigResponse config = AdPositionCache.loadShowRecord();
        return config != null ? config.ksMediaId : "";
    }


    public static boolean isShareEnabled() {
        AdConfigResponse config = AdPositionCache.loadShowRecord();
        if (config != null && config.adReqFreqConfigDto != null) {
            return config.adReqFreqConfigDto.shareStatus;
        }
        return false;
    }

    public boolean isAutoRefresh() {
        AdConfigResponse config = AdPositionCache.loadShowRecord();
        if (config != null && config.adReqFreqConfigDto != null) {
            return config.adReqFreqConfigDto.mergeStatus;
        }
        return false;
    }

    public boolean isLoading() {
        return loading.get();
    }

    /**
     * Falls back to the id itself: with a cache of a→p1 and b→"", "a" gives "p1", while "b" and
     * "c" come back unchanged.
     */
    public String getPositionId(String id) {
        try {
            cacheLock.readLock().lock();
            Map<String, String> cache = localCache;
            if (remoteCache != null && !remoteCache.isEmpty()) {
                cache = remoteCache;
            }
            if (cache != null && cache.containsKey(id)) {
                String value = cache.get(id);
                if (!TextUtils.isEmpty(value)) {
                    return value;
                }
            }

        } finally {
            cacheLock.readLock().unlock();
        }

        return id;
    }
}
