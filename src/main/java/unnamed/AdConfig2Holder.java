/*
 * Builds one flat map of an ad load's cache facts and hands it to the app-wide ad statistics
 * manager under the single event name ad_cache. The facts are whether the ad came from the cache,
 * its ids, source, price, bid id, used flag and time. All callers share one eagerly created
 * instance.
 */
package unnamed;

import com.calvevan.major.base.utils.CommonApp;

import java.util.HashMap;
import java.util.Map;

/**
 * 广告缓存上报：加载器开始加载时记下它取自缓存与否、广告源与价格，交给广告统计
 */
public class AdConfig2Holder {

    public static final String EVENT_CACHE = "ad_cache";

    /**
     * Created when the class loads, so getInstance never returns null and needs no locking.
     */
    private static final AdConfig2Holder INSTANCE = new AdConfig2Holder();

    public static AdConfig2Holder getInstance() {
        return INSTANCE;
    }

    public void reportCache(boolean fromCache, String adId, String unitId, String sourceName, String sourceId,
                            int sourceCode, double ecpm, String bidId, boolean used, long time) {
        Map<String, Object> values = new HashMap<>();
        values.put("from_cache", fromCache);
        values.put("ad_id", adId);
        values.put("unit_id", unitId);
        values.put("source_name", sourceName);
        values.put("source_id", sourceId);
        values.put("source_code", sourceCode);
        values.put("ecpm", ecpm);
        values.put("bid_id", bidId);
        values.put("used", used);
        values.put("time", time);
        AdStatsManager.getInstance(CommonApp.getInstance().getAppContext()).recordEvent(EVENT_CACHE, values);
    }
}
