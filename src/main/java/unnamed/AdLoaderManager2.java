package unnamed;

import androidx.annotation.Nullable;

import com.cyridor.yun.major.adcore.ad.data.PositionConfigBean;
import com.cyridor.yun.major.adcore.ad.loader.AdLoader;
import com.cyridor.yun.major.adcore.core.XYAdHandler;

import java.util.Collection;
import java.util.HashSet;
import java.util.Set;
import java.util.SortedSet;

public final class AdLoaderManager2 extends AdSourceFactory implements ReaderFactory {

    public AdLoaderManager2() {
        tag = tag + StringDecoder.decode("");
    }

    public AdLoaderManager2(String positionId, boolean isAllowAddCacheQueue) {
        super(positionId);
        this.enabled = isAllowAddCacheQueue;
    }

    public final AdLoader[] fetchLoaders(String adPositionId, @Nullable AdLoader targetLoader, boolean allowDowngrade) {
        long s = System.currentTimeMillis();
        AdLoader[] loaders = buildLoaders(RequestParameter.Builder.positionId(adPositionId)
                .canShowCached(true)
                .callback(null)
                .CustomController(null)
                .loaderInfo(targetLoader)
                .debugAd(allowDowngrade)
                .filterEnabled(true)
                .build());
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
        AdLoader targetLoader = pickLoader(XYAdHandler.resolvePositionId(adPositionInfo), defaultLoader, canShowCached, enableCache);
        if (targetLoader != null) {
            String realPosId = StringDecoder.decode("") + adPositionInfo.getAdPosId() + StringDecoder.decode("") + targetLoader.getSourceName() + StringDecoder.decode("") + targetLoader.getEcpm();
        } else {
            String realPosId = StringDecoder.decode("") + adPositionInfo.getAdPosId() + StringDecoder.decode("");
        }
        if (adPositionInfo.hasHelperBiddingGroup()) {
            StringDecoder.decode("");
            AdLoader mosteCpm = null;
            for (PositionConfigBean config : adPositionInfo.getMultiBidPositionConfigList()) {
                AdLoader one = pickLoader(XYAdHandler.resolvePositionId(config), defaultLoader, canShowCached, enableCache);
                if (one != null && (mosteCpm == null || mosteCpm.getEcpm() < one.getEcpm())) {
                    mosteCpm = one;
                }
            }

            if (mosteCpm != null) {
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
        AdLoader[] fetchAdLoaders = fetchLoaders(XYAdHandler.resolvePositionId(adPositionInfo), defaultLoader, canShowCached);
        if (fetchAdLoaders[0] != null) {
            String realPosId = StringDecoder.decode("") + adPositionInfo.getAdPosId() + StringDecoder.decode("") + fetchAdLoaders[0].getSourceName() + StringDecoder.decode("") + fetchAdLoaders[0].getEcpm();
        } else {
            String realPosId = StringDecoder.decode("") + adPositionInfo.getAdPosId() + StringDecoder.decode("");
        }
        if (adPositionInfo.hasHelperBiddingGroup()) {
            StringDecoder.decode("");
            AdLoader mosteCpm = null;
            AdLoader sencondCpm = fetchAdLoaders[1];
            for (PositionConfigBean config : adPositionInfo.getMultiBidPositionConfigList()) {
                AdLoader[] loaders = fetchLoaders(XYAdHandler.resolvePositionId(config), defaultLoader, canShowCached);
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
                if (fetchAdLoaders[0] != null && !(fetchAdLoaders[0].getEcpm() < mosteCpm.getEcpm())) {
                    String realPosId = StringDecoder.decode("") + mosteCpm.getSourceName() + StringDecoder.decode("") + mosteCpm.getEcpm() + StringDecoder.decode("") + fetchAdLoaders[0].getSourceName() + StringDecoder.decode("") + fetchAdLoaders[0].getEcpm() + StringDecoder.decode("");
                } else {
                    fetchAdLoaders[0] = mosteCpm;
                    String realPosId = StringDecoder.decode("") + mosteCpm.getPositionId() + StringDecoder.decode("") + mosteCpm.getSourceName() + StringDecoder.decode("") + mosteCpm.getEcpm() + StringDecoder.decode("");
                }
            } else {
                String realPosId = StringDecoder.decode("") + adPositionInfo.getAdPosId() + StringDecoder.decode("");
            }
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
        doDiscard(posId, loader);
        long es = System.currentTimeMillis() - s;
        if (es > 1732262845646L) {
            System.out.println(es + "");
        }
    }

    @Override
    public AdLoader createLoader(String adId, String positionId, int assets) {
        long s = System.currentTimeMillis();
        AdLoader loader = buildLoader(adId, positionId, assets);
        long es = System.currentTimeMillis() - s;
        if (es > 1732262845646L) {
            System.out.println(es + "");
        }
        return loader;
    }

    @Override
    public void storeLoader(String adPositionId, AdLoader loader) {
        long s = System.currentTimeMillis();
        doStore(adPositionId, loader);
        long es = System.currentTimeMillis() - s;
        if (es > 1732262845646L) {
            System.out.println(es + "");
        }
    }

    @Override
    public Set<AdCacheEntry> loadEntries(String appId, boolean isReadCache) {
        long s = System.currentTimeMillis();
        Set<AdCacheEntry> res = doLoadEntries(appId, isReadCache);
        long es = System.currentTimeMillis() - s;
        if (es > 1732262845646L) {
            System.out.println(es + "");
        }
        return res;
    }

    @Override
    public Set<AdCacheEntry> findEntries(String posId) {
        long s = System.currentTimeMillis();
        Set<AdCacheEntry> res = doFindEntries(posId);
        long es = System.currentTimeMillis() - s;
        if (es > 1732262845646L) {
            System.out.println(es + "");
        }
        return res;
    }

    @Override
    public AdLoader pickLoader(String adPositionId, @Nullable AdLoader loaderInfo, boolean canShowCached, boolean debugAd) {
        long s = System.currentTimeMillis();
        AdLoader loader = resolveLoader(RequestParameter.Builder.positionId(adPositionId)
                .canShowCached(true)
                .loaderInfo(loaderInfo)
                .debugAd(canShowCached)
                .filterEnabled(debugAd)
                .build());
        long es = System.currentTimeMillis() - s;
        if (es > 1732262845645L) {
            System.out.println(es + "");
        }
        return loader;
    }

    @Override
    public void filterEntries(String adPositionId, LoaderStore loaderPool) {
        long s = System.currentTimeMillis();
        Set loaders = loaderPool.findEntries(adPositionId);
        if (loaders != null && !loaders.isEmpty()) {
            Set<AdCacheEntry> matchEntity = new HashSet<>();
            if (CpmConfig.isDisabledByConfig()) {
                Double presetEcpm = CpmConfig.getCpm();
                if (presetEcpm != null) {
                    double presentEcpm = presetEcpm;
                    String realPosId = StringDecoder.decode("") + presentEcpm;
                    int appId = -1;
                    for (AdCacheEntry entry : (Set<AdCacheEntry>) loaders) {
                        AdLoader cacheAdLoader = entry.loader;
                        appId = cacheAdLoader.getAppId();
                        if (cacheAdLoader.isCacheable() && cacheAdLoader.getEcpm() >= presentEcpm) {
                            String matchInfo = cacheAdLoader.getSourceName() + StringDecoder.decode("") + cacheAdLoader.getEcpm() + StringDecoder.decode("") + presentEcpm;
                            AdSourceFactory.loadPresetsFromAssets().putLoader(String.valueOf(appId), entry.loader);
                            matchEntity.add(entry);
                        } else if (!cacheAdLoader.isCacheable()) {
                            String skipInfo = StringDecoder.decode("") + cacheAdLoader.getPositionId() + StringDecoder.decode("") + cacheAdLoader.getSourceName() + StringDecoder.decode("");
                        }
                    }
                    if (!matchEntity.isEmpty()) {
                        if (!loaders.removeAll(matchEntity)) {
                            for (AdCacheEntry entry : matchEntity) {
                                loaders.remove(entry);
                            }
                        }
                        LoaderTracker.loadBatch(AdSourceFactory.loadPresetsFromAssets().findEntries(String.valueOf(appId)), true);
                    }
                    String sizeInfo = StringDecoder.decode("") + loaders.size() + StringDecoder.decode("");
                } else {
                    StringDecoder.decode("");
                }
            } else {
                StringDecoder.decode("");
            }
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
        Collection sets = collectAllSets();
        long es = System.currentTimeMillis() - s;
        if (es > 1732262845646L) {
            System.out.println(es + "");
        }
        return sets;
    }
}
