/*
 * Contract for a cache of loaded ads that stores loaders in sets of AdCacheEntry keyed by position
 * type. Loaders are found by key, removed by instance and picked for a slot. Single-pick methods
 * return one AdLoader, while getLoaders and selectLoaders return arrays. Several lookups take a
 * nullable failed or current loader plus flags for skipping locks, checking the cache and
 * preloading; what those flags change is left to the implementation.
 */
package unnamed;

import androidx.annotation.Nullable;

import com.cyridor.yun.major.adcore.ad.data.PositionConfigBean;
import com.cyridor.yun.major.adcore.ad.loader.AdLoader;

import java.util.Collection;
import java.util.Set;
import java.util.SortedSet;

/**
 * 已加载广告的广告池：按键存取缓存的加载器，并为广告位（连同它的多竞价辅助位）挑出最好的加载器
 */
public interface AdLoaderFactory {

    Set<AdCacheEntry> getLoaderSet(String posType, boolean create);

    Set<AdCacheEntry> getLoadersByKey(String posType);

    void removeLoader(String posType, AdLoader loader);

    AdLoader selectLoader(PositionConfigBean positionConfig, @Nullable AdLoader failedLoader, boolean skipLock, boolean locked);

    AdLoader createLoader(String positionName, String appKey, int formatType);

    boolean containsLoader(String posType, PositionConfigBean positionConfig);

    AdLoader fetchLoader(String posType, @Nullable String adPrimaryAlias, @Nullable String adAlias, boolean create);

    AdLoader requestLoader(String positionType, @Nullable String appKey, @Nullable String appToken, @Nullable AdLoader superlo, boolean skipLock, boolean needCheck, boolean preload);

    boolean hasHandlerFor(String appKey, String formatType);

    AdLoader[] getLoaders(String positionType, @Nullable String appKey, @Nullable String appToken, @Nullable AdLoader superlo, boolean checkCache, boolean preload);

    AdLoader[] selectLoaders(PositionConfigBean positionConfig, @Nullable AdLoader failedLoader, boolean preload);

    void put(String positionType, AdLoader loader);

    Collection<? extends SortedSet<AdCacheEntry>> getAllLoaders();

    String describeLoaders(String key);

    AdLoader selectBestLoader(PositionConfigBean positionConfig, @Nullable AdLoader failedLoader, boolean checkCache, boolean forceRefresh, boolean preload);

    boolean checkBidConflict(PositionConfigBean positionConfig);
}
