/*
 * Drives one ad slot's load and display. load asks AdConfigManager for the position config,
 * loadChain turns it into a loader chain via AdLoadHelper.loadBidAds, and the chain reports back
 * through result, which picks the loader to show from savedLoaders by request key. resultSent
 * makes listener, loadListener and callback each receive one final result per load, while later ad
 * events go to listener and callback only. Pool, preload, waterfall and chain managers share the
 * mutable state (adLoader, savedLoaders, results, loadingSources and the flags) through public
 * fields and accessors. destroy clears the loader and the listeners, and the load entry points
 * check destroyed first.
 */
package com.cyridor.yun.major.adcore.core;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.cyridor.yun.common.base.common.ad.XYAdRequest;
import com.cyridor.yun.major.adcore.ad.data.HighEcpmPositionConfigBean;
import com.cyridor.yun.major.adcore.ad.data.PositionConfigBean;
import com.cyridor.yun.major.adcore.ad.loader.AdLoader;
import com.cyridor.yun.major.adcore.global.AdSourceType;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.SortedSet;
import java.util.TreeSet;
import java.util.function.Consumer;

import unnamed.AdCallback;
import unnamed.AdConfigManager;
import unnamed.AdContainer2;
import unnamed.AdError2;
import unnamed.AdEventListener2;
import unnamed.AdInfo2;
import unnamed.AdListener;
import unnamed.AdLoadHelper;
import unnamed.AdLoaderChain;
import unnamed.AdLoaderSelector;
import unnamed.AdRequest2;
import unnamed.AdStatistics;
import unnamed.CacheModel;
import unnamed.EventTracker;
import unnamed.PoolItemRequest;
import unnamed.PriceCallback;
import unnamed.Settings2;

/**
 * 广告句柄：按广告位配置（服务端下发，或缓存、预置的配置）建加载链向各广告源加载，取填充的加载器展示。
 * 配置请求失败或加载链全部失败时回调 onAdFailed。
 */
public class XYAdHandler {
    /**
     * Message passed to onAdFailed when loadBidAds returns no chain.
     */
    public static final String NO_FILL = "no fill";

    /**
     * 一次竞价里逐个检查出价方的出价键，记下该句柄本次价格最高的那个
     */
    public static class AdHandlerChecker {
        public final XYAdHandler handler;
        /**
         * Highest-priced key seen so far; it stays null until the first non-null key is checked.
         */
        public unnamed.CacheModel.CacheKey best;

        public AdHandlerChecker(XYAdHandler handler) {
            this.handler = handler;
        }

        /** 出价高于已记下的最高价时记下它并返回 true */
        public boolean check(unnamed.CacheModel.CacheKey key) {
            // A tie keeps the earlier key: with best at price 5, a key at 5 is rejected and a key
            // at 6 replaces it.
            if (key == null || (best != null && best.price >= key.price)) {
                return false;
            }
            best = key;
            return true;
        }

        /** 句柄已有可展示的广告 */
        public boolean check() {
            // This goes through isReady, so a destroyed handler never counts as having an ad.
            return handler != null && handler.isReady();
        }

        /** 句柄仍可用（未销毁） */
        public boolean isValid() {
            return handler != null && !handler.isDestroyed();
        }
    }

    public final Context context;
    public final XYAdRequest request;
    public final AdContainer2 container;
    /**
     * Not final because destroy nulls it and setAdListener replaces it; result delivery reads it
     * at the moment of sending.
     */
    public AdListener listener;
    /**
     * The loader chosen for display; isReady, show and resume act only while it is non-null.
     */
    public AdLoader adLoader;
    /**
     * Set only by destroy and never reset, so a destroyed handler ignores every later load.
     */
    public boolean destroyed;
    /**
     * Bound to the main looper, so posted callbacks run on the UI thread; destroy removes anything
     * still queued here.
     */
    public final Handler handler = new Handler(Looper.getMainLooper());

    public XYAdHandler(Context context, XYAdRequest request, AdContainer2 container, AdListener listener) {
        this.context = context;
        this.request = request;
        this.container = container;
        this.listener = listener;
    }

    /** 请求广告位配置（缓存、预置或服务端），按配置建加载链并启动；结果交给 result */
    public void load() {
        // Checked before the flags are touched, so a destroyed handler never re-enters the loading
        // state.
        if (destroyed) {
            return;
        }
        loading = true;
        // Cleared so that this load's first onAdLoaded or onAdFailed through finish is delivered
        // again.
        resultSent = false;
        // The slot id serves as both name and key of the config request. Success continues in
        // loadChain; failure ends the load through result with the server's message.
        AdConfigManager.getInstance(context).requestConfig(Settings2.newBuilder()
                .setName(getPositionId())
                .setKey(getPositionId())
                .setSource(new PriceCallback() {
                    @Override
                    public void onSuccess(PositionConfigBean bean) {
                        loadChain(bean);
                    }

                    @Override
                    public void onFail(int code, String msg) {
                        result.onAdFailed(msg);
                    }
                })
                .build());
    }

    /** 由广告位配置建加载链（AdLoadHelper.loadBidAds）并启动；没有可用的广告源时按无填充结束 */
    private void loadChain(PositionConfigBean bean) {
        // The config may arrive after destroy; destroy has already cleared loading, so returning
        // leaves nothing pending.
        if (destroyed) {
            return;
        }
        // Stored before the chain is built, so getStgId and isSharedCacheEnabled see the config
        // the chain uses.
        setPositionConfig(bean);
        AdLoadHelper.AdRequestParams params = new AdLoadHelper.AdRequestParams();
        params.positionKey = getPositionId();
        params.context = context;
        params.positionConfig = bean;
        params.adHandler = this;
        params.adSource = getPositionId();
        params.adRequest = request;
        params.loadStartTime = System.currentTimeMillis();
        // Kept in loaderChain for getLoaderChain; a null return means no usable ad source, which
        // ends the load as "no fill".
        loaderChain = AdLoadHelper.loadBidAds(params);
        if (loaderChain == null) {
            result.onAdFailed(NO_FILL);
        } else {
            loaderChain.getRequestKey();
        }
    }

    /** 本次加载的结果已交出 */
    public boolean resultSent;

    /**
     * 加载链与各加载器的回调（getCallback）：加载结果只交给句柄的各监听一次（成功时句柄已有要展示的加载器），
     * 加载器的其余事件转给调用方的监听与回调
     */
    public final AdCallback result = new Relay(null);

    /** 交给一个加载器的回调（AdLoader.bindHandler 换上）：同 result，只是广告源的填充先由该加载器交回加载链 */
    public AdCallback callbackOf(AdLoader loader) {
        return new Relay(loader);
    }

    /**
     * result and the per-loader callbacks are both Relay instances. They differ only in loader,
     * which decides the onAdLoaded path; failure and event handling are shared.
     */
    private class Relay implements AdCallback {
        /** 回调所属的加载器；result 的为 null */
        private final AdLoader loader;

        Relay(AdLoader loader) {
            this.loader = loader;
        }

        @Override
        public void onAdLoaded() {
            if (loader != null) {
                // 广告源填充：加载器结束本次加载、交回加载链，链记下它后经 result 回调
                loader.onLoadSucceeded();
                return;
            }
            // 链选中的加载器已按请求键记下（recordRequest）
            updateRequest(getRequestKey());
            // If nothing loaded was saved under the request key, adLoader stays null and no
            // success is sent. resultSent then remains false, so a later onAdLoaded or onAdFailed
            // can still end this load.
            if (adLoader != null) {
                finish(AdCallback::onAdLoaded);
            }
        }

        @Override
        public void onAdFailed(String error) {
            // Per-loader relays also land here, so the first failure reported by any loader ends
            // the load for all receivers.
            finish(target -> target.onAdFailed(error));
        }

        /** 本次加载的结果：只交一次，交给监听、加载监听与回调 */
        private void finish(Consumer<AdCallback> result) {
            // resultSent limits delivery to once per load() call, and load clears it again.
            if (resultSent || destroyed) {
                return;
            }
            resultSent = true;
            loading = false;
            // loadListener is a target only here, so it sees the final result but never the
            // forwarded ad events.
            send(result, listener, loadListener, callback);
        }

        @Override
        public void onError(AdError2 error) {
            forward(target -> target.onError(error));
        }

        /**
         * The no-argument onAdFailed is an ad event, not a load result: it is forwarded without
         * touching resultSent or loading.
         */
        @Override
        public void onAdFailed() {
            forward(AdEventListener2::onAdFailed);
        }

        @Override
        public void onAdShow() {
            forward(AdEventListener2::onAdShow);
        }

        @Override
        public void onAdExposed() {
            forward(AdEventListener2::onAdExposed);
        }

        @Override
        public void onAdClicked() {
            forward(AdEventListener2::onAdClicked);
        }

        @Override
        public void onAdClosed() {
            forward(AdEventListener2::onAdClosed);
        }

        @Override
        public void onAdDismissed() {
            forward(AdEventListener2::onAdDismissed);
        }

        @Override
        public void onSkippedVideo() {
            forward(AdEventListener2::onSkippedVideo);
        }

        @Override
        public void onVideoComplete() {
            forward(AdEventListener2::onVideoComplete);
        }

        @Override
        public void onVideoFinish() {
            forward(AdEventListener2::onVideoFinish);
        }

        @Override
        public void onRewarded() {
            forward(AdEventListener2::onRewarded);
        }

        @Override
        public void onAdFallback() {
            forward(AdEventListener2::onAdFallback);
        }

        /**
         * Events are not gated by destroyed; after destroy they reach nobody only because listener
         * and callback are null by then.
         */
        private void forward(Consumer<AdCallback> event) {
            send(event, listener, callback);
        }

        /**
         * Null targets are skipped, so any of listener, loadListener or callback may be unset.
         */
        private void send(Consumer<AdCallback> event, AdCallback... targets) {
            for (AdCallback target : targets) {
                if (target != null) {
                    event.accept(target);
                }
            }
        }
    }

    /** 已有加载好的广告时直接回调，否则加载 */
    public void loadPushCacheSafe() {
        if (adLoader != null && !destroyed) {
            // Success is posted rather than called directly, so the caller sees it after this
            // method returns. destroy cancels the post through removeCallbacksAndMessages.
            handler.post(() -> {
                // Rechecked because destroy or setAdListener may run between posting and running;
                // only listener is told, not callback.
                if (!destroyed && listener != null) {
                    listener.onAdLoaded();
                }
            });
            return;
        }
        load();
    }

    public boolean isReady() {
        return !destroyed && adLoader != null;
    }

    public void show(Activity activity, int delay) {
        // Without a ready loader the call does nothing. When a loader is ready, showing is set
        // before its show runs.
        if (isReady()) {
            showing = true;
            adLoader.show(activity, delay);
        }
    }

    /** 立即展示 */
    public void show(Activity activity) {
        show(activity, 0);
    }

    public void resume() {
        if (isReady()) {
            adLoader.resume();
        }
    }

    public AdLoader getAdLoader() {
        return adLoader;
    }

    public AdInfo2 getCurrentAdInfo() {
        return adLoader == null ? null : adLoader.getAdInfo();
    }

    /** 上报广告位的获取 */
    public void trackMGet() {
        EventTracker.track(request.getSlotId());
    }

    public void destroy() {
        destroyed = true;
        loading = false;
        showing = false;
        // Drops a pending loadPushCacheSafe post, so no success arrives after destroy.
        handler.removeCallbacksAndMessages(null);
        if (adLoader != null) {
            // Only the current loader is destroyed; entries in savedLoaders stay in the map.
            adLoader.destroy();
            adLoader = null;
        }
        // With these nulled, forwarded events and finish reach nobody but loadListener.
        listener = null;
        callback = null;
    }

    // ---- 广告池、预加载与加载链用到的成员 ----

    public boolean loading;
    /**
     * Set by show and onShown; destroy clears it, and getStatus reports it as state 2.
     */
    public boolean showing;
    /** 广告池类型：按池配置项加载时来自配置项，否则在 prepare() 时取广告位 id */
    public String positionType;
    /** 按高价池配置项加载时：该池有竞价配置 */
    public boolean biddingEnabled;
    public long lastRequestTime;
    public long lastFailTime;
    public String requestTag;
    /** 当前请求（由加载链设置前为空） */
    public AdRequest2 adRequest;
    public AdLoaderSelector loaderSelector;
    /** 来自缓存加载器的统计信息 */
    public AdStatistics statistics;
    /** 各广告源的竞价结果 */
    public final Map<String, CacheModel.CacheKey> results = new HashMap<>();
    /** 按请求键记下的加载器 */
    public final Map<String, AdLoader> savedLoaders = new HashMap<>();

    /**
     * These convenience constructors start with both listener and callback null until a setter or
     * the four-argument form supplies one.
     */
    public XYAdHandler(Context context, XYAdRequest request) {
        this(context, request, null, (AdListener) null);
    }

    public XYAdHandler(Context context, XYAdRequest request, AdContainer2 container) {
        this(context, request, container, (AdListener) null);
    }

    /** 以加载器链的回调（AdCallback）接收加载结果 */
    public AdCallback callback;

    /**
     * Delegates through the three-argument constructor, so listener starts null and results go to
     * callback.
     */
    public XYAdHandler(Context context, XYAdRequest request, AdContainer2 container, AdCallback callback) {
        this(context, request, container);
        this.callback = callback;
    }

    /** 交给加载链与加载器的回调：句柄自己的 result */
    public AdCallback getCallback() {
        return result;
    }

    /** 同一广告位的新句柄（不带回调）：预加载用它加载，不打扰原句柄的回调 */
    public static XYAdHandler copyOf(XYAdHandler source) {
        // The container is shared with the source, while listener, callback, config, chain and
        // saved loaders start fresh.
        return new XYAdHandler(source.context, source.request, source.container);
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    /** 加载结果的第二个监听（AdPreloadManager 用它把结果分给排队的句柄），不替换调用方的监听 */
    public AdListener loadListener;

    public void setLoadListener(AdListener loadListener) {
        this.loadListener = loadListener;
    }

    public AdListener getAdListener() {
        return listener;
    }

    /** 句柄的加载参数即它的容器（预加载标记、排队开关） */
    public AdContainer2 getAdParams() {
        return container;
    }

    /** 接过同一广告位另一句柄加载好的广告（AdPreloadManager 排队的句柄），按加载成功回调 */
    public void setAdLoader(AdLoader loader) {
        // Only listener is notified, not loadListener or callback, and resultSent is untouched; a
        // null loader just clears the current one.
        this.adLoader = loader;
        if (loader != null && !destroyed && listener != null) {
            listener.onAdLoaded();
        }
    }

    public void setRequestTag(String requestTag) {
        this.requestTag = requestTag;
    }

    public void setStatistics(AdStatistics statistics) {
        this.statistics = statistics;
    }

    /** 填充底部广告池的一项 */
    public void load(PoolItemRequest poolItem) {
        // positionType is set before load, so a later prepare keeps it instead of putting the slot
        // id there.
        positionType = String.valueOf(poolItem.getAdPositionType());
        load();
    }

    /** 填充高价广告池的一项；记下本轮配置的请求与失败时间 */
    public void load(HighEcpmPositionConfigBean.HighEcpmPositionConfigItem item, long requestTime, long failTime) {
        positionType = String.valueOf(item.getAdPositionType());
        List<PositionConfigBean.PositionConfigItem> bidConfigs = item.getBidConfigs();
        // Bidding is enabled only for a non-empty bid config list; both null and empty give false.
        biddingEnabled = bidConfigs != null && !bidConfigs.isEmpty();
        lastRequestTime = requestTime;
        lastFailTime = failTime;
        load();
    }

    public boolean isDestroyed() {
        return destroyed;
    }

    public boolean isLoading() {
        return loading;
    }

    public boolean isShowing() {
        return showing;
    }

    public boolean isAvailable() {
        return !destroyed;
    }

    public boolean isBiddingEnabled() {
        return biddingEnabled;
    }

    /** 广告位 id */
    public String getPositionId() {
        return request.getSlotId();
    }

    public String getAdPosition() {
        return getPositionId();
    }

    public String getPlacementId() {
        return getPositionId();
    }

    public String getRequestId() {
        return getPositionId();
    }

    /** 句柄所在的页面 */
    public String getPageId() {
        // Uses the context's class name, so an Activity context yields its activity class and an
        // application context yields the application class.
        return context == null ? null : context.getClass().getName();
    }

    public void prepare() {
        // Only an unset type is filled, so a type set by either pool load takes priority.
        if (positionType == null) {
            positionType = getPositionId();
        }
    }

    public String getPositionType() {
        return positionType;
    }

    public String getSourceKey() {
        return getPositionType();
    }

    /** 请求键：有请求标记时用标记，否则用广告位 id */
    public String getRequestKey() {
        // E.g. with tag "t1" the key is "t1"; with no tag it equals the slot id, which is what
        // savedLoaders and updateRequest look up.
        return requestTag != null ? requestTag : getPositionId();
    }

    public String getCacheKeyPrefix() {
        // Falls back to the slot id before prepare or a pool load has set positionType.
        return positionType != null ? positionType : getPositionId();
    }

    /** 一级缓存按广告位 id */
    public String getFirstCacheKey() {
        return getPositionId();
    }

    /** 二级（高价池）缓存按广告池类型 */
    public String getSecondCacheKey() {
        // Null until prepare or a pool load sets positionType.
        return getPositionType();
    }

    public String getThirdCacheKey() {
        return getPositionType();
    }

    public String getThirdCacheSubKey() {
        return getPositionId();
    }

    public String getThirdCacheExtra() {
        return getRequestKey();
    }

    public String getFourthCacheKey() {
        return getRequestKey();
    }

    /** 高价池（第二个池）对本广告位开放时，加载好的广告放进它（与 AdLoaderSelector2 读它的条件相同） */
    public boolean isSharedCacheEnabled() {
        return unnamed.HighEcpmPositionManager.getInstance().isPositionAllowed(getPositionId(), positionConfig);
    }

    /** 预置价格池（第四个池）开放时 */
    public boolean isGlobalCacheEnabled() {
        return unnamed.AdConfigManager2.isShareEnabled();
    }

    /** 句柄自己存的加载器（saveLoader），与各广告池一样一组一组给出 */
    public List<SortedSet<unnamed.AdCacheEntry>> getOwnCache() {
        // Each saved loader becomes its own one-element set, so callers see one group per loader,
        // in HashMap iteration order.
        List<SortedSet<unnamed.AdCacheEntry>> sets = new ArrayList<>();
        for (AdLoader loader : savedLoaders.values()) {
            SortedSet<unnamed.AdCacheEntry> set = new TreeSet<>();
            set.add(unnamed.AdCacheEntry.obtain(loader));
            sets.add(set);
        }
        return sets;
    }

    public AdRequest2 getRequest() {
        return adRequest;
    }

    public AdLoaderSelector getLoaderSelector() {
        return loaderSelector;
    }

    /** 已加载广告的类型，未加载时为空 */
    public String getSourceType() {
        AdSourceType type = adSourceType();
        return type == null ? null : type.name();
    }

    private AdSourceType adSourceType() {
        AdInfo2 info = getCurrentAdInfo();
        return info == null ? null : info.getSourceType();
    }

    public boolean isRewardVideo() {
        return adSourceType() == AdSourceType.REWARD_VIDEO;
    }

    public boolean isFullVideo() {
        return adSourceType() == AdSourceType.FULL_VIDEO;
    }

    public boolean isInterstitial() {
        return adSourceType() == AdSourceType.INTERACTION;
    }

    public boolean isSplash() {
        return adSourceType() == AdSourceType.SPLASH;
    }

    public boolean isNative() {
        return adSourceType() == AdSourceType.FEED;
    }

    public boolean isBanner() {
        return adSourceType() == AdSourceType.BANNER;
    }

    public void putResult(String sourceKey, CacheModel.CacheKey result) {
        results.put(sourceKey, result);
    }

    /**
     * A source counts as preloaded only while its entry sits in results; onShown and an uncached
     * reportResult remove it.
     */
    public boolean isPreloaded(String sourceKey) {
        return results.containsKey(sourceKey);
    }

    /** 该源的广告已展示，不再算预加载 */
    public void onShown(String sourceKey) {
        results.remove(sourceKey);
        showing = true;
    }

    /** 本次请求（请求键）已记下且已加载的加载器；没有时为 null */
    public AdLoader createLoader(String type, String sourceKey, int retry) {
        // Only type is used as the savedLoaders key, with sourceKey and retry not consulted; a
        // saved loader that has not loaded gives null.
        AdLoader saved = savedLoaders.get(type);
        return saved != null && saved.loaded ? saved : null;
    }

    public void saveLoader(String requestKey, AdLoader loader) {
        savedLoaders.put(requestKey, loader);
    }

    public void discardLoader(String requestKey, AdLoader loader) {
        // The two-argument remove deletes the entry only while it still maps to this loader, so a
        // newer loader saved under the same key is kept.
        savedLoaders.remove(requestKey, loader);
        // Also clears the display slot when the discarded loader is the one chosen, so isReady
        // turns false.
        if (adLoader == loader) {
            adLoader = null;
        }
    }

    public AdLoader getPendingLoader() {
        return savedLoaders.get(getRequestKey());
    }

    /**
     * 取出句柄持有的加载器：silent 时留在句柄上，否则取走；strict 时句柄已销毁则不给
     */
    public AdLoader pollLoader(boolean silent, boolean strict) {
        // With strict set a destroyed handler gives nothing; otherwise it can still hand out a
        // loader saved under the request key.
        if (strict && destroyed) {
            return null;
        }
        // Falls back to the loader saved under the request key.
        AdLoader loader = adLoader != null ? adLoader : getPendingLoader();
        // Only adLoader is cleared on a non-silent poll; a pending saved loader stays in
        // savedLoaders.
        if (!silent && loader == adLoader) {
            adLoader = null;
        }
        return loader;
    }

    /** 缓存的加载器对本句柄是否仍可用 */
    public boolean isCacheValid(AdLoader loader) {
        return !destroyed && loader != null && (loader == adLoader || savedLoaders.containsValue(loader));
    }

    // ---- 瀑布流调度（AdWaterfallManager）用 ----

    /** 本广告位的底价；没有底价时为 null */
    public Double floorPrice;

    public boolean hasFloorPrice() {
        // Zero or negative counts as no floor price, e.g. 0.0 gives false.
        return floorPrice != null && floorPrice > 0;
    }

    public Double getFloorPrice() {
        return floorPrice;
    }

    /** 句柄状态：0 空闲，1 加载中，2 展示中，3 已销毁 */
    public int getStatus() {
        // Precedence is destroyed, showing, loading, so a handler that is both showing and loading
        // reports 2.
        return destroyed ? 3 : isShowing() ? 2 : isLoading() ? 1 : 0;
    }

    public void log(String msg) {
        android.util.Log.d(getClass().getSimpleName(), msg);
    }

    /** 本次请求结束：丢掉为它留下的加载器 */
    public void finishRequest(String requestKey) {
        savedLoaders.remove(requestKey);
    }

    /** 链上已有可展示的广告：通知回调 */
    public void notifyReady(boolean prompt) {
        // Only listener is told, and this bypasses finish, so it is not limited to once per load.
        if (listener != null) {
            listener.onAdLoaded();
        }
    }

    /** 链开始加载 */
    public boolean loadingPrompted;

    public void notifyLoading(boolean prompt) {
        loadingPrompted = prompt;
    }

    /** 上报该源的缓存状态：没有缓存的源不再算预加载 */
    public void reportResult(String sourceKey, boolean cached) {
        if (!cached) {
            results.remove(sourceKey);
        }
    }

    /** 加载所用的广告位配置 */
    public PositionConfigBean positionConfig;

    public void setPositionConfig(PositionConfigBean positionConfig) {
        this.positionConfig = positionConfig;
    }

    /** 广告位配置的策略 id；还没有配置时为 null */
    public String getStgId() {
        return positionConfig != null ? positionConfig.getStgId() : null;
    }

    // ---- 加载链（AdLoadManager2）用 ----

    /** 句柄当前的加载链 */
    public AdLoaderChain loaderChain;
    /** 正在加载的广告源 */
    public final Set<String> loadingSources = new HashSet<>();

    public AdLoaderChain getLoaderChain() {
        return loaderChain;
    }

    /** 该源的链开始加载 */
    public void markLoading(String sourceKey) {
        loadingSources.add(sourceKey);
        loading = true;
    }

    /** 该源的链已走完：不再算加载中 */
    public void dispatchChain(String sourceKey) {
        loadingSources.remove(sourceKey);
        // loading stays true while another source is still loading; after markLoading of A and B,
        // dispatchChain(A) keeps it true and dispatchChain(B) clears it.
        loading = !loadingSources.isEmpty();
    }

    /** 本次请求记下的已加载的加载器，在句柄还没有加载器时成为它要展示的加载器 */
    public void updateRequest(String requestKey) {
        AdLoader saved = savedLoaders.get(requestKey);
        // An existing adLoader is never replaced, so the first loaded loader keeps the display
        // slot until pollLoader, discardLoader or destroy clears it.
        if (saved != null && saved.loaded && adLoader == null) {
            adLoader = saved;
        }
    }

    /** 各代码位的配置游标，按代码位 id 取，没有时新建 */
    public final Map<String, unnamed.AdConfigCursor> configCursors = new HashMap<>();

    /**
     * The cursor is created on first use and kept in configCursors for the handler's life, so
     * later calls with the same code id return the same object.
     */
    public unnamed.AdConfigCursor getConfigCursor(String codeId) {
        unnamed.AdConfigCursor cursor = configCursors.get(codeId);
        if (cursor == null) {
            cursor = new unnamed.AdConfigCursor();
            configCursors.put(codeId, cursor);
        }
        return cursor;
    }

    /** 延时加载任务（加载控制器取出后派发加载回调） */
    public Object delayTask;

    public Object getDelayTask() {
        return delayTask;
    }

    /** 竞价得到的 eCPM（没有竞价结果时为空） */
    public Double bidEcpm;

    public boolean hasBidEcpm() {
        return bidEcpm != null;
    }

    public Double getBidEcpm() {
        return bidEcpm;
    }
}
