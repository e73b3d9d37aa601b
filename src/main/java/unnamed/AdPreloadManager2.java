/*
 * Finds cached ad loaders that match a platform, a position type and a DSP type across four loader
 * managers, marks them taken, and starts a new ad load for each one whose handler is free.
 * loadAdsFor is the entry point: it checks isConfigEnabled, then, guarded by the loading flag,
 * runs collectMatches over each manager's cache sets into one shared map, which dispatchLoaders
 * filters through canShow before calling showAd. A separate material cache is queried by
 * isPreloaded and fed by recordAndRefresh, which schedules refreshAsync on a global executor when
 * lastRefreshTime is no longer fresh. Each method reads the wall clock before and after its work
 * and prints the elapsed milliseconds when they exceed a fixed threshold.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;
import android.util.ArrayMap;

import com.cyridor.yun.common.base.common.ad.XYAdRequest;
import com.cyridor.yun.major.adcore.ad.loader.AdLoader;
import com.cyridor.yun.major.adcore.core.XYAdHandler;

import java.util.Collection;
import java.util.List;
import java.util.SortedSet;
import java.util.concurrent.atomic.AtomicBoolean;

public class AdPreloadManager2 {
    public static final String KEY_SEPARATOR = StringDecoder.decode("");
    /**
     * Set by loadAdsFor with compareAndSet, so at most one collect-and-dispatch pass runs at a
     * time; a concurrent caller skips the pass rather than waiting.
     */
    public static final AtomicBoolean loading = new AtomicBoolean(false);

    public static String pendingKey = "";
    public static String lastKey = "";

    // 最后刷新值
    public static volatile long lastRefreshTime = 0;


    //通过id看是否有当前
    public static boolean isPreloaded(String materialParentId, String dspTyp) {
        long ss = System.currentTimeMillis();
        // The result comes straight from the material cache's session lookup for this parent id
        // and DSP type.
        boolean x = MaterialAdCache.getInstance().containsSession(materialParentId, dspTyp);
        long ee = System.currentTimeMillis();
        if ((ee - ss) > 1732262845674L) {
            System.out.println((ee - ss) + "");
        }

        return x;
    }

    /**
     * For each non-null loader that canShow accepts, this starts a fresh load through showAd and
     * sets the any flag. A null or empty map skips the loop and falls through to the timing check,
     * so nothing is dispatched.
     */
    public static void dispatchLoaders(Context appContext, ArrayMap<String, AdLoader> map) {
        long ss = System.currentTimeMillis();

        if (map != null && !map.isEmpty()) {
            boolean any = false;
            for (String k : map.keySet()) {
                AdLoader item = map.get(k);
                if (item != null) {
                    if (canShow(item)) {
                        any = true;
                        showAd(appContext, item);
                    }
                }
            }
            // Reached when no loader passed canShow, so no load was started for this batch.
            if (!any) {
                StringDecoder.decode("");
            }
            long ee = System.currentTimeMillis();
            if ((ee - ss) > 1732262845674L) {
                System.out.println((ee - ss) + "");
            }
            return;
        }


        long ee = System.currentTimeMillis();
        if ((ee - ss) > 1732262845674L) {
            System.out.println((ee - ss) + "");
        }
    }

    /**
     * Scans every entry of every set and copies into out each loader whose ad source type equals
     * plat, whose DSP type equals dspTyp and whose statistics position type equals posType. out
     * must be non-null, and it is shared across calls so several managers can fill one map.
     */
    public static void collectMatches(Collection<? extends SortedSet<AdCacheEntry>> sources, String plat, String posType, String dspTyp, ArrayMap<String, AdLoader> out, String tag) {
        long ss = System.currentTimeMillis();

        // A null or empty source collection adds nothing to out and returns after the timing
        // check.
        if (sources == null || sources.isEmpty()) {
            String none = StringDecoder.decode("") + tag + StringDecoder.decode("");
            long ee = System.currentTimeMillis();
            if ((ee - ss) > 1732262845674L) {
                System.out.println((ee - ss) + "");
            }
            return;
        }
        boolean hit = false;
        for (SortedSet<AdCacheEntry> s : sources) {
            // Null sets, entries and loaders are passed over rather than failing the whole scan.
            if (s == null) {
                continue;
            }
            for (AdCacheEntry e : s) {
                if (e == null) {
                    continue;
                }
                AdLoader l = e.loader;
                if (l == null) {
                    continue;
                }
                String ct = l.getDspType();
                // getStatisticsAdBean and, on the next line, getAdSource are dereferenced without
                // a check, so every loader reaching this point must carry both.
                String cd = l.getStatisticsAdBean().getPositionType();
                // Calling equals on the arguments requires plat, dspTyp and posType to be
                // non-null. For example, a loader whose source and DSP type match but whose
                // position type differs is skipped.
                if (plat.equals(l.getAdSource().getSourceType()) && dspTyp.equals(ct) && posType.equals(cd)) {
                    // An empty cache key falls back to the position id, so a loader with no cache
                    // key and position id P is stored under P.
                    String key = TextUtils.isEmpty(l.getCacheKey()) ? l.getPositionId() : l.getCacheKey();
                    String takeKey = StringDecoder.decode("") + tag + StringDecoder.decode("") + key + StringDecoder.decode("") + l.getDspType() + StringDecoder.decode("") + cd;
                    // Marked taken with status 8 at collection time, before dispatchLoaders runs
                    // canShow, so a loader that canShow later rejects stays marked.
                    l.setTaken(true);
                    l.setStatus(8);
                    // A later match under the same key replaces the earlier one in out.
                    out.put(key, l);
                    hit = true;

                }
            }
        }
        if (!hit) {
            String miss = StringDecoder.decode("") + tag + StringDecoder.decode("") + posType + StringDecoder.decode("");
        }
        long ee = System.currentTimeMillis();
        if ((ee - ss) > 1732262845674L) {
            System.out.println((ee - ss) + "");
        }
    }

    // 广告处理器仍在使用或已被任一缓存持有时不能复用
    public static boolean canShow(AdLoader loader) {
        long ss = System.currentTimeMillis();
        // Checks run in order and return false at the first one that applies: no handler,
        // destroyed, showing, loading, and then held by the first, second, third or fourth manager
        // under the cache keys stored on the handler.
        if (loader == null || loader.getAdHandler() == null) {
            long ee = System.currentTimeMillis();
            if ((ee - ss) > 1732262845674L) {
                System.out.println((ee - ss) + "");
            }
            return false;
        }
        XYAdHandler adHandler = loader.getAdHandler();
        if (adHandler.isDestroyed()) {
            String tag = StringDecoder.decode("") + loader.getPositionId() + StringDecoder.decode("") + loader.getDspType() + StringDecoder.decode("");
            long ee = System.currentTimeMillis();
            if ((ee - ss) > 1732262845674L) {
                System.out.println((ee - ss) + "");
            }
            return false;
        }
        if (adHandler.isShowing()) {
            String tag = StringDecoder.decode("") + loader.getPositionId() + StringDecoder.decode("") + loader.getDspType() + StringDecoder.decode("");
            long ee = System.currentTimeMillis();
            if ((ee - ss) > 1732262845674L) {
                System.out.println((ee - ss) + "");
            }
            return false;
        }
        if (adHandler.isLoading()) {
            String tag = StringDecoder.decode("") + loader.getPositionId() + StringDecoder.decode("") + loader.getDspType() + StringDecoder.decode("");
            long ee = System.currentTimeMillis();
            if ((ee - ss) > 1732262845674L) {
                System.out.println((ee - ss) + "");
            }
            return false;
        }
        if (AdLoaderManager.getFirstManager().findConfig(adHandler.getFirstCacheKey(), null, false, true) != null) {
            String tag = StringDecoder.decode("") + loader.getPositionId() + StringDecoder.decode("") + loader.getDspType() + StringDecoder.decode("");
            long ee = System.currentTimeMillis();
            if ((ee - ss) > 1732262845674L) {
                System.out.println((ee - ss) + "");
            }
            return false;
        }
        if (AdLoaderManager.getSecondManager().findHighEcpmConfig(adHandler.getSecondCacheKey(), null, false, true) != null) {
            String tag = StringDecoder.decode("") + loader.getPositionId() + StringDecoder.decode("") + loader.getDspType() + StringDecoder.decode("");
            long ee = System.currentTimeMillis();
            if ((ee - ss) > 1732262845674L) {
                System.out.println((ee - ss) + "");
            }
            return false;
        }
        // Unlike the other three lookups, which take one key plus fixed null, false and true
        // arguments, the third manager is searched with the handler's key, sub-key and extra
        // value.
        if (AdLoaderManager.getThirdManager().findConfigByPosition(adHandler.getThirdCacheKey(), adHandler.getThirdCacheSubKey(), adHandler.getThirdCacheExtra(), true) != null) {
            String tag = StringDecoder.decode("") + loader.getPositionId() + StringDecoder.decode("") + loader.getDspType() + StringDecoder.decode("");
            long ee = System.currentTimeMillis();
            if ((ee - ss) > 1732262845674L) {
                System.out.println((ee - ss) + "");
            }
            return false;
        }
        if (AdLoaderManager.getFourthManager().findConfigByKey(adHandler.getFourthCacheKey(), null, false, true) != null) {
            String tag = StringDecoder.decode("") + loader.getPositionId() + StringDecoder.decode("") + loader.getDspType() + StringDecoder.decode("");
            long ee = System.currentTimeMillis();
            if ((ee - ss) > 1732262845674L) {
                System.out.println((ee - ss) + "");
            }
            return false;
        }
        long ee = System.currentTimeMillis();
        if ((ee - ss) > 1732262845674L) {
            System.out.println((ee - ss) + "");
        }
        // Reached only when the handler exists and every check above passed.
        return true;
    }

    // 按平台和广告位类型查找配置，竞价时还要求配置限制竞价
    public static boolean isConfigEnabled(String plat, int posType, boolean isBid) {
        long ss = System.currentTimeMillis();

        // An empty platform or a non-positive type returns false before the stored config is read.
        if (TextUtils.isEmpty(plat) || posType <= 0) {
            long ee = System.currentTimeMillis();
            if ((ee - ss) > 1732262845674L) {
                System.out.println((ee - ss) + "");
            }
            return false;
        }
        // Missing config, a missing frequency block, or a null or empty platform list all mean
        // disabled.
        AdConfigResponse cfg = AdPositionCache.loadShowRecord();
        if (cfg == null) {
            long ee = System.currentTimeMillis();
            if ((ee - ss) > 1732262845674L) {
                System.out.println((ee - ss) + "");
            }
            return false;
        }
        AdConfigResponse.AdReqFreqConfig b = cfg.adReqFreqConfigDto;
        List<AdConfigResponse.PlatformLimitConfig> l = b != null ? b.adReqRepeatNotShowConfigList : null;
        if (l == null || l.size() <= 0) {
            long ee = System.currentTimeMillis();
            if ((ee - ss) > 1732262845674L) {
                System.out.println((ee - ss) + "");
            }
            return false;
        }
        // The first entry whose platform equals plat and whose type list contains posType decides
        // the result. Without bidding it is true; with bidding it is that entry's limitBid. For
        // example, an entry {platform plat, types [2,5], limitBid false} with posType 5 gives
        // false when isBid is true and true when it is false.
        for (AdConfigResponse.PlatformLimitConfig i : l) {
            if (plat.equals(i.platform)) {
                List<Integer> p = i.adPositionTypeList;
                // posType is autoboxed, so contains compares the list's Integers by value. An
                // entry for the same platform that lacks the type is passed over and the loop
                // continues.
                if (p != null && p.contains(posType)) {
                    if (!isBid) {
                        long ee = System.currentTimeMillis();
                        if ((ee - ss) > 1732262845674L) {
                            System.out.println((ee - ss) + "");
                        }
                        return true;
                    }
                    if (i.limitBid) {
                        long ee = System.currentTimeMillis();
                        if ((ee - ss) > 1732262845674L) {
                            System.out.println((ee - ss) + "");
                        }
                        return true;
                    }
                    long ee = System.currentTimeMillis();
                    if ((ee - ss) > 1732262845674L) {
                        System.out.println((ee - ss) + "");
                    }
                    return false;
                }
            }
        }
        long ee = System.currentTimeMillis();
        if ((ee - ss) > 1732262845674L) {
            System.out.println((ee - ss) + "");
        }
        return false;
    }

    /**
     * Removes expired entries from the material cache as a side effect, then builds a message
     * around the count purgeExpired returns.
     */
    public static void logCacheSize() {
        long ss = System.currentTimeMillis();

        int n = MaterialAdCache.getInstance().purgeExpired();
        String msg = StringDecoder.decode("") + n + StringDecoder.decode("");
        long ee = System.currentTimeMillis();
        if ((ee - ss) > 1732262845674L) {
            System.out.println((ee - ss) + "");
        }
    }

    public static void refreshIfStale() {
        long ss = System.currentTimeMillis();


        // When isFresh reports that lastRefreshTime is no longer fresh against the current time, a
        // background refresh is scheduled. The timestamp is only updated once that task starts, so
        // calls arriving before then can schedule further refreshes.
        if (!TimeUtils2.isFresh(lastRefreshTime, TimeUtils2.currentTime())) {


            StringDecoder.decode("");
            refreshAsync();
        }
        long ee = System.currentTimeMillis();
        if ((ee - ss) > 1732262845674L) {
            System.out.println((ee - ss) + "");
        }
    }

    public static void recordAndRefresh(String materialParentId, String dspTyp, String name) {
        long ss = System.currentTimeMillis();

        // The material is added first, so the entry is already in the cache by the time any
        // refresh runs.
        MaterialAdCache.getInstance().addMaterial(materialParentId, dspTyp, name);
        refreshIfStale();
        long ee = System.currentTimeMillis();
        if ((ee - ss) > 1732262845674L) {
            System.out.println((ee - ss) + "");
        }
    }


    /**
     * Does not reuse item's handler. It builds a new XYAdRequest from the position id and a new
     * XYAdHandler on appContext, calls load, and keeps no reference to the new handler. A null
     * context or loader returns without loading.
     */
    public static void showAd(Context appContext, AdLoader item) {
        long ss = System.currentTimeMillis();

        if (appContext == null || item == null) {
            long ee = System.currentTimeMillis();
            if ((ee - ss) > 1732262845674L) {
                System.out.println((ee - ss) + "");
            }
            return;
        }
        String tag = StringDecoder.decode("") + item.getPositionId() + StringDecoder.decode("");
        XYAdRequest req = new XYAdRequest(item.getPositionId());
        XYAdHandler h = new XYAdHandler(appContext, req);
        h.load();
        long ee = System.currentTimeMillis();
        if ((ee - ss) > 1732262845674L) {
            System.out.println((ee - ss) + "");
        }
    }


    /**
     * isConfigEnabled receives status as its integer position type and isBook as its bid flag,
     * while the string posType is matched separately inside collectMatches.
     */
    public static void loadAdsFor(Context appContext, String plat, String posType, String dspTyp, int status, boolean isBook) {
        long ss = System.currentTimeMillis();


        // Returns early when the config disables this platform and type, or when posType is empty,
        // before any cache is scanned.
        if (!isConfigEnabled(plat, status, isBook) || TextUtils.isEmpty(posType)) {
            String tip = TextUtils.isEmpty(posType) ? "" : (StringDecoder.decode("") + plat + StringDecoder.decode("") + status + StringDecoder.decode("") + (isBook ? StringDecoder.decode("") : StringDecoder.decode("")) + StringDecoder.decode(""));
            long ee = System.currentTimeMillis();
            if ((ee - ss) > 1732262845674L) {
                System.out.println((ee - ss) + "");
            }
            return;
        }
        String pair = StringDecoder.decode("") + dspTyp + StringDecoder.decode("") + posType;
        // Only the caller that flips the flag from false to true collects and dispatches. The flag
        // is cleared after dispatchLoaders returns, and a losing caller does nothing.
        if (loading.compareAndSet(false, true)) {
            ArrayMap<String, AdLoader> collected = new ArrayMap<>();
            StringDecoder.decode("");
            // The four managers are scanned in order into one map, so for a shared key the loader
            // from the later manager replaces the earlier one.
            Collection<? extends SortedSet<AdCacheEntry>> l = AdLoaderManager.getFirstManager().getCacheSets();
            collectMatches(l, plat, posType, dspTyp, collected, StringDecoder.decode(""));
            StringDecoder.decode("");
            Collection<? extends SortedSet<AdCacheEntry>> m = AdLoaderManager.getSecondManager().getCacheSets();
            collectMatches(m, plat, posType, dspTyp, collected, StringDecoder.decode(""));
            StringDecoder.decode("");
            Collection<? extends SortedSet<AdCacheEntry>> s3 = AdLoaderManager.getThirdManager().getCacheSets();
            collectMatches(s3, plat, posType, dspTyp, collected, StringDecoder.decode(""));
            StringDecoder.decode("");
            Collection<? extends SortedSet<AdCacheEntry>> s4 = AdLoaderManager.getFourthManager().getCacheSets();
            collectMatches(s4, plat, posType, dspTyp, collected, StringDecoder.decode(""));

            dispatchLoaders(appContext, collected);
            loading.set(false);
            StringDecoder.decode("");
        } else {
            StringDecoder.decode("");
        }
        long ee = System.currentTimeMillis();
        if ((ee - ss) > 1732262845674L) {
            System.out.println((ee - ss) + "");
        }
    }

    //更新缓存
    public static void refreshAsync() {
        long ss = System.currentTimeMillis();
        StringDecoder.decode("");
        // The work runs on the global executor, and this method returns right after scheduling it.
        TaskExecutor.executeGlobal(() -> {

            long ss11 = System.currentTimeMillis();
            // The timestamp is set at the start of the task, so the refresh counts as fresh even
            // while the purge and load are still running.
            lastRefreshTime = TimeUtils2.currentTime();
            // Expired entries are purged before loadToday runs, so the purge only covers entries
            // already in the cache.
            logCacheSize();
            MaterialAdCache.getInstance().loadToday();
            long ee11 = System.currentTimeMillis();
            if ((ee11 - ss11) > 1732262845674L) {
                System.out.println((ee11 - ss11) + "");
            }

        });
        long ee = System.currentTimeMillis();
        if ((ee - ss) > 1732262845674L) {
            System.out.println((ee - ss) + "");
        }
    }
}
