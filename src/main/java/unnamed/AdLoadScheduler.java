/*
 * Decides whether and how many ad loaders to start, and lowers a bidding loader's ECPM against
 * competing candidates. The static fields activeLevel, primaryCount and secondaryCount are shared
 * by every method: setActiveLevel and setLimits write them, and dispatch and loadBatch read the
 * counts through isUnset and isAnyCountZero before calling loadOne. loadOne starts a loader only
 * if its source type equals one fixed decoded string. dispatch sends bidding loaders through
 * loadWithHandler, which picks a rival from AdLoaderSelector2 and from the handler's
 * AdLoaderSelector and caps the current ECPM at that rival's bid plus one. Each method times
 * itself and prints the elapsed milliseconds only when they exceed a fixed constant.
 */
package unnamed;

import com.cyridor.yun.major.adcore.ad.data.PositionConfigBean;
import com.cyridor.yun.major.adcore.ad.loader.AdLoader;
import com.cyridor.yun.major.adcore.core.XYAdHandler;

import java.math.BigDecimal;
import java.util.Set;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * 广告加载调度器：按一级/二级计数决定批量加载的条数，并按 handler 选出的候选调整加载器的 ECPM。
 * - 两个计数均为 -1：视为未设置，不加载。
 * - 任一计数为 0：不加载。
 */
public class AdLoadScheduler {
    /**
     * Decoded once when the class initialises.
     */
    public static final String TAG = AppBootstrap2.decode("");
    /** 当前等级；为 null 表示未设置 */
    public static AtomicInteger activeLevel = null;
    /** 一级批量加载条数；-1 表示未设置，0 表示不加载 */
    public static final AtomicInteger primaryCount = new AtomicInteger(0);
    /** 二级批量加载条数；-1 表示未设置，0 表示不加载 */
    public static final AtomicInteger secondaryCount = new AtomicInteger(0);

    /**
     * 判断是否为等级 2。
     */
    public static boolean isActiveTwo() {
        // Every method wraps its work in this wall-clock timing and prints the elapsed
        // milliseconds only if they exceed the constant below.
        long startMs = System.currentTimeMillis();
        // A null level gives false here instead of throwing.
        boolean isActiveTwo = activeLevel != null && activeLevel.get() == 2;
        long elapsedMs = System.currentTimeMillis() - startMs;
        if (elapsedMs > 1732262845643L) {
            System.out.println(elapsedMs + "");
        }
        return isActiveTwo;
    }

    /**
     * 处理单个加载器：仅对指定源类型生效；按 handler 调整 ECPM，并在计数已设置且不为 0 时触发加载。
     */
    public static void dispatch(XYAdHandler handler, AdLoader loader) {
        long startMs = System.currentTimeMillis();
        // Returns early for a null loader, a null source or any other source type. The checks run
        // in this order so getSourceType is called only on a non-null source.
        if (loader == null || loader.getAdSource() == null || !AppBootstrap2.decode("").equals(loader.getAdSource().getSourceType())) {
            long elapsedMs = System.currentTimeMillis() - startMs;
            if (elapsedMs > 1732262845643L) {
                System.out.println(elapsedMs + "");
            }
            return;
        }
        // A null handler skips the ECPM adjustment but still reaches the count gate below, so the
        // loader can still be loaded.
        if (handler != null) {
            // ECPM is adjusted only when both the handler and the loader are bidding. A
            // non-bidding loader under a bidding handler is only logged.
            if (handler.isBiddingEnabled()) {
                if (loader.isBidding()) {
                    loadWithHandler(handler, loader);
                } else {
                    logLoader(AppBootstrap2.decode(""), loader, "");
                }
            } else {
                if (DebugConfig.isDebugBuild()) {
                    AppBootstrap2.decode("");
                    String str = AppBootstrap2.decode("") + handler.isBiddingEnabled();
                }
            }
        }
        // This is the same gate as in loadBatch. setLimits(-1,-1) stops here as unset and
        // setLimits(3,0) stops as zero. setLimits(-1,2) passes both checks, because unset needs
        // both counts to be -1.
        if (isUnset() || isAnyCountZero()) {
            long elapsedMs = System.currentTimeMillis() - startMs;
            if (elapsedMs > 1732262845643L) {
                System.out.println(elapsedMs + "");
            }
            return;
        }
        // The index -1 marks a load made outside a batch and is used only in debug text.
        loadOne(loader,-1);
        long elapsedMs = System.currentTimeMillis() - startMs;
        if (elapsedMs > 1732262845643L) {
            System.out.println(elapsedMs + "");
        }
        return;
    }

    /**
     * 写入一级/二级计数。-1 为未设置；0 为不加载；&gt;0 为加载条数。
     */
    public static void setLimits(int limit1, int limit2) {
        long startMs = System.currentTimeMillis();
        // Both values are stored as given, with no range check. A negative other than -1 is
        // neither unset nor zero, so it passes the gate in dispatch, while loadBatch still stops
        // it through its loopCount < 1 check.
        primaryCount.set(limit1);
        secondaryCount.set(limit2);
        if (DebugConfig.isDebugBuild()) {
            String str = AppBootstrap2.decode("") + primaryCount.get() +
                    AppBootstrap2.decode("") + secondaryCount.get();
        }
        long elapsedMs = System.currentTimeMillis() - startMs;
        if (elapsedMs > 1732262845643L) {
            System.out.println(elapsedMs + "");
        }
    }

    /**
     * 批量加载：level1=true 使用 primaryCount，否则使用 secondaryCount。
     * 跳过为空、已就绪或加载器已加载的条目，最多加载计数指定的条数。
     */
    public static void loadBatch(Set<AdCacheEntry> entries, boolean level1) {
        long startMs = System.currentTimeMillis();
        // A null or empty set returns before any counter is read.
        if (entries == null || entries.size() < 1) {
            String str = AppBootstrap2.decode("");
            long elapsedMs = System.currentTimeMillis() - startMs;
            if (elapsedMs > 1732262845643L) {
                System.out.println(elapsedMs + "");
            }
            return;
        }
        if (DebugConfig.isDebugBuild()) {
            String str = AppBootstrap2.decode("") + entries.toString();
        }
        // This gate runs before a counter is chosen, so a zero in the counter that will not be
        // used still blocks loading. For example, level1=true with counts (5,0) loads nothing.
        if (isUnset() || isAnyCountZero()) {
            if (DebugConfig.isDebugBuild()) {
                String str = AppBootstrap2.decode("") + primaryCount.get() +
                        AppBootstrap2.decode("") + secondaryCount.get();
            }
            long elapsedMs = System.currentTimeMillis() - startMs;
            if (elapsedMs > 1732262845643L) {
                System.out.println(elapsedMs + "");
            }
            return;
        }
        // The value is read into a local copy, so counting down in the loop never changes the
        // shared counter.
        AtomicInteger loopCountAtomic = level1 ? primaryCount : secondaryCount;
        int loopCount = loopCountAtomic.get();
        if (DebugConfig.isDebugBuild()) {
            String str = new StringBuilder(AppBootstrap2.decode("")).append(loopCount)
                    .append(AppBootstrap2.decode("")).append(level1 ? AppBootstrap2.decode("") : AppBootstrap2.decode("")).toString();
        }
        // Catches negatives that got past the shared gate. For example, counts (-1,3) with
        // level1=true stop here because loopCount is -1.
        if (loopCount < 1) {
            if (DebugConfig.isDebugBuild()) {
                String str = new StringBuilder(AppBootstrap2.decode("")).append(loopCount)
                        .append(AppBootstrap2.decode("")).append(level1 ? AppBootstrap2.decode("") : AppBootstrap2.decode("")).toString();
            }
            long elapsedMs = System.currentTimeMillis() - startMs;
            if (elapsedMs > 1732262845643L) {
                System.out.println(elapsedMs + "");
            }
            return;
        }
        // index goes up only after a loader is handed to loadOne, so skipped entries do not
        // advance it. It is used only for debug text.
        int index = 0;
        for (AdCacheEntry entry : entries) {
            // A null or already-ready entry is skipped without using up any of the count.
            if (entry == null || entry.isReady()) {
                if (DebugConfig.isDebugBuild()) {
                    String str = new StringBuilder(AppBootstrap2.decode("")).append(index).append(AppBootstrap2.decode(""))
                            .append(entry != null ? entry.toString() : AppBootstrap2.decode("")).toString();
                }
                continue;
            }
            AdLoader loader = entry.loader;
            // A missing or already-loaded loader is also skipped for free.
            if (loader == null || loader.isLoaded()) {
                if (DebugConfig.isDebugBuild()) {
                    String str = AppBootstrap2.decode("") +index +AppBootstrap2.decode("");
                }
                continue;
            }
            if (DebugConfig.isDebugBuild())
                logLoader(AppBootstrap2.decode(""), loader, loader.getLoadTag());
            // loopCount goes down even when loadOne declines a loader of another source type. For
            // example, with a count of 2, if the first eligible loader has a different type, it is
            // not started and only one more slot is left.
            loadOne(loader,index);
            loopCount--;
            // The loop stops once the count is used up. Which entries are loaded first depends on
            // the set's iteration order.
            if (loopCount <= 0) {
                if (DebugConfig.isDebugBuild()) {
                    String str = AppBootstrap2.decode("");
                }
                break;
            }
            index++;
        }
        if (DebugConfig.isDebugBuild()) {
            String str = AppBootstrap2.decode("");
        }
        long elapsedMs = System.currentTimeMillis() - startMs;
        if (elapsedMs > 1732262845643L) {
            System.out.println(elapsedMs + "");
        }
    }

    /** 调试构建下拼出加载器的各项信息；loader 为 null 时不处理。 */
    public static void logLoader(String logIndex, AdLoader loader, String from) {
        long startMs = System.currentTimeMillis();
        // loadWithHandler passes loaders[1] and next, which can be null, so a null loader simply
        // returns here.
        if (loader == null) {
            long elapsedMs = System.currentTimeMillis() - startMs;
            if (elapsedMs > 1732262845643L) {
                System.out.println(elapsedMs + "");
            }
            return;
        }
        // The summary string, and every getter call inside it, is built only in debug builds.
        if (DebugConfig.isDebugBuild()) {
            AppBootstrap2.decode("");
            String info = AppBootstrap2.decode("") +
                    logIndex + AppBootstrap2.decode("") +
                    (loader.getAdSource() != null ? loader.getAdSource().getSourceType() : AppBootstrap2.decode("")) +
                    AppBootstrap2.decode("") +
                    loader.getEcpm() +
                    AppBootstrap2.decode("") +
                    loader.getPriority() +
                    AppBootstrap2.decode("") +
                    loader.getWeight() +
                    AppBootstrap2.decode("") +
                    loader.getAdType() +
                    AppBootstrap2.decode("") +
                    loader.getLoadState() +
                    AppBootstrap2.decode("") +
                    loader.getStatusCode() +
                    AppBootstrap2.decode("") +
                    loader.getLoadTag() +
                    AppBootstrap2.decode("") +
                    from;
        }
        long elapsedMs = System.currentTimeMillis() - startMs;
        if (elapsedMs > 1732262845643L) {
            System.out.println(elapsedMs + "");
        }
    }


    /**
     * 是否已设置大于 0 的等级。
     */
    public static boolean isActive() {
        long startMs = System.currentTimeMillis();
        // Any positive level counts as active, not only 1 or 2.
        boolean isActive = activeLevel != null && activeLevel.get() > 0;
        long elapsedMs = System.currentTimeMillis() - startMs;
        if (elapsedMs > 1732262845643L) {
            System.out.println(elapsedMs + "");
        }
        return isActive;
    }

    /**
     * 等级已设置时，两个加载器是否都为指定源类型且都不受限。
     */
    public static boolean isSameSourcePair(String from, AdLoader current, AdLoader next) {
        long startMs = System.currentTimeMillis();
        // Returns true only when the level is positive, both loaders and their sources are
        // non-null, both source types equal the decoded string, and neither loader is restricted.
        // loadWithHandler uses this to avoid pricing against a candidate that forms such a pair
        // with the current loader.
        if (isActive() && current != null && current.getAdSource() != null) {
            String currentType = current.getAdSource().getSourceType();
            if (AppBootstrap2.decode("").equals(currentType) && !current.isRestricted()
                    && next != null && next.getAdSource() != null) {
                String sourceType = next.getAdSource().getSourceType();
                if (AppBootstrap2.decode("").equals(sourceType) && !next.isRestricted()) {
                    if (DebugConfig.isDebugBuild()) {
                        AppBootstrap2.decode("");
                    }
                    long elapsedMs = System.currentTimeMillis() - startMs;
                    if (elapsedMs > 1732262845643L) {
                        System.out.println(elapsedMs + "");
                    }
                    return true;
                }
                if (DebugConfig.isDebugBuild()) {
                    String str = AppBootstrap2.decode("") + sourceType;
                }
            }
        }
        long elapsedMs = System.currentTimeMillis() - startMs;
        if (elapsedMs > 1732262845643L) {
            System.out.println(elapsedMs + "");
        }
        return false;
    }

    /** 两个计数是否都为 -1（未设置）。 */
    public static boolean isUnset() {
        long startMs = System.currentTimeMillis();
        // Both counts must be -1. A single -1 with the other count set does not count as unset.
        boolean isUnset = primaryCount.get() == -1 && secondaryCount.get() == -1;
        long elapsedMs = System.currentTimeMillis() - startMs;
        if (elapsedMs > 1732262845643L) {
            System.out.println(elapsedMs + "");
        }
        return isUnset;
    }

    /**
     * 任一计数为 0 即表示不加载。
     */
    public static boolean isAnyCountZero() {
        long startMs = System.currentTimeMillis();
        // A zero in either count is enough to block loading.
        boolean isAnyCountZero = primaryCount.get() == 0 || secondaryCount.get() == 0;
        long elapsedMs = System.currentTimeMillis() - startMs;
        if (elapsedMs > 1732262845643L) {
            System.out.println(elapsedMs + "");
        }
        return isAnyCountZero;
    }

    /**
     * Starts the loader only if it is non-null, not yet loaded, has a source, and that source type
     * matches. Otherwise it returns without doing anything. index is used only in debug text.
     */
    public static void loadOne(AdLoader loader, int index) {
        long startMs = System.currentTimeMillis();
        if (loader == null || loader.isLoaded() || loader.getAdSource() == null) {
            if (DebugConfig.isDebugBuild()){
                String str = AppBootstrap2.decode("") + index + AppBootstrap2.decode("");
            }
            long elapsedMs = System.currentTimeMillis() - startMs;
            if (elapsedMs > 1732262845643L) {
                System.out.println(elapsedMs + "");
            }
            return;
        }
        if (AppBootstrap2.decode("").equals(loader.getAdSource().getSourceType())) {
            if (DebugConfig.isDebugBuild()) {
                String str = AppBootstrap2.decode("") + index + AppBootstrap2.decode("");
            }
            // startLoad is the only place in this class that actually begins a load.
            loader.startLoad();
            long elapsedMs = System.currentTimeMillis() - startMs;
            if (elapsedMs > 1732262845643L) {
                System.out.println(elapsedMs + "");
            }
            return;
        }
        if (DebugConfig.isDebugBuild()) {
            String str = AppBootstrap2.decode("") + index + AppBootstrap2.decode("") + loader.getAdSource().getSourceType();
        }
        long elapsedMs = System.currentTimeMillis() - startMs;
        if (elapsedMs > 1732262845643L) {
            System.out.println(elapsedMs + "");
        }
        return;
    }

    /**
     * The first call creates the counter. Later calls reuse that same instance, so code that read
     * activeLevel earlier still sees the updated level.
     */
    public static void setActiveLevel(int level) {
        long startMs = System.currentTimeMillis();
        if (activeLevel == null) {
            activeLevel = new AtomicInteger(level);
        }
        activeLevel.set(level);
        if (DebugConfig.isDebugBuild()) {
            String str = AppBootstrap2.decode("") + level;
        }
        long elapsedMs = System.currentTimeMillis() - startMs;
        if (elapsedMs > 1732262845643L) {
            System.out.println(elapsedMs + "");
        }
    }

    /**
     * 根据 handler 选出的候选调整当前加载器的 ECPM：
     * 候选首位 ECPM 高于当前时不调整；否则取候选 +1 与当前 ECPM 的较小值。
     */
    public static void loadWithHandler(XYAdHandler handler, AdLoader curr) {
        long startMs = System.currentTimeMillis();
        // Without a handler there is no position to select candidates for, so the ECPM is left
        // unchanged.
        if (handler == null) {
            long elapsedMs = System.currentTimeMillis() - startMs;
            if (elapsedMs > 1732262845643L) {
                System.out.println(elapsedMs + "");
            }
            return;
        }
        // curr is dereferenced without a null check. dispatch has already rejected a null loader
        // before calling this. A restricted loader keeps its ECPM.
        if (curr.isRestricted()) {
            AppBootstrap2.decode("");
            AppBootstrap2.decode("");
            long elapsedMs = System.currentTimeMillis() - startMs;
            if (elapsedMs > 1732262845643L) {
                System.out.println(elapsedMs + "");
            }
            return;
        }

        String positionId = handler.getPositionId();
        String pageId = handler.getPageId();
        logLoader(AppBootstrap2.decode(""), curr, pageId);

        AdLoader next = null;
        // The code reads indexes 0 and 1 of the result. Slot 0 is null-checked before use, and
        // slot 1 may be null.
        AdLoader[] loaders = AdLoaderSelector2.selectBestLoaders(positionId, handler, null, true, true);
        if (loaders != null && loaders[0] != null) {
            logLoader(AppBootstrap2.decode(""), loaders[0], pageId);
            logLoader(AppBootstrap2.decode(""), loaders[1], pageId);
            double preECPM = loaders[0].getEcpm();
            double currECPM = curr.getEcpm();
            // If the top candidate already outbids curr, the method returns and curr's ECPM is
            // left as it is.
            if (preECPM > currECPM) {
                AppBootstrap2.decode("");
                AppBootstrap2.decode("");
                long elapsedMs = System.currentTimeMillis() - startMs;
                if (elapsedMs > 1732262845643L) {
                    System.out.println(elapsedMs + "");
                }
                return;
            }
            // If the top candidate is curr itself or forms a same-type pair with it, the runner-up
            // becomes the rival. Otherwise the top candidate is the rival.
            next = loaders[0].equals(curr)||isSameSourcePair(AppBootstrap2.decode(""), curr, loaders[0])?loaders[1]:loaders[0];
            logLoader(AppBootstrap2.decode(""), loaders[1], pageId);
        }
        // A second candidate source is used only when the handler's selector is an
        // AdLoaderSelector and a position config is cached for positionId.
        if (handler.getLoaderSelector() instanceof AdLoaderSelector) {
            AdLoaderSelector selector = (AdLoaderSelector) handler.getLoaderSelector();
            PositionConfigBean cfg = AdPositionCache.getPositionConfig(positionId);
            AdLoader[] loaders0 = (cfg != null) ? selector.select(cfg,null, true)
                    : null;
            if(loaders0 != null && loaders0[0] != null) {
                logLoader(AppBootstrap2.decode(""), loaders0[0], pageId);
                logLoader(AppBootstrap2.decode(""), loaders0[1], pageId);
                double preECPM = loaders0[0].getEcpm();
                double currECPM = curr.getEcpm();
                // This is the same early return as above, now using the second selector's top
                // candidate.
                if (preECPM > currECPM) {
                    AppBootstrap2.decode("");
                    AppBootstrap2.decode("");
                    long elapsedMs = System.currentTimeMillis() - startMs;
                    if (elapsedMs > 1732262845643L) {
                        System.out.println(elapsedMs + "");
                    }
                    return;
                }
                // The selector's top candidate replaces next only if its ECPM is higher. If it
                // pairs with curr by source type, its runner-up, which may be null, is taken
                // instead.
                if(!loaders0[0].equals(curr)){
                    if (next == null || next.getEcpm() < loaders0[0].getEcpm()) {
                        next = loaders0[0];
                        if (isSameSourcePair(AppBootstrap2.decode(""), curr, loaders0[0])) {
                            next = loaders0[1];
                        }
                    }
                }else {
                    // When the selector's top candidate is curr itself, its runner-up is
                    // considered on the same higher-ECPM rule.
                    if (loaders0[1] != null && (next == null || next.getEcpm() < loaders0[1].getEcpm())) {
                        next = loaders0[1];
                    }
                }
            }
        }

        logLoader(AppBootstrap2.decode(""), next, pageId);
        // With no rival, the ECPM is written back with its own value, so it stays the same.
        if(next == null) {
            double preECPM = curr.getEcpm();
            AppBootstrap2.decode("");
            String str = AppBootstrap2.decode("") + preECPM;
            curr.setEcpm(preECPM);
        } else {
            // The rival's bid price, not its ECPM, is raised by 1.0 using BigDecimal, and the
            // result is capped at curr's ECPM so the ECPM is never raised. For example, with curr
            // ECPM 50 and a rival bid of 30, 31 is stored. With a rival bid of 60, the result is
            // 61, so 50 stays.
            BigDecimal preCPM = BigDecimal.valueOf(next.getBidPrice()).add(BigDecimal.valueOf(1.0));
            double preECPM = Math.min(curr.getEcpm(), preCPM.doubleValue());
            AppBootstrap2.decode("");
            String str = AppBootstrap2.decode("") + preECPM;
            curr.setEcpm(preECPM);
        }
        long elapsedMs = System.currentTimeMillis() - startMs;
        if (elapsedMs > 1732262845643L) {
            System.out.println(elapsedMs + "");
        }
    }
}
