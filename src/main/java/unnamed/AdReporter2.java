/*
 * Mutable record that setters fill while a loader requests, bids on and shows an ad, and that is
 * then read field by field for reports. Nothing is validated or derived here, so every value is
 * exactly what the last caller set.
 */
package unnamed;

/**
 * 一个广告加载器的上报信息：广告位、来源、出价、请求与开始时间，以及竞价结果。
 */
public class AdReporter2 {
    public String placementId;
    public String eventTag;
    public String sourceName;
    public String channel;
    public String extra;
    public double bidValue;
    /**
     * startTime and lastRequestTime are plain longs set by callers; this class never reads the
     * clock.
     */
    public long startTime;
    public long lastRequestTime;
    /** 竞价结果：已上报、是否胜出、结算价（分） */
    public boolean stateReported;
    public boolean won;
    /**
     * settlePrice defaults to 0 and won to false, so a result that was never reported reads as a
     * lost bid at zero price unless stateReported is checked first.
     */
    public int settlePrice;

    public void setPlacementId(String placementId) {
        this.placementId = placementId;
    }

    public void setEventTag(String eventTag) {
        this.eventTag = eventTag;
    }

    public void setSourceName(String sourceName) {
        this.sourceName = sourceName;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }

    public void setExtra(String extra) {
        this.extra = extra;
    }

    public void setBidValue(double bidValue) {
        this.bidValue = bidValue;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public void setLastRequestTime(long lastRequestTime) {
        this.lastRequestTime = lastRequestTime;
    }

    // Bidding/creative details of the loaded ad (BiddingAdLoader, BaseAdController, BidAdController)
    public String appId;
    public String adId;
    public String posId;
    public String creativeId;
    public String requestId;
    public String appName;
    public String corporation;
    public String packageName;
    public String description;
    public String tag;
    public String address;
    public String path;
    public String token;
    public String displayName;
    public String kind;
    /**
     * headline and alias have getters but no setters here; they are set only by writing the public
     * fields directly and stay null otherwise.
     */
    public String headline;
    public String alias;
    public String name;
    public String source2;
    public String legacy;
    public String bidParams;

    /**
     * The setters below only assign, so passing null clears the field.
     */
    public void setAppId(String appId) {
        this.appId = appId;
    }

    public void setAdId(String adId) {
        this.adId = adId;
    }

    public void setPosId(String posId) {
        this.posId = posId;
    }

    public void setCreativeId(String creativeId) {
        this.creativeId = creativeId;
    }

    public void setRequestId(String requestId) {
        this.requestId = requestId;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }

    public void setCorporation(String corporation) {
        this.corporation = corporation;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    public void setKind(String kind) {
        this.kind = kind;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setSource2(String source2) {
        this.source2 = source2;
    }

    public void setLegacy(String legacy) {
        this.legacy = legacy;
    }

    public String getHeadline() {
        return headline;
    }

    public String getAlias() {
        return alias;
    }

    /** The bid parameters sent with a Baidu request (BiddingAdLoader.buildRequestParams). */
    public void logParams(String bidParams) {
        // Each call replaces the earlier parameters; only the last string is kept.
        this.bidParams = bidParams;
    }

    /** The extra data of a rewarded ad's reward callback (BaseAdController.handleRewardExtra). */
    public void doReport(String extra) {
        // Writes the same extra field as setExtra, so whichever of the two runs last decides the
        // reported value.
        this.extra = extra;
    }
}
