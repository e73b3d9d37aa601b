/*
 * Plain mutable record of one preload: position, source type, ad id, request id and a stats bean,
 * each filled by its setter.
 */
package unnamed;

/**
 * 一次预加载的统计信息：广告位、广告源类型、广告id、请求id与加载器统计信息的拷贝
 */
public class AdStatistics {
    public String posId;
    public String sourceType;
    public String adId;
    public String requestId;
    public AdPositionConfig statsBean;

    public void setPosId(String posId) {
        this.posId = posId;
    }

    public void setSourceType(String sourceType) {
        this.sourceType = sourceType;
    }

    public void setAdId(String adId) {
        this.adId = adId;
    }

    public void setRequestId(String requestId) {
        this.requestId = requestId;
    }

    public void setStatsBean(AdPositionConfig statsBean) {
        this.statsBean = statsBean;
    }
}
