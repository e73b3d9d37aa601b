/*
 * Builds and describes per-bidder price records for one auction. create turns one bidder's quote
 * into a CacheKey, and CacheKey.of builds a summary record whose price and bidder are the highest
 * price and its bidder. Each path leaves the fields the other fills at their defaults, so a
 * per-bidder record has zero max and avg prices and a summary has zero batch size and ad type.
 */
package unnamed;

import android.text.TextUtils;

/**
 * 出价模型：一次竞价里各出价方的价格汇总（最高价、均价、最高价出价方）
 */
public final class CacheModel {

    private CacheModel() {
    }

    /**
     * 为一个出价方建出价键；没有广告 id 时建不出，返回 null（调用处会去拉一次配置）
     */
    public static CacheKey create(int batchSize, String adId, int adType, double price, String bidder) {
        if (TextUtils.isEmpty(adId)) {
            return null;
        }
        // Only adId, price and bidder are fixed at construction; batchSize and adType stay mutable
        // and are set just after.
        CacheKey key = new CacheKey(adId, price, bidder);
        key.batchSize = batchSize;
        key.adType = adType;
        return key;
    }

    /** 一个出价方在一次竞价中的价格 */
    public static class CacheKey {
        public final String adId;
        public final double price;
        public final String bidder;
        public int batchSize;
        public int adType;
        // 本次竞价的最高价、均价、最高价出价方；出价为负时以最高价出价方兜底
        public double maxPrice;
        public double avgPrice;
        public String bestKey;
        public String fallbackKey;

        public CacheKey(String adId, double price, String bidder) {
            this.adId = adId;
            this.price = price;
            this.bidder = bidder;
        }

        /** 汇总键：价格取最高价 */
        public static CacheKey of(String adId, double maxPrice, double avgPrice, String bestKey) {
            // The summary reuses the max price as its own price and the best bidder as its bidder,
            // so price and maxPrice are always equal on a record built here.
            CacheKey key = new CacheKey(adId, maxPrice, bestKey);
            key.maxPrice = maxPrice;
            key.avgPrice = avgPrice;
            key.bestKey = bestKey;
            return key;
        }

        /**
         * Joins every field into one comma-separated line; unset strings print as null and unset
         * numbers as 0 or 0.0.
         */
        public String describe() {
            return "adId=" + adId + ", bidder=" + bidder + ", price=" + price + ", max=" + maxPrice
                    + ", avg=" + avgPrice + ", best=" + bestKey + ", fallback=" + fallbackKey;
        }
    }
}
