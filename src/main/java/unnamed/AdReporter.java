package unnamed;

/**
 * 广告上报工具类
 * 负责将广告相关事件上报到统计SDK
 */
public class AdReporter {
    
    /**
     * 上报广告统计信息
     * 
     * @param adStatInfo 广告统计信息
     */
    public static void reportAd(AdStatInfo adStatInfo) {
        StatisticsSdk.report("statisticssdk_uroi_ad", adStatInfo.getCreateTime());
    }
    
    /**
     * 上报广告事件数据
     * 
     * @param adStatData 广告事件数据
     */
    public static void reportEvent(UroiEvent adStatData) {
        reportAd(AdStatInfo.from(adStatData));
    }
}
