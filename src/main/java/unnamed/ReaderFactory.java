/*
 * putLoader, storeLoader and discardLoader each take a position id with a loader. selectBestLoader
 * and pickLoader return one loader and selectLoaders returns an array, and each takes a nullable
 * fallback loader and a canShowCached flag. Entries come back as sets of AdCacheEntry, and
 * getAllSets returns a collection of sorted sets.
 */
package unnamed;

import androidx.annotation.Nullable;

import com.cyridor.yun.major.adcore.ad.data.PositionConfigBean;
import com.cyridor.yun.major.adcore.ad.loader.AdLoader;

import java.util.Collection;
import java.util.Set;
import java.util.SortedSet;

/**
 * 按广告位 id 存放已加载广告的广告池：存取缓存的加载器，为广告位（连同它的多竞价辅助位）挑出最好的加载器，
 * 并把价格达到预置价的移入预置价格池
 */
public interface ReaderFactory {

    boolean isAvailable(String posId);

    void putLoader(String posId, AdLoader loader);

    AdLoader selectBestLoader(PositionConfigBean adPositionInfo, @Nullable AdLoader defaultLoader, boolean canShowCached, boolean enableCache);

    AdLoader[] selectLoaders(PositionConfigBean adPositionInfo, @Nullable AdLoader defaultLoader, boolean canShowCached);

    void discardLoader(String posId, AdLoader loader);

    AdLoader createLoader(String adId, String positionId, int assets);

    void storeLoader(String adPositionId, AdLoader loader);

    Set<AdCacheEntry> loadEntries(String appId, boolean isReadCache);

    Set<AdCacheEntry> findEntries(String posId);

    AdLoader pickLoader(String adPositionId, @Nullable AdLoader loaderInfo, boolean canShowCached, boolean debugAd);

    void filterEntries(String adPositionId, ReaderFactory loaderPool);

    Collection<? extends SortedSet<AdCacheEntry>> getAllSets();
}
