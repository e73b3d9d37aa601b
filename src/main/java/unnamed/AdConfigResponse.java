/*
 * Models the ad configuration payload that fastjson binds from JSON, with nested types for
 * request-frequency, bid-cache, impression-limit, pool, risk and waterfall settings. Each
 * @JSONField name fixes the JSON key a field reads from and writes to, so renaming a Java field
 * leaves the key unchanged, but editing an annotation breaks binding. BidCacheConfig.createDefault
 * supplies fallback cache settings, and joinList renders any list as one string between decoded
 * delimiters.
 */
package unnamed;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.ArrayList;
import java.util.List;

public class AdConfigResponse {
    @JSONField(name = "adReqFreqConfigDto")
    public AdReqFreqConfig adReqFreqConfigDto;
    @JSONField(name = "appSourceConfig")
    public String appSourceConfig;
    @JSONField(name = "basePoolConfigList")
    public List<PoolConfig> basePoolConfigList;
    @JSONField(name = "bidCacheLimit")
    public int bidCacheLimit;
    @JSONField(name = "bidCacheTime")
    public int bidCacheTime;
    @JSONField(name = "closePositionList")
    public List<String> closePositionList;
    @JSONField(name = "faPrice")
    public String faPrice;
    @JSONField(name = "filterEventList")
    public List<String> filterEventList;
    @JSONField(name = "highPoolConfigList")
    public List<PoolConfig> highPoolConfigList;
    @JSONField(name = "impressionLimits")
    public List<ImpressionLimit> impressionLimits;
    @JSONField(name = "ip")
    public String ip;
    /**
     * The JSON key carries the "is" prefix while the field drops it, and the annotation keeps the
     * two bound.
     */
    @JSONField(name = "isUserMustang")
    public boolean userMustang;
    @JSONField(name = "ksMediaId")
    public String ksMediaId;
    @JSONField(name = "newVersionWinPrice")
    public String newVersionWinPrice;
    @JSONField(name = "positionAdTypeConfigs")
    public List<BidCacheConfig> positionAdTypeConfigs;
    @JSONField(name = "presetStrategyTimeout")
    public int presetStrategyTimeout;
    @JSONField(name = "projectId")
    public String projectId;
    @JSONField(name = "riskShowEcpm")
    public RiskEcpmConfig riskShowEcpm;
    @JSONField(name = "uploadMarkStatus")
    public int uploadMarkStatus;
    @JSONField(name = "uploadMissPosition")
    public List<String> uploadMissPosition;
    /**
     * Boxed, so a missing uploadRate key stays null, unlike the int fields here, which default to
     * 0.
     */
    @JSONField(name = "uploadRate")
    public Integer uploadRate;
    @JSONField(name = "waterfallDropNum")
    public int waterfallDropNum;
    /**
     * A nested object whose fields carry no annotations, so fastjson matches them by their Java
     * names.
     */
    @JSONField(name = "waterfallParallelNum")
    public WaterfallParallelNum waterfallParallelNum;
    @Deprecated
    @JSONField(name = "wiPrice")
    public String wiPrice;

    /**
     * Bound from adReqFreqConfigDto; its int status fields, such as highPriceUnshowRecycleStatus,
     * read as 0 when their keys are absent.
     */
    public static class AdReqFreqConfig {
        @JSONField(name = "adReqRepeatNotShowConfigList")
        public List<PlatformLimitConfig> adReqRepeatNotShowConfigList;
        @JSONField(name = "bidCacheStatus")
        public boolean bidCacheStatus;
        @JSONField(name = "clientBid")
        public boolean clientBid;
        @JSONField(name = "clientBidPlatforms")
        public ArrayList<String> clientBidPlatforms;
        @JSONField(name = "fillAudience")
        public ArrayList<String> fillAudience;
        @JSONField(name = "fillSkipRate")
        public int fillSkipRate;
        @JSONField(name = "firstUnshowRecycleStatus")
        public int firstUnshowRecycleStatus;
        @JSONField(name = "freqAdIdCeil")
        public int freqAdIdCeil;
        @JSONField(name = "freqTime")
        public int freqTime;
        @JSONField(name = "highPriceBackendNotify")
        public int highPriceBackendNotify;
        @JSONField(name = "highPriceCacheTime")
        public int highPriceCacheTime;
        @JSONField(name = "highPriceUnShowRecycleFields")
        public List<PositionEcpm> highPriceUnShowRecycleFields;
        @JSONField(name = "highPriceUnshowRecycleStatus")
        public int highPriceUnshowRecycleStatus;
        @JSONField(name = "mergeStatus")
        public boolean mergeStatus;
        @JSONField(name = "replaceToMeteor")
        public boolean replaceToMeteor;
        /**
         * Boxed, so shareEcpm is null rather than 0.0 when the key is absent.
         */
        @JSONField(name = "shareEcpm")
        public Double shareEcpm;
        @JSONField(name = "shareStatus")
        public boolean shareStatus;
        @JSONField(name = "unusedSharePoolPositionList")
        public List<String> unusedSharePoolPositionList;
    }

    public static class BidCacheConfig {
        @JSONField(name = "adType")
        public int adType;
        @JSONField(name = "expireTime")
        public int expireTime;
        /**
         * Bound from the JSON key "id"; the Java name differs, so trace payloads by the
         * annotation, not the field name.
         */
        @Deprecated
        @JSONField(name = "id")
        public int itemId;
        @JSONField(name = "overTime")
        public int overTime;

        /**
         * Builds fallback cache settings with expireTime 30 and overTime 5000, leaving adType and
         * itemId at 0. Each call returns a new instance, so a caller may modify it without
         * affecting other callers.
         */
        public static BidCacheConfig createDefault() {
            long currentTimeMillis = System.currentTimeMillis();
            BidCacheConfig delayedTask = new BidCacheConfig();
            delayedTask.expireTime = 30;
            delayedTask.overTime = 5000;
            long currentTimeMillis3 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis3 > 1732262845663L) {
                System.out.println(currentTimeMillis3 + "ms)");
            }
            return delayedTask;
        }
    }

    public static final class BidLimit {
        @JSONField(name = "limitedBidding")
        public boolean limitedBidding;
        @JSONField(name = "limitedPlatform")
        public String limitedPlatform;
        @JSONField(name = "limitedTime")
        public int limitedTime;
    }

    public static final class ImpressionLimit {
        @JSONField(name = "adPositionType")
        public String adPositionType;
        @JSONField(name = "platformLimits")
        public List<BidLimit> platformLimits;
    }

    public static class PlatformLimitConfig {
        @JSONField(name = "adPositionTypeList")
        public List<Integer> adPositionTypeList;
        @JSONField(name = "limitBid")
        public boolean limitBid;
        @JSONField(name = "platform")
        public String platform;
    }

    public static class PoolConfig {
        @JSONField(name = "adType")
        public int adType;
        @JSONField(name = "poolId")
        public String poolId;
        /**
         * The JSON key is the singular "positionId" even though it holds a list.
         */
        @JSONField(name = "positionId")
        public List<String> positionIds;
    }

    public static class PositionEcpm {
        @JSONField(name = "ecpm")
        public Double ecpm;
        @JSONField(name = "positionType")
        public int positionType;
    }

    public static class RiskEcpmConfig {
        @JSONField(name = "riskEcpm")
        public double riskEcpm;
    }

    public static class WaterfallParallelNum {
        /**
         * Five tiers, primary through quinary, declared out of order; fastjson binds by name, so
         * declaration order does not matter.
         */
        public int primaryNum;
        public int quaternaryNum;
        public int quinaryNum;
        public int secondaryNum;
        public int tertiaryNum;
    }

    /**
     * Builds a string from a decoded opening mark, then each element's toString followed by a
     * decoded separator, then a decoded closing mark. A null or empty list yields just the two
     * marks. Otherwise the separator also follows the last element, so two elements a and b give
     * open, a, sep, b, sep, close.
     */
    public static String joinList(List<?> list) {
        long currentTimeMillis = System.currentTimeMillis();
        StringBuilder sb = new StringBuilder();
        sb.append(StringDecoder.decode("bQ=="));
        // Both the null case and the empty case skip the loop, so the result is never null.
        if (list != null && list.size() > 0) {
            for (Object obj : list) {
                sb.append(obj.toString());
                sb.append(StringDecoder.decode("GhA="));
            }
        }
        sb.append(StringDecoder.decode("aw=="));
        String sb2 = sb.toString();
        long currentTimeMillis3 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis3 > 1732262845664L) {
            System.out.println(currentTimeMillis3 + "ms)");
        }
        return sb2;
    }
}
