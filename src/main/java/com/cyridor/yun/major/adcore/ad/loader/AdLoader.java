/*
 * Base class for the loader of one ad source. Subclasses supply the request and showAd steps,
 * while this class keeps the flags, ids, prices and cache timing that the chain, the handler and
 * the pool read. A loader sits in a doubly linked AdLoaderChain through next and prev. startLoad
 * marks it started, and onLoadSucceeded and onLoadFailed both go through endLoad, which records
 * the outcome and posts the loader back to the chain. Two completion flags coexist: loaded means a
 * usable ad, while isLoaded means the attempt finished either way.
 */
package com.cyridor.yun.major.adcore.ad.loader;

import android.app.Activity;
import android.content.Context;

import android.util.Log;

import com.cyridor.yun.major.adcore.ad.data.PositionConfigBean;
import com.cyridor.yun.major.adcore.core.XYAdHandler;
import com.cyridor.yun.major.adcore.global.AdSourceType;

import org.json.JSONObject;

import unnamed.BaseNativeAd;
import unnamed.AdCallback;
import unnamed.AdContainer2;
import unnamed.AdPriceHelper;
import unnamed.AdEventListener2;
import unnamed.AdInfo2;
import unnamed.AdLoaderChain;
import unnamed.AdReporter2;
import unnamed.AdRequest;
import unnamed.AdRequestParams;
import unnamed.AdSourceInfo;
import unnamed.CacheModel;
import unnamed.AdPositionConfig;
import unnamed.StringDecoder;

/**
 * 一个广告源的加载器：加载成功后由 XYAdHandler 持有并展示。
 * 在瀑布流中它是加载器链（AdLoaderChain）上的一个节点，缓存后进入广告池（AdCacheEntry）。
 */
public abstract class AdLoader {

    /** 竞价类型：客户端竞价 */
    public static final int BID_CLIENT = 1;
    /** 竞价类型：服务端竞价 */
    public static final int BID_SERVER = 2;

    // 链上状态：已回应（本次加载有了结果，加载链按它判断一层是否走完）、已加载、已暂停、已开始加载
    public boolean active;
    public boolean loaded;
    public boolean paused;
    public boolean started;
    // 缓存键的持有者
    public final CacheHolder cacheHolder = new CacheHolder();

    // 所在的链与前后节点
    public AdLoaderChain chain;
    public AdLoader next;
    public AdLoader prev;
    public int index;
    public int sequence;

    // 持有它的广告句柄与备用句柄
    public XYAdHandler adHandler;
    public XYAdHandler backupHandler;

    // 广告位与广告源信息
    public String adId;
    public String positionId;
    public String positionKey;
    public String slotId;
    public String slotKey;
    public String slotName;
    public int position;
    public String unitId;
    public String sourceId;
    public int sourceCode;
    public String sourceName;
    public String dspType;
    public AdSourceInfo adSource;
    public int adStyle;
    public int adType;
    public int priority;
    public String loadTag;
    public String requestId;
    public int loadState;
    public int statusCode;
    public AdPositionConfig statisticsAdBean;

    // 价格与排序
    public double ecpm;
    public double bidPrice;
    public int weight;
    public int bidType;
    public boolean restricted;
    public CacheModel.CacheKey cacheKey;
    public CacheModel.CacheKey fallbackCacheKey;

    // 缓存与使用情况
    public long cacheTime;
    public int cacheMinutes;
    public int useCount;
    public int retryCount;
    public int state;
    public boolean expired;
    public boolean shown;
    public boolean clicked;
    public boolean taken;
    public boolean recorded;
    public boolean destroyed;

    /** 广告信息；广告源的加载器没有时为 null */
    public AdInfo2 getAdInfo() {
        // The base returns null, so callers must allow for a loader with no ad info.
        return null;
    }

    /** 在页面上展示：交给广告源的 showAd */
    public void show(Activity activity, int delay) {
        showAd(activity);
    }

    public void resume() {
    }

    public void destroy() {
        destroyed = true;
    }

    /** 加载链选定它交给句柄（句柄的监听随后收到加载成功）：被取用；上屏只由广告位经句柄的 show(activity) */
    public void show() {
        // Only marks the loader taken; nothing is drawn, and shown stays as it was.
        setTaken(true);
    }

    /** 在持有它的广告句柄所在的页面上展示；句柄不在页面上时不展示 */
    private void showInPage() {
        // Uses the handler's context, not the loader's own context field, and shows nothing when
        // there is no handler or its context is not an Activity.
        Context context = adHandler != null ? adHandler.context : null;
        if (context instanceof Activity) {
            show((Activity) context, 0);
        }
    }

    // ---- 链表节点 ----

    public AdLoader getNext() {
        return next;
    }

    public void setNext(AdLoader next) {
        this.next = next;
    }

    public AdLoader getPrev() {
        return prev;
    }

    public void setPrev(AdLoader prev) {
        this.prev = prev;
    }

    /**
     * Records only the chain; next, prev and index each have their own setters.
     */
    public void attachTo(AdLoaderChain chain) {
        this.chain = chain;
    }

    public AdLoaderChain getChain() {
        return chain;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public int getSequence() {
        return sequence;
    }

    public int getIndex() {
        return index;
    }

    // ---- 展示（加载链 SplashAdManager3 / AdPreloadUtil 用） ----

    /** 本加载器不能展示时顶上的加载器 */
    public AdLoader fallbackLoader;

    /** 绑定到要展示它的句柄、容器与广告源，返回用来展示的加载器 */
    public AdLoader loadWith(Context context, XYAdHandler handler, AdContainer2 container, String sourceKey, AdCallback callback) {
        // Overwrites the handler every time, but a null container keeps the container set earlier.
        adHandler = handler;
        if (container != null) {
            adContainer = container;
        }
        positionKey = sourceKey;
        return this;
    }

    /** 记下备用的加载器：本加载器不能展示时由它展示 */
    public void loadWithFallback(AdLoader fallback) {
        fallbackLoader = fallback;
    }

    /** 能展示时展示本加载器，否则展示备用的加载器 */
    public void showWithFallback(AdLoader fallback) {
        // canShow is isValid here, meaning loaded and not destroyed; expiry and shown are not
        // checked, so a loaded but expired loader still shows itself instead of the fallback.
        if (canShow()) {
            showInPage();
        } else if (fallback != null && fallback != this) {
            // A fallback that is this same loader is ignored, so the loader is not shown a second
            // time.
            fallback.showInPage();
        }
    }

    /** 从本节点起沿链找第一个已加载、未过期的加载器 */
    public AdLoader findReady() {
        for (AdLoader cursor = this; cursor != null; cursor = cursor.getNext()) {
            // With a failed head, a loaded but expired second node and a loaded third node, this
            // returns the third; it returns null when no node qualifies.
            if (cursor.loaded && !cursor.isExpired()) {
                return cursor;
            }
        }
        return null;
    }

    /** 链开始它的加载、或接回它的结果之前；回应由 onLoadFailed / onLoadSucceeded 记下 */
    public void prepare() {
    }

    /** 从链上摘下后复位，可重新排进链；已加载的广告仍在（链把加载好的加载器摘下再放到链首） */
    public void prepareLoad() {
        // loaded, isLoaded and isSuccess are kept, so a loader moved to the head still reports its
        // earlier result.
        active = false;
        started = false;
        paused = false;
        state = 0;
    }

    /** 开始加载；具体广告源的加载器在此发起请求 */
    public void startLoad() {
        // prepare runs before started is set, so a subclass's prepare still sees the loader as not
        // started.
        prepare();
        started = true;
    }

    /** 取消加载 */
    public void cancel() {
        // Only clears these two flags; loaded and the outcome of an earlier attempt remain.
        active = false;
        started = false;
    }

    /** 还能否加载：未过期、未展示、未销毁 */
    public boolean canLoad() {
        // A loader whose ad was shown, or whose cache time has run out, cannot load again;
        // prepareLoad does not clear shown.
        return !destroyed && !isExpired() && !isShown();
    }

    // ---- 句柄 ----

    public XYAdHandler getAdHandler() {
        return adHandler;
    }

    public XYAdHandler getBackupHandler() {
        return backupHandler;
    }

    // ---- 广告位与广告源 ----

    public String getAdId() {
        return adId;
    }

    public String getPositionId() {
        return positionId;
    }

    public String getPositionKey() {
        return positionKey;
    }

    public String getSlotId() {
        return slotId;
    }

    public String getSlotKey() {
        return slotKey;
    }

    public String getSlotName() {
        return slotName;
    }

    public int getPosition() {
        return position;
    }

    public String getUnitId() {
        return unitId;
    }

    public String getSourceId() {
        return sourceId;
    }

    public int getSourceCode() {
        return sourceCode;
    }

    public String getSourceName() {
        return sourceName;
    }

    /** 所属广告源，同 getAdSource() */
    public AdSourceInfo getSource() {
        return adSource;
    }

    public String getDspType() {
        return dspType;
    }

    public AdSourceInfo getAdSource() {
        return adSource;
    }

    public int getAdStyle() {
        return adStyle;
    }

    public int getAdType() {
        return adType;
    }

    public int getPriority() {
        return priority;
    }

    public String getLoadTag() {
        return loadTag;
    }

    /** 本次加载的请求 id */
    public String getRequestId() {
        return requestId;
    }

    public int getLoadState() {
        return loadState;
    }

    public int getStatusCode() {
        return statusCode;
    }

    public AdPositionConfig getStatisticsAdBean() {
        return statisticsAdBean;
    }

    public String getCacheKey() {
        return cacheHolder.getCacheKey();
    }

    // ---- 价格 ----

    public double getEcpm() {
        return ecpm;
    }

    public void setEcpm(double ecpm) {
        this.ecpm = ecpm;
        // sortPrice follows ecpm, so setPrice and updatePrice, which both go through here, keep
        // the chain's sort price in step.
        this.sortPrice = ecpm;
    }

    /** 链上比价用的价格：宿主给了价格计算时按它算（AdPriceHelper），否则即 ecpm */
    public double getPrice() {
        return AdPriceHelper.getLoaderPrice(this);
    }

    public double getBidPrice() {
        return bidPrice;
    }

    public int getWeight() {
        return weight;
    }

    public boolean isBidding() {
        // bidType stays 0 unless it is set, so an ordinary waterfall loader is not bidding;
        // updateBidType switches it to BID_SERVER.
        return bidType != 0;
    }

    public boolean isClientBidding() {
        return bidType == BID_CLIENT;
    }

    public boolean isServerBidding() {
        return bidType == BID_SERVER;
    }

    /** 该广告源支持竞价（客户端竞价） */
    public boolean isBidSupported() {
        // Only client bidding counts here, so a server-bidding loader returns false.
        return isClientBidding();
    }

    /** 服务端竞价且已加载出价 */
    public boolean isBidLoaded() {
        // Checks loaded, the success flag, not isLoaded, so a failed server bid returns false.
        return isServerBidding() && loaded;
    }

    public boolean isRestricted() {
        return restricted;
    }

    /** 记下出价模型的键；没有本源的键时用汇总键 */
    public void applyCache(CacheModel.CacheKey key, CacheModel.CacheKey fallback) {
        // The fallback key is stored, but isCache looks only at the primary key.
        this.cacheKey = key;
        this.fallbackCacheKey = fallback;
    }

    // ---- 状态 ----

    public boolean isLoaded() {
        return loaded;
    }

    public void setState(int state) {
        this.state = state;
    }

    public void setStatus(int status) {
        setState(status);
    }

    public boolean hasFlag(int flag) {
        // Every bit of flag must be set: with state 5 (binary 101), flag 4 gives true and flag 6
        // gives false, and flag 0 always gives true.
        return (state & flag) == flag;
    }

    public void setShown(boolean shown) {
        this.shown = shown;
    }

    public boolean isShown() {
        return shown;
    }

    public boolean isClicked() {
        return clicked;
    }

    public void setTaken(boolean taken) {
        this.taken = taken;
    }

    public boolean isRecorded() {
        return recorded;
    }

    public int getRetryCount() {
        return retryCount;
    }

    // ---- 缓存 ----

    public long getCacheTime() {
        return cacheTime;
    }

    public void setCacheTime(long cacheTime) {
        this.cacheTime = cacheTime;
    }

    public int getCacheMinutes() {
        return cacheMinutes;
    }

    public int getUseCount() {
        return useCount;
    }

    /** 已放入广告池（AdLoaderCache） */
    public boolean cached;

    public void markCached() {
        cached = true;
    }

    /** 被选中使用一次 */
    public void markUsed() {
        // useCount only grows; nothing in this class resets it.
        useCount++;
    }

    /** 缓存时长已到（未设时长的不过期） */
    public boolean isExpired() {
        // A set expired flag wins over the time check.
        if (expired) {
            return true;
        }
        // The 60L and 1000L make the product a long, so large minute counts do not overflow int;
        // 30 minutes gives 1,800,000 ms. A cacheTime or cacheMinutes of 0 means no time-based
        // expiry.
        return cacheTime > 0 && cacheMinutes > 0
                && System.currentTimeMillis() - cacheTime >= cacheMinutes * 60L * 1000L;
    }

    /** 有效：已加载且未销毁（过期、展示、点击另行判断） */
    public boolean isValid() {
        // Checks loaded, so an attempt that finished but failed is not valid.
        return loaded && !destroyed;
    }

    /** 缓存键的持有者 */
    public static class CacheHolder {
        public String cacheKey;

        public String getCacheKey() {
            return cacheKey;
        }

        public void setCacheKey(String cacheKey) {
            this.cacheKey = cacheKey;
        }
    }

    // ---- bidding loader (BiddingAdLoader2) ----

    /** 日志后缀 */
    public String suffix;
    /** 竞价请求上报的事件名 */
    public String eventName;

    /** 已开始加载，尚未回应（失败交回链后 loadNow 又置 started，不再算加载中） */
    public boolean isLoading() {
        // Reads the field isLoaded, which endLoad sets on success and failure alike and which
        // resetState does not clear.
        return started && !isLoaded;
    }

    /** 没有出价 */
    public boolean isNoPrice() {
        // A zero price counts as no price, as does any negative value.
        return getPrice() <= 0;
    }

    public void logEvent(String message) {
        // A null loadTag logs under an empty tag.
        android.util.Log.d(loadTag == null ? "" : loadTag, message);
    }

    /** 把加载器的广告信息填入统计 */
    public void fillStatistics() {
        if (statisticsAdBean == null) {
            // The bean is created when missing, and adId, sourceName and ecpm overwrite the
            // earlier values on every call.
            statisticsAdBean = new AdPositionConfig();
        }
        statisticsAdBean.adId = adId;
        statisticsAdBean.adSourceName = sourceName;
        statisticsAdBean.ecpm = ecpm;
    }

    /** 加载器绑定到广告位时 */
    public void onBind() {
    }

    /** 收到服务端（竞价）响应时 */
    public void applyResponse(org.json.JSONObject response) {
    }

    /** 按服务端（竞价）响应加载，响应可用时返回 true */
    public boolean parseResponse(org.json.JSONObject response) {
        // The base accepts any non-null response without reading its content.
        return response != null;
    }

    /** 请求广告 */
    public void requestAd() {
        startLoad();
    }

    // ---- 广告源的加载器（按广告源与广告位创建，竞价、加载、展示） ----

    public Context context;
    public AdRequestParams sourceInfo;
    public PositionConfigBean.PositionConfigItem positionConfigItem;
    public AdEventListener2 adListener;
    public AdContainer2 adContainer;
    /** 竞价返回数据加载时用的广告位键 */
    public String adSourceKey;
    public String logTag;
    public AdReporter2 adReporter = new AdReporter2();
    /** 发起请求的时间 */
    public long requestTime;
    public int subState;
    /** 在竞价中胜出（onBidWon）或落败（onBidLost） */
    public boolean bidWon;
    public AdLoader bidRival;
    public String lastError;

    public AdLoader() {
    }

    /** tag：句柄的请求键；加载链与句柄按句柄自己的请求键记下加载器 */
    public AdLoader(Context context, AdRequestParams sourceInfo, PositionConfigBean.PositionConfigItem item,
                    AdEventListener2 adListener, AdContainer2 adContainer, String tag) {
        this.context = context;
        this.sourceInfo = sourceInfo;
        this.positionConfigItem = item;
        this.adListener = adListener;
        this.adContainer = adContainer;
        if (item != null) {
            // 广告源的广告 id：各广告源的加载器把它交给 SDK（代码位 id、快手的 posId、自有广告的位键）
            this.adId = item.adId;
            this.unitId = item.adId;
            this.slotKey = item.adId;
            this.adSourceKey = item.adId;
            this.positionId = item.adId;
            // adType comes from the item's adPositionType through getAdType.
            this.adType = item.getAdType();
        }
        if (sourceInfo != null) {
            this.sourceId = sourceInfo.getSourceType();
            // sourceId and adSource come from the same source type, and both stay null without
            // sourceInfo.
            this.adSource = new AdSourceInfo(sourceInfo.getSourceType());
        }
        this.statisticsAdBean = new AdPositionConfig();
        // An anonymous subclass has an empty simple name, so logError then logs under an empty
        // tag.
        this.logTag = getClass().getSimpleName();
    }

    public AdRequestParams getSourceInfo() {
        return sourceInfo;
    }

    public AdSourceType getAdSourceType() {
        return null;
    }

    /** 广告附带的原始信息 */
    public JSONObject getExtraInfo() {
        return null;
    }

    public void showAd(Activity activity) {
    }

    public boolean isReady() {
        // Same as loaded; unlike canShow, destroyed is not checked.
        return loaded;
    }

    public boolean canShow() {
        return isValid();
    }

    /** 参与服务端竞价 */
    public boolean isEligible() {
        // Unlike isBidLoaded, this does not need a loaded ad.
        return isServerBidding() && !destroyed;
    }

    public void onBidWon(AdLoader rival) {
        bidWon = true;
        // bidRival records the opposing loader on both a win and a loss, and only bidWon differs.
        bidRival = rival;
    }

    public void onBidLost(AdLoader rival) {
        bidWon = false;
        bidRival = rival;
    }

    public void setSubState(int subState) {
        this.subState = subState;
    }

    public void updatePrice(Double price) {
        // A null price leaves both ecpm and sortPrice as they were.
        if (price != null) {
            setEcpm(price);
        }
    }

    public void markRequested() {
        requestTime = System.currentTimeMillis();
    }

    /** 带出价返回的是服务端竞价 */
    public void updateBidType() {
        bidType = BID_SERVER;
    }

    public void resetState() {
        // Clears only these four fields; prepareLoad clears active and started, but neither method
        // touches isLoaded or isSuccess.
        loaded = false;
        state = 0;
        subState = 0;
        lastError = null;
    }

    /** 本次加载的请求参数 */
    public AdRequest buildResult() {
        AdRequest request = new AdRequest();
        request.requestId = requestId;
        // slotId is filled from slotKey, which the constructor set to the item's adId.
        request.slotId = slotKey;
        request.name = slotName;
        request.source = sourceInfo != null ? sourceInfo.getSourceType() : null;
        request.tag = logTag;
        return request;
    }

    public void logError(String msg) {
        lastError = msg;
        Log.w(logTag, msg);
    }

    /** 加载失败：记下原因，按 onLoadFailed 结束本次加载 */
    public void reportFailure(String msg) {
        // lastError is stored before onLoadFailed notifies the listener, so the listener can
        // already read it.
        logError(msg);
        onLoadFailed();
    }

    /** 展示失败 */
    public void reportShowError(String msg) {
        shown = false;
        // shown is reset to false, so canLoad and getFirstAvailable treat the loader as not shown
        // again.
        logError(StringDecoder.decode("") + msg);
    }

    // ---- 广告源加载器的加载、失败与渲染（百度等广告源的加载器用） ----

    /** 信息流广告加载后的素材渲染 */
    public BaseNativeAd nativeAd;

    /** 加载失败：本次加载结束（未成功），通知监听者，再交回所在的加载链，由链决定下一个 */
    public void onLoadFailed() {
        if (adListener != null) {
            // The listener hears of the failure before endLoad hands the loader back to the chain.
            adListener.onAdFailed();
        }
        endLoad(false);
    }

    /** 加载成功（广告源向句柄的回调报 onAdLoaded）：本次加载结束且成功，交回所在的加载链，由链记下它再回调句柄 */
    public void onLoadSucceeded() {
        // Unlike a failure, no listener call is made here.
        endLoad(true);
    }

    /** 本次加载有了结果（已回应），交回所在的加载链 */
    private void endLoad(boolean success) {
        // loaded records the outcome, isLoaded only that the attempt ended, and active that the
        // loader has answered; after a failure, loaded is false while isLoaded and active are
        // true.
        loaded = success;
        isLoaded = true;
        isSuccess = success;
        active = true;
        if (chain != null) {
            // 链的 loadNow 只接手未在加载中的加载器
            started = false;
            // Without a chain, started stays true, yet isLoading still turns false because
            // isLoaded is now true.
            chain.postLoadNow(this);
        }
    }

    /** 加载失败后轮到链上的下一个加载器 */
    public void loadNext() {
        // Does nothing at the tail or when detached, and the next loader is started through the
        // chain, not called directly.
        if (next != null && chain != null) {
            chain.postStartLoading(next);
        }
    }

    /** 是否信息流广告 */
    public boolean isFeedAd() {
        return false;
    }

    /** 读出加载到的广告的信息，写入上报 */
    public void reportResult() {
    }

    /** 该广告源的加载器参与服务端竞价 */
    public boolean isBiddingEnabled() {
        return false;
    }

    /** 广告所在页面销毁 */
    public void onActivityDestroyed(Activity activity) {
        // After destroy sets destroyed, canLoad, isValid, canShow and isEligible all return false.
        destroy();
    }

    // BidAdController (and other loaders): the loader is active
    public boolean isActive() {
        return active;
    }

    // ---- 瀑布流调度（AdWaterfallManager）用的状态 ----

    /** 本次加载已结束（成功或失败） */
    public boolean isLoaded;
    /** 本次加载成功 */
    public boolean isSuccess;
    /** 竞价价格低于底价 */
    public boolean belowFloor;
    /** 链上排序用的价格；还没有价格时为 null */
    public Double sortPrice;
    /** 竞价结果出来后才发起请求的加载器 */
    public boolean deferred;
    /** 代表一条子链的加载器 */
    public boolean subChain;
    public boolean reported;
    public AdLoader backupLoader;
    public AdLoader winnerLoader;
    /** 加载计时 */
    public final LoadTiming timing = new LoadTiming();

    public static class LoadTiming {
        public long startTime;

        public void setStartTime(long startTime) {
            this.startTime = startTime;
        }
    }

    public boolean isDeferred() {
        return deferred;
    }

    public boolean isSubChain() {
        return subChain;
    }

    public void setWinnerLoader(AdLoader winner) {
        this.winnerLoader = winner;
    }

    public void setBackupLoader(AdLoader backup) {
        this.backupLoader = backup;
    }

    public void setReported(boolean reported) {
        this.reported = reported;
    }

    public void setPrice(double price) {
        setEcpm(price);
    }

    /** 在链上的位置 */
    public int getOrder() {
        return index;
    }

    /** 优先级层级 */
    public int getLevel() {
        return priority;
    }

    /** 被链选为胜出者 */
    public void elect(AdLoaderChain owner) {
        attachTo(owner);
        // Unlike onBidWon, no rival is recorded here.
        bidWon = true;
    }

    public AdLoaderChain getOwnerChain() {
        return chain;
    }

    public XYAdHandler getOwnerHandler() {
        return adHandler;
    }

    /** 轮到它加载：激活 */
    public void activate() {
        // Runs prepare only; started is not set, unlike in startLoad.
        prepare();
    }

    /** 链头 */
    public AdLoader getHead() {
        AdLoader head = this;
        // Follows prev back to the first node, so a detached loader is its own head.
        while (head.prev != null) {
            head = head.prev;
        }
        return head;
    }

    /** 从本加载器起沿链找第一个可展示的 */
    public AdLoader getFirstAvailable() {
        for (AdLoader l = this; l != null; l = l.next) {
            // Unlike findReady, this skips shown loaders but not expired ones.
            if (l.isReady() && !l.isShown()) {
                return l;
            }
        }
        return null;
    }

    /** 加载失败 */
    public void onLoadFailed(int code, String msg) {
        // statusCode is set before the failure is reported, so the listener already sees the code.
        statusCode = code;
        reportFailure(msg);
    }

    /** 本次加载已结束（成功或失败） */
    public boolean isFinished() {
        return isLoaded;
    }

    /** 广告位类型（配置项的 adPositionType）；没有配置项时为 0 */
    public int getPositionType() {
        return positionConfigItem != null ? positionConfigItem.adPositionType : 0;
    }

    /** 是否已放入缓存（applyCache 设过缓存键） */
    public boolean isCache() {
        // A loader given only a fallback key, with null as the primary key, reads as not cached
        // here.
        return cacheKey != null;
    }

    // ---- AdLoadHelper 创建加载器时设置 ----

    /** 所在代码位的配置 */
    public PositionConfigBean positionConfig;
    /** 在广告位加载器列表中的排名（AdPositionLoader 按 eCPM 排好后给出） */
    public int rankIndex;
    /** 预加载时未就绪，被放弃 */
    public boolean cancelled;
    /** 发起请求的广告请求 */
    public com.cyridor.yun.common.base.common.ad.XYAdRequest xyAdRequest;

    public void setPositionConfig(PositionConfigBean positionConfig) {
        this.positionConfig = positionConfig;
    }

    public void setCancelled(boolean cancelled) {
        this.cancelled = cancelled;
    }

    public void setShowRecorded(boolean recorded) {
        this.recorded = recorded;
    }

    public void setAdRequest(com.cyridor.yun.common.base.common.ad.XYAdRequest request) {
        this.xyAdRequest = request;
    }

    /** 句柄的回调换成只属于本加载器的（XYAdHandler.callbackOf），广告源的填充由此认出是哪个加载器 */
    public void bindHandler(XYAdHandler handler, String positionKey) {
        this.adHandler = handler;
        this.positionKey = positionKey;
        // adListener is swapped only while it is still the handler's shared callback, so a
        // listener set any other way is kept.
        if (handler != null && adListener == handler.getCallback()) {
            adListener = handler.callbackOf(this);
        }
    }

    public void setPositionKey(String positionKey) {
        this.positionKey = positionKey;
    }

    /** 缓存时长（分钟） */
    public void setExpireTime(int minutes) {
        // cacheMinutes feeds isExpired, which applies only once cacheTime is also set.
        this.cacheMinutes = minutes;
    }
}
