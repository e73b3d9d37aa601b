/*
 * Holds four static pools of loaded ad loaders and a per-instance keyed cache, and picks the best
 * loader for a slot from them. Pools and the instance cache both keep one sorted set of
 * AdCacheEntry per key. Entries become used or expire, and lookups skip or prune them. The static
 * getters always return the same four pool objects and one factory, so all callers share that
 * state. Each pool and the instance lock only on themselves, so a scan across pools such as
 * getCount reads each pool at a slightly different moment.
 */
package unnamed;

import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.cyridor.yun.major.adcore.ad.data.PositionConfigBean;
import com.cyridor.yun.major.adcore.ad.loader.AdLoader;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.NavigableSet;
import java.util.Set;
import java.util.SortedSet;
import java.util.TreeSet;

/**
 * 已加载广告的四个广告池：
 * 缓存池（按广告位 id）、高价池（按广告位类型）、直投池（按广告位类型）、预置价格池（按预置键）。
 * 选择器从这些池里挑出比当前广告更好的加载器。
 */
public class AdLoaderManager {

    /**
     * Keyed by position id strings: cacheKey's virtual-or-plain id, or the position and placement
     * ids LoaderFactory.buildLoader passes.
     */
    public static final Pool CACHE = new Pool();
    /**
     * Read by obtainLoader and keyed by the ad position type in string form.
     */
    public static final Pool FALLBACK = new Pool();
    /**
     * Has no key helper; callers pass the key straight through loadDirectLoader or
     * loadDirectLoaders.
     */
    public static final Pool DIRECT = new Pool();
    /**
     * Keyed by presetKey, which is also the position type as a string. FALLBACK and PRESET share
     * key shapes but not entries.
     */
    public static final Pool PRESET = new Pool();

    /**
     * The shared instance is of type AdLoaderCache; the instance fields and methods below belong
     * to it, not to the static pools.
     */
    private static final AdLoaderManager INSTANCE = new AdLoaderCache();
    private static final LoaderFactory FACTORY = new LoaderFactory();

    /** 暂不能展示的广告池（按广告位类型） */
    public final Set<String> blockedTypes = new HashSet<>();

    public static AdLoaderManager getInstance() {
        return INSTANCE;
    }

    public static Pool getCacheProvider() {
        return CACHE;
    }

    public static Pool getFallbackProvider() {
        return FALLBACK;
    }

    public static Pool getDirectProvider() {
        return DIRECT;
    }

    public static Pool getPresetProvider() {
        return PRESET;
    }

    /**
     * The ordinal getters are aliases: first to fourth return CACHE, FALLBACK, DIRECT and PRESET,
     * the same order that getCount sums and consumePending scans.
     */
    public static Pool getFirstManager() {
        return CACHE;
    }

    public static Pool getSecondManager() {
        return FALLBACK;
    }

    public static Pool getThirdManager() {
        return DIRECT;
    }

    public static Pool getFourthManager() {
        return PRESET;
    }

    public static LoaderFactory getLoaderFactory() {
        return FACTORY;
    }

    /**
     * Returns the same object as getLoaderFactory.
     */
    public static LoaderFactory getFactory() {
        return FACTORY;
    }

    /** 缓存池里广告位的键：有虚拟广告位 id 时用它 */
    public static String cacheKey(PositionConfigBean config) {
        if (config == null) {
            return null;
        }
        // Example: a null vAdPosId with adPosId p1 gives p1; vAdPosId v9 gives v9 whatever adPosId
        // is.
        return TextUtils.isEmpty(config.getVAdPosId()) ? config.getAdPosId() : config.getVAdPosId();
    }

    /** 各池中该键可用（或连同已用的）广告数 */
    public int getCount(String key, boolean includeUsed) {
        // With includeUsed true every entry counts; with false, only entries that are neither used
        // nor expired count. Example: CACHE holding two usable entries and one used entry, with
        // the other pools empty, gives 2, or 3 with includeUsed.
        return CACHE.count(key, includeUsed) + FALLBACK.count(key, includeUsed)
                + DIRECT.count(key, includeUsed) + PRESET.count(key, includeUsed);
    }

    /** 该广告位已有可用的缓存广告，不必再预加载 */
    public boolean isPending(String slotKey) {
        // Only CACHE is checked, and only usable entries count.
        return CACHE.count(slotKey, false) > 0;
    }

    public boolean isBlocked(String positionType) {
        return blockedTypes.contains(positionType);
    }

    /** 从广告池取走句柄等待中的加载器；不在池中或已不可用时返回 null */
    public AdLoader consumePending(AdLoader loader) {
        if (loader == null) {
            return null;
        }
        // Pools are scanned in order and the first match ends the scan. The entry is removed even
        // when it is used or expired, so such a loader still leaves its pool while null comes
        // back.
        for (Pool pool : new Pool[]{CACHE, FALLBACK, DIRECT, PRESET}) {
            AdCacheEntry entry = pool.remove(loader);
            if (entry != null) {
                return entry.isUsed() || entry.isExpired() ? null : loader;
            }
        }
        return null;
    }

    /** 高价池里该广告位类型的最好广告 */
    public AdLoader obtainLoader(PositionConfigBean config, @Nullable AdLoader current, boolean laterBetter, boolean usableOnly) {
        if (config == null) {
            return null;
        }
        // The position type is turned into a string to match FALLBACK's keys; for example, type 3
        // looks up "3".
        return FALLBACK.find(String.valueOf(config.getAdPositionType()), current, laterBetter, usableOnly);
    }

    // ---- 按键存放的加载器缓存（AdLoaderCache 的广告池） ----

    public String tag = "";

    /** 是否允许加入缓存队列 */
    public boolean enabled;

    public AdLoaderManager() {
    }

    public AdLoaderManager(String tag) {
        this.tag = tag;
    }

    /** 键 -> 按 AdCacheEntry 排序的缓存条目 */
    public final Map<String, NavigableSet<AdCacheEntry>> loaderCache = new HashMap<>();

    /** 该键的缓存条目；没有时 create 才新建 */
    public synchronized Set<AdCacheEntry> queryLoaderSet(String key, boolean create) {
        // With create false no key is ever added, so the result may be null. With create true an
        // empty TreeSet stays behind even if nothing is put into it later.
        NavigableSet<AdCacheEntry> set = loaderCache.get(key);
        if (set == null && create) {
            set = new TreeSet<>();
            loaderCache.put(key, set);
        }
        return set;
    }

    /** 该键还可用的缓存条目（先去掉已用与过期的） */
    public synchronized Set<AdCacheEntry> queryLoaders(String key) {
        // Pruning edits the stored set itself, so used or expired entries are gone for every later
        // reader. The returned set is the live one, not a copy.
        Set<AdCacheEntry> set = loaderCache.get(key);
        if (set != null) {
            pruneEntries(set);
        }
        return set;
    }

    public synchronized void putLoader(String key, AdLoader loader) {
        // The set is a TreeSet, so an entry that compares equal to one already present is not
        // added.
        queryLoaderSet(key, true).add(AdCacheEntry.obtain(loader));
    }

    public synchronized void removeEntry(String key, AdLoader loader) {
        Set<AdCacheEntry> set = loaderCache.get(key);
        if (set == null) {
            return;
        }
        // Every entry holding this exact loader instance is removed, not just the first one, and
        // an emptied set stays under its key.
        Iterator<AdCacheEntry> it = set.iterator();
        while (it.hasNext()) {
            if (it.next().loader == loader) {
                it.remove();
            }
        }
    }

    /** 取走该键下该广告位、该样式的可用加载器 */
    public synchronized AdLoader attachLoader(String key, String positionId, int adStyle) {
        // Takes the first usable entry, in the set's sort order, whose style matches and whose
        // position id matches, where an empty positionId matches any id. The entry is marked used
        // but stays in the set until the next prune.
        Set<AdCacheEntry> set = queryLoaders(key);
        if (set == null) {
            return null;
        }
        for (AdCacheEntry entry : set) {
            if (entry.loader.getAdStyle() == adStyle
                    && (TextUtils.isEmpty(positionId) || positionId.equals(entry.loader.getPositionId()))) {
                entry.setUsed(true);
                return entry.loader;
            }
        }
        return null;
    }

    /** 该键下有该广告位配置的可用加载器 */
    public synchronized boolean containsBean(String key, PositionConfigBean config) {
        Set<AdCacheEntry> set = queryLoaders(key);
        if (set == null || config == null) {
            return false;
        }
        for (AdCacheEntry entry : set) {
            // 加载器的配置项所属的广告位（加载器自己的 positionId 是广告源的广告 id）
            PositionConfigBean.PositionConfigItem item = entry.loader.positionConfigItem;
            String positionId = item != null ? item.adPositionID : null;
            // Matches either the plain or the virtual position id of the config, so a loader
            // cached under either id counts.
            if (positionId != null && (positionId.equals(config.getAdPosId()) || positionId.equals(config.getVAdPosId()))) {
                return true;
            }
        }
        return false;
    }

    /** 按请求取最好的加载器；不是预加载时取走它 */
    public synchronized AdLoader buildLoader(AdRequest request) {
        // Element 0 of loadLoaders, so it may be null. The second pick is dropped, while the first
        // is still marked used unless the request is a preload.
        return loadLoaders(request)[0];
    }

    /**
     * 按请求取最好与次好的加载器（不含请求的当前加载器）；没有 forceRefresh 时只取不低于当前价格的；
     * 不是预加载时取走最好的一个
     */
    public synchronized AdLoader[] loadLoaders(AdRequest request) {
        AdLoader[] result = new AdLoader[2];
        // A request with enabled false gets two nulls without touching the cache.
        Set<AdCacheEntry> set = request.enabled ? queryLoaders(request.slotId) : null;
        if (set == null) {
            return result;
        }
        AdCacheEntry best = null;
        int n = 0;
        for (AdCacheEntry entry : set) {
            AdLoader loader = entry.loader;
            if (loader == request.current) {
                continue;
            }
            // Example: with current eCPM 50 and candidates 80, 40, 60 in set order, forceRefresh
            // false skips 40 and returns 80 then 60. With forceRefresh true, the result is 80 and
            // 40.
            if (!request.forceRefresh && request.current != null && loader.getEcpm() < request.current.getEcpm()) {
                continue;
            }
            if (n == 0) {
                best = entry;
            }
            result[n++] = loader;
            // The array length caps the result at two picks.
            if (n == result.length) {
                break;
            }
        }
        // Only the first pick is marked used; the second stays available for later requests.
        if (best != null && !request.preload) {
            best.setUsed(true);
        }
        return result;
    }

    /** 去掉已用与过期的条目 */
    public synchronized void pruneEntries(Set<AdCacheEntry> entries) {
        Iterator<AdCacheEntry> it = entries.iterator();
        while (it.hasNext()) {
            AdCacheEntry entry = it.next();
            // Removal goes through the iterator, because removing through the set while walking it
            // would break the loop.
            if (entry.isUsed() || entry.isExpired()) {
                it.remove();
            }
        }
    }

    /** 已展示过的加载器不再算作缓存 */
    public boolean isExcluded(AdLoader loader) {
        // A null loader counts as excluded, as does any loader with a use count above zero.
        return loader == null || loader.getUseCount() > 0;
    }

    /** 该广告位还有可用的缓存 */
    public synchronized boolean checkAvailable(String key) {
        Set<AdCacheEntry> set = queryLoaders(key);
        return set != null && !set.isEmpty();
    }

    /** 筛过（移走 matched）之后，空了的键不再留在缓存里 */
    public synchronized void applyFilter(String key, Set<AdCacheEntry> loaders, Set<AdCacheEntry> matched) {
        // Matched entries are removed from the passed set object, so it must be the live set from
        // queryLoaderSet or queryLoaders for the removal to reach the cache. The key is dropped
        // only once that set is empty.
        loaders.removeAll(matched);
        if (loaders.isEmpty()) {
            loaderCache.remove(key);
        }
    }

    public synchronized Collection<? extends SortedSet<AdCacheEntry>> queryAll() {
        // Copies only the outer list; the sets inside are the live ones and can change after the
        // lock is released.
        return new ArrayList<>(loaderCache.values());
    }

    /** 从缓存池取广告位的加载器 */
    public static class LoaderFactory {

        public AdLoader buildLoader(String placementId, String adPosition, String sourceType, @Nullable AdLoader current,
                                    boolean laterBetter, boolean idle, boolean includeUsed) {
            // usableOnly is the inverse of includeUsed. The position key is tried first; the
            // placement id is tried only when nothing was found and it differs from the position.
            AdLoader loader = CACHE.find(adPosition, current, laterBetter, !includeUsed);
            if (loader == null && !TextUtils.isEmpty(placementId) && !placementId.equals(adPosition)) {
                loader = CACHE.find(placementId, current, laterBetter, !includeUsed);
            }
            // The source type filter applies after the lookup. If the found loader has no source,
            // or a different source type, the result is null and no other loader is tried.
            // Example: source type a with a loader from source b returns null.
            if (loader != null && !TextUtils.isEmpty(sourceType)
                    && (loader.getAdSource() == null || !sourceType.equals(loader.getAdSource().getSourceType()))) {
                return null;
            }
            return loader;
        }

        public AdLoader createLoader(PositionConfigBean config, @Nullable AdLoader current, boolean laterBetter, boolean includeUsed) {
            return CACHE.find(cacheKey(config), current, laterBetter, !includeUsed);
        }
    }

    /** 一个广告池：键 -> 按 AdCacheEntry 排序的缓存条目 */
    public static class Pool {
        /**
         * getCacheSets copies only the list of values, so changes made through the sets it returns
         * reach the pool.
         */
        public final Map<String, SortedSet<AdCacheEntry>> sets = new HashMap<>();

        public synchronized Collection<SortedSet<AdCacheEntry>> getCacheSets() {
            return new ArrayList<>(sets.values());
        }

        /** 该键的缓存条目；usableOnly 时去掉已用与过期的 */
        public synchronized Set<AdCacheEntry> getCachedLoaders(String key, boolean usableOnly) {
            // Returns a new LinkedHashSet in the stored sort order and never null; a null or
            // missing key gives an empty set. Unlike queryLoaders, nothing is pruned from the
            // pool.
            Set<AdCacheEntry> result = new LinkedHashSet<>();
            SortedSet<AdCacheEntry> set = key == null ? null : sets.get(key);
            if (set == null) {
                return result;
            }
            for (AdCacheEntry entry : set) {
                if (!usableOnly || isUsable(entry)) {
                    result.add(entry);
                }
            }
            return result;
        }

        public synchronized int count(String key, boolean includeUsed) {
            // The flag is inverted here: includeUsed true means usableOnly false.
            return getCachedLoaders(key, !includeUsed).size();
        }

        /**
         * 该键下最好的加载器（不含当前广告）；laterBetter 为 false 且有当前广告时，只取不低于当前价格的
         */
        public synchronized AdLoader find(String key, @Nullable AdLoader current, boolean laterBetter, boolean usableOnly) {
            List<AdLoader> found = collect(key, current, laterBetter, usableOnly);
            return found.isEmpty() ? null : found.get(0);
        }

        /** 最好与次好的两个加载器 */
        public synchronized AdLoader[] findTwo(String key, @Nullable AdLoader current, boolean laterBetter) {
            // collect always filters to usable entries here. For example, a single candidate
            // yields that loader followed by null.
            List<AdLoader> found = collect(key, current, laterBetter, true);
            return new AdLoader[]{
                    found.size() > 0 ? found.get(0) : null,
                    found.size() > 1 ? found.get(1) : null
            };
        }

        public AdLoader loadCacheLoader(PositionConfigBean config, @Nullable AdLoader current, boolean laterBetter, boolean usableOnly) {
            return find(cacheKey(config), current, laterBetter, usableOnly);
        }

        public AdLoader loadFallbackLoader(String positionType, @Nullable AdLoader current, boolean laterBetter, boolean usableOnly) {
            return find(positionType, current, laterBetter, usableOnly);
        }

        public AdLoader loadDirectLoader(String key, @Nullable AdLoader current, boolean laterBetter, boolean usableOnly) {
            return find(key, current, laterBetter, usableOnly);
        }

        public AdLoader loadPresetLoader(PositionConfigBean config, @Nullable AdLoader current, boolean laterBetter, boolean usableOnly) {
            return find(presetKey(config), current, laterBetter, usableOnly);
        }

        public AdLoader[] loadCacheLoaders(PositionConfigBean config, @Nullable AdLoader current, boolean laterBetter) {
            return findTwo(cacheKey(config), current, laterBetter);
        }

        public AdLoader[] loadFallbackLoaders(String positionType, @Nullable AdLoader current, boolean laterBetter) {
            return findTwo(positionType, current, laterBetter);
        }

        public AdLoader[] loadDirectLoaders(String key, @Nullable AdLoader current, boolean laterBetter) {
            return findTwo(key, current, laterBetter);
        }

        public AdLoader[] loadPresetLoaders(PositionConfigBean config, @Nullable AdLoader current, boolean laterBetter) {
            return findTwo(presetKey(config), current, laterBetter);
        }

        public AdLoader findConfig(String key, @Nullable AdLoader current, boolean laterBetter, boolean usableOnly) {
            return find(key, current, laterBetter, usableOnly);
        }

        public AdLoader findHighEcpmConfig(String key, @Nullable AdLoader current, boolean laterBetter, boolean usableOnly) {
            return find(key, current, laterBetter, usableOnly);
        }

        public AdLoader findConfigByKey(String key, @Nullable AdLoader current, boolean laterBetter, boolean usableOnly) {
            return find(key, current, laterBetter, usableOnly);
        }

        /** 依次按键、子键、附加键查找 */
        public AdLoader findConfigByPosition(String key, String subKey, String extraKey, boolean usableOnly) {
            for (String k : new String[]{key, subKey, extraKey}) {
                // Keys are tried in order and empty keys are skipped. With no current loader there
                // is no price floor, so the first key holding any qualifying loader wins.
                AdLoader loader = TextUtils.isEmpty(k) ? null : find(k, null, true, usableOnly);
                if (loader != null) {
                    return loader;
                }
            }
            return null;
        }

        /** 放入一个已加载的广告 */
        public synchronized void putLoader(String key, AdLoader loader) {
            SortedSet<AdCacheEntry> set = sets.get(key);
            if (set == null) {
                set = new TreeSet<>();
                sets.put(key, set);
            }
            // A key's set is created on its first put, and the pool never removes a set once it is
            // empty.
            set.add(AdCacheEntry.obtain(loader));
        }

        /** 从池中摘下该加载器的条目 */
        public synchronized AdCacheEntry remove(AdLoader loader) {
            // Scans every key's set and removes only the first entry holding this loader instance.
            // The entry is returned so the caller can check whether it is used or expired.
            for (SortedSet<AdCacheEntry> set : sets.values()) {
                Iterator<AdCacheEntry> it = set.iterator();
                while (it.hasNext()) {
                    AdCacheEntry entry = it.next();
                    if (entry.loader == loader) {
                        it.remove();
                        return entry;
                    }
                }
            }
            return null;
        }

        private List<AdLoader> collect(String key, @Nullable AdLoader current, boolean laterBetter, boolean usableOnly) {
            List<AdLoader> found = new ArrayList<>();
            for (AdCacheEntry entry : getCachedLoaders(key, usableOnly)) {
                AdLoader loader = entry.loader;
                // Null loaders and the current loader itself never qualify.
                if (loader == null || loader == current) {
                    continue;
                }
                // Price floor: with laterBetter false and a current loader, anything priced below
                // current is dropped. For example, current 30 keeps 30 and 45 and drops 20.
                if (!laterBetter && current != null && loader.getPrice() < current.getPrice()) {
                    continue;
                }
                found.add(loader);
            }
            // 池内已按条目排序；再按价格排，价格高的在前
            TreeSet<LoaderEntry> sorted = new TreeSet<>();
            // The result follows LoaderEntry's ordering rather than the pool's entry order.
            for (AdLoader loader : found) {
                sorted.add(new LoaderEntry(loader));
            }
            List<AdLoader> result = new ArrayList<>();
            for (LoaderEntry e : sorted) {
                result.add(e.loader);
            }
            return result;
        }

        private static boolean isUsable(AdCacheEntry entry) {
            // An entry is usable only when it is neither used nor expired.
            return !entry.isUsed() && !entry.isExpired();
        }

        private static String presetKey(PositionConfigBean config) {
            // A null config gives a null key, which getCachedLoaders treats as absent, so find
            // returns null and findTwo returns two nulls.
            return config == null ? null : String.valueOf(config.getAdPositionType());
        }
    }
}
