/*
 * Wraps the position-keyed ad loader cache inherited from AdLoaderManager behind the
 * AdLoaderFactory interface, and most methods put a decoded prefix in front of the incoming
 * position type before calling a base-class operation. Request-style calls are packed into an
 * AdRequest through its builder and handed to buildLoader or loadLoaders. The bidding methods
 * query a main position and then each helper position in its multi-bid list, and they keep
 * whichever loader reports the higher eCPM. Apart from the constructor, every public method times
 * itself with System.currentTimeMillis and prints the elapsed milliseconds only when they exceed a
 * fixed constant.
 */
package unnamed;

import android.text.TextUtils;
import android.util.Pair;

import androidx.annotation.Nullable;

import com.cyridor.yun.major.adcore.ad.data.PositionConfigBean;
import com.cyridor.yun.major.adcore.ad.loader.AdLoader;
import com.cyridor.yun.major.adcore.core.XYAdHandler;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.List;
import java.util.NavigableSet;
import java.util.Set;
import java.util.SortedSet;

/**
 * Declares no fields of its own. The loaderCache map and the tag it uses come from
 * AdLoaderManager, so any change to how keys are stored must stay in step with that base class.
 */
public final class AdLoaderCache extends AdLoaderManager implements AdLoaderFactory {

    public AdLoaderCache() {
        // Appends a decoded suffix to the inherited tag. This runs after the superclass
        // constructor, so the base class has already set up its fields.
        tag = tag + StringDecoder.decode("");
    }

    @Override
    public Set<AdCacheEntry> getLoaderSet(String posType, boolean create) {
        // Wall-clock timing wraps the delegate call. The same start/spend/print pattern repeats in
        // each method below, and it never alters the value returned.
        long start = System.currentTimeMillis();
        // The key is the decoded prefix followed by posType, so callers pass the bare position
        // type. The create flag goes through to queryLoaderSet unchanged.
        Set<AdCacheEntry> queryLoaderSet = queryLoaderSet(StringDecoder.decode("") + posType, create);
        long spend = System.currentTimeMillis() - start;
        if (spend > 1732262845648L) {
            System.out.println(spend+"");
        }
        return queryLoaderSet;
    }

    @Override
    public Set<AdCacheEntry> getLoadersByKey(String posType) {
        long start = System.currentTimeMillis();
        // Uses the same prefixed key as getLoaderSet but calls queryLoaders, which takes no create
        // flag.
        Set<AdCacheEntry> queryLoaders = queryLoaders(StringDecoder.decode("") + posType);
        long spend = System.currentTimeMillis() - start;
        if (spend > 1732262845647L) {
            System.out.println(spend+"");
        }
        return queryLoaders;
    }

    public void addLoader(String posType, AdLoader loader) {
        long start = System.currentTimeMillis();
        // The loader is flagged as cached before putLoader stores it, so it already carries the
        // flag when it becomes reachable under the key.
        loader.markCached();
        putLoader(StringDecoder.decode("") + posType, loader);
        long spend = System.currentTimeMillis() - start;
        if (spend > 1732262845647L) {
            System.out.println(spend+"");
        }
    }

    @Override
    public void removeLoader(String posType, AdLoader loader) {
        long start = System.currentTimeMillis();
        // Removal builds its key the same way as addLoader, so a loader is found only when the
        // bare posType matches the one it was added with.
        removeEntry(StringDecoder.decode("") + posType, loader);
        long spend = System.currentTimeMillis() - start;
        if (spend > 1732262845647L) {
            System.out.println(spend+"");
        }
    }

    @Override
    public AdLoader selectLoader(PositionConfigBean positionConfig, @Nullable AdLoader failedLoader, boolean skipLock, boolean locked) {
        long start = System.currentTimeMillis();
        // Delegates with checkCache fixed to false, skipLock passed as forceRefresh and locked
        // passed as preload. The main position is therefore requested without a cache check, while
        // helper positions inside selectBestLoader still get one.
        AdLoader superlo = selectBestLoader(positionConfig, failedLoader, false, skipLock, locked);
        long spend = System.currentTimeMillis() - start;
        if (spend > 1732262845647L) {
            System.out.println(spend+"");
        }
        return superlo;
    }

    @Override
    public AdLoader createLoader(String positionName, String appKey, int formatType) {
        long start = System.currentTimeMillis();
        // attachLoader receives the prefixed position name, and appKey and formatType pass through
        // unchanged.
        AdLoader superlo = attachLoader(StringDecoder.decode("") + positionName,appKey,formatType);
        long spend = System.currentTimeMillis() - start;
        if (spend > 1732262845647L) {
            System.out.println(spend+"");
        }
        return superlo;
    }

    @Override
    public boolean containsLoader(String posType, PositionConfigBean positionConfig) {
        long start = System.currentTimeMillis();
        // containsBean receives the prefixed key together with the unchanged config.
        boolean result = containsBean(StringDecoder.decode("") + posType, positionConfig);
        long spend = System.currentTimeMillis() - start;
        if (spend > 1732262845647L) {
            System.out.println(spend+"");
        }
        return result;
    }

    @Override
    public AdLoader fetchLoader(String posType, @Nullable String adPrimaryAlias, @Nullable String adAlias, boolean create) {
        long start = System.currentTimeMillis();
        // Builds an enabled request: the primary alias becomes posId, the secondary alias becomes
        // vPosId, and create becomes the preload flag. The loader, cache-check and force-refresh
        // settings stay at the builder's defaults.
        AdLoader build = buildLoader(AdRequest.AdRequestBuilder.of(StringDecoder.decode("") + posType)
                .setEnabled(true)
                .setPosId(adPrimaryAlias)
                .setVPosId(adAlias)
                .setPreload(create)
                .build());
        long spend = System.currentTimeMillis() - start;
        if (spend > 1732262845647L) {
            System.out.println(spend+"");
        }
        return build;
    }


    @Override
    public AdLoader requestLoader(String positionType, @Nullable String appKey, @Nullable String appToken, @Nullable AdLoader superlo, boolean skipLock, boolean needCheck, boolean preload) {
        long start = System.currentTimeMillis();
        // Maps appKey to posId, appToken to vPosId, superlo to the loader, needCheck to checkCache
        // and skipLock to forceRefresh. buildLoader then yields a single loader, and callers here
        // check that loader for null.
        AdLoader loadLoaders = buildLoader(AdRequest.AdRequestBuilder.of(StringDecoder.decode("") + positionType).setEnabled(true)
                .setPosId(appKey)
                .setVPosId(appToken)
                .setLoader(superlo)
                .setCheckCache(needCheck)
                .setForceRefresh(skipLock)
                .setPreload(preload).build());
        long spend = System.currentTimeMillis() - start;
        if (spend > 1732262845647L) {
            System.out.println(spend+"");
        }
        return loadLoaders;
    }

    @Override
    public boolean hasHandlerFor(String appKey, String formatType) {
        long start = System.currentTimeMillis();
        // A null format type cannot form the lookup key, so the method answers false before
        // touching the cache.
        if (formatType == null) {
            long spend = System.currentTimeMillis() - start;
            if (spend > 1732262845647L) {
                System.out.println(spend+"");
            }
            return false;
        }
        String positionBuilder = StringDecoder.decode("") + appKey + StringDecoder.decode("") + formatType
                + StringDecoder.decode("");
        String logicalPositionName = StringDecoder.decode("") + formatType;
        // Only the key built from formatType is looked up. appKey is not part of the key; it is
        // matched later against each handler's position id.
        if (loaderCache.containsKey(logicalPositionName)) {
            Set<AdCacheEntry> loaders = loaderCache.get(logicalPositionName);
            if (loaders != null && !loaders.isEmpty()) {
                // The stored set is passed to pruneEntries only when it is non-empty. The scan
                // below iterates that same set object, so anything pruneEntries removes from it is
                // not tested.
                pruneEntries(loaders);
            }
            if (DebugConfig.isDebug()) {
                String worldBuilder = StringDecoder.decode("") + logicalPositionName
                        + StringDecoder.decode("")
                        +loaders.toString();
            }
            Set<AdCacheEntry> filteredLoaders;
            // When the config manager reports forbidden, the loaders for which isExcluded is false
            // are copied into a fresh HashSet, which leaves the cached set itself untouched.
            // Otherwise the cached set is scanned directly.
            if (AdConfigManager2.getInstance().isForbidden()) {
                filteredLoaders = new HashSet<>();
                for (AdCacheEntry cacheEntry : loaders) {
                    if (!isExcluded(cacheEntry.loader)) {
                        filteredLoaders.add(cacheEntry);
                    }
                }
            } else {
                filteredLoaders = loaders;
            }
            // Returns true at the first loader whose handler position id equals appKey, and skips
            // loaders without a handler. Example: with handlers for ids A and B, appKey B gives
            // true, while appKey C falls through to false.
            for (AdCacheEntry cacheEntry : filteredLoaders) {
                XYAdHandler handler = cacheEntry.loader.getAdHandler();
                if (null != handler) {
                    if (handler.getPositionId().equals(appKey)) {
                        long spend = System.currentTimeMillis() - start;
                        if (spend > 1732262845647L) {
                            System.out.println(spend+"");
                        }
                        return true;
                    }
                }
            }
        } else {
            if (DebugConfig.isDebug()) {
                String messageBuffer = StringDecoder.decode("") + logicalPositionName + StringDecoder.decode("");
            }
        }
        long spend = System.currentTimeMillis() - start;
        if (spend > 1732262845647L) {
            System.out.println(spend+"");
        }
        return false;
    }

    @Override
    public AdLoader[] getLoaders(String positionType, @Nullable String appKey, @Nullable String appToken, @Nullable AdLoader superlo, boolean checkCache, boolean preload) {
        long start = System.currentTimeMillis();
        // The preload parameter goes to setForceRefresh, the request's preload is always true, and
        // checkCache maps straight across. selectLoaders reads the returned array as two slots,
        // index 0 and index 1.
        AdLoader[] adLoaders = loadLoaders(AdRequest.AdRequestBuilder.of(StringDecoder.decode("") + positionType).setEnabled(true)
                .setPosId(appKey)
                .setVPosId(appToken)
                .setLoader(superlo)
                .setCheckCache(checkCache)
                .setForceRefresh(preload)
                .setPreload(true).build());
        long spend = System.currentTimeMillis() - start;
        if (spend > 1732262845647L) {
            System.out.println(spend+"");
        }
        return adLoaders;
    }

    @Override
    public AdLoader[] selectLoaders(PositionConfigBean positionConfig, @Nullable AdLoader failedLoader, boolean preload) {
        long start = System.currentTimeMillis();
        // A null config returns null rather than an array, so callers must check the whole result
        // before indexing into it.
        if (null == positionConfig) {
            long spend = System.currentTimeMillis() - start;
            if (spend > 1732262845647L) {
                System.out.println(spend+"");
            }
            return null;
        }
        // The main position is fetched with checkCache false, while each helper below is fetched
        // with it true.
        AdLoader[] loaders = getLoaders(
                String.valueOf(positionConfig.getAdPositionType()),
                positionConfig.getAdPosId(),
                positionConfig.getVAdPosId(),
                failedLoader,
                false,
                preload);
        if (loaders[0] != null) {
            String logForBiddigBuffer = StringDecoder.decode("") + positionConfig.getAdPosId() + StringDecoder.decode("")
                    + loaders[0].getPositionId() + StringDecoder.decode("")
                    + loaders[0].getEcpm();
        } else {
            String logForBiddigBuffer = StringDecoder.decode("") + positionConfig.getAdPosId()
                    + StringDecoder.decode("");
        }
        // Each slot is filled separately. Slot 0 and slot 1 each end up holding the highest-eCPM
        // loader found across the main result and every helper result for that slot.
        if (positionConfig.hasHelperBiddingGroup()) {
            StringDecoder.decode("");
            AdLoader helperLoader = null;
            // The slot 1 candidate starts from the main result, so a helper replaces it only by
            // beating it. The slot 0 candidate starts empty and is compared with the main loader
            // only after the loop.
            AdLoader secondPriorityHelperLoader = loaders[1];
            List<PositionConfigBean> helpers = positionConfig.getMultiBidPositionConfigList();
            for (PositionConfigBean helperConfig : helpers) {
                AdLoader[] helperSuperLoaders = getLoaders(
                        String.valueOf(helperConfig.getAdPositionType()),
                        helperConfig.getAdPosId(),
                        helperConfig.getVAdPosId(),
                        failedLoader,
                        true,
                        preload);
                if (helperSuperLoaders[0] != null) {
                    if (null == helperLoader) {
                        helperLoader = helperSuperLoaders[0];
                    } else {
                        // The strict less-than keeps the earliest helper when eCPMs tie. Example:
                        // helper eCPMs of 3, 7 and 7 in list order leave the first loader with
                        // eCPM 7 chosen.
                        if (helperLoader.getEcpm() < helperSuperLoaders[0].getEcpm()) {
                            helperLoader = helperSuperLoaders[0];
                        }
                    }
                }
                if (helperSuperLoaders[1] != null) {
                    if (secondPriorityHelperLoader == null) {
                        secondPriorityHelperLoader = helperSuperLoaders[1];
                    } else {
                        // Same strict rule for slot 1: a later helper must beat the current
                        // candidate, not merely equal it.
                        if (secondPriorityHelperLoader.getEcpm() < helperSuperLoaders[1].getEcpm()) {
                            secondPriorityHelperLoader = helperSuperLoaders[1];
                        }
                    }
                }
            }
            if (helperLoader != null) {
                // The helper takes slot 0 when the main slot is empty or has a strictly lower
                // eCPM. Example: main 5 and best helper 7 put the helper in slot 0, while main 7
                // and helper 7 keep the main loader.
                if (loaders[0] == null || loaders[0].getEcpm() < helperLoader.getEcpm()) {
                    loaders[0] = helperLoader;
                    String logForBiddigBuffer = StringDecoder.decode("") + loaders[0].getSource()
                            + StringDecoder.decode("") + loaders[0].getPositionId() + StringDecoder.decode("")
                            + loaders[0].getEcpm() + StringDecoder.decode("");
                } else {
                    String logForBiddigBuffer = StringDecoder.decode("")
                            + helperLoader.getPositionId() + StringDecoder.decode("") + helperLoader.getEcpm()
                            + StringDecoder.decode("")
                            + loaders[0].getPositionId() + StringDecoder.decode("")
                            + loaders[0].getEcpm()
                            + StringDecoder.decode("");
                }
            } else {
                String logForBiddigBuffer = StringDecoder.decode("") + positionConfig.getAdPosId()
                        + StringDecoder.decode("");
            }
            if (secondPriorityHelperLoader != null) {
                // Because the candidate began as loaders[1], slot 1 changes only if a helper beat
                // it or the main slot was null. Example: main slot 1 at 4 and helpers offering 2
                // and 6 leave the loader with eCPM 6 in slot 1.
                if (loaders[1] == null || loaders[1].getEcpm() < secondPriorityHelperLoader.getEcpm()) {
                    loaders[1] = secondPriorityHelperLoader;
                }
            }
        }
        long spend = System.currentTimeMillis() - start;
        if (spend > 1732262845647L) {
            System.out.println(spend+"");
        }
        // Either slot can still be null when no position produced a loader for it.
        return loaders;
    }

    @Override
    public void put(String positionType, AdLoader loader) {
        long start = System.currentTimeMillis();
        // Routes through addLoader, so loaders stored via put are also marked cached and stored
        // under the prefixed key.
        addLoader(positionType, loader);
        long spend = System.currentTimeMillis() - start;
        if (spend > 1732262845647L) {
            System.out.println(spend+"");
        }
    }

    @Override
    public Collection<? extends SortedSet<AdCacheEntry>> getAllLoaders() {
        long start = System.currentTimeMillis();
        // Returns the collection of sorted sets from queryAll as is, with no key argument and no
        // filtering here.
        Collection<? extends SortedSet<AdCacheEntry>> queryAll = queryAll();
        long spend = System.currentTimeMillis() - start;
        if (spend > 1732262845648L) {
            System.out.println(spend+"");
        }
        return queryAll;
    }

    @Override
    public String describeLoaders(String key) {
        long start = System.currentTimeMillis();
        // The buffer starts with decoded text, so an unknown key returns that text alone instead
        // of null.
        StringBuilder cacheBuffer = new StringBuilder(StringDecoder.decode(""));
        String cacheKey = StringDecoder.decode("") + key;
        NavigableSet<AdCacheEntry> cacheEntries = loaderCache.get(cacheKey);
        if (cacheEntries != null) {
            cacheBuffer.append(StringDecoder.decode("")).append(cacheKey).append(StringDecoder.decode(""));
            // Position ids are appended in the set's own navigable order, each followed by a
            // decoded separator.
            for (AdCacheEntry entry : cacheEntries) {
                cacheBuffer.append(entry.loader.getPositionId());
                cacheBuffer.append(StringDecoder.decode(""));
            }
        }
        String describeLoaders = cacheBuffer.toString();
        long spend = System.currentTimeMillis() - start;
        if (spend > 1732262845648L) {
            System.out.println(spend+"");
        }
        return describeLoaders;
    }

    @Override
    public AdLoader selectBestLoader(PositionConfigBean positionConfig, @Nullable AdLoader failedLoader, boolean checkCache, boolean forceRefresh, boolean preload) {
        long start = System.currentTimeMillis();
        if (positionConfig == null) {
            long spend = System.currentTimeMillis() - start;
            if (spend > 1732262845647L) {
                System.out.println(spend+"");
            }
            return null;
        }
        // The main position uses the caller's checkCache flag, while each helper below is
        // requested with the cache check forced on.
        AdLoader mainLoader = requestLoader(
                String.valueOf(positionConfig.getAdPositionType()),
                positionConfig.getAdPosId(),
                positionConfig.getVAdPosId(),
                failedLoader,
                forceRefresh,
                checkCache,
                preload);
        if (mainLoader != null) {
            String logForBiddigBuffer = StringDecoder.decode("") + positionConfig.getAdPosId() + StringDecoder.decode("")
                    + mainLoader.getPositionId() + StringDecoder.decode("")
                    + mainLoader.getEcpm();
        } else {
            String logForBiddigBuffer = StringDecoder.decode("") + positionConfig.getAdPosId()
                    + StringDecoder.decode("");
        }
        if (positionConfig.hasHelperBiddingGroup()) {
            StringDecoder.decode("");
            AdLoader bestHelperLoader = null;
            List<PositionConfigBean> helpers = positionConfig.getMultiBidPositionConfigList();

            for (PositionConfigBean helperConfig : helpers) {
                AdLoader loader = requestLoader(
                        String.valueOf(helperConfig.getAdPositionType()),
                        helperConfig.getAdPosId(),
                        helperConfig.getVAdPosId(),
                        failedLoader,
                        forceRefresh,
                        true,
                        preload);

                if (loader != null) {
                    if (bestHelperLoader == null) {
                        bestHelperLoader = loader;
                    } else {
                        // Among helpers with equal eCPM, the first one found stays the best.
                        if (bestHelperLoader.getEcpm() < loader.getEcpm())
                            bestHelperLoader = loader;
                    }
                }
            }

            if (bestHelperLoader != null) {
                // The main loader stays when it exists and its eCPM is not lower than the best
                // helper's; a null main loader is replaced by any helper found. Example: main 5
                // and helper 5 keep main, while main 4 and helper 5 return the helper.
                if (mainLoader!=null && !(mainLoader.getEcpm() < bestHelperLoader.getEcpm())) {
                    String logForBiddigBuffer = StringDecoder.decode("")
                            + bestHelperLoader.getPositionId() + StringDecoder.decode("") + bestHelperLoader.getEcpm()
                            + StringDecoder.decode("")
                            + mainLoader.getPositionId() + StringDecoder.decode("")
                            + mainLoader.getEcpm()
                            + StringDecoder.decode("");
                } else {
                    mainLoader = bestHelperLoader;
                    String logForBiddigBuffer = StringDecoder.decode("") + mainLoader.getSource()
                            + StringDecoder.decode("") + mainLoader.getPositionId() + StringDecoder.decode("")
                            + mainLoader.getEcpm() + StringDecoder.decode("");
                }

            } else {
                String logForBiddigBuffer = StringDecoder.decode("") + positionConfig.getAdPosId()
                        + StringDecoder.decode("");
            }

        }
        long spend = System.currentTimeMillis() - start;
        if (spend > 1732262845647L) {
            System.out.println(spend+"");
        }
        // The result is null only when neither the main request nor any helper request yielded a
        // loader.
        return mainLoader;
    }

    @Override
    public boolean checkBidConflict(PositionConfigBean positionConfig) {
        long start = System.currentTimeMillis();
        if (null == positionConfig) {
            long spend = System.currentTimeMillis() - start;
            if (spend > 1732262845647L) {
                System.out.println(spend+"");
            }
            return false;
        }
        List<Pair<String, String>> appKeys = new ArrayList<>();
        String appKey;
        // Uses getVAdPosId when it is non-empty and getAdPosId otherwise. The same rule is applied
        // to each helper below, so every pair carries the id that hasHandlerFor compares with
        // handler position ids.
        if (!TextUtils.isEmpty(positionConfig.getVAdPosId())) {
            appKey = positionConfig.getVAdPosId();
        } else {
            appKey = positionConfig.getAdPosId();
        }
        appKeys.add(new Pair<>(appKey, String.valueOf(positionConfig.getAdPositionType())));

        // Helpers are read from getMultiBidPositionConfigList without the hasHelperBiddingGroup
        // check that the selection methods make.
        for(PositionConfigBean helperConfig : positionConfig.getMultiBidPositionConfigList()) {
            if (!TextUtils.isEmpty(helperConfig.getVAdPosId())) {
                appKey = helperConfig.getVAdPosId();
            } else {
                appKey = helperConfig.getAdPosId();
            }
            appKeys.add(new Pair<>(appKey, String.valueOf(helperConfig.getAdPositionType())));
        }

        boolean conflict = false;

        for (Pair<String, String> app : appKeys) {
            // Pairs are checked in list order, main position first, and each one is tested as
            // appKey and formatType against the cached handlers.
            conflict |= hasHandlerFor(app.first, app.second);
            StringDecoder.decode("");
            StringBuilder logForBiddigBuffer = new StringBuilder(StringDecoder.decode(""));
            logForBiddigBuffer.append(app.first).append(StringDecoder.decode(""))
                    .append(StringDecoder.decode(conflict ? "" : ""))
                    .append(StringDecoder.decode(""));
            // Stops at the first pair that already has a handler, so true means at least one
            // position matched, while false means every pair was checked without a match.
            if(conflict){
                break;
            }
        }
        long spend = System.currentTimeMillis() - start;
        if (spend > 1732262845647L) {
            System.out.println(spend+"");
        }
        return conflict;
    }

}
