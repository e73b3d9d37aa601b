/*
 * Chooses which cached ad loader to serve for an ad position by gathering candidates from up to
 * four sources: cache, fallback, direct and preset. Each source is used only when its own gate
 * passes. buildSortedCandidates wraps every cached entry into a sorted list. selectBestLoader
 * takes one loader per source, keeps the highest-priced one and then tests it against the current
 * loader on price, and on equal price on the rank from getPriority. selectBestLoaders merges whole
 * per-source arrays into one ordered set to also pick a runner-up from a different source. Every
 * method also times itself and prints the elapsed milliseconds only when they exceed a fixed
 * constant.
 */
package unnamed;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.cyridor.yun.major.adcore.ad.data.PositionConfigBean;
import com.cyridor.yun.major.adcore.ad.loader.AdLoader;
import com.cyridor.yun.major.adcore.core.XYAdHandler;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.NavigableSet;
import java.util.Set;
import java.util.TreeSet;

/**
 * 广告加载选择器 - 从多个来源中选择最优的广告加载器
 */
public class AdLoaderSelector2 {


    /**
     * 根据广告状态计算优先级值
     * -1: loader 为 null
     * 10: 已无效
     * 9: 有效、未过期、未展示、未点击
     * 8: 有效、已过期
     * 7: 有效、未过期、已展示
     * 6: 有效、未过期、未展示、已点击
     * 0: 其他
     *
     * @param loader 广告加载器
     * @return 优先级值
     */
    public static int getPriority(@Nullable AdLoader loader) {
        // Start time for the timing check repeated on every exit path of these methods: elapsed
        // milliseconds are printed only when above the constant, and the returned value never
        // depends on it.
        long start = System.currentTimeMillis();

        // A null loader ranks -1, below every value a non-null loader can get (0 to 10). So a null
        // current loader can never win the equal-price comparison in the selectors.
        if (loader == null) {
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1732262845640L) {
                System.out.println(elapsed + "");
            }
            return -1;
        }
        
        // Flags are read once into locals so the branches below test one consistent snapshot of
        // the loader's state.
        boolean isExpired = loader.isExpired();
        boolean isShown = loader.isShown();
        boolean isClicked = loader.isClicked();
        boolean isValid = loader.isValid();
        boolean isNotExpired = !isExpired;
        boolean isNotShown = !isShown;
        boolean isClickedOnly = isClicked;
        
        int p = 0;
        // Validity is checked first, so an invalid loader gets 10 whatever its expired, shown or
        // clicked flags say.
        if (!loader.isValid()){
            p = 10;
        }else{
            // Only a completely fresh loader (valid, not expired, not shown, not clicked) reaches
            // 9.
            boolean state0 = isValid && isNotExpired && isNotShown && !isClickedOnly;
            if (state0) {
                p = 9;
            } else {
                // The order of these tests decides overlaps: an expired loader that was also shown
                // gets 8, not 7. A shown loader that was also clicked gets 7, not 6.
                if (isExpired) {
                    p = 8;
                } else if (isShown) {
                    p = 7;
                } else if (isClickedOnly) {
                    p = 6;
                }
            }
        }

        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1732262845640L) {
            System.out.println(elapsed + "");
        }
        return p;
    }


        /**
         * Wraps each non-null loader in a LoaderEntry and adds it to the given collection. A null
         * varargs array adds nothing. When the collection is a TreeSet, an entry that compares
         * equal to one already present is not added, so the entry added first is kept.
         */
        public static void addLoaders(Collection<LoaderEntry> set, AdLoader... loaders){
        long start = System.currentTimeMillis();

        if (loaders != null) {
            for (AdLoader l : loaders) {
                // Null slots are skipped, so provider arrays may hold nulls without breaking the
                // merge.
                if (l != null) {
                    set.add(new LoaderEntry(l));
                }
            }
        }

        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1732262845640L) {
            System.out.println(elapsed + "");
        }
    }


    /**
     * 构建并排序候选广告列表。
     *
     * <p>候选来源包括：</p>
     * <ol>
     *     <li>缓存来源：当广告位启用缓存时，按 VAdPosId（为空时用 positionId）读取</li>
     *     <li>fallback 来源</li>
     *     <li>direct 来源</li>
     *     <li>preset 来源</li>
     * </ol>
     *
     * @param positionId 广告位 ID
     * @param mode       非缓存来源查询所用的键
     * @return 已排序的候选广告列表（如果没有任何候选广告，返回空列表，不返回 null）
     */
    public static List<AdItem> buildSortedCandidates(@NonNull String positionId, int mode) {
        long start = System.currentTimeMillis();

        // 预先读取位置配置，供缓存 / VAdPosId 等逻辑复用
        PositionConfigBean positionConfig = AdPositionCache.getPositionConfig(positionId);
        // The cache source key falls back to positionId when the config is missing or its VAdPosId
        // is empty. For example, a config with an empty VAdPosId and positionId "p1" reads the
        // cache under "p1".
        String vAdPosId = null;
        if (positionConfig != null) {
            vAdPosId = positionConfig.getVAdPosId();
        }
        if (TextUtils.isEmpty(vAdPosId)) {
            vAdPosId = positionId;
        }

        // All three non-cache sources are queried with the same string form of mode. For example,
        // mode 2 gives the key "2" for each.
        String presetKey = String.valueOf(mode);
        String fallbackKey = String.valueOf(mode);
        String directKey = String.valueOf(mode);

        List<AdItem> candidateItems = new ArrayList<>();

        // Each gate is evaluated once up front, and each one decides whether its source
        // contributes any candidates at all.
        boolean isAllowed = HighEcpmPositionManager.getInstance().isPositionAllowed(positionId, positionConfig);
        boolean allowHigherStrategy = AdConfigManager2.isShareEnabled();

        // 若当前广告位启用缓存，则读取缓存来源
        boolean cacheEnabled = positionConfig != null && positionConfig.isEnableCache();

        boolean isDirectEnabled = AdPoolManager.getInstance().isAdAllowed(positionId, positionConfig);

        // Cache candidates require a non-null config with caching on. They are appended first,
        // then fallback, direct and preset.
        if (cacheEnabled) {
            Set<AdCacheEntry> cacheLoaderSet = AdLoaderManager.getCacheProvider().getCachedLoaders(vAdPosId, true);
            addWrappedLoaders(candidateItems, cacheLoaderSet);
        }

        if (isAllowed) {
            Set<AdCacheEntry> fallbackDirectLoader = AdLoaderManager.getFallbackProvider().getCachedLoaders(fallbackKey, true);
            addWrappedLoaders(candidateItems, fallbackDirectLoader);
        }

        if (isDirectEnabled) {
            Set<AdCacheEntry> directLoaderSet = AdLoaderManager.getDirectProvider().getCachedLoaders(directKey, true);
            addWrappedLoaders(candidateItems, directLoaderSet);
        }

        if (allowHigherStrategy) {
            Set<AdCacheEntry> presetLoaderSet = AdLoaderManager.getPresetProvider().getCachedLoaders(presetKey, true);
            addWrappedLoaders(candidateItems, presetLoaderSet);
        }


        // Collections.sort is stable, so candidates that the comparator treats as equal keep their
        // append order: cache, fallback, direct, preset. With no candidates the empty list is
        // returned as is.
        Collections.sort(candidateItems, new LoaderItemComparator());
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1732262845640L) {
            System.out.println(elapsed + "");
        }
        return candidateItems;
    }



    /**
     * 将缓存中的加载器集合包装成 AdItem，并追加到候选列表。
     *
     * @param allItems       最终候选列表
     * @param loaderSetCache 某一来源的广告集合
     */
    public static void addWrappedLoaders(List<AdItem> allItems, Set<AdCacheEntry> loaderSetCache) {
        long start = System.currentTimeMillis();

        // A null or empty source set adds nothing and leaves allItems unchanged.
        if (loaderSetCache == null || loaderSetCache.size() == 0) {
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1732262845640L) {
                System.out.println(elapsed + "");
            }
            return;
        }

        for (AdCacheEntry entry : loaderSetCache) {
            // Each cache entry contributes its loader field wrapped in an AdItem, in the set's
            // iteration order.
            allItems.add(new AdItem(entry.loader));
        }

        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1732262845640L) {
            System.out.println(elapsed + "");
        }
    }

    /**
     * 选择最优加载器
     *
     * 选择流程：
     * 1. 为每种来源（fallback、preset、缓存、direct）选择候选
     * 2. 从候选中选择单价高的作为最优候选
     * 3. 与当前广告比较
     *
     *
     * @param positionId 广告位ID
     * @param handler 广告处理器（无位置配置时用于获取信息）
     * @param currentLoader 当前广告（可能为 null）
     * @param isLaterBetterEnable true 且当前广告可用时不与当前广告比较；否则单价低于当前广告、或同价且状态不优于当前广告时不返回
     * @param dryRun true 时不标记为已使用
     * @return 最优广告加载器，如果没有更好的则返回 null
     */
    public static AdLoader selectBestLoader(String positionId, XYAdHandler handler, AdLoader currentLoader, boolean isLaterBetterEnable, boolean dryRun) {
        long start = System.currentTimeMillis();

        AdLoader bestAdLoader = null;

        // With no current loader, -1 acts as the current price, so any candidate priced at -1 or
        // more is not treated as cheaper. For example, a candidate at 0 with no current loader
        // passes straight to being chosen.
        double currentPrice = (currentLoader != null) ? currentLoader.getPrice() : -1;

        PositionConfigBean positionConfig = AdPositionCache.getPositionConfig(positionId);
        String positionType;
        String requestId;
        String requestKey;
        // With a config, the type and direct-source key come from the config's position type.
        // Without one, the handler supplies them, and it must then be non-null.
        if (positionConfig != null) {
            positionType = String.valueOf(positionConfig.getAdPositionType());
            requestId = TextResolver.resolve("") + positionId;
            requestKey = positionType;
        }else{
            positionType = handler.getPositionType();
            requestKey = handler.getSourceKey();
            requestId = handler.getRequestId();
        }


        // 1. fallback 来源
        AdLoader highAdLoader = null;
        boolean isAllowed = HighEcpmPositionManager.getInstance().isPositionAllowed(positionId, positionConfig);
        if (isAllowed) {
            TextResolver.resolve("");
            // Each provider returns at most one loader or null. currentLoader and
            // isLaterBetterEnable are passed through so the provider can apply its own checks
            // against the current ad.
            highAdLoader = AdLoaderManager.getFallbackProvider()
                    .loadFallbackLoader(positionType, currentLoader, isLaterBetterEnable, true);
            if (highAdLoader != null) {
                String sourceMessage = TextResolver.resolve("") + highAdLoader.getSourceName();
                String priceMessage = TextResolver.resolve("") + highAdLoader.getPrice();
            } else {
                TextResolver.resolve("");
            }
        } else {
            TextResolver.resolve("");
        }


        // 2. preset 来源
        AdLoader presetAdLoader = null;
        boolean allowHigherStrategy = AdConfigManager2.isShareEnabled();
        if (allowHigherStrategy) {
            TextResolver.resolve("");
            presetAdLoader = AdLoaderManager.getPresetProvider()
                    .loadPresetLoader(positionConfig, currentLoader, isLaterBetterEnable, true);
            if (presetAdLoader != null) {
                String sourceMessage = TextResolver.resolve("") + presetAdLoader.getSourceName();
                String priceMessage = TextResolver.resolve("") + presetAdLoader.getPrice();
            } else {
                TextResolver.resolve("");
            }
        } else {
            TextResolver.resolve("");
        }

        // 3. 缓存广告
        AdLoader cacheAdLoader = null;
        // The cache source needs a non-null config with caching enabled. Otherwise it contributes
        // nothing.
        if (positionConfig != null && positionConfig.isEnableCache()) {
            TextResolver.resolve("");
            cacheAdLoader = AdLoaderManager.getCacheProvider()
                    .loadCacheLoader(positionConfig, currentLoader, isLaterBetterEnable, true);
            if (cacheAdLoader != null) {
                String sourceMessage = TextResolver.resolve("") + cacheAdLoader.getSourceName();
                String priceMessage = TextResolver.resolve("") + cacheAdLoader.getPrice();
            } else {
                TextResolver.resolve("");
            }
        } else {
            TextResolver.resolve("");
        }


        // 4. direct 来源
        boolean isDirectEnabled = AdPoolManager.getInstance().isAdAllowed(positionId, positionConfig);

        AdLoader directAdLoader = null;
        if (isDirectEnabled) {
            TextResolver.resolve("");
            directAdLoader = AdLoaderManager.getDirectProvider()
                    .loadDirectLoader(requestKey, currentLoader, isLaterBetterEnable, true);
            if (directAdLoader != null) {
                String sourceMessage = TextResolver.resolve("") + directAdLoader.getSourceName();
                String priceMessage = TextResolver.resolve("") + directAdLoader.getPrice();
            } else {
                TextResolver.resolve("");
            }
        } else {
            TextResolver.resolve("");
        }

        // 选择最优候选
        AdLoader selectedDirectLoder;

        // Candidates are folded pairwise by price, and ties keep the first argument. At equal
        // prices this makes cache beat fallback, fallback beat direct and direct beat preset. For
        // example, direct 5, preset 5, fallback 5 and cache 5 yields the cache loader.
        selectedDirectLoder = higherPriceLoader(directAdLoader, presetAdLoader);
        selectedDirectLoder = higherPriceLoader(highAdLoader, selectedDirectLoder);
        selectedDirectLoder = higherPriceLoader(cacheAdLoader, selectedDirectLoder);

        if (selectedDirectLoder != null) {
            // 防止自循环

            if (selectedDirectLoder == currentLoader) {
                TextResolver.resolve("");
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1732262845640L) {
                    System.out.println(elapsed + "");
                }

                return null;
            }


            // The chosen candidate is kept as the tentative result and is only cancelled by the
            // checks below.
            double selectedPrice = selectedDirectLoder.getPrice();
            bestAdLoader = selectedDirectLoder;

            String message = TextResolver.resolve("") +
                            bestAdLoader.getPositionId() +
                            TextResolver.resolve("") + bestAdLoader.getSourceName() +
                            TextResolver.resolve("") + selectedPrice;

            // 预加载模式且当前广告可用时不与当前广告比较
            if (isLaterBetterEnable && currentLoader != null && AdLoadCache.isAvailable(currentLoader)) {
                // In this branch the candidate is accepted without any price or rank comparison,
                // even if it is cheaper than the current loader.
                message = TextResolver.resolve("") + selectedPrice;
            } else {
                // 核心判断
                if (selectedPrice < currentPrice) {
                    // A strictly cheaper candidate is rejected. For example, a candidate at 3.0
                    // against a current at 5.0 returns null.
                    message = TextResolver.resolve("") + selectedPrice +
                            TextResolver.resolve("") + currentPrice + TextResolver.resolve("");
                    long elapsed = System.currentTimeMillis() - start;
                    if (elapsed > 1732262845640L) {
                        System.out.println(elapsed + "");
                    }
                    return null;


                }
                // At exactly equal price the getPriority ranks decide, and the candidate must rank
                // strictly higher.
                if (selectedPrice == currentPrice) {
                    int selectedPrio = AdLoaderSelector2.getPriority(selectedDirectLoder);
                    int currentPrio = AdLoaderSelector2.getPriority(currentLoader);
                    // For example, a fresh candidate (9) replaces a shown current loader (7),
                    // while a tie such as 9 against 9 keeps the current loader and returns null.
                    if (currentPrio >= selectedPrio) {
                        message = TextResolver.resolve("") +
                                        selectedPrice +
                                        TextResolver.resolve("") + selectedDirectLoder.getSourceName() +
                                        TextResolver.resolve("") + currentLoader.getSourceName() +
                                        TextResolver.resolve("");
                        long elapsed = System.currentTimeMillis() - start;
                        if (elapsed > 1732262845640L) {
                            System.out.println(elapsed + "");
                        }
                        return null;

                    }
                }
            }

            // 标记为已使用
            if (!dryRun) {
                // Marking happens only after all rejection paths, so a loader that is not returned
                // is never marked. With dryRun the returned loader stays unmarked.
                bestAdLoader.markUsed();
            }


        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1732262845640L) {
            System.out.println(elapsed + "");
        }
        // Null here means no source produced any candidate.
        return bestAdLoader;
    }
    
    /**
     * 选择价格更高的加载器（同价时取第一个）
     */
    public static AdLoader higherPriceLoader(AdLoader loader1, AdLoader loader2) {
        long start = System.currentTimeMillis();

        // With one side null the other is returned as is. With both null the result is null.
        if (loader2 == null) {
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1732262845640L) {
                System.out.println(elapsed + "");
            }
            return loader1;
        }
        if (loader1 == null) {
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1732262845640L) {
                System.out.println(elapsed + "");
            }
            return loader2;
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1732262845640L) {
            System.out.println(elapsed + "");
        }
        // Ties (>=) return loader1, which is what gives the callers their first-argument
        // precedence.
        return loader1.getPrice()>= loader2.getPrice()? loader1 : loader2;
    }



    public static AdLoader selectLoader(String positionId, XYAdHandler handler, AdLoader currentLoader, boolean isLaterBetterEnable) {
        long start = System.currentTimeMillis();

        // Same selection with dryRun false, so any loader returned here has been marked used.
        AdLoader adLoader = selectBestLoader(positionId, handler, currentLoader, isLaterBetterEnable, false);

        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1732262845640L) {
            System.out.println(elapsed + "");
        }
        return adLoader;
    }

    /**
     * 选择最优加载器，并同时给出次优广告
     *
     * <p>主广告的选择逻辑与 {@link #selectBestLoader(String, XYAdHandler, AdLoader, boolean, boolean)} 一致。</p>
     *
     * <p>次优广告：所有候选（含当前广告）排序后，第一个单价不高于主广告且与主广告不同源的广告；
     * 主广告未被选中且与当前广告不同源时，主广告作为次优广告。</p>
     *
     * @param positionId           广告位ID
     * @param handler              广告处理器
     * @param currentLoader        当前广告（可能为 null）
     * @param isLaterBetterEnable  true 且当前广告可用时不与当前广告比较
     * @param dryRun               true=不标记主广告为已使用
     * @return 长度为 2 的数组：[0]=选中的主广告，[1]=次优广告，均可为 null
     */
    public static AdLoader[] selectBestLoaders(String positionId, XYAdHandler handler, AdLoader currentLoader, boolean isLaterBetterEnable, boolean dryRun) {
        long start = System.currentTimeMillis();


        // The primary loader is placed in the result only after it passes every check. The
        // secondary can be set by the runner-up search or by a rejected primary.
        AdLoader primaryLoader = null;
        AdLoader secondaryLoader = null;

        // Same -1 sentinel as in selectBestLoader, so a missing current loader never makes a
        // candidate look cheaper unless its price is below -1.
        double currentPrice = (currentLoader != null) ? currentLoader.getPrice() : -1;


        PositionConfigBean positionConfig = AdPositionCache.getPositionConfig(positionId);
        String positionType;
        String requestId;
        String requestKey;
        if (positionConfig != null) {
            if (TextUtils.isEmpty(positionConfig.getVAdPosId())) {
                positionConfig.getAdPosId();
            }
            positionType = String.valueOf(positionConfig.getAdPositionType());
            requestId = TextResolver.resolve("") + positionId;
            requestKey = positionType;
        } else {
            // With no config, prepare runs on the handler before the type, source key and request
            // id are read from it.
            handler.prepare();
            positionType = handler.getPositionType();
            requestKey = handler.getSourceKey();
            requestId = handler.getRequestId();
        }

        // 1. fallback 来源
        AdLoader[] highAdLoaders = null;
        boolean isAllowed = HighEcpmPositionManager.getInstance().isPositionAllowed(positionId, positionConfig);
        if (isAllowed) {
            TextResolver.resolve("");
            // Here each provider returns an array. Element 0 is inspected only to build the log
            // strings. All elements take part in the merge below.
            highAdLoaders = AdLoaderManager.getFallbackProvider().loadFallbackLoaders(positionType, currentLoader, isLaterBetterEnable);
            if (highAdLoaders != null && highAdLoaders[0] != null) {
                AdLoader highAdLoader = highAdLoaders[0];
                String sourceMessage = TextResolver.resolve("") + highAdLoader.getSourceName();
                String priceMessage = TextResolver.resolve("") + highAdLoader.getPrice();
            } else {
                TextResolver.resolve("");
            }
        } else {
            TextResolver.resolve("");
        }

        // 2. preset 来源
        boolean allowHigherStrategy = AdConfigManager2.isShareEnabled();
        AdLoader[] presetAdLoaders = null;
        if (allowHigherStrategy) {
            TextResolver.resolve("");
            presetAdLoaders = AdLoaderManager.getPresetProvider().loadPresetLoaders(positionConfig, currentLoader, isLaterBetterEnable);
            if (presetAdLoaders != null && presetAdLoaders[0] != null) {
                AdLoader presetAdLoader = presetAdLoaders[0];
                String sourceMessage = TextResolver.resolve("") + presetAdLoader.getSourceName();
                String priceMessage = TextResolver.resolve("") + presetAdLoader.getPrice();
            } else {
                TextResolver.resolve("");
            }
        } else {
            TextResolver.resolve("");
        }

        // 3. 缓存广告
        AdLoader[] cacheAdLoaders = null;
        if (positionConfig != null && positionConfig.isEnableCache()) {
            TextResolver.resolve("");
            cacheAdLoaders = AdLoaderManager.getCacheProvider()
                    .loadCacheLoaders(positionConfig, currentLoader, isLaterBetterEnable);
            if (cacheAdLoaders != null && cacheAdLoaders[0] != null) {
                AdLoader cacheAdLoader = cacheAdLoaders[0];
                String sourceMessage = TextResolver.resolve("") + cacheAdLoader.getSourceName();
                String priceMessage = TextResolver.resolve("") + cacheAdLoader.getPrice();
            } else {
                TextResolver.resolve("");
            }
        } else {
            TextResolver.resolve("");
        }

        // 4. direct 来源
        boolean isDirectEnabled = AdPoolManager.getInstance().isAdAllowed(positionId, positionConfig);

        AdLoader[] directAdLoaders = null;
        if (isDirectEnabled) {
            TextResolver.resolve("");
            directAdLoaders = AdLoaderManager.getDirectProvider()
                    .loadDirectLoaders(requestKey, currentLoader, isLaterBetterEnable);
            if (directAdLoaders != null && directAdLoaders[0] != null) {
                AdLoader directAdLoader = directAdLoaders[0];
                String sourceMessage = TextResolver.resolve("") + directAdLoader.getSourceName();
                String priceMessage = TextResolver.resolve("") + directAdLoader.getPrice();
            } else {
                TextResolver.resolve("");
            }
        } else {
            TextResolver.resolve("");
        }

        // 所有广告集合一起参与高价位和同源的筛选
        NavigableSet<LoaderEntry> sorted = new TreeSet<>();
        // Every source array is merged into one TreeSet whose order comes from LoaderEntry's
        // natural ordering. On a comparison tie the entry added first (cache, then fallback,
        // direct, preset) is the one kept.
        addLoaders(sorted, cacheAdLoaders);
        addLoaders(sorted, highAdLoaders);
        addLoaders(sorted, directAdLoaders);
        addLoaders(sorted, presetAdLoaders);


        // The primary is the first entry in set order, taken before the current loader is added,
        // so the current loader cannot become primary through this set.
        LoaderEntry firstItem = !sorted.isEmpty() ? sorted.first() : null;

        primaryLoader = firstItem != null ? firstItem.loader : null;

        // The current loader joins the set only now, so it can still serve as the runner-up. A
        // null current loader is skipped by addLoaders.
        addLoaders(sorted, currentLoader);


        LoaderEntry secondItem = null;
        // At least two entries are needed, because the primary itself is one of them and is
        // skipped.
        if (firstItem != null && sorted.size() > 1) {
            for (Iterator<LoaderEntry> iterator = sorted.iterator(); iterator.hasNext();){
                secondItem = iterator.next();
                // Skips the primary's own entry, and any null entry.
                if (secondItem == null || firstItem.equals(secondItem)) {
                    secondItem = null;
                    continue;
                }
                // Skips entries priced above the primary, so the runner-up is never more expensive
                // than the primary.
                if (firstItem.loader != null && secondItem.loader != null && firstItem.loader.getPrice() < secondItem.loader.getPrice()) {
                    secondItem = null;
                    continue;
                }

                // Skips entries that the scheduler reports as the same source pair with the
                // primary, under this request id.
                if (AdLoadScheduler.isSameSourcePair(requestId, firstItem.loader, secondItem.loader)) {
                    secondItem = null;
                    continue;
                }
                // The first entry passing all three tests becomes the runner-up and the search
                // stops. If none passes, secondaryLoader stays null.
                secondaryLoader = secondItem.loader;
                break;
            }
        }

        // 次优广告
        AdLoader[] adLoaders = new AdLoader[]{
                (AdLoader) null,
                secondaryLoader
        };

        // 防止自循环
        if (primaryLoader != null) {
            // If the primary is the loader already in use, only the runner-up is returned and
            // nothing is marked used.
            if (primaryLoader == currentLoader) {
                TextResolver.resolve("");
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1732262845640L) {
                    System.out.println(elapsed + "");
                }
                return adLoaders;
            }
            // 预加载模式：不比较；切换模式：价格低则只作为 sec，同价则比较 priority，cur >= sel 则不切换
            double selectedPrice = primaryLoader.getPrice();
            // The checks below match selectBestLoader, except that a rejected primary may be kept
            // as the runner-up instead of being dropped.
            String message = TextResolver.resolve("") +
                            primaryLoader.getPositionId() +
                            TextResolver.resolve("") + primaryLoader.getSourceName() +
                            TextResolver.resolve("") + selectedPrice;

            // 预加载模式且当前广告可用时不与当前广告比较
            if (isLaterBetterEnable && currentLoader != null && AdLoadCache.isAvailable(currentLoader)) {
                // The primary is accepted here without comparing it to the current loader's price
                // or rank.
                message = TextResolver.resolve("") + selectedPrice;
            } else {
                // 核心判断
                if (selectedPrice < currentPrice) {
                    // The primary is cheaper than the current loader, so it is not selected.
                    message = TextResolver.resolve("") + selectedPrice +
                                    TextResolver.resolve("") + currentPrice + TextResolver.resolve("");
                    // sec 处理：primary 低于当前但不同源时，保留为 sec
                    if (!AdLoadScheduler.isSameSourcePair(requestId, currentLoader, primaryLoader)) {
                        // If the cheaper primary comes from a different source than the current
                        // loader, it replaces the runner-up found by the set search.
                        secondaryLoader = primaryLoader;
                        adLoaders[1] = secondaryLoader;
                    }
                    long elapsed = System.currentTimeMillis() - start;
                    if (elapsed > 1732262845640L) {
                        System.out.println(elapsed + "");
                    }
                    return adLoaders;


                }
                // At equal price the primary needs a strictly higher getPriority rank than the
                // current loader to be selected.
                if (selectedPrice == currentPrice) {
                    int selectedPrio = AdLoaderSelector2.getPriority(primaryLoader);
                    int currentPrio = AdLoaderSelector2.getPriority(currentLoader);
                    // For example, two fresh loaders (9 against 9) keep the current one. The
                    // primary then becomes the runner-up if its source differs.
                    if (currentPrio >= selectedPrio) {
                        message = TextResolver.resolve("") +
                                        selectedPrice +
                                        TextResolver.resolve("") + primaryLoader.getSourceName() +
                                        TextResolver.resolve("") + currentLoader.getSourceName() +
                                        TextResolver.resolve("");
                        // sec 处理：选中的不优于当前但不同源时，保留为 sec
                        if (!AdLoadScheduler.isSameSourcePair(requestId, currentLoader, primaryLoader)) {
                            secondaryLoader = primaryLoader;
                            adLoaders[1] = secondaryLoader;
                        }
                        long elapsed = System.currentTimeMillis() - start;
                        if (elapsed > 1732262845640L) {
                            System.out.println(elapsed + "");
                        }
                        return adLoaders;

                    }
                }
            }

            // 标记为已使用

            if (!dryRun) {
                // As in selectBestLoader, marking happens only once the primary has passed every
                // check, and it is skipped when dryRun is set.
                primaryLoader.markUsed();
            }
            // Slot 0 is filled only on this accepted path. Every early return leaves it null.
            adLoaders[0] = primaryLoader;


        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1732262845640L) {
            System.out.println(elapsed + "");
        }
        // With no candidates at all, both slots of the returned array are null.
        return adLoaders;
    }

}
