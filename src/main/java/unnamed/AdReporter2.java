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
    public long startTime;
    public long lastRequestTime;
    /** 竞价结果：已上报、是否胜出、结算价（分） */
    public boolean stateReported;
    public boolean won;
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
}
