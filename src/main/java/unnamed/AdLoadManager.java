/*
 * Picks, for each ad position type, one cached ad loader entry that passes a chain of filters, and
 * hands the result to an AdReadyListener. refreshAds runs the composite strategy, which asks two
 * strategies to scan the direct and fallback cache sets, takes from each set the first entry the
 * filter chain accepts, and merges the per-position results by eCPM. The filter chain built in the
 * constructor wraps timeout, price and expiry checks, and each filter runs its inner filter first,
 * so a rejection skips the outer checks. When marking is on, entries flagged as used are dropped
 * after merging, and many methods time themselves against a fixed threshold.
 */
package unnamed;

import android.os.SystemClock;

import androidx.annotation.WorkerThread;

import com.cyridor.yun.major.adcore.ad.loader.AdLoader;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.SortedSet;

/**
 * Holds one listener, one strategy and one filter chain, all fixed at construction; the strategies
 * read their candidates from the cache sets reached through AdLoaderManager.
 */
public class AdLoadManager {
    /**选择策略*/
    public interface LoadStrategy {
        /**
         * 返回通过过滤的广告源
         * key:广告位置类型
         * value:对应的广告缓存
        **/
        HashMap<Integer, AdCacheEntry> select(AdFilter filter, boolean shouldMarkUsed);
    }

    /**加载过滤*/
    public interface AdFilter {
        /**
         * Return true to keep the entry; the wrappers in this class call their inner filter first
         * and apply their own check only when it returns true.
         */
        boolean accept(AdCacheEntry entry);
    }

    /**
     * Times logLoaders and prints the elapsed milliseconds only when they exceed the fixed
     * threshold; the map is not changed.
     */
    public static void reportLoaders(HashMap<Integer, AdCacheEntry> loaders) {
        long startMs = System.currentTimeMillis();
        logLoaders(loaders);
        long currMs = System.currentTimeMillis();
        long cost = currMs - startMs;
        if (cost > 1732262845546L) {
            System.out.println(cost + "");
        }
    }

    /**
     * Builds one description per position from its loader's bidding or cache category, ad id,
     * source name and eCPM; null entries or loaders are skipped, and an empty map takes the else
     * branch.
     */
    public static void logLoaders(HashMap<Integer, AdCacheEntry> loaders) {
        long startMs = System.currentTimeMillis();
        if (loaders.size() > 0) {
            for (Integer key : loaders.keySet()) {
                AdCacheEntry entry = loaders.get(key);
                AdLoader loader = entry != null ? entry.loader : null;
                if (loader != null) {
                    String category = StringDecoder.decode(loader.isBidding() ? ""
                            : loader.isCache() ? "" : "");
                    String message = StringDecoder.decode("")
                            + category
                            + StringDecoder.decode("")
                            + key
                            + StringDecoder.decode("")
                            + loader.getAdId()
                            + StringDecoder.decode("")
                            + loader.getSourceName()
                            + StringDecoder.decode("")
                            + loader.getEcpm();
                }
            }
        } else {
            StringDecoder.decode("");
        }
        long currMs = System.currentTimeMillis();
        long cost = currMs - startMs;
        if (cost > 1732262845546L) {
            System.out.println(cost + "");
        }
    }

    public static final String separator = StringDecoder.decode("");

    /**
     * May be null; refreshAds then still selects and marks but delivers nothing.
     */
    public final AdReadyListener listener;
    /**广告源选择策略*/
    public final LoadStrategy strategy;
    /**广告源加载过滤*/
    public final AdFilter filter;

    /**
     * Wraps the filters from the inside out, so ExpiryFilter.accept calls PriceFilter, which calls
     * TimeoutFilter, whose null inner filter counts as a pass; a check therefore runs timeout,
     * then price, then expiry. Direct results are merged before fallback ones, so a fallback entry
     * replaces a direct one only as putBest allows.
     */
    public AdLoadManager(AdReadyListener listener) {
        this.listener = listener;
        AdFilter baseFilter = new TimeoutFilter(null);
        baseFilter = new PriceFilter(baseFilter);
        baseFilter = new ExpiryFilter(baseFilter);
        this.filter = baseFilter;
        LowestCostStrategy strategy1 = new LowestCostStrategy();
        HighestScoreStrategy strategy2 = new HighestScoreStrategy();
        this.strategy = new CompositeStrategy(strategy1, strategy2);
    }

    /**
     * Must run off the main thread. Selects with marking on, so used entries are removed and a
     * price tie may flag the kept entry as used; selection runs even without a listener, and the
     * listener always gets a non-null map, empty when nothing passed.
     */
    @WorkerThread
    public void refreshAds() {
        long start = System.currentTimeMillis();
        HashMap<Integer, AdCacheEntry> entryMap = strategy.select(filter, true);
        if (listener != null) {
            listener.onAdsReady(
                    entryMap != null ? entryMap : new HashMap<Integer, AdCacheEntry>());
        }
        // The cost includes the listener callback, since end is read after it returns.
        long end = System.currentTimeMillis();
        long cost = end - start;
        if (cost > 1732262845546L) {
            System.out.println(cost + "");
        }
    }

    /**
     * Decorator base: the inner filter may be null, which every subclass here treats as accepting
     * everything.
     */
    public abstract static class BaseFilter implements AdFilter {
        public AdFilter filter;

        public BaseFilter(AdFilter filter) {
            this.filter = filter;
        }

        /**
         * Reads the request-frequency config from the stored show record, calling loadShowRecord
         * twice, and returns null when no record exists; nothing is cached here, so each accept
         * reloads it.
         */
        public AdConfigResponse.AdReqFreqConfig getConfig() {
            long startMs = System.currentTimeMillis();
            AdConfigResponse.AdReqFreqConfig adConfig = (AdPositionCache.loadShowRecord() != null)
                    ? AdPositionCache.loadShowRecord().adReqFreqConfigDto
                    : null;
            long currMs = System.currentTimeMillis();
            long cost = currMs - startMs;
            if (cost > 1732262845544L) {
                System.out.println(cost + "");
            }
            return adConfig;
        }
    }

    /**广告展示时间过滤*/
    public static final class TimeoutFilter extends BaseFilter {
        public TimeoutFilter(AdFilter filter) {
            super(filter);
        }

        /**
         * Only an entry that passed the inner filter is checked, and its loader must be non-null.
         * A ready entry is rejected; any other passes only once it has aged at least
         * highPriceCacheTime minutes, or 10 without config. Example with the default: created 7
         * minutes ago gives 420000 ms against 600000, so it is rejected; at 12 minutes it passes.
         */
        @Override
        public boolean accept(AdCacheEntry entry) {
            long startMs = System.currentTimeMillis();
            boolean shouldAccept = (filter == null)
                    || filter.accept(entry);

            if (shouldAccept) {
                // getConfig runs twice here, each time reloading the show record.
                int cacheTimeout = (getConfig() != null) ?
                        getConfig().highPriceCacheTime : 10;
                long startTime = entry.getCreateTime();
                // The age is only meaningful if getCreateTime uses the same elapsedRealtime clock,
                // which is unaffected by wall-clock changes.
                long pastTime = SystemClock.elapsedRealtime() - startTime;
                int position = entry.loader.getPositionType();
                String source = entry.loader.getSourceName();
                if (entry.isReady()) {
                    StringDecoder.decode("");
                    String message = StringDecoder.decode("")
                            + position
                            + StringDecoder.decode("")
                            + source
                            + StringDecoder.decode("")
                            + (pastTime / 1000)
                            + StringDecoder.decode("");
                    shouldAccept = false;
                } else {
                    // cacheTimeout is in minutes; multiplying by a long literal keeps large config
                    // values from overflowing int.
                    shouldAccept = pastTime >= cacheTimeout * 60000L;
                    StringDecoder.decode("");
                    String message = StringDecoder.decode("")
                            + position
                            + StringDecoder.decode("")
                            + source
                            + StringDecoder.decode("")
                            + (pastTime / 1000)
                            + StringDecoder.decode("")
                            + cacheTimeout
                            + StringDecoder.decode("")
                            + StringDecoder.decode(shouldAccept ? "" : "");
                }
            }

            long currMs = System.currentTimeMillis();
            long cost = currMs - startMs;
            if (cost > 1732262845545L) {
                System.out.println(cost + "");
            }
            return shouldAccept;
        }
    }

    /**广告价格过滤*/
    public static final class PriceFilter extends BaseFilter {

        public PriceFilter(AdFilter filter) {
            super(filter);
        }

        /**
         * Looks up the first configured floor whose positionType equals the entry's position and
         * passes the entry only if its eCPM is at least that floor; later duplicates for the same
         * position are ignored because of the break. Example: floor 10.0 passes 12.5 and 10.0 but
         * rejects 9.8.
         */
        @Override
        public boolean accept(AdCacheEntry entry) {
            long startMs = System.currentTimeMillis();
            boolean shouldAccept = (filter == null)
                    || filter.accept(entry);
            if (shouldAccept) {
                int position = entry.loader.getPositionType();
                double ecpm = entry.loader.getEcpm();
                AdConfigResponse.AdReqFreqConfig config = (getConfig() != null)
                        ? getConfig() : null;
                List<AdConfigResponse.PositionEcpm> highPriceUnShowRecycleFields =
                        (config != null) ? config.highPriceUnShowRecycleFields : null;
                boolean hasConfig = false;
                // A null list, from missing config, leaves hasConfig false and so rejects below.
                if (highPriceUnShowRecycleFields != null) {
                    for (AdConfigResponse.PositionEcpm field : highPriceUnShowRecycleFields) {
                        if (position == field.positionType) {
                            hasConfig = true;
                            shouldAccept = ecpm >= field.ecpm;
                            StringDecoder.decode("");
                            String reason = StringDecoder.decode("")
                                    + position
                                    + StringDecoder.decode("")
                                    + entry.loader.getSourceName()
                                    + StringDecoder.decode("")
                                    + ecpm
                                    + StringDecoder.decode("")
                                    + field.ecpm
                                    + StringDecoder.decode("")
                                    + StringDecoder.decode(shouldAccept ? "" : "");
                            break;
                        }
                    }
                }
                if (!hasConfig) {
                    // 未配置该位置的价格时不通过
                    StringDecoder.decode("");
                    String reason = StringDecoder.decode("")
                            + position
                            + StringDecoder.decode("")
                            + entry.loader.getSourceName()
                            + StringDecoder.decode("")
                            + ecpm
                            + StringDecoder.decode("");
                    shouldAccept = false;
                }
            }

            long currMs = System.currentTimeMillis();
            long cost = currMs - startMs;
            if (cost > 1732262845543L) {
                System.out.println(cost + "");
            }
            return shouldAccept;
        }
    }

    /**加载有效性过滤*/
    public static final class ExpiryFilter extends BaseFilter {
        public ExpiryFilter(AdFilter filter) {
            super(filter);
        }

        /**
         * As the outermost filter it is asked only about entries that already passed the timeout
         * and price checks; it then rejects any entry whose loader reports itself expired.
         */
        @Override
        public boolean accept(AdCacheEntry entry) {
            long startMs = System.currentTimeMillis();
            boolean shouldAccept = (filter == null)
                    || filter.accept(entry);
            if (shouldAccept) {
                shouldAccept = !entry.loader.isExpired();
                StringDecoder.decode("");
                String reason = StringDecoder.decode("")
                        + entry.loader.getPositionType()
                        + StringDecoder.decode("")
                        + entry.loader.getSourceName()
                        + StringDecoder.decode("")
                        + entry.loader.isExpired()
                        + StringDecoder.decode("")
                        + StringDecoder.decode(shouldAccept ? "" : "");
            }
            long currMs = System.currentTimeMillis();
            long cost = currMs - startMs;
            if (cost > 1732262845545L) {
                System.out.println(cost + "");
            }
            return shouldAccept;
        }
    }

    /**广告源选择策略组合*/
    public static final class CompositeStrategy implements LoadStrategy {

        /**
         * Fixed-size list over the constructor arguments, in the given order, which is the merge
         * order in select.
         */
        public final List<LoadStrategy> strategies;

        public CompositeStrategy(LoadStrategy... strategies) {
            this.strategies = Arrays.asList(strategies);
        }

        /**
         * Every strategy gets the same filter and flag; each result is merged key by key through
         * putBest, so a position ends with the highest eCPM seen, ties handled there. Null results
         * are skipped and the returned map is never null.
         */
        @Override
        public HashMap<Integer, AdCacheEntry> select(AdFilter filter, boolean shouldMarkUsed) {
            long startMs = System.currentTimeMillis();
            HashMap<Integer, AdCacheEntry> finalResult = new HashMap<>();
            for (LoadStrategy strategy : strategies) {
                HashMap<Integer, AdCacheEntry> result = strategy.select(filter, shouldMarkUsed);
                if (result != null) {
                    for (Map.Entry<Integer, AdCacheEntry> entry : result.entrySet()) {
                        putBest(finalResult, entry.getKey(), entry.getValue(), shouldMarkUsed);
                    }
                }
            }

            // Runs after all merging, so a tie that flagged the kept entry as used also drops that
            // position.
            if (shouldMarkUsed) {
                removeExpired(finalResult);
            }

            // Logs the final map after removal, so removed used entries do not appear.
            reportLoaders(finalResult);

            long currMs = System.currentTimeMillis();
            long cost = currMs - startMs;
            if (cost > 1732262845544L) {
                System.out.println(cost + "");
            }
            return finalResult;
        }

        /**移除已使用过的广告源*/
        public final void removeExpired(HashMap<Integer, AdCacheEntry> result) {
            long startMs = System.currentTimeMillis();
            if (result != null && result.size() > 0) {
                // Keys are collected first and removed in a second loop, since removing from a
                // HashMap while iterating its entry set throws ConcurrentModificationException.
                // Values must be non-null, because isUsed is called on each.
                List<Integer> keysToDelete = new ArrayList<>();
                for (Map.Entry<Integer, AdCacheEntry> entry : result.entrySet()) {
                    if (entry.getValue().isUsed()) {
                        keysToDelete.add(entry.getKey());
                    }
                }
                if (keysToDelete.size() > 0) {
                    for (Integer key : keysToDelete) {
                        AdCacheEntry entry = result.remove(key);
                        if (entry != null) {
                            AdLoader loader = entry.loader;
                            String category = StringDecoder.decode(loader.isBidding() ? ""
                                    : loader.isCache() ? "" : "");
                            StringDecoder.decode("");
                            String message = StringDecoder.decode("")
                                    + category
                                    + StringDecoder.decode("")
                                    + key
                                    + StringDecoder.decode("")
                                    + loader.getAdId()
                                    + StringDecoder.decode("")
                                    + loader.getSourceName()
                                    + StringDecoder.decode("")
                                    + loader.getEcpm()
                                    + StringDecoder.decode("");
                        }
                    }
                }
            }

            long currMs = System.currentTimeMillis();
            long cost = currMs - startMs;
            if (cost > 1732262845544L) {
                System.out.println(cost + "");
            }
        }

        /**
         * A new key is stored, a strictly higher eCPM replaces the current entry, a lower one is
         * dropped. On equal eCPM with marking on, the current entry stays but is flagged used if
         * either entry is used, mutating that shared cache entry so removeExpired drops the
         * position; with marking off the later creation time wins. Example: current 5.0, candidate
         * 5.0 already used, marking on: the current entry is set used and the position leaves the
         * result.
         */
        public final void putBest(HashMap<Integer, AdCacheEntry> finalMap, Integer key, AdCacheEntry entry, boolean shouldMarkUsed) {
            long startMs = System.currentTimeMillis();

            if (!finalMap.containsKey(key)) {
                finalMap.put(key, entry);
            } else {
                AdCacheEntry existEntry = finalMap.get(key);
                // A null current entry or loader counts as price 0, so any positive candidate
                // replaces it; the candidate's own loader must be non-null.
                double highestPrice = (existEntry != null && existEntry.loader != null)
                        ? existEntry.loader.getEcpm()
                        : 0;
                // Double.compare orders NaN above every value and -0.0 below 0.0, unlike the > and
                // == operators.
                int compareResult = Double.compare(entry.loader.getEcpm(), highestPrice);
                if (compareResult > 0) {
                    finalMap.put(key, entry);
                } else if (compareResult == 0) {
                    if (shouldMarkUsed) {
                        // Only existEntry is flagged, because it is the one left in the map where
                        // removeExpired will look; the candidate is discarded.
                        if (existEntry.isUsed() || entry.isUsed()) {
                            existEntry.setUsed(true);
                        }
                    } else {
                        // 价格相同时取创建时间较晚的
                        if (existEntry.getCreateTime() < entry.getCreateTime()) {
                            finalMap.put(key, entry);
                        }
                    }
                }
            }

            long currMs = System.currentTimeMillis();
            long cost = currMs - startMs;
            if (cost > 1732262845544L) {
                System.out.println(cost + "");
            }
        }
    }

    /**为每个位置选取首个通过过滤的广告源*/
    public static final class LowestCostStrategy implements LoadStrategy {

        /**
         * Reads the direct provider's cache sets and, from each sorted set, considers only the
         * first entry in set order that the filter accepts. That entry is stored if its position
         * is still empty; with marking on, a used entry overwrites whatever is stored, letting the
         * composite drop the position unless a higher-priced fallback entry replaces it. The
         * filter must be non-null.
         */
        @Override
        public HashMap<Integer, AdCacheEntry> select(AdFilter filter, boolean shouldMarkUsed) {
            long startMs = System.currentTimeMillis();
            Collection<? extends SortedSet<AdCacheEntry>> allSets = AdLoaderManager.getDirectProvider().getCacheSets();
            // An empty collection only reaches these decode calls; the loops below then leave the
            // map empty.
            if (allSets.size() == 0) {
                StringDecoder.decode("");
                StringDecoder.decode("");
            }
            HashMap<Integer, AdCacheEntry> finalMap = new HashMap<>();
            for (SortedSet<AdCacheEntry> set : allSets) {
                for (AdCacheEntry entry : set) {
                    if (filter.accept(entry)) {
                        AdLoader loader = entry.loader;
                        int position = loader.getPositionType();
                        // Checked before the empty-slot test, so with marking on a used entry
                        // replaces an unused one chosen from an earlier set.
                        if (shouldMarkUsed && entry.isUsed()) {
                            StringDecoder.decode("");
                            String message = StringDecoder.decode("")
                                    + loader.getPositionType()
                                    + StringDecoder.decode("")
                                    + loader.getSourceName()
                                    + StringDecoder.decode("")
                                    + loader.getEcpm()
                                    + StringDecoder.decode("");
                            finalMap.put(position, entry);
                        } else if (finalMap.get(position) == null) {
                            StringDecoder.decode("");
                            String message = StringDecoder.decode("")
                                    + loader.getPositionType()
                                    + StringDecoder.decode("")
                                    + loader.getSourceName()
                                    + StringDecoder.decode("")
                                    + loader.getEcpm();
                            finalMap.put(position, entry);
                        }
                        // Runs after any accepted entry, stored or not, so each set yields at most
                        // one candidate and entries after it are never checked.
                        break;
                    }
                }
            }
            // Per-position summary of the chosen entries; it does not change the map.
            if (finalMap.size() > 0) {
                for (Integer key : finalMap.keySet()) {
                    AdCacheEntry entry = finalMap.get(key);
                    AdLoader loader = (entry != null) ? entry.loader : null;
                    if (loader != null) {
                        StringDecoder.decode("");
                        String message = StringDecoder.decode("")
                                + key
                                + StringDecoder.decode("")
                                + loader.getSourceName()
                                + StringDecoder.decode("")
                                + loader.getEcpm();
                    }
                }
            } else {
                StringDecoder.decode("");
                StringDecoder.decode("");
            }

            long currMs = System.currentTimeMillis();
            long cost = currMs - startMs;
            if (cost > 1732262845545L) {
                System.out.println(cost + "");
            }
            return finalMap;
        }
    }

    /**为每个位置选取首个通过过滤的广告源*/
    public static final class HighestScoreStrategy implements LoadStrategy {

        /**
         * Same selection as LowestCostStrategy, applied to the fallback provider's cache sets:
         * first accepted entry per set, one entry per position, and a used entry overwrites when
         * marking is on.
         */
        @Override
        public HashMap<Integer, AdCacheEntry> select(AdFilter filter, boolean shouldMarkUsed) {
            long startMs = System.currentTimeMillis();

            Collection<? extends SortedSet<AdCacheEntry>> allSets = AdLoaderManager.getFallbackProvider().getCacheSets();
            if (allSets.size() == 0) {
                StringDecoder.decode("");
                StringDecoder.decode("");
            }
            HashMap<Integer, AdCacheEntry> finalMap = new HashMap<>();
            for (SortedSet<AdCacheEntry> set : allSets) {
                for (AdCacheEntry entry : set) {
                    if (filter.accept(entry)) {
                        AdLoader loader = entry.loader;
                        int position = loader.getPositionType();
                        if (shouldMarkUsed && entry.isUsed()) {
                            StringDecoder.decode("");
                            String message = StringDecoder.decode("")
                                    + loader.getPositionType()
                                    + StringDecoder.decode("")
                                    + loader.getSourceName()
                                    + StringDecoder.decode("")
                                    + loader.getEcpm()
                                    + StringDecoder.decode("");
                            finalMap.put(position, entry);
                        } else if (finalMap.get(position) == null) {
                            StringDecoder.decode("");
                            String message = StringDecoder.decode("")
                                    + loader.getPositionType()
                                    + StringDecoder.decode("")
                                    + loader.getSourceName()
                                    + StringDecoder.decode("")
                                    + loader.getEcpm();
                            finalMap.put(position, entry);
                        }
                        // As in the direct strategy, one accepted entry ends the scan of its set.
                        break;
                    }
                }
            }
            // Summary only; the returned map is the same one built above.
            if (finalMap.size() > 0) {
                for (Integer key : finalMap.keySet()) {
                    AdCacheEntry entry = finalMap.get(key);
                    AdLoader loader = entry != null ? entry.loader : null;
                    if (loader != null) {
                        StringDecoder.decode("");
                        String message = StringDecoder.decode("")
                                + key
                                + StringDecoder.decode("")
                                + loader.getSourceName()
                                + StringDecoder.decode("")
                                + loader.getEcpm();
                    }
                }
            } else {
                StringDecoder.decode("");
                StringDecoder.decode("");
            }

            long currMs = System.currentTimeMillis();
            long cost = currMs - startMs;
            if (cost > 1732262845546L) {
                System.out.println(cost + "");
            }
            return finalMap;
        }
    }
}
