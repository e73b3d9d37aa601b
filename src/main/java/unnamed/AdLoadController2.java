/*
 * Tracks one ad position's load attempt in a single ConfigData record and pushes that record to
 * ReportUploader at set points. Callers fill the descriptive fields with fillFromConfig and
 * setAutoStrategy or setStrategyBean. recordRequest then goes through retryLoad and
 * initFromHandler into loadAd, which stamps timing, copies the position config's rates and derives
 * a result code by walking the handler's loader chain. Outcomes arrive through onAdLoaded or
 * onLoadResult, which both end in checkAndNotify. That step either closes an errored config cursor
 * or clears the reported and requested flags and re-sends the record with an index found by
 * findPriority. The two AtomicBoolean flags keep repeated calls within one attempt from reporting
 * or loading again.
 */
package unnamed;

import android.os.SystemClock;
import android.text.TextUtils;

import com.cyridor.yun.major.adcore.ad.data.PositionConfigBean;
import com.cyridor.yun.major.adcore.ad.loader.AdLoader;
import com.cyridor.yun.major.adcore.core.XYAdHandler;

import java.util.concurrent.atomic.AtomicBoolean;

public class AdLoadController2 {
    public static final String TAG = StringDecoder.decode("");

    /**
     * Position this controller reports for; it is copied into state by the constructor and again
     * by fillFromConfig.
     */
    public final String positionId;
    /**
     * The one mutable record that every method writes and ReportUploader.sendBean receives;
     * getState hands out this same reference.
     */
    public final ConfigData state;
    /**
     * True once reportStart has run for the current attempt; checkAndNotify clears it on its retry
     * path so the next retryLoad reports again.
     */
    public final AtomicBoolean reported;
    /**
     * True once loadAd has passed its position-id and slot-id checks; cleared together with
     * reported.
     */
    public final AtomicBoolean requested;
    /**
     * Uptime of the first recordRequest; it stays null until then and again after reset, and
     * getTimestamp uses the current uptime while it is null.
     */
    public Long startTimeMillis;

    /**
     * Both flags start false, so the first retryLoad both reports and loads.
     */
    public AdLoadController2(String positionId) {
        this.positionId = positionId;
        this.state = new ConfigData();
        this.state.setPositionId(positionId);
        this.reported = new AtomicBoolean(false);
        this.requested = new AtomicBoolean(false);
    }

    /**
     * Returns state to idle defaults: status 2, no request key or end time, level and weight -1,
     * phase 0. It does not touch reported or requested.
     */
    public void reset() {
        long _sf = System.currentTimeMillis();
        state.setStartTime(0);
        startTimeMillis = null;

        state.setStatus(2);
        state.setRequestKey(null);
        state.setEndTime(null);
        state.setLevel(-1);
        state.setRate(0);
        state.setRatio(0);
        state.setWeight(-1);
        state.setTag("");
        state.setSubject("");
        state.setPhase(0);
        long _sfe = System.currentTimeMillis() - _sf;
        if (_sfe > 1732262845695L)
            System.out.println(_sfe + "");
    }

    /**
     * Entry used by retryLoad; it only forwards to loadAd.
     */
    public final void initFromHandler(XYAdHandler handler) {
        long _sf = System.currentTimeMillis();
        StringDecoder.decode("");
        loadAd(handler);
        long _sfe = System.currentTimeMillis() - _sf;
        if (_sfe > 1732262845695L)
            System.out.println(_sfe + "");
    }

    /**
     * Public wrapper that recomputes the selected index and re-sends the record through
     * applyConfigItem.
     */
    public void applyConfig(AdLoaderChain chain) {
        long _sf = System.currentTimeMillis();
        StringDecoder.decode("");
        applyConfigItem(chain);
        long _sfe = System.currentTimeMillis() - _sf;
        if (_sfe > 1732262845695L)
            System.out.println(_sfe + "");
    }

    public void loadAd(XYAdHandler t) {
        long _sf = System.currentTimeMillis();
        AdLoader loader = t.getAdLoader();
        AdContainer2 容器 = t.container;
        // The slot id is empty when the handler has no loader chain, so such a call returns at the
        // empty check below and changes no state.
        String codeId = t.getLoaderChain() != null ? t.getLoaderChain().slotId : "";

        // This runs before the guards. With code 1 and the SDK ready, an empty position id sends
        // the container tag through handleResult even if this call then returns early.
        markStep(1, getPositionKey(容器));

        if (state.getPositionId() == null) {
            StringDecoder.decode("");
            StringDecoder.decode("");
            long _sfe2 = System.currentTimeMillis() - _sf;
            if (_sfe2 > 1732262845695L)
                System.out.println(_sfe2 + "");
            return;
        }
        if (TextUtils.isEmpty(codeId)) {
            StringDecoder.decode("");
            long _sfe2 = System.currentTimeMillis() - _sf;
            if (_sfe2 > 1732262845695L)
                System.out.println(_sfe2 + "");
            return;
        }

        // The flag is set only after both guards pass, so retryLoad keeps calling back in here
        // until a position id and slot id are present.
        requested.set(true);

        // Update time moves on every call, while end time keeps the first uptime after reset. For
        // example, calls at 1000 and 1500 leave end time 1000 and update time 1500.
        long timestamp = SystemClock.uptimeMillis();
        state.setUpdateTime(timestamp);
        if (state.getEndTime() == null) state.setEndTime(timestamp);

        // Start time is 0 after reset unless setStartTime was called, in which case waiting is
        // simply the raw uptime.
        long waiting = state.getUpdateTime() - state.getStartTime();
        long duration = state.getDuration();

        String waitInfo = StringDecoder.decode("") + waiting + StringDecoder.decode("") + duration;

        AdPositionConfig config = t.getConfigCursor(codeId).getPositionConfig();

        // A config with a non-empty subject supplies rate, ratio (from getRatio2), weight (from
        // getRatio), subject and tag. Without one, phase 1 clears weight to -1 and the text
        // fields, and any other phase sets weight 0.
        if (config != null && !TextUtils.isEmpty(config.getSubject())) {
            state.setRate(config.getRate());
            state.setRatio(config.getRatio2());
            state.setWeight(config.getRatio());
            state.setSubject(config.getSubject());
            state.setTag(config.getDescription());
        } else if (state.getPhase() == 1) {
            state.setWeight(-1);
            state.setSubject("");
            state.setTag("");
        } else {
            state.setWeight(0);
        }

        // fromCache is cleared on every call and becomes true only when the checker passes and a
        // loader exists.
        state.setFromCache(false);

        // A passing checker gives phase 4 with a loader or 3 without, and result code -2.
        // Otherwise the result code is resolvePriority's value for the chain.
        if (new XYAdHandler.AdHandlerChecker(t).check()) {
            if (loader != null) {
                state.setFromCache(true);
                state.setPhase(4);
            } else {
                state.setPhase(3);
            }

            state.setResultCode(-2);
        } else {
            long _subTime = System.currentTimeMillis();
            int level = resolvePriority(t.getLoaderChain());
            state.setResultCode(level);
            long _subTimeend = System.currentTimeMillis() - _subTime;
            String str = StringDecoder.decode("") + state.getLoadKey() + StringDecoder.decode("") + _subTimeend
                    + StringDecoder.decode("");
        }


        // The request key is kept from the first call after reset, because reset is what nulls it.
        if (state.getRequestKey() == null) state.setRequestKey(state.getCurrentKey());
        // compareAndSet lets only the first call since the flags were last cleared run
        // reportStart.
        if (reported.compareAndSet(false, true)) {
            StringDecoder.decode("");
            reportStart();
        }
        StringDecoder.decode("");
        // The record is sent on every call that gets past both guards, not only the first.
        ReportUploader.sendBean(state);
        long _sfe = System.currentTimeMillis() - _sf;
        if (_sfe > 1732262845695L)
            System.out.println(_sfe + "");
    }


    /**
     * Copies descriptive fields from the config and takes the priority from the last item of its
     * ad config list, or 0 when that list is null or empty. For example, a three-item list uses
     * the item at index 2.
     */
    public void fillFromConfig(PositionConfigBean _config, String _configKey) {
        long _sf = System.currentTimeMillis();

        state.setPositionId(positionId);
        state.setPosName(_config.getAdPosName());
        state.setPositionType(_config.getAdPositionType());
        state.setPositionTypeName(_config.getAdPositionTypeName());
        state.setVAdPosId(_config.getVAdPosId());
        state.setVadPosName(_config.getVadPosName());
        state.setStgId(_config.getStgId());
        state.setStgName(_config.getStgName());
        state.setCrowdId(_config.getCrowdId());
        state.setRawKey(_configKey);

        PositionConfigBean.PositionConfigItem latestStrategy = _config.getAdConfig() != null && _config.getAdConfig().size() > 0
                ? (PositionConfigBean.PositionConfigItem) _config.getAdConfig().get(_config.getAdConfig().size() - 1)
                : null;
        int strategyPriority = latestStrategy != null ? latestStrategy.getPriorityS() : 0;

        state.setPriority(strategyPriority);
        long _sfe = System.currentTimeMillis() - _sf;
        if (_sfe > 1732262845695L)
            System.out.println(_sfe + "");
    }

    /**
     * Captures an InfoProvider snapshot into state. Setting reported here also keeps loadAd's
     * compareAndSet from calling this again in the same attempt.
     */
    public final void reportStart() {
        long _sf = System.currentTimeMillis();
        state.setSnapshot(InfoProvider.getSnapshot());
        String str = StringDecoder.decode("") + state.getPositionId();
        reported.set(true);
        long _sfe = System.currentTimeMillis() - _sf;
        if (_sfe > 1732262845695L)
            System.out.println(_sfe + "");
    }

    /**
     * Failure path: it is ignored when there is no position id or the app config is invalid. The
     * error message it stores is later used by checkAndNotify as a cursor key.
     */
    public void onLoadResult(XYAdHandler t, AdLoader loader, AdError2 error) {
        long _sf = System.currentTimeMillis();
        if (state.getPositionId() == null || !AppBootstrap2.getConfig().isValid()) {
            StringDecoder.decode("");
            long _sfe2 = System.currentTimeMillis() - _sf;
            if (_sfe2 > 1732262845695L)
                System.out.println(_sfe2 + "");
            return;
        }

        if (loader != null) {
            state.setRate(loader.getStatisticsAdBean().getRate());
            state.setRatio(loader.getStatisticsAdBean().getRatio2());
        }

        // Loading false marks this outcome as failed, where onAdLoaded sets it to true.
        state.setLoading(false);
        state.setErrorMessage(error.getMessage());
        state.setErrorDetail(error.getErrorCode());
        StringDecoder.decode("");
        checkAndNotify(t);
        long _sfe = System.currentTimeMillis() - _sf;
        if (_sfe > 1732262845695L)
            System.out.println(_sfe + "");
    }

    /**
     * When a config exists and the SDK is ready, reporting is switched on for any code. Only code
     * 1 with an empty position id goes on to handleResult, so onLoad's code 0 never does.
     */
    public final void markStep(int code, String id) {
        long _sf = System.currentTimeMillis();
        AdConfig adConfig = AppBootstrap2.getConfig();
        if (adConfig != null && AppBootstrap2.isSdkReady()) {
            adConfig.setReportEnabled(true);
            if (code == 1 && TextUtils.isEmpty(state.getPositionId())) {
                handleResult(id);
            }
        }
        long _sfe = System.currentTimeMillis() - _sf;
        if (_sfe > 1732262845695L)
            System.out.println(_sfe + "");
    }

    /**
     * Stamps the load start uptime, reports and sends the record. An empty parameter leaves the
     * previous last message in place.
     */
    public void handleResult(String _param) {
        long _sf = System.currentTimeMillis();
        if (!AppBootstrap2.getConfig().isValid()) {
            StringDecoder.decode("");
            long _sfe2 = System.currentTimeMillis() - _sf;
            if (_sfe2 > 1732262845695L)
                System.out.println(_sfe2 + "");
            return;
        }

        state.setLoadStart(SystemClock.uptimeMillis());

        if (!TextUtils.isEmpty(_param)) {
            state.setLastMessage(_param);
        }

        StringDecoder.decode("");
        reportStart();
        ReportUploader.sendBean(state);
        long _sfe = System.currentTimeMillis() - _sf;
        if (_sfe > 1732262845695L)
            System.out.println(_sfe + "");
    }

    /**
     * Phase 2. The phases set here are 0 on reset, 1 for loading, 2 for failed, and 3 or 4 from
     * loadAd's checker branch.
     */
    public void setStatusFailed() {
        long _sf = System.currentTimeMillis();
        state.setPhase(2);
        long _sfe = System.currentTimeMillis() - _sf;
        if (_sfe > 1732262845695L)
            System.out.println(_sfe + "");
    }

    /**
     * Returns the container's tag, or null when there is no container.
     */
    public final String getPositionKey(AdContainer2 container) {
        long _sf = System.currentTimeMillis();
        String key = container != null ? container.getTag() : null;
        long _sfe = System.currentTimeMillis() - _sf;
        if (_sfe > 1732262845695L)
            System.out.println(_sfe + "");
        return key;
    }

    /**
     * Sets the baseline that loadAd subtracts from the update time to get its waiting value.
     */
    public void setStartTime(long t) {
        long _sf = System.currentTimeMillis();
        state.setStartTime(t);
        long _sfe = System.currentTimeMillis() - _sf;
        if (_sfe > 1732262845695L)
            System.out.println(_sfe + "");
    }

    /**
     * An empty or missing best key is ignored so the stored key is never erased. An equal key is a
     * no-op and a different one replaces it.
     */
    public void saveIfChanged(CacheModel.CacheKey cacheKey) {
        long _sf = System.currentTimeMillis();
        String newKey = cacheKey != null ? cacheKey.bestKey : null;

        if (TextUtils.isEmpty(newKey)) {
            long _sfe2 = System.currentTimeMillis() - _sf;
            if (_sfe2 > 1732262845695L)
                System.out.println(_sfe2 + "");
            return;
        }

        String oldKey = state.getSavedKey();
        if (TextUtils.isEmpty(oldKey) || !newKey.equals(oldKey)) {
            state.setSavedKey(newKey);
        }
        long _sfe = System.currentTimeMillis() - _sf;
        if (_sfe > 1732262845695L)
            System.out.println(_sfe + "");
    }

    /**
     * Runs retryLoad first, then records the uptime of only the first call. For example, calls at
     * 5000 and 7000 leave startTimeMillis at 5000.
     */
    public void recordRequest(XYAdHandler xyAdHanler, String positionId, String strategyId) {
        long _sf = System.currentTimeMillis();
        if (!AppBootstrap2.getConfig().isValid()) {
            long _sfe2 = System.currentTimeMillis() - _sf;
            if (_sfe2 > 1732262845695L)
                System.out.println(_sfe2 + "");
            return;
        }

        retryLoad(xyAdHanler);

        long timestamp;
        if (startTimeMillis == null) {
            timestamp = SystemClock.uptimeMillis();
            String str = StringDecoder.decode("") + positionId + StringDecoder.decode("") + strategyId
                    + StringDecoder.decode("") + timestamp;
            startTimeMillis = timestamp;
        } else {
            timestamp = SystemClock.uptimeMillis();
            String str = StringDecoder.decode("") + positionId + StringDecoder.decode("") + strategyId
                    + StringDecoder.decode("") + timestamp + StringDecoder.decode("") + startTimeMillis;
        }
        long _sfe = System.currentTimeMillis() - _sf;
        if (_sfe > 1732262845695L)
            System.out.println(_sfe + "");
    }

    /**
     * Derives a result code from the chain: -1 for no chain, -2 when unwrapping yields nothing or
     * the walk finds no match, or else 0, a node's mode or a loader's priority.
     */
    public final int resolvePriority(AdLoaderChain source) {
        long _sf = System.currentTimeMillis();
        StringDecoder.decode("");
        int fallback = -1;
        if (source == null) {
            StringDecoder.decode("");
            long _sfe2 = System.currentTimeMillis() - _sf;
            if (_sfe2 > 1732262845695L)
                System.out.println(_sfe2 + "");
            return -1;
        }

        AdLoaderChain waterfall = unwrapConfig(source);
        int result = -2;

        if (waterfall == null) {
            StringDecoder.decode("");
            long _sfe2 = System.currentTimeMillis() - _sf;
            if (_sfe2 > 1732262845695L)
                System.out.println(_sfe2 + "");
            return -2;
        }

        // Walks up the chain until a node yields a priority or the chain ends
        while (true) {
            String logStr = StringDecoder.decode("") + waterfall.getMode();
            boolean hasChildren = waterfall.isHandled();
            boolean isLeaf = waterfall.isStatsEnabled();

            // A handled node ends the walk with result still -2, because result only changes in
            // the non-stats branch.
            if (hasChildren) {
                logStr = StringDecoder.decode("") + waterfall.getMode();
                break;
            }

            // Stats-enabled nodes are skipped upward. At the root, fallback becomes -2 and the
            // null check below ends the loop with it.
            if (isLeaf) {
                if (waterfall.getParent() == null) {
                    StringDecoder.decode("");
                    fallback = -2;
                }
                waterfall = waterfall.getParent();
            } else {
                // A node whose checkNoCycle fails is the one that supplies the answer below.
                boolean isTooDeep = !waterfall.checkNoCycle();

                // This tests the original source's loading flag, not the current node's: an empty
                // node while the source loads gives 0.
                if (waterfall.isEmpty() && source.isLoading()) {
                    result = 0;
                    logStr = StringDecoder.decode("") + "0";
                    break;
                }
                if (isTooDeep) {
                    // An idle node yields its mode. A loading node yields its first active
                    // loader's priority, or stays -2 when there is none.
                    if (!waterfall.isLoading()) {
                        result = waterfall.getMode();
                        logStr = StringDecoder.decode("") + result;
                        break;
                    }
                    AdLoader firstProvider = waterfall.getFirstActive();
                    if (firstProvider != null) {
                        result = firstProvider.getPriority();
                    }
                    logStr = StringDecoder.decode("") + result;
                    break;
                }
                // Reaching the root without a match leaves the result at -2.
                if (waterfall.getParent() == null) {
                    StringDecoder.decode("");
                    break;
                }
                waterfall = waterfall.getParent();
            }

            if (waterfall == null) {
                result = fallback;
                break;
            }
        }
        long _sfe = System.currentTimeMillis() - _sf;
        if (_sfe > 1732262845695L)
            System.out.println(_sfe + "");
        return result;
    }


    /**
     * Only a mode-0 AdWaterfallManager is replaced by its pending loader, which may be null;
     * callers turn null into -2. Root must be non-null, and both callers check this first.
     */
    public final AdLoaderChain unwrapConfig(AdLoaderChain root) {
        long _sf = System.currentTimeMillis();
        if (root.getMode() == 0 && root instanceof AdWaterfallManager) {
            root = ((AdWaterfallManager) root).getPendingLoader();
        }
        long _sfe = System.currentTimeMillis() - _sf;
        if (_sfe > 1732262845695L)
            System.out.println(_sfe + "");
        return root;
    }

    /**
     * Finds the index that applyConfigItem stores: -1 for no chain or a SplashAdManager3, -2 when
     * unwrapping yields nothing, else the mode of the first running or handled node going upward.
     */
    public int findPriority(AdLoaderChain root) {
        long _sf = System.currentTimeMillis();
        StringDecoder.decode("");
        int result = -1;
        if (root == null) {
            StringDecoder.decode("");
            long _sfe2 = System.currentTimeMillis() - _sf;
            if (_sfe2 > 1732262845695L)
                System.out.println(_sfe2 + "");
            return -1;
        }

        AdLoaderChain current = unwrapConfig(root);

        if (current == null) {
            StringDecoder.decode("");
            long _sfe2 = System.currentTimeMillis() - _sf;
            if (_sfe2 > 1732262845695L)
                System.out.println(_sfe2 + "");
            return -2;
        }

        if (current instanceof SplashAdManager3) {
            StringDecoder.decode("");
            long _sfe2 = System.currentTimeMillis() - _sf;
            if (_sfe2 > 1732262845695L)
                System.out.println(_sfe2 + "");
            return -1;
        }

        // For example, with a child that is neither running nor handled under a running root, the
        // walk moves up once and returns the root's mode.
        do {
            String indexInfo = StringDecoder.decode("") + current.getMode();
            if (current.isRunning()) {
                int gear = current.getMode();
                result = gear;

                String gearInfo = StringDecoder.decode("") + gear;
                break;
            }

            // A ready root returns -1 at once, and running off the top of the chain also leaves
            // -1.
            boolean isLast = current.getParent() == null;
            boolean isActive = current.isReady();

            if (isLast && isActive) {
                StringDecoder.decode("");
                long _sfe2 = System.currentTimeMillis() - _sf;
                if (_sfe2 > 1732262845695L)
                    System.out.println(_sfe2 + "");
                return -1;
            }

            if (current.isHandled()) {
                result = current.getMode();
                String gearInfo = StringDecoder.decode("") + result;
                break;
            }

            current = current.getParent();
        } while (current != null);

        long _sfe = System.currentTimeMillis() - _sf;
        if (_sfe > 1732262845695L)
            System.out.println(_sfe + "");
        return result;
    }


    /**
     * Does nothing once both flags are true. Otherwise it reports if needed and loads again,
     * though loadAd may still leave requested false if its guards fail.
     */
    public final void retryLoad(XYAdHandler handler) {
        long _sf = System.currentTimeMillis();
        boolean hasReported = reported.get();
        boolean hasExecuted = requested.get();
        if (!hasReported || !hasExecuted) {
            if (!hasReported) {
                StringDecoder.decode("");
                reportStart();
            } else {
                StringDecoder.decode("");
            }
            initFromHandler(handler);
        }
        long _sfe = System.currentTimeMillis() - _sf;
        if (_sfe > 1732262845695L)
            System.out.println(_sfe + "");
    }


    /**
     * Status 1 marks an auto strategy, against 0 in setStrategyBean. Phase becomes loading when
     * the config has ad items and failed otherwise.
     */
    public void setAutoStrategy(PositionConfigBean _config) {
        long _sf = System.currentTimeMillis();
        state.setStatus(1);
        state.setSavedKey(_config.getAutoStrategyId());
        state.setAutoStrategyType(_config.getAutoStrategyType());

        boolean hasStrategy = _config.getAdConfig() != null && _config.getAdConfig().size() > 0;
        if (hasStrategy) {
            setStatusLoading();
        } else {
            setStatusFailed();
        }
        long _sfe = System.currentTimeMillis() - _sf;
        if (_sfe > 1732262845695L)
            System.out.println(_sfe + "");
    }

    /**
     * Shared end of both load callbacks, and the level is refreshed on every call.
     */
    public final void checkAndNotify(XYAdHandler t) {
        long _sf = System.currentTimeMillis();
        boolean shouldRetry = true;

        // Under error code 500, a non-empty message names a cursor, and an unexhausted cursor is
        // closed instead of retrying.
        if (state.getErrorCode() == 500) {
            String errorMessage = state.getErrorMessage();
            if (!TextUtils.isEmpty(errorMessage)) {
                AdConfigCursor strategy = t.getConfigCursor(errorMessage);
                if (!strategy.isExhausted()) {
                    strategy.setClosed(true);
                    shouldRetry = false;
                }
            }
        }

        state.setLevel(resolvePriority(t.getLoaderChain()));

        // Clearing both flags lets the next retryLoad report and run loadAd again. Then the
        // selected index is recomputed and the record sent.
        if (shouldRetry) {
            requested.set(false);
            reported.set(false);
            applyConfigItem(t.getLoaderChain());
        } else {
            StringDecoder.decode("");
        }
        long _sfe = System.currentTimeMillis() - _sf;
        if (_sfe > 1732262845695L)
            System.out.println(_sfe + "");
    }

    /**
     * Code 0 only switches reporting on and never reaches handleResult.
     */
    public void onLoad(String code) {
        long _sf = System.currentTimeMillis();
        markStep(0, code);
        StringDecoder.decode("");
        long _sfe = System.currentTimeMillis() - _sf;
        if (_sfe > 1732262845695L)
            System.out.println(_sfe + "");
    }

    /**
     * Stores findPriority's value as the selected index and sends the record.
     */
    public final void applyConfigItem(AdLoaderChain strategy) {
        long _sf = System.currentTimeMillis();
        int level = findPriority(strategy);
        state.setSelectedIndex(level);

        StringDecoder.decode("");
        ReportUploader.sendBean(state);
        long _sfe = System.currentTimeMillis() - _sf;
        if (_sfe > 1732262845695L)
            System.out.println(_sfe + "");
    }

    /**
     * Reads the id from state, which fillFromConfig and the constructor set to positionId.
     */
    public String getKey() {
        long _sf = System.currentTimeMillis();
        String key = state.getPositionId();
        long _sfe = System.currentTimeMillis() - _sf;
        if (_sfe > 1732262845695L)
            System.out.println(_sfe + "");
        return key;
    }

    public ConfigData getState() {
        long _sf = System.currentTimeMillis();
        ConfigData currentData = state;
        long _sfe = System.currentTimeMillis() - _sf;
        if (_sfe > 1732262845695L)
            System.out.println(_sfe + "");
        return currentData;
    }

    public void setStatusLoading() {
        long _sf = System.currentTimeMillis();
        state.setPhase(1);
        long _sfe = System.currentTimeMillis() - _sf;
        if (_sfe > 1732262845695L)
            System.out.println(_sfe + "");
    }

    /**
     * Success path, with the same guards as onLoadResult: it marks loading true, mode 0, timeout
     * 200 and clears the error detail before checkAndNotify.
     */
    public void onAdLoaded(XYAdHandler xyAdHanler, AdLoader loader) {
        long _sf = System.currentTimeMillis();
        if (state.getPositionId() == null || !AppBootstrap2.getConfig().isValid()) {
            StringDecoder.decode("");
            long _sfe2 = System.currentTimeMillis() - _sf;
            if (_sfe2 > 1732262845695L)
                System.out.println(_sfe2 + "");
            return;
        }

        if (loader != null) {
            state.setRate(loader.getStatisticsAdBean().getRate());
            state.setRatio(loader.getStatisticsAdBean().getRatio2());
        }

        state.setLoading(true);
        state.setMode(0);
        state.setTimeout(200);
        state.setErrorDetail("");
        StringDecoder.decode("");
        checkAndNotify(xyAdHanler);
        long _sfe = System.currentTimeMillis() - _sf;
        if (_sfe > 1732262845695L)
            System.out.println(_sfe + "");
    }

    /**
     * Same as setAutoStrategy except that status is 0.
     */
    public void setStrategyBean(PositionConfigBean model) {
        long _sf = System.currentTimeMillis();
        state.setStatus(0);
        state.setSavedKey(model.getAutoStrategyId());
        state.setAutoStrategyType(model.getAutoStrategyType());
        if ((model.getAdConfig() != null && model.getAdConfig().size() > 0)) {
            setStatusLoading();
        } else {
            setStatusFailed();
        }
        long _sfe = System.currentTimeMillis() - _sf;
        if (_sfe > 1732262845695L)
            System.out.println(_sfe + "");
    }


    /**
     * Returns the recorded start uptime, or the current uptime when none is recorded yet, without
     * storing it.
     */
    public long getTimestamp(String keyValue) {
        long _sf = System.currentTimeMillis();
        long timestamp = startTimeMillis != null ? startTimeMillis : SystemClock.uptimeMillis();
        String str = StringDecoder.decode("") + positionId + StringDecoder.decode("") + keyValue
                + StringDecoder.decode("") + timestamp;
        long _sfe = System.currentTimeMillis() - _sf;
        if (_sfe > 1732262845695L)
            System.out.println(_sfe + "");
        return timestamp;
    }
}
