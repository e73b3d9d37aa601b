/*
 * Turns one ad position's configuration into a ranked list of ad loaders, off the caller's thread.
 * loadAds queues sortAndDeliver on AdExecutor, which wraps each configured item in an
 * AdRequestHolder, sorts the holders by eCPM from highest to lowest and gives each a rank. It then
 * asks AdLoadHelper for one loader per holder, keeps only the holders that got a loader, and
 * registers each loader with the data source. The result is an unmodifiable list handed to the
 * caller's callback through AdExecutor.post. config is read when the queued work runs, and it must
 * be non-null by then.
 */
package unnamed;

import android.text.TextUtils;

import androidx.annotation.MainThread;
import androidx.annotation.Nullable;

import com.cyridor.yun.major.adcore.ad.data.PositionConfigBean;
import com.cyridor.yun.major.adcore.ad.loader.AdLoader;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class AdPositionLoader implements AdListLoader {
    /**
     * Set from the constructor's isPreload argument; buildResult copies it into the request
     * parameters as the preload flag.
     */
    public boolean forceRefresh;
    public PositionConfigBean config;
    /**
     * Supplies the priority, place id, source key, context, handler and request config used while
     * loading, and receives every created loader through addLoader.
     */
    public AdLoaderChain dataSource;
    public AdLoadParams callback;
    /**
     * Set by setKeys and used only as a prefix for the message strings built in this class.
     */
    public String positionKey;
    public String pageId;


    public AdPositionLoader(AdLoaderChain provider, PositionConfigBean config, AdLoadParams adLoadEntity, boolean isPreload) {
        this.forceRefresh = isPreload;
        this.config = config;
        this.dataSource = provider;
        this.callback = adLoadEntity;
    }

    /**
     * Runs on the AdExecutor worker. It wraps the config items, sorts them, ranks them and loads
     * them, all on that worker, and then delivers the resulting list.
     */
    private void sortAndDeliver(ResultCallback5 adLoaderList) {
        long start = System.currentTimeMillis();
        String msg = positionKey + StringDecoder.decode("");
        // Ranks must come after sorting, because assignRanks compares each price only with the one
        // just before it.
        List<AdRequestHolder> orderedItems = assignRanks(sortList(wrapConfigItems(), new EcpmComparator()));
        msg = positionKey + StringDecoder.decode("") + orderedItems.size();
        List<AdRequestHolder> result = collectLoaders(orderedItems);
        // The callback runs inside the task passed to AdExecutor.post, apart from the loading work
        // done above.
        AdExecutor.post(() -> {
            long callbackStart = System.currentTimeMillis();
            adLoaderList.onResult(result);
            long callbackElapsed = System.currentTimeMillis() - callbackStart;
            if (callbackElapsed > 1732262845639L) {
                System.out.println(callbackElapsed + "");
            }
        });
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1732262845639L) {
            System.out.println(elapsed + "");
        }
    }

    


    @Override
    public void setConfig(PositionConfigBean config) {
        long start = System.currentTimeMillis();
        this.config = config;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1732262845638L) {
            System.out.println(elapsed + "");
        }
    }

    @Override
    public void loadAds(@MainThread ResultCallback5<List<AdRequestHolder>> adLoaderList) {
        long start = System.currentTimeMillis();
        AdExecutor.execute(() -> {
            sortAndDeliver(adLoaderList);
        });
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1732262845638L) {
            System.out.println(elapsed + "");
        }
    }

    


    /**
     * Sorts the given list in place and returns that same list object.
     */
    public List<AdRequestHolder> sortList(List<AdRequestHolder> items, Comparator<AdRequestHolder> comparator) {
        long start = System.currentTimeMillis();
        // The given comparator is not used; items are always ordered by eCPM, highest first
        Collections.sort(items, new EcpmComparator());
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1732262845638L) {
            System.out.println(elapsed + "");
        }
        return items;
    }

    /**
     * Loads each holder in order, drops those that got no loader, and returns the rest in the same
     * order. This is the step where loaders are created and registered with the data source.
     */
    public List<AdRequestHolder> collectLoaders(List<AdRequestHolder> items) {
        long start = System.currentTimeMillis();
        String msg = positionKey + StringDecoder.decode("");
        // One bid cache slot, chosen by the data source's priority, is shared by every item in
        // this pass.
        AdConfigResponse.BidCacheConfig bidCacheConfig = AdConfigManager2.getInstance().getSlot(dataSource.getPriority());
        // Request options exist only in debug builds; in other builds loadItem receives null here.
        AdRequestOptions options = AppBootstrap2.isDebugBuild() ? new AdRequestOptions() : null;
        AdReportSession postback = new AdReportSession(dataSource.getPlaceId());

        boolean invokeReport = false;
        List<AdRequestHolder> result = new ArrayList<>();

        // A single parameter object is built once and passed to every item's load.
        AdLoadHelper.AdRequestParams loadExtras = buildResult();

        // 批量-》单选 加载广告
        for (AdRequestHolder wrap : items) {
            AdLoadHelper.LoadResult loadResult = loadItem(wrap.positionConfig,
                    bidCacheConfig, loadExtras, options);

            // invokeReport becomes true if at least one load result has success set; a single
            // event is then sent after the loop.
            invokeReport |= loadResult.success;
            AdLoader loader = loadResult.loader;
            // A holder without a loader is skipped, so the result can be shorter than the input;
            // for example, 4 items with 1 failure give 3 holders.
            if (loader == null) {
                continue;
            }

            // The loader is bound first, so the rank is already on it when it is recorded and
            // registered.
            bindLoader(wrap, loader);

            result.add(wrap);

            postback.record(loader);

            dataSource.addLoader(loader);
        }

        if (invokeReport) {
            AdEventTracker.trackError(AppBootstrap2.getApp(), StringDecoder.decode(""));
        }

        if (DebugConfig.isEnabled() && result.size() > 0) {
            for (AdRequestHolder item : result) {
                String debugMsg = positionKey + StringDecoder.decode("") +
                        item.positionConfig.getAdId()+
                        StringDecoder.decode("") +
                        item.adLoader.getSourceName() + StringDecoder.decode("") + item.adLoader.rankIndex + StringDecoder.decode("");
            }
        }
        // Callers get a read-only view, so the delivered list cannot be changed through it.
        List<AdRequestHolder> readOnlyResult = Collections.unmodifiableList(result);

        reportLoaded(readOnlyResult);

        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1732262845639L) {
            System.out.println(elapsed + "");
        }
        return readOnlyResult;
    }

    /**
     * Delegates to AdLoadHelper.loadSingleAd and returns its result unchanged on both paths; a
     * null loader is passed back for collectLoaders to skip.
     */
    public AdLoadHelper.LoadResult loadItem(PositionConfigBean.PositionConfigItem config, AdConfigResponse.BidCacheConfig bidCacheConfig, AdLoadHelper.AdRequestParams params, @Nullable NullableHint wrapPostback) {
        long start = System.currentTimeMillis();
        AdLoadHelper.LoadResult loadResult = AdLoadHelper.loadSingleAd(params, config, bidCacheConfig, wrapPostback);
        if (loadResult.loader == null) {
            if (!TextUtils.isEmpty(loadResult.message)) {
                String msg = positionKey + loadResult.message;
            }
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1732262845639L) {
                System.out.println(elapsed + "");
            }
            return loadResult;
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1732262845639L) {
            System.out.println(elapsed + "");
        }
        return loadResult;
    }

    /**
     * Makes one new holder per configured item, in configuration order; a null or empty item list
     * gives an empty list.
     */
    public List<AdRequestHolder> wrapConfigItems() {
        long start = System.currentTimeMillis();
        List<AdRequestHolder> result = new ArrayList<>();
        ArrayList<PositionConfigBean.PositionConfigItem> items = config.getAdConfig();
        if (items != null && items.size() > 0) {
            for (PositionConfigBean.PositionConfigItem configItem : items) {
                AdRequestHolder loadConfig = new AdRequestHolder();
                loadConfig.positionConfig = configItem;
                result.add(loadConfig);
            }
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1732262845638L) {
            System.out.println(elapsed + "");
        }
        return result;
    }

    @Override
    public void setKeys(String pageId, String positionKey) {
        long start = System.currentTimeMillis();
        this.positionKey = positionKey;
        this.pageId = pageId;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1732262845638L) {
            System.out.println(elapsed + "");
        }
    }


    /**
     * Copies the holder's rank, kept in retryCount, onto the loader's rankIndex and links the
     * loader to the holder.
     */
    public void bindLoader(AdRequestHolder wrap, AdLoader loader) {
        long start = System.currentTimeMillis();
        loader.rankIndex = wrap.retryCount;
        wrap.adLoader = loader;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1732262845639L) {
            System.out.println(elapsed + "");
        }
    }

    /**
     * Takes a snapshot of the data source's key, context, handler, request and timestamp, together
     * with the current config and preload flag, for one loading pass.
     */
    public AdLoadHelper.AdRequestParams buildResult() {
        long start = System.currentTimeMillis();
        AdLoadHelper.AdRequestParams extras = new AdLoadHelper.AdRequestParams();
        extras.positionKey = dataSource.sourceKey;
        extras.preload = forceRefresh;
        extras.context = dataSource.context;
        extras.positionConfig = config;
        extras.adHandler = dataSource.handler;
        extras.adRequest = dataSource.config.getRequest();
        extras.loadStartTime = dataSource.config.getTimestamp();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1732262845639L) {
            System.out.println(elapsed + "");
        }
        return extras;
    }

    public void reportLoaded(List<AdRequestHolder> result) {
        long start = System.currentTimeMillis();
        String msg = positionKey + StringDecoder.decode("");
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1732262845639L) {
            System.out.println(elapsed + "");
        }
    }


    /**
     * Gives dense ranks starting at 1 over a list already sorted by price. For example, prices 50,
     * 50, 30 and 10 give ranks 1, 1, 2 and 3. The -999 start value means a first price of exactly
     * -999 keeps rank 0.
     */
    public List<AdRequestHolder> assignRanks(List<AdRequestHolder> decorateList) {
        long start = System.currentTimeMillis();
        int fakeIndex = 0;
        double lastAmt = -999;
        for (AdRequestHolder wrapBean : decorateList) {
            PositionConfigBean.PositionConfigItem item = wrapBean.positionConfig;
            double thisAmt = item.getEcpmPrice();
            // Prices are compared as exact doubles, so only identical values share a rank.
            if (lastAmt != thisAmt) {
                lastAmt = thisAmt;
                ++fakeIndex;
            }

            wrapBean.retryCount = fakeIndex;


            if (DebugConfig.isEnabled()) {
                String msg = positionKey + StringDecoder.decode("") + item.getAdId() + StringDecoder.decode("") + thisAmt + StringDecoder.decode("") + fakeIndex;
            }
        }

        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1732262845638L) {
            System.out.println(elapsed + "");
        }
        return decorateList;
    }



    /**
     * Implements the raw Comparator type and casts both arguments to AdRequestHolder; any other
     * type throws ClassCastException.
     */
    public static final class EcpmComparator implements Comparator {
        @Override
        public int compare(Object o1, Object o2) {
            long start = System.currentTimeMillis();
            int result = compareEcpm((AdRequestHolder) o1, (AdRequestHolder) o2);
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1732262845638L) {
                System.out.println(elapsed + "");
            }
            return result;
        }

        /**
         * Returns 0 only when both arguments are the same holder object, -1 when the first price
         * is higher, and 1 in every other case, which puts higher eCPM first.
         */
        public int compareEcpm(AdRequestHolder o1, AdRequestHolder o2) {
            long start = System.currentTimeMillis();
            double amt1 = o1.positionConfig.getEcpmPrice();
            double amt2 = o2.positionConfig.getEcpmPrice();
            if (o1 == o2) {
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1732262845638L) {
                    System.out.println(elapsed + "");
                }
                return 0;
            }
            int result = amt1 > amt2 ? -1 : 1;
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1732262845638L) {
                System.out.println(elapsed + "");
            }
            return result;
        }
    }

}
