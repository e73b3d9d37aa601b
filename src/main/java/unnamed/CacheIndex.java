/*
 * Bean tree that fastjson maps to and from JSON: the index holds three CacheItem lists, and each
 * item holds a position id, a url, a source key and a StrategyItem list. getId, getKeys and
 * setKeys are aliases that fastjson is told to skip, so the JSON carries positionId and
 * strategyItems once, under their own names.
 */
package unnamed;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.ArrayList;

/**
 * 广告位策略缓存的索引：各广告位的策略表（MmkvCacheStore 按广告位 id 逐条以 JSON 保存）
 */
public class CacheIndex {

    /**
     * None of the lists is initialised; each stays null until it is set or parsed.
     */
    public ArrayList<CacheItem> items;
    /** 旧版本留下的条目 */
    public ArrayList<CacheItem> legacyItems;
    /** 额外（非本次请求）的广告位条目 */
    public ArrayList<CacheItem> extraItems;

    public ArrayList<CacheItem> getItems() {
        return items;
    }

    public void setItems(ArrayList<CacheItem> items) {
        this.items = items;
    }

    public ArrayList<CacheItem> getLegacyItems() {
        return legacyItems;
    }

    public ArrayList<CacheItem> getExtraItems() {
        return extraItems;
    }

    /**
     * 一个广告位的策略：广告位 id（也是缓存键和策略文件名）、策略文件地址、策略表
     */
    public static class CacheItem {
        public String positionId;
        public String url;
        /** 策略表内容的来源地址 */
        public String sourceKey;
        public ArrayList<StrategyItem> strategyItems;

        public String getPositionId() {
            return positionId;
        }

        public void setPositionId(String positionId) {
            this.positionId = positionId;
        }

        /** 缓存键：广告位 id */
        @JSONField(serialize = false, deserialize = false)
        public String getId() {
            return positionId;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public String getSourceKey() {
            return sourceKey;
        }

        public void setSourceKey(String sourceKey) {
            this.sourceKey = sourceKey;
        }

        public ArrayList<StrategyItem> getStrategyItems() {
            return strategyItems;
        }

        public void setStrategyItems(ArrayList<StrategyItem> strategyItems) {
            this.strategyItems = strategyItems;
        }

        /** 缓存保存的内容：策略表 */
        @JSONField(serialize = false, deserialize = false)
        public ArrayList<StrategyItem> getKeys() {
            // Returns the item's own list, so changes made through it change the item.
            return strategyItems;
        }

        @JSONField(serialize = false, deserialize = false)
        public void setKeys(ArrayList<StrategyItem> keys) {
            this.strategyItems = keys;
        }
    }

    /**
     * 策略表中的一项
     */
    public static class StrategyItem {
        public String tableId;
        public String stgId;
        /**
         * A plain int, 0 when the JSON has no value for it.
         */
        public int weight;
    }

    /** 缓存请求的监听（AdRequestHolder 持有） */
    public interface AdListener {
    }
}
