/*
 * Uses the same price-then-priority order as LoaderEntry, but items without a loader sort last,
 * and ties return 0 instead of being broken.
 */
package unnamed;

import java.util.Comparator;

/**
 * 候选广告排序：价格高的在前，同价时状态好的在前；没有加载器的排最后
 */
public class LoaderItemComparator implements Comparator<AdItem> {

    @Override
    public int compare(AdItem a, AdItem b) {
        if (a.loader == null || b.loader == null) {
            return a.loader == b.loader ? 0 : (a.loader == null ? 1 : -1);
        }
        int byPrice = Double.compare(b.loader.getPrice(), a.loader.getPrice());
        if (byPrice != 0) {
            return byPrice;
        }
        return Integer.compare(AdLoaderSelector2.getPriority(b.loader), AdLoaderSelector2.getPriority(a.loader));
    }
}
