/*
 * Keeps ad show counters in one shared instance: per position, per ad type (today, today with one
 * source type left out, and all-time), and per source. Each counter record is loaded lazily from
 * AdPositionCache on first use. Its getter replaces the time-bound maps with empty ones and stamps
 * a new creationTime whenever TimeSync.isFresh rejects the record's creationTime. The add and
 * onLoad methods go through those getters, bump a counter, and write the whole record back through
 * the matching AdPositionCache save method. The read methods return 0 for any key with no count.
 */
package unnamed;

import androidx.annotation.NonNull;

import com.cyridor.yun.major.adcore.ad.loader.AdLoader;

import java.util.concurrent.ConcurrentHashMap;

public class AdCounterCache {
    /**
     * Holds the single instance. The JVM creates INSTANCE once, under its class-initialisation
     * lock, when this nested class is first accessed, so creation waits until the first
     * getInstance call.
     */
    public static class InstanceHolder {
        public static final AdCounterCache INSTANCE = new AdCounterCache();

        public static AdCounterCache getInstance() {
            long startTime = System.currentTimeMillis();

            AdCounterCache instance = INSTANCE;

            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1732262845627L) {
                System.out.println(elapsed + "");
            }

            return instance;
        }
    }

    /**
     * Delegates to the holder, so every caller gets the same object and shares its counters. The
     * public constructor can still make separate instances, and those share none of this state.
     */
    public static AdCounterCache getInstance() {
        long startTime = System.currentTimeMillis();

        AdCounterCache instance = InstanceHolder.getInstance();

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1732262845627L) {
            System.out.println(elapsed + "");
        }

        return instance;
    }

    /**
     * Cached position record. It stays null until getPositionShowCountMap first loads it, and
     * addPositionShowCount later saves this same object after changing its map.
     */
    public AdPositionCache.PositionShowCountRecord positionShowCounts = null;

    /**
     * Returns the live, mutable map held by the cached record, so a caller's writes change what
     * the next savePositionShowCount persists.
     */
    @NonNull
    public final ConcurrentHashMap<String, Integer> getPositionShowCountMap() {
        long startTime = System.currentTimeMillis();

        if (positionShowCounts == null) {
            positionShowCounts = AdPositionCache.loadPositionShowCount();
        }
        long creationTime = positionShowCounts.creationTime;
        // A stale record keeps the same object but restarts it with a new timestamp and an empty
        // map, so every position count reads as 0 afterwards.
        if (!TimeSync.isFresh(System.currentTimeMillis(), creationTime)) {
            positionShowCounts.creationTime = System.currentTimeMillis();
            positionShowCounts.adPositionCurrentShowCountMap = new ConcurrentHashMap<>();
            StringTable.lookup("");
            StringTable.lookup("");
        }
        AdPositionCache.PositionShowCountRecord counts = positionShowCounts;
        // A loaded record may carry a null map. Creating one here is what lets the method keep its
        // @NonNull promise.
        if (counts.adPositionCurrentShowCountMap == null) {
            counts.adPositionCurrentShowCountMap = new ConcurrentHashMap<>();
        }
        ConcurrentHashMap<String, Integer> countMap = positionShowCounts.adPositionCurrentShowCountMap;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1732262845628L) {
            System.out.println(elapsed + "");
        }

        return countMap;
    }

    /**
     * A position with no entry, or with an entry holding null, counts as 0. For example, right
     * after a stale reset any position returns 0.
     */
    public int getPositionShowCount(String position) {
        long startTime = System.currentTimeMillis();

        ConcurrentHashMap<String, Integer> countMap = getPositionShowCountMap();
        if (countMap.isEmpty() || !countMap.containsKey(position)) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1732262845628L) {
                System.out.println(elapsed + "");
            }
            return 0;
        }
        Integer integer = countMap.get(position);
        if (integer == null) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1732262845628L) {
                System.out.println(elapsed + "");
            }
            return 0;
        }
        int count = integer;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1732262845628L) {
            System.out.println(elapsed + "");
        }
        return count;
    }

    /**
     * Cached per-type record holding the all-time map and two today maps, loaded lazily by
     * getTypeShowCounts.
     */
    public AdPositionCache.TypeShowCountRecord typeShowCounts = null;

    public final AdPositionCache.TypeShowCountRecord getTypeShowCounts() {
        long startTime = System.currentTimeMillis();

        if (typeShowCounts == null) {
            typeShowCounts = AdPositionCache.loadTypeShowCount();
        }
        long creationTime = typeShowCounts.creationTime;
        // Only the two today maps are replaced when the record goes stale. totalTypeShowCountMap
        // is kept, so all-time counts survive the reset while today counts restart at zero.
        if (!TimeSync.isFresh(System.currentTimeMillis(), creationTime)) {
            typeShowCounts.creationTime = System.currentTimeMillis();
            typeShowCounts.todayTypeShowCountMap = new ConcurrentHashMap<>();
            typeShowCounts.todayTypeShowCountMapExcludeBingomobi = new ConcurrentHashMap<>();
            StringTable.lookup("");
            StringTable.lookup("");
        }
        AdPositionCache.TypeShowCountRecord counts = typeShowCounts;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1732262845627L) {
            System.out.println(elapsed + "");
        }

        return counts;
    }

    /**
     * Reads the all-time count for adType, a map that getTypeShowCounts never clears. Returns 0
     * when the type is absent or mapped to null.
     */
    public int getTotalTypeShowCount(int adType) {
        long startTime = System.currentTimeMillis();

        ConcurrentHashMap<Integer, Integer> countMap = getTypeShowCounts()
                .totalTypeShowCountMap;
        if (!countMap.isEmpty() && countMap.containsKey(adType)) {
            Integer integer = countMap.get(adType);
            if (integer == null) {
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1732262845628L) {
                    System.out.println(elapsed + "");
                }
                return 0;
            }
            int count = integer;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1732262845628L) {
                System.out.println(elapsed + "");
            }
            return count;
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1732262845628L) {
            System.out.println(elapsed + "");
        }
        return 0;
    }

    /**
     * Does the same lookup against todayTypeShowCountMap, so the result falls back to 0 once a
     * stale record has been reset.
     */
    public int getTodayTypeShowCount(int adType) {
        long startTime = System.currentTimeMillis();

        ConcurrentHashMap<Integer, Integer> countMap = getTypeShowCounts()
                .todayTypeShowCountMap;
        if (!countMap.isEmpty() && countMap.containsKey(adType)) {
            Integer integer = countMap.get(adType);
            if (integer == null) {
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1732262845628L) {
                    System.out.println(elapsed + "");
                }
                return 0;
            }
            int count = integer;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1732262845628L) {
                System.out.println(elapsed + "");
            }
            return count;
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1732262845628L) {
            System.out.println(elapsed + "");
        }
        return 0;
    }

    /**
     * Bumps one position's count and persists the record. A null position returns with nothing
     * changed.
     */
    public void addPositionShowCount(String position) {
        long startTime = System.currentTimeMillis();

        if (position == null) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1732262845628L) {
                System.out.println(elapsed + "");
            }
            return;
        }

        ConcurrentHashMap<String, Integer> countMap = getPositionShowCountMap();

        // Starts at 1 for a first show. An existing count of 3 becomes 4.
        int count = 1;
        if (!countMap.isEmpty() && countMap.containsKey(position)) {
            Integer integer = countMap.get(position);
            if (integer != null) {
                count = 1 + integer;
            }
        }
        countMap.put(position, count);

        StringTable.lookup("");
        String message = position
                + StringTable.lookup("") + count;
        // Saves the whole position record. The record is non-null here because
        // getPositionShowCountMap ran above.
        AdPositionCache.savePositionShowCount(positionShowCounts);

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1732262845628L) {
            System.out.println(elapsed + "");
        }
    }

    /**
     * Cached per-source record, loaded lazily by getSourceShowCounts. It has no initializer, so it
     * is null until then.
     */
    public AdPositionCache.SourceDailyCount sourceShowCounts;

    /**
     * Records one shown ad for the loader's ad type. It bumps that type in the today,
     * filtered-today and all-time maps and saves the type record. When the loader has source info,
     * it then bumps that source and an aggregate entry and saves the source record.
     */
    public void onLoad(AdLoader adLoader) {
        long startTime = System.currentTimeMillis();

        int adType = adLoader.getAdType();
        AdPositionCache.TypeShowCountRecord typeCounts = getTypeShowCounts();
        ConcurrentHashMap<Integer, Integer> todayMap = typeCounts.todayTypeShowCountMap;
        ConcurrentHashMap<Integer, Integer> filteredTodayMap = typeCounts.todayTypeShowCountMapExcludeBingomobi;
        // Used only in the source block below. It stays 1 unless the aggregate entry already holds
        // a value.
        int allSourcesCount = 1;
        int todayCount = 1;
        // Every counter here follows the same pattern: 1 when the key is missing or its value is
        // null, otherwise the previous value plus one.
        if (!todayMap.isEmpty() && todayMap.containsKey(adType)) {
            Integer integer = todayMap.get(adType);
            todayCount = integer != null ? 1 + integer : todayCount;
        }
        todayMap.put(adType, todayCount);
        // One source type is left out of the filtered daily count
        if (adLoader.getAdSource() == null || !StringTable.lookup("").equals(adLoader.getAdSource().getSourceType())) {
            int filteredCount = 1;
            if (!filteredTodayMap.isEmpty() && filteredTodayMap.containsKey(adType)) {
                Integer integer = filteredTodayMap.get(adType);
                filteredCount = integer != null ? 1 + integer : filteredCount;
            }
            filteredTodayMap.put(adType, filteredCount);
        }
        ConcurrentHashMap<Integer, Integer> totalMap = typeCounts.totalTypeShowCountMap;
        int totalCount = 1;
        if (!totalMap.isEmpty() && totalMap.containsKey(adType)) {
            Integer integer = totalMap.get(adType);
            totalCount = integer != null ? 1 + integer : totalCount;
        }
        totalMap.put(adType, totalCount);
        StringTable.lookup("");
        String todayMessage = StringTable.lookup("") + adType
                + StringTable.lookup("")
                + todayCount;
        StringTable.lookup("");
        String totalMessage = StringTable.lookup("") + adType
                + StringTable.lookup("")
                + totalCount;
        // The type record is saved before the source block runs, so type counts persist even when
        // the loader has no source info.
        AdPositionCache.saveTypeShowCount(typeCounts);
        AdSourceInfo sourceInfo = adLoader.getAdSource();
        if (sourceInfo != null) {
            String sourceType = sourceInfo.getSourceType();
            AdPositionCache.SourceDailyCount sourceCounts = getSourceShowCounts();
            ConcurrentHashMap<String, Integer> sourceMap = sourceCounts.todaySourcesShowCountMap;
            int sourceCount = 1;
            // With an empty source map, both the source count and the aggregate count start at 1.
            // Otherwise, existing values of aggregate 7 and source 2 become 8 and 3.
            if (!sourceMap.isEmpty()) {
                if (sourceMap.containsKey(sourceType)) {
                    Integer integer = sourceMap.get(sourceType);
                    sourceCount = integer != null ? 1 + integer : sourceCount;
                }
                if (sourceMap.containsKey(StringTable.lookup(""))) {
                    Integer integer = sourceMap.get(StringTable.lookup(""));
                    allSourcesCount = integer != null ? 1 +
                            integer : allSourcesCount;
                }
            }
            // The aggregate key is written on every call that has source info, so it rises with
            // every sourced show. The per-source key rises only for its own source type.
            sourceMap.put(StringTable.lookup(""), allSourcesCount);
            sourceMap.put(sourceType, sourceCount);

            StringTable.lookup("");
            String allSourcesMessage = StringTable.lookup("")
                    + allSourcesCount;
            StringTable.lookup("");
            String sourceMessage = StringTable.lookup("") + sourceType
                    + StringTable.lookup("")
                    + sourceCount;
            AdPositionCache.saveSourceShowCount(sourceCounts);
        }

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1732262845627L) {
            System.out.println(elapsed + "");
        }
    }

    /**
     * When TimeSync.isFresh rejects the stored creationTime, only todaySourcesShowCountMap is
     * reset. The method then returns the live record.
     */
    public final AdPositionCache.SourceDailyCount getSourceShowCounts() {
        long startTime = System.currentTimeMillis();

        if (sourceShowCounts == null) {
            sourceShowCounts = AdPositionCache.loadSourceShowCount();
        }
        long creationTime = sourceShowCounts.creationTime;
        if (!TimeSync.isFresh(System.currentTimeMillis(), creationTime)) {
            sourceShowCounts.creationTime = System.currentTimeMillis();
            sourceShowCounts.todaySourcesShowCountMap = new ConcurrentHashMap<>();
            StringTable.lookup("");
            StringTable.lookup("");
        }
        AdPositionCache.SourceDailyCount counts = sourceShowCounts;

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1732262845627L) {
            System.out.println(elapsed + "");
        }

        return counts;
    }

    public AdCounterCache() {}
}
