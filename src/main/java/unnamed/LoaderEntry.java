/*
 * Orders entries for a sorted collection: higher price first, then higher AdLoaderSelector2
 * priority, then identity hash, so distinct loaders with equal price and priority still compare
 * non-zero; equals and hashCode use loader identity to match compareTo's zero case.
 */
package unnamed;

import com.cyridor.yun.major.adcore.ad.loader.AdLoader;

/**
 * 候选集合里的一个加载器。排序：价格高的在前，同价时状态好的在前（见 AdLoaderSelector2.getPriority）
 */
public class LoaderEntry implements Comparable<LoaderEntry> {
    public final AdLoader loader;

    public LoaderEntry(AdLoader loader) {
        this.loader = loader;
    }

    @Override
    public int compareTo(LoaderEntry other) {
        if (loader == other.loader) {
            return 0;
        }
        // Passing other first makes the order descending; e.g. with prices 3.0 and 2.0, the 3.0
        // loader comes first.
        int byPrice = Double.compare(other.loader.getPrice(), loader.getPrice());
        if (byPrice != 0) {
            return byPrice;
        }
        int byState = Integer.compare(AdLoaderSelector2.getPriority(other.loader), AdLoaderSelector2.getPriority(loader));
        if (byState != 0) {
            return byState;
        }
        // 价格与状态都相同的不同加载器都要留在集合里
        return Integer.compare(System.identityHashCode(loader), System.identityHashCode(other.loader));
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof LoaderEntry && ((LoaderEntry) o).loader == loader;
    }

    @Override
    public int hashCode() {
        return System.identityHashCode(loader);
    }
}
