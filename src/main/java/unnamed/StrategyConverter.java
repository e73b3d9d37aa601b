/*
 * Maps one protobuf AdAutoStrategy into a CacheIndex.CacheItem. The position id is copied, and
 * each strategy table becomes one StrategyItem with its table id, strategy id and weight, in list
 * order. An empty table list yields an item with an empty list, never null.
 */
package unnamed;

import com.cyridor.yun.component.beans.pb.AdAutoStrategyProto;

import java.util.ArrayList;

/**
 * 把策略文件（AdAutoStrategy）转成广告位缓存条目
 */
public class StrategyConverter {

    public static CacheIndex.CacheItem convert(AdAutoStrategyProto.AdAutoStrategy strategy) {
        CacheIndex.CacheItem cacheItem = new CacheIndex.CacheItem();
        cacheItem.setPositionId(strategy.getPositionId());
        ArrayList<CacheIndex.StrategyItem> items = new ArrayList<>();
        for (AdAutoStrategyProto.AdAutoStrategyTable table : strategy.getAdAutoStrategyTablesList()) {
            CacheIndex.StrategyItem item = new CacheIndex.StrategyItem();
            item.tableId = table.getTableId();
            item.stgId = table.getStgId();
            item.weight = table.getWeight();
            items.add(item);
        }
        cacheItem.setStrategyItems(items);
        return cacheItem;
    }
}
