/*
 * Carries one ad request as public fields with getters, and nests the builder that produces it.
 * The builder gathers many more values than the request holds: build copies a chosen subset into a
 * fresh AdRequest, renames several on the way, and derives ready as the negation of the loading
 * flag. Fields the builder never touches, such as label, statusText, the load counts, expireRatio
 * and appKey, keep their defaults until someone sets them directly. AdManager4's bid builder also
 * writes requestId, tag and source into an AdRequest it owns.
 */
package unnamed;

import com.cyridor.yun.major.adcore.ad.loader.AdLoader;

/**
 * One request for a video ad: its ids, its source and label, and the load state that
 * AdRecord reads for the reports.
 */
public class AdRequest {
    public String requestId;
    public String slotId;
    public String name;
    public String source;
    public String label;
    public String tag;
    public String message;
    public String statusText;
    /**
     * remoteLoadCount has a getter but no setter, so it changes only through the public field.
     */
    public int remoteLoadCount;
    public int loadCount;
    public double score;
    public double bidRatio;
    public double expireRatio;
    /**
     * Example: a builder with setLoading(true) yields ready false, and a builder that never sets
     * loading yields ready true.
     */
    public boolean ready;

    public String getRequestId() {
        return requestId;
    }

    public String getSlotId() {
        return slotId;
    }

    public String getName() {
        return name;
    }

    public String getSource() {
        return source;
    }

    public String getLabel() {
        return label;
    }

    public String getTag() {
        return tag;
    }

    public String getMessage() {
        return message;
    }

    public String getStatusText() {
        return statusText;
    }

    /**
     * setStatusText, setLoadCount, setBidRatio, setExpireRatio and setReady are the only setters,
     * so every other value comes from build or from direct field writes.
     */
    public void setStatusText(String statusText) {
        this.statusText = statusText;
    }

    public int getRemoteLoadCount() {
        return remoteLoadCount;
    }

    public int getLoadCount() {
        return loadCount;
    }

    public void setLoadCount(int loadCount) {
        this.loadCount = loadCount;
    }

    public double getScore() {
        return score;
    }

    public double getBidRatio() {
        return bidRatio;
    }

    public void setBidRatio(double bidRatio) {
        this.bidRatio = bidRatio;
    }

    public double getExpireRatio() {
        return expireRatio;
    }

    public void setExpireRatio(double expireRatio) {
        this.expireRatio = expireRatio;
    }

    public boolean isReady() {
        return ready;
    }

    public void setReady(boolean ready) {
        this.ready = ready;
    }

    // ---- meteor ad request (AbstractAdController2.requestAd) ----
    public String appKey;

    // ---- loader-cache query (AdLoaderCache: the pool key is the slot) ----
    public String posId;
    /**
     * These cache-query fields mirror the builder fields of the same names, and build copies them
     * one to one.
     */
    public String vPosId;
    public AdLoader current;
    public boolean enabled;
    public boolean preload;
    public boolean checkCache;
    public boolean forceRefresh;

    /** The ad placement requested: the request's slot. */
    public String getPlacementId() {
        return slotId;
    }

    public String getAppKey() {
        return appKey;
    }

    /**
     * Builds the request a bidding loader reports and loads with (BiddingAdLoader2.buildRequest).
     */
    public static class AdRequestBuilder {
        /**
         * Only adUnitId, requestId, sourceName, sourceType, token, message, price, discountRate,
         * loading and the cache-query fields reach the built request; loader, winner, statistics,
         * position, finalPrice, the other prices, cpm, the bid ids and the URL and event details
         * stay on the builder.
         */
        public String adUnitId;
        public String loader;
        public Object winner;
        public String statistics;
        public int position;
        public int finalPrice;
        public String extraParams;
        public String sourceName;
        public double price;
        public double lastPrice;
        public boolean hasBid;
        public String sourceType;
        public double cpm;
        public double discountRate;
        public boolean loading;
        public String sourceTypeFor;
        public String bidUnitId;
        public double reportId;
        public String requestId;
        public String token;
        public String message;
        public String minPrice;
        public String positionCode;
        public String requestUrl;
        public String eventName;
        public String sourceInfo;
        public long extraFields;
        public String posId;
        public String vPosId;
        public AdLoader current;
        public boolean enabled;
        public boolean preload;
        public boolean checkCache;
        public boolean forceRefresh;

        /** A loader-cache query for the pool key */
        public static AdRequestBuilder of(String key) {
            // Starts a cache query: the key becomes adUnitId, which build turns into slotId.
            // Example: of("k").setPreload(true).build() gives slotId "k", preload true and ready
            // true, since loading was never set.
            return new AdRequestBuilder().setAdUnitId(key);
        }

        public AdRequestBuilder setEnabled(boolean enabled) {
            this.enabled = enabled;
            return this;
        }

        public AdRequestBuilder setPosId(String posId) {
            this.posId = posId;
            return this;
        }

        public AdRequestBuilder setVPosId(String vPosId) {
            this.vPosId = vPosId;
            return this;
        }

        /**
         * Overloaded with setLoader(String): this one sets the AdLoader current and the other sets
         * the loader name, so a bare null argument is ambiguous between them and will not compile
         * without a cast.
         */
        public AdRequestBuilder setLoader(AdLoader current) {
            this.current = current;
            return this;
        }

        public AdRequestBuilder setPreload(boolean preload) {
            this.preload = preload;
            return this;
        }

        public AdRequestBuilder setCheckCache(boolean checkCache) {
            this.checkCache = checkCache;
            return this;
        }

        public AdRequestBuilder setForceRefresh(boolean forceRefresh) {
            this.forceRefresh = forceRefresh;
            return this;
        }

        public AdRequestBuilder setAdUnitId(String adUnitId) {
            this.adUnitId = adUnitId;
            return this;
        }

        /**
         * Stored only on the builder; build does not copy this string into the request.
         */
        public AdRequestBuilder setLoader(String loader) {
            this.loader = loader;
            return this;
        }

        public AdRequestBuilder setWinner(Object winner) {
            this.winner = winner;
            return this;
        }

        public AdRequestBuilder setStatistics(String statistics) {
            this.statistics = statistics;
            return this;
        }

        public AdRequestBuilder setPosition(int position) {
            this.position = position;
            return this;
        }

        public AdRequestBuilder setFinalPrice(int finalPrice) {
            this.finalPrice = finalPrice;
            return this;
        }

        public AdRequestBuilder setExtraParams(String extraParams) {
            this.extraParams = extraParams;
            return this;
        }

        public AdRequestBuilder setSourceName(String sourceName) {
            this.sourceName = sourceName;
            return this;
        }

        public AdRequestBuilder setPrice(double price) {
            this.price = price;
            return this;
        }

        public AdRequestBuilder setLastPrice(double lastPrice) {
            this.lastPrice = lastPrice;
            return this;
        }

        public AdRequestBuilder setHasBid(boolean hasBid) {
            this.hasBid = hasBid;
            return this;
        }

        public AdRequestBuilder setSourceType(String sourceType) {
            this.sourceType = sourceType;
            return this;
        }

        public AdRequestBuilder setCpm(double cpm) {
            this.cpm = cpm;
            return this;
        }

        public AdRequestBuilder setDiscountRate(double discountRate) {
            this.discountRate = discountRate;
            return this;
        }

        public AdRequestBuilder setLoading(boolean loading) {
            this.loading = loading;
            return this;
        }

        public AdRequestBuilder setSourceTypeFor(String sourceTypeFor) {
            this.sourceTypeFor = sourceTypeFor;
            return this;
        }

        public AdRequestBuilder setBidUnitId(String bidUnitId) {
            this.bidUnitId = bidUnitId;
            return this;
        }

        public AdRequestBuilder setReportId(double reportId) {
            this.reportId = reportId;
            return this;
        }

        public AdRequestBuilder setRequestId(String requestId) {
            this.requestId = requestId;
            return this;
        }

        public AdRequestBuilder setToken(String token) {
            this.token = token;
            return this;
        }

        public AdRequestBuilder setMessage(String message) {
            this.message = message;
            return this;
        }

        public AdRequestBuilder setMinPrice(String minPrice) {
            this.minPrice = minPrice;
            return this;
        }

        public AdRequestBuilder setPositionCode(String positionCode) {
            this.positionCode = positionCode;
            return this;
        }

        public AdRequestBuilder setRequestUrl(String requestUrl) {
            this.requestUrl = requestUrl;
            return this;
        }

        public AdRequestBuilder setEventName(String eventName) {
            this.eventName = eventName;
            return this;
        }

        public AdRequestBuilder setSourceInfo(String sourceInfo) {
            this.sourceInfo = sourceInfo;
            return this;
        }

        public AdRequestBuilder setExtraFields(long extraFields) {
            this.extraFields = extraFields;
            return this;
        }

        /**
         * Each call makes a new AdRequest, so one builder can produce several independent
         * requests; the AdLoader in current is shared by reference.
         */
        public AdRequest build() {
            AdRequest request = new AdRequest();
            request.requestId = requestId;
            // adUnitId is stored as slotId and sourceName as name, so readers of the request must
            // use those names.
            request.slotId = adUnitId;
            request.name = sourceName;
            request.source = sourceType;
            // The request's tag comes from token, not from the loader name, unlike AdManager4's
            // bid builder, which puts the loader into tag.
            request.tag = token;
            request.message = message;
            // price becomes score and discountRate becomes bidRatio; cpm and lastPrice are
            // dropped.
            request.score = price;
            request.bidRatio = discountRate;
            // Inverted: ready is true exactly when the builder was not marked loading.
            request.ready = !loading;
            request.posId = posId;
            request.vPosId = vPosId;
            request.current = current;
            request.enabled = enabled;
            request.preload = preload;
            request.checkCache = checkCache;
            request.forceRefresh = forceRefresh;
            return request;
        }
    }
}
