/*
 * Adds timing around an ad loader cache manager: each ReaderFactory method hands off to a
 * base-class routine, measures it with System.currentTimeMillis, and prints the elapsed
 * milliseconds when they exceed a fixed threshold. Loader selection first looks up the position's
 * own cache key. When the position has a helper bidding group, it also queries each config in
 * getMultiBidPositionConfigList and keeps whichever loader has the higher ecpm. filterEntries
 * moves cached entries whose ecpm meets a preset value into the preset provider, then passes what
 * remains to applyFilter.
 */
package unnamed;

import androidx.annotation.Nullable;

import com.cyridor.yun.major.adcore.ad.data.PositionConfigBean;
import com.cyridor.yun.major.adcore.ad.loader.AdLoader;
import com.cyridor.yun.major.adcore.core.XYAdHandler;

import java.util.Collection;
import java.util.HashSet;
import java.util.Set;
import java.util.SortedSet;

public final class AdLoaderManager2 extends AdLoaderManager implements ReaderFactory {

    /**
     * Appends a decoded suffix to the inherited tag; no position id reaches the base constructor
     * here.
     */
    public AdLoaderManager2() {
        tag = tag + StringDecoder.decode("");
    }

    public AdLoaderManager2(String positionId, boolean isAllowAddCacheQueue) {
        // Binds to positionId through the base class, then keeps isAllowAddCacheQueue in the
        // inherited enabled field.
        super(positionId);
        this.enabled = isAllowAddCacheQueue;
    }

    /**
     * Builds a preload request with posId and vPosId cleared and allowDowngrade passed as
     * forceRefresh. loadLoaders then returns an array that selectLoaders reads at indices 0 and 1,
     * so it expects at least two slots.
     */
    public final AdLoader[] fetchLoaders(String adPositionId, @Nullable AdLoader targetLoader, boolean allowDowngrade) {
        long s = System.currentTimeMillis();
        AdLoader[] loaders = loadLoaders(AdRequest.AdRequestBuilder.of(adPositionId)
                .setEnabled(true)
                .setPosId(null)
                .setVPosId(null)
                .setLoader(targetLoader)
                .setForceRefresh(allowDowngrade)
                .setPreload(true)
                .build());
        // Timing only decides whether to print; the loaders are returned whatever the elapsed
        // value is.
        long es = System.currentTimeMillis() - s;
        if (es > 1732262845646L) {
            System.out.println(es + "");
        }
        return loaders;
    }

    @Override
    public boolean isAvailable(String posId) {
        long s = System.currentTimeMillis();
        boolean res = checkAvailable(posId);
        long es = System.currentTimeMillis() - s;
        if (es > 1732262845646L) {
            System.out.println(es + "");
        }
        return res;
    }

    @Override
    public void putLoader(String posId, AdLoader loader) {
        long s = System.currentTimeMillis();
        storeLoader(posId, loader);
        long es = System.currentTimeMillis() - s;
        if (es > 1732262845646L) {
            System.out.println(es + "");
        }
    }

    @Override
    public AdLoader selectBestLoader(PositionConfigBean adPositionInfo, @Nullable AdLoader defaultLoader, boolean canShowCached, boolean enableCache) {
        long s = System.currentTimeMillis();
        // The primary candidate comes from the position's own cache key. canShowCached becomes
        // forceRefresh and enableCache becomes preload in the request built by pickLoader.
        AdLoader targetLoader = pickLoader(cacheKey(adPositionInfo), defaultLoader, canShowCached, enableCache);
        if (targetLoader != null) {
            String realPosId = StringDecoder.decode("") + adPositionInfo.getAdPosId() + StringDecoder.decode("") + targetLoader.getSourceName() + StringDecoder.decode("") + targetLoader.getEcpm();
        } else {
            String realPosId = StringDecoder.decode("") + adPositionInfo.getAdPosId() + StringDecoder.decode("");
        }
        if (adPositionInfo.hasHelperBiddingGroup()) {
            StringDecoder.decode("");
            AdLoader mosteCpm = null;
            // A helper loader replaces the running best only with a strictly higher ecpm, so among
            // equal helpers the first one found wins.
            for (PositionConfigBean config : adPositionInfo.getMultiBidPositionConfigList()) {
                AdLoader one = pickLoader(cacheKey(config), defaultLoader, canShowCached, enableCache);
                if (one != null && (mosteCpm == null || mosteCpm.getEcpm() < one.getEcpm())) {
                    mosteCpm = one;
                }
            }

            if (mosteCpm != null) {
                // A tie keeps the primary loader. For example, primary 5 with helpers 3 and 8
                // yields the ecpm-8 helper, while primary 8 with helper 8 keeps the primary. With
                // no primary, any helper found is returned.
                if (targetLoader != null && !(targetLoader.getEcpm() < mosteCpm.getEcpm())) {
                    String realPosId = StringDecoder.decode("") + mosteCpm.getSourceName() + StringDecoder.decode("") + mosteCpm.getEcpm() + StringDecoder.decode("") + mosteCpm.getSourceName() + StringDecoder.decode("") + mosteCpm.getEcpm() + StringDecoder.decode("");
                } else {
                    String realPosId = StringDecoder.decode("") + mosteCpm.getPositionId() + StringDecoder.decode("") + mosteCpm.getSourceName() + StringDecoder.decode("") + mosteCpm.getEcpm() + StringDecoder.decode("");
                    targetLoader = mosteCpm;
                }
            } else {
                String realPosId = StringDecoder.decode("") + adPositionInfo.getAdPosId() + StringDecoder.decode("");
            }
        }
        long es = System.currentTimeMillis() - s;
        if (es > 1732262845645L) {
            System.out.println(es + "");
        }
        return targetLoader;
    }

    @Override
    public AdLoader[] selectLoaders(PositionConfigBean adPositionInfo, @Nullable AdLoader defaultLoader, boolean canShowCached) {
        long s = System.currentTimeMillis();
        // Slot 0 holds the best candidate for the position's own key and slot 1 a second
        // candidate; the returned array is the one fetchLoaders produced, changed in place.
        AdLoader[] fetchAdLoaders = fetchLoaders(cacheKey(adPositionInfo), defaultLoader, canShowCached);
        if (fetchAdLoaders[0] != null) {
            String realPosId = StringDecoder.decode("") + adPositionInfo.getAdPosId() + StringDecoder.decode("") + fetchAdLoaders[0].getSourceName() + StringDecoder.decode("") + fetchAdLoaders[0].getEcpm();
        } else {
            String realPosId = StringDecoder.decode("") + adPositionInfo.getAdPosId() + StringDecoder.decode("");
        }
        if (adPositionInfo.hasHelperBiddingGroup()) {
            StringDecoder.decode("");
            AdLoader mosteCpm = null;
            // Seeding with the primary slot 1 means a helper's slot-1 loader must beat it strictly
            // on ecpm to be chosen.
            AdLoader sencondCpm = fetchAdLoaders[1];
            for (PositionConfigBean config : adPositionInfo.getMultiBidPositionConfigList()) {
                AdLoader[] loaders = fetchLoaders(cacheKey(config), defaultLoader, canShowCached);
                // Slots 0 and 1 are upgraded independently: each helper's slot 0 competes only for
                // slot 0, and its slot 1 only for slot 1.
                if (loaders[0] != null
                        && (mosteCpm == null || mosteCpm.getEcpm() < loaders[0].getEcpm())) {
                    mosteCpm = loaders[0];
                }

                if (loaders[1] != null
                        && (sencondCpm == null || sencondCpm.getEcpm() < loaders[1].getEcpm())) {
                    sencondCpm = loaders[1];
                }
            }

            if (mosteCpm != null) {
                // Same tie rule as selectBestLoader: the primary slot 0 stays unless its ecpm is
                // strictly below the best helper's.
                if (fetchAdLoaders[0] != null && !(fetchAdLoaders[0].getEcpm() < mosteCpm.getEcpm())) {
                    String realPosId = StringDecoder.decode("") + mosteCpm.getSourceName() + StringDecoder.decode("") + mosteCpm.getEcpm() + StringDecoder.decode("") + fetchAdLoaders[0].getSourceName() + StringDecoder.decode("") + fetchAdLoaders[0].getEcpm() + StringDecoder.decode("");
                } else {
                    fetchAdLoaders[0] = mosteCpm;
                    String realPosId = StringDecoder.decode("") + mosteCpm.getPositionId() + StringDecoder.decode("") + mosteCpm.getSourceName() + StringDecoder.decode("") + mosteCpm.getEcpm() + StringDecoder.decode("");
                }
            } else {
                String realPosId = StringDecoder.decode("") + adPositionInfo.getAdPosId() + StringDecoder.decode("");
            }
            // sencondCpm differs from the primary slot 1 only when a helper beat it, or when the
            // primary slot 1 was null and a helper supplied one.
            if (sencondCpm != null && (fetchAdLoaders[1] == null || fetchAdLoaders[1].getEcpm() < sencondCpm.getEcpm())) {
                fetchAdLoaders[1] = sencondCpm;
            }
        }
        long es = System.currentTimeMillis() - s;
        if (es > 1732262845646L) {
            System.out.println(es + "");
        }
        return fetchAdLoaders;
    }

    @Override
    public void discardLoader(String posId, AdLoader loader) {
        long s = System.currentTimeMillis();
        removeEntry(posId, loader);
        long es = System.currentTimeMillis() - s;
        if (es > 1732262845646L) {
            System.out.println(es + "");
        }
    }

    @Override
    public AdLoader createLoader(String adId, String positionId, int assets) {
        long s = System.currentTimeMillis();
        AdLoader loader = attachLoader(adId, positionId, assets);
        long es = System.currentTimeMillis() - s;
        if (es > 1732262845646L) {
            System.out.println(es + "");
        }
        return loader;
    }

    @Override
    public void storeLoader(String adPositionId, AdLoader loader) {
        long s = System.currentTimeMillis();
        // super is needed: calling putLoader here would dispatch to this class's override, which
        // calls storeLoader again and never ends.
        super.putLoader(adPositionId, loader);
        long es = System.currentTimeMillis() - s;
        if (es > 1732262845646L) {
            System.out.println(es + "");
        }
    }

    @Override
    public Set<AdCacheEntry> loadEntries(String appId, boolean isReadCache) {
        long s = System.currentTimeMillis();
        Set<AdCacheEntry> res = queryLoaderSet(appId, isReadCache);
        long es = System.currentTimeMillis() - s;
        if (es > 1732262845646L) {
            System.out.println(es + "");
        }
        return res;
    }

    @Override
    public Set<AdCacheEntry> findEntries(String posId) {
        long s = System.currentTimeMillis();
        Set<AdCacheEntry> res = queryLoaders(posId);
        long es = System.currentTimeMillis() - s;
        if (es > 1732262845646L) {
            System.out.println(es + "");
        }
        return res;
    }

    @Override
    public AdLoader pickLoader(String adPositionId, @Nullable AdLoader loaderInfo, boolean canShowCached, boolean debugAd) {
        long s = System.currentTimeMillis();
        AdLoader loader = buildLoader(AdRequest.AdRequestBuilder.of(adPositionId)
                .setEnabled(true)
                .setLoader(loaderInfo)
                .setForceRefresh(canShowCached)
                .setPreload(debugAd)
                .build());
        long es = System.currentTimeMillis() - s;
        if (es > 1732262845645L) {
            System.out.println(es + "");
        }
        return loader;
    }

    @Override
    public void filterEntries(String adPositionId, ReaderFactory loaderPool) {
        long s = System.currentTimeMillis();
        // Entries come from the supplied pool, which need not be this manager; the raw Set is cast
        // to AdCacheEntry elements below.
        Set loaders = loaderPool.findEntries(adPositionId);
        if (loaders != null && !loaders.isEmpty()) {
            Set<AdCacheEntry> matchEntity = new HashSet<>();
            // Entries move only when sharing is enabled and a preset cpm exists; otherwise
            // matchEntity stays empty.
            if (AdConfigManager2.isShareEnabled()) {
                Double presetEcpm = AdConfigManager2.getCpm();
                if (presetEcpm != null) {
                    double presentEcpm = presetEcpm;
                    String realPosId = StringDecoder.decode("") + presentEcpm;
                    // Ends up holding the position type of the last entry iterated, valid or not,
                    // and that value keys the preset provider lookup in loadBatch.
                    int appId = -1;
                    for (AdCacheEntry entry : (Set<AdCacheEntry>) loaders) {
                        AdLoader cacheAdLoader = entry.loader;
                        appId = cacheAdLoader.getPositionType();
                        // A valid entry at or above the preset moves. With a preset of 2.0, a
                        // valid 1.5 stays, a valid 2.0 moves and an invalid 3.0 stays.
                        if (cacheAdLoader.isValid() && cacheAdLoader.getEcpm() >= presentEcpm) {
                            String matchInfo = cacheAdLoader.getSourceName() + StringDecoder.decode("") + cacheAdLoader.getEcpm() + StringDecoder.decode("") + presentEcpm;
                            AdLoaderManager.getPresetProvider().putLoader(String.valueOf(appId), entry.loader);
                            matchEntity.add(entry);
                        } else if (!cacheAdLoader.isValid()) {
                            String skipInfo = StringDecoder.decode("") + cacheAdLoader.getPositionId() + StringDecoder.decode("") + cacheAdLoader.getSourceName() + StringDecoder.decode("");
                        }
                    }
                    if (!matchEntity.isEmpty()) {
                        // If removeAll reports that the set did not change, each matched entry is
                        // removed one by one instead.
                        if (!loaders.removeAll(matchEntity)) {
                            for (AdCacheEntry entry : matchEntity) {
                                loaders.remove(entry);
                            }
                        }
                        // After a move, the preset provider's cached loaders for that position
                        // type are passed to loadBatch with a true flag.
                        AdLoadScheduler.loadBatch(AdLoaderManager.getPresetProvider().getCachedLoaders(String.valueOf(appId), true), true);
                    }
                    String sizeInfo = StringDecoder.decode("") + loaders.size() + StringDecoder.decode("");
                } else {
                    StringDecoder.decode("");
                }
            } else {
                StringDecoder.decode("");
            }
            // Runs whenever the pool had entries; it receives the reduced set plus the moved
            // entries, which is an empty set when nothing moved.
            applyFilter(adPositionId, loaders, matchEntity);
        } else {
            String realPosId = StringDecoder.decode("") + adPositionId + StringDecoder.decode("");
        }
        long es = System.currentTimeMillis() - s;
        if (es > 1732262845646L) {
            System.out.println(es + "");
        }
    }

    @Override
    public Collection<? extends SortedSet<AdCacheEntry>> getAllSets() {
        long s = System.currentTimeMillis();
        // The raw collection from queryAll is returned as sets of AdCacheEntry without a check.
        Collection sets = queryAll();
        long es = System.currentTimeMillis() - s;
        if (es > 1732262845646L) {
            System.out.println(es + "");
        }
        return sets;
    }
}
