/*
 * Singleton entry point whose loads never deliver an ad. init stores the application context,
 * marks the manager initialized and calls the listener at once. Every load path ends in the
 * caller's failure callback with CODE_NO_FILL. The payload variants return false with no callback
 * when their JSON is null; otherwise they run the plain load and still return false. The shared
 * Reporter counts events for non-null ads and remembers the last request it saw, while
 * BidRequestBuilder fills an AdRequest in place as its setters run.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import org.json.JSONObject;

/**
 * 自有广告源（meteor）的入口：初始化、按广告位加载广告、竞价请求与上报。
 * 本机没有 meteor 的广告服务：加载与竞价请求都经调用方自己的失败回调返回“无广告”。
 */
public final class AdManager4 {
    /** 无广告填充 */
    public static final int CODE_NO_FILL = 2101;

    private static final AdManager4 INSTANCE = new AdManager4();
    private static final Reporter REPORTER = new Reporter();

    public String adId;
    /** 广告平台配置信息 */
    public String config;
    public boolean initialized;
    public Context context;

    public static AdManager4 getInstance() {
        return INSTANCE;
    }

    public static Reporter getReporter() {
        return REPORTER;
    }

    public static AdRequest.AdRequestBuilder getBuilder() {
        return new AdRequest.AdRequestBuilder();
    }

    public static BidRequestBuilder getBidRequestBuilder() {
        return new BidRequestBuilder();
    }

    /** 用配置初始化，完成后回调 */
    public static void init(Context context, AdManager4 manager, OnSuccessListener listener) {
        // Keeping the application context rather than the one passed in avoids holding on to an
        // activity; a null context leaves the field null but still marks the manager initialized.
        manager.context = context != null ? context.getApplicationContext() : null;
        manager.initialized = true;
        if (listener != null) {
            listener.onSuccess();
        }
    }

    public AdManager4 setAdId(String adId) {
        this.adId = adId;
        return this;
    }

    public AdManager4 setConfig(String config) {
        this.config = config;
        return this;
    }

    /**
     * Returns the singleton itself, so the chained setters write into shared state rather than
     * into a new object.
     */
    public AdManager4 build() {
        return this;
    }

    /** 按广告位加载一条广告 */
    public void load(String slotKey, AdRequest request, AdLoadCallback2 callback) {
        if (callback != null) {
            callback.onFail(CODE_NO_FILL, noFillMessage(slotKey));
        }
    }

    /** 用竞价返回的数据加载广告；数据不可用时返回 false */
    public boolean loadWithPayload(String slotKey, JSONObject payload, AdRequest request, AdLoadCallback2 callback) {
        // A null payload returns false with no callback, so the caller must handle that failure
        // itself; any other payload still fails through the callback and also returns false.
        if (payload == null) {
            return false;
        }
        load(slotKey, request, callback);
        return false;
    }

    public void loadAd(String slotKey, AdRequest request, LoadCallback callback) {
        if (callback != null) {
            callback.onFail(CODE_NO_FILL, noFillMessage(slotKey));
        }
    }

    public boolean handleResponse(String slotKey, JSONObject response, AdRequest request, LoadCallback callback) {
        if (response == null) {
            return false;
        }
        loadAd(slotKey, request, callback);
        return false;
    }

    private String noFillMessage(String slotKey) {
        return !initialized || TextUtils.isEmpty(slotKey) ? StringDecoder.decode("") : StringDecoder.decode("");
    }

    /** 竞价请求与事件上报 */
    public static final class Reporter {
        /**
         * One counter for all three reporting methods, shared by every caller through the static
         * REPORTER; null ads are not counted.
         */
        public int eventCount;
        public AdRequest lastRequest;

        public void reportEventData(AdDataHolder<?> ad) {
            if (ad != null) {
                eventCount++;
            }
        }

        public void sendEventReport(AdDataHolder<?> ad) {
            if (ad != null) {
                eventCount++;
            }
        }

        /** 上报竞价结果 */
        public void isActiveTwo(AdDataHolder<?> ad, AdRequest request) {
            // The request is kept even when the ad is null, because it is stored before the count
            // check.
            lastRequest = request;
            if (ad != null) {
                eventCount++;
            }
        }

        /** 发出竞价请求：本机没有竞价服务，经回调返回失败 */
        public void sendRequest(String eventName, AdRequest request, LoadCallback callback) {
            lastRequest = request;
            if (callback != null) {
                callback.onError(CODE_NO_FILL, StringDecoder.decode(""));
            }
        }
    }

    /** 竞价请求参数 */
    public static final class BidRequestBuilder {
        /**
         * Created once per builder; setAdUnitId, setLoader and setBidSourceType write straight
         * into it, while position, price, winner and loading stay only on the builder.
         */
        public final AdRequest request = new AdRequest();
        public String adUnitId;
        public String loader;
        public int position;
        public int finalPrice;
        public Object winner;
        public boolean loading;
        public String sourceType;

        public BidRequestBuilder setAdUnitId(String adUnitId) {
            this.adUnitId = adUnitId;
            request.requestId = adUnitId;
            return this;
        }

        public BidRequestBuilder setLoader(String loader) {
            this.loader = loader;
            request.tag = loader;
            return this;
        }

        public BidRequestBuilder setBidPosition(int position) {
            this.position = position;
            return this;
        }

        public BidRequestBuilder setBidFinalPrice(int finalPrice) {
            this.finalPrice = finalPrice;
            return this;
        }

        public BidRequestBuilder setWinner(Object winner) {
            this.winner = winner;
            return this;
        }

        public BidRequestBuilder setBidLoading(boolean loading) {
            this.loading = loading;
            return this;
        }

        public BidRequestBuilder setBidSourceType(String sourceType) {
            this.sourceType = sourceType;
            request.source = sourceType;
            return this;
        }

        /**
         * Returns the same instance each time, so setters called afterwards still change a request
         * that was already handed out.
         */
        public AdRequest toRequest() {
            return request;
        }
    }
}
