package unnamed;

/**
 * 广告加载器的统计信息（AdLoader.getStatisticsAdBean()）：本次请求的广告位、广告源、价格与竞价信息
 */
public class StatisticsAdBean {
    /** 广告源的广告id */
    public String adId;
    /** 广告源名称 */
    public String adSourceName;
    /** 价格 */
    public double ecpm;
    /** 竞价id */
    public String bidId;
    /** 广告位类型 */
    public String positionType;

    public String getAdId() {
        return adId;
    }

    public String getAdSourceName() {
        return adSourceName;
    }

    public double getEcpm() {
        return ecpm;
    }

    public String getBidId() {
        return bidId;
    }

    public String getPositionType() {
        return positionType;
    }

    /**
     * @return 统计信息摘要
     */
    public String getStatInfo() {
        return "adId=" + adId + ", adSourceName=" + adSourceName + ", ecpm=" + ecpm
                + ", bidId=" + bidId + ", positionType=" + positionType;
    }

    /**
     * @return 一份拷贝，交给别处保存时不随加载器后续的修改而变
     */
    public StatisticsAdBean copy() {
        StatisticsAdBean bean = new StatisticsAdBean();
        bean.adId = adId;
        bean.adSourceName = adSourceName;
        bean.ecpm = ecpm;
        bean.bidId = bidId;
        bean.positionType = positionType;
        return bean;
    }

    /** 竞价加载器的广告单元 */
    public String adUnitId;

    public String getAdUnitId() {
        return adUnitId;
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    /** The ad's texts that KeywordFilter classifies (title first, then the second text). */
    public String matchText;

    public String secondaryMatchText;

    public String getMatchText() {
        return matchText;
    }

    public String getSecondaryMatchText() {
        return secondaryMatchText;
    }

    /** 加载结束时间（uptime） */
    public long loadEndTime;
    /** 缓存完成时间（uptime） */
    public long cacheEndTime;

    public void setLoadEndTime(long loadEndTime) {
        this.loadEndTime = loadEndTime;
    }

    public void setCacheEndTime(long cacheEndTime) {
        this.cacheEndTime = cacheEndTime;
    }

    /** 价格计算用的历史统计：展示、点击、点击率、时长、填充率，以及比率 */
    public long impressions;
    public long clicks;
    public double ctr;
    public long duration;
    public double fillRate;
    public double rate;
    public double ratio2;

    public long getImpressions() {
        return impressions;
    }

    public long getClicks() {
        return clicks;
    }

    public double getCtr() {
        return ctr;
    }

    public long getDuration() {
        return duration;
    }

    public double getFillRate() {
        return fillRate;
    }

    public double getRate() {
        return rate;
    }

    public double getRatio2() {
        return ratio2;
    }
}
