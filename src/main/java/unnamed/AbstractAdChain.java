/*
 * Runs one ad request for a position. getRequestKey resets the dispatcher and the list loader with
 * the current keys, then stops early when ads are disabled, reports at once when a cached ad
 * exists, or else asks adListLoader for the ad list. The list arrives in handleAdList, which
 * stores it, queues it on the dispatcher and builds the chain. Loader start, ready, reachability
 * and priority hooks from the base manager are forwarded to the AdDispatcher created in the
 * constructor.
 */
package unnamed;

import com.cyridor.yun.major.adcore.ad.data.PositionConfigBean;
import com.cyridor.yun.major.adcore.ad.loader.AdLoader;

import java.util.List;

public abstract class AbstractAdChain extends AdLoadManager2 {
    /**
     * Null until the first list is delivered and again after detach; isEmpty treats null the same
     * as an empty list.
     */
    public List<AdRequestHolder> adList;
    /**
     * Not set by the constructor, so it must be assigned before requestAd or getRequestKey run,
     * since both dereference it without a null check.
     */
    public AdListLoader adListLoader;
    public String positionId;
    /**
     * Bound to this chain for its whole life; release only pauses it, while detach destroys it.
     */
    public final AdLoaderController loaderController;

    public abstract String getAdSource();

    public abstract boolean hasCachedAd();

    public abstract boolean isCacheValid();

    /**
     * The chain starts in the loading state, and the dispatcher is given this instance as its
     * owner.
     */
    public AbstractAdChain(AdLoadParams params, PositionConfigBean adPositionBean) {
        super(params);
        this.loading = true;
        this.loaderController = new AdDispatcher(this);
    }

    /**
     * The dispatcher is cleared before it is re-initialised with the current requestKey, logPrefix
     * and ad source, and the list loader then gets the same source and prefix.
     */
    public void requestAd() {
        long dflionStart = System.currentTimeMillis();
        this.loaderController.clearAll();
        this.loaderController.init(this.requestKey, this.logPrefix, getAdSource());
        this.adListLoader.setKeys(getAdSource(), this.logPrefix);
        long elapsed = System.currentTimeMillis() - dflionStart;
        if (elapsed > 1732262845603L) {
            System.out.println(elapsed + "");
        }
    }

    /**
     * requestAd always runs first, even when the method then returns early. On the cached-ad path
     * the list is never fetched: onLoadError and notifyResult run at once. Otherwise the chain is
     * only built later, from the loadAds callback.
     */
    @Override
    public void getRequestKey() {
        long dflionStart = System.currentTimeMillis();
        String requestLog = this.logPrefix + StringDecoder.decode("") + this.positionId + StringDecoder.decode("");
        requestAd();
        // isAdDisabled returns false in this class, so this exit is taken only where a subclass
        // overrides it.
        if (isAdDisabled()) {
            long elapsed = System.currentTimeMillis() - dflionStart;
            if (elapsed > 1732262845603L) {
                System.out.println(elapsed + "");
            }
            return;
        }
        if (hasCachedAd()) {
            String cachedLog = this.positionId + StringDecoder.decode("");
            onLoadError();
            notifyResult();
            long elapsed = System.currentTimeMillis() - dflionStart;
            if (elapsed > 1732262845603L) {
                System.out.println(elapsed + "");
            }
            return;
        }
        this.adListLoader.loadAds(adDataList -> handleAdList(adDataList));
        long elapsed = System.currentTimeMillis() - dflionStart;
        if (elapsed > 1732262845603L) {
            System.out.println(elapsed + "");
        }
    }

    public boolean isAdDisabled() {
        long dflionStart = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - dflionStart;
        if (elapsed > 1732262845603L) {
            System.out.println(elapsed + "");
        }
        return false;
    }

    /**
     * Gates only the loader walk in onChainStart; the result is whatever DebugConfig.isEnabled()
     * returns.
     */
    public boolean isFetchEnabled() {
        long dflionStart = System.currentTimeMillis();
        boolean isEnabled = DebugConfig.isEnabled();
        long elapsed = System.currentTimeMillis() - dflionStart;
        if (elapsed > 1732262845603L) {
            System.out.println(elapsed + "");
        }
        return isEnabled;
    }

    @Override
    public boolean isEmpty() {
        long dflionStart = System.currentTimeMillis();
        // The null check runs before size(), so a list that was never delivered or was cleared by
        // detach counts as empty instead of throwing.
        boolean z = super.isEmpty() || adList == null || adList.size() == 0;
        long elapsed = System.currentTimeMillis() - dflionStart;
        if (elapsed > 1732262845603L) {
            System.out.println(elapsed + "");
        }
        return z;
    }

    @Override
    public boolean isLoadable(AdLoader currentLoader) {
        long dflionStart = System.currentTimeMillis();
        // When the base check passes, currentLoader is not touched; otherwise it must be non-null,
        // and a loader reporting isReady counts as loadable.
        boolean z = super.isLoadable(currentLoader) || currentLoader.isReady();
        long elapsed = System.currentTimeMillis() - dflionStart;
        if (elapsed > 1732262845603L) {
            System.out.println(elapsed + "");
        }
        return z;
    }

    @Override
    public void onChainStart() {
        long dflionStart = System.currentTimeMillis();
        if (isFetchEnabled()) {
            // log lines are built but not emitted
            getAdSource();
            String startLog = this.logPrefix + StringDecoder.decode("");
            // Follows the linked chain from firstLoader through getNext until it reaches null,
            // fetching each loader's key from the dispatcher.
            for (AdLoader curLoader = this.firstLoader; curLoader != null; curLoader = curLoader.getNext()) {
                String loaderKey = this.loaderController.getLoaderKey(curLoader);
                getAdSource();
                String loaderLog = this.logPrefix + StringDecoder.decode("") + curLoader.getSource().getSourceType()
                        + StringDecoder.decode("") + curLoader.sourceId
                        + StringDecoder.decode("") + loaderKey;
            }
            if (this.activeLoader != null) {
                getAdSource();
                String frontLog = this.logPrefix + StringDecoder.decode("") + this.activeLoader.getSource().getSourceType()
                        + StringDecoder.decode("") + this.activeLoader.sourceId
                        + StringDecoder.decode("") + this.activeLoader.getPriority()
                        + StringDecoder.decode("");
            }
            getAdSource();
            String endLog = this.logPrefix + StringDecoder.decode("");
        }
        // The base start runs after the optional walk, whether or not fetching is enabled.
        super.onChainStart();
        long elapsed = System.currentTimeMillis() - dflionStart;
        if (elapsed > 1732262845603L) {
            System.out.println(elapsed + "");
        }
    }

    /**
     * No-op in this class; getRequestKey calls it on the cached-ad path just before notifyResult.
     */
    public void onLoadError() {
        long dflionStart = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - dflionStart;
        if (elapsed > 1732262845603L) {
            System.out.println(elapsed + "");
        }
    }

    /**
     * cancelLoader is called before and loadNow after super.onLoaderStart, both with true;
     * onLoaderReady runs the same sequence with false.
     */
    @Override
    public void onLoaderStart(AdLoader loader) {
        long dflionStart = System.currentTimeMillis();
        this.loaderController.cancelLoader(loader, true);
        super.onLoaderStart(loader);
        this.loaderController.loadNow(loader, true);
        long elapsed = System.currentTimeMillis() - dflionStart;
        if (elapsed > 1732262845603L) {
            System.out.println(elapsed + "");
        }
    }

    @Override
    public void onLoaderReady(AdLoader loader) {
        long dflionStart = System.currentTimeMillis();
        this.loaderController.cancelLoader(loader, false);
        super.onLoaderReady(loader);
        this.loaderController.loadNow(loader, false);
        long elapsed = System.currentTimeMillis() - dflionStart;
        if (elapsed > 1732262845603L) {
            System.out.println(elapsed + "");
        }
    }

    /**
     * Reachability is decided only by whether the dispatcher enqueues the loader; the base
     * implementation is not consulted.
     */
    @Override
    public boolean isReachable(AdLoader loader) {
        long dflionStart = System.currentTimeMillis();
        boolean enqueue = this.loaderController.enqueue(loader);
        long elapsed = System.currentTimeMillis() - dflionStart;
        if (elapsed > 1732262845603L) {
            System.out.println(elapsed + "");
        }
        return enqueue;
    }

    /**
     * A detached chain is left untouched. loaders is cleared before the empty check, so an empty
     * result leaves no old loaders behind. Example: an empty list makes isEmpty true, so
     * notifyResult fires and refresh never runs.
     */
    public void buildAdChain() {
        long dflionStart = System.currentTimeMillis();
        if (this.detached) {
            long elapsed = System.currentTimeMillis() - dflionStart;
            if (elapsed > 1732262845603L) {
                System.out.println(elapsed + "");
            }
            return;
        }
        this.loaders.clear();
        if (isEmpty()) {
            String emptyLog = this.logPrefix + StringDecoder.decode("");
            notifyResult();
            long elapsed = System.currentTimeMillis() - dflionStart;
            if (elapsed > 1732262845603L) {
                System.out.println(elapsed + "");
            }
            return;
        }
        // The position is appended to the trace before the dispatcher refresh, and holder.head is
        // copied from firstLoader only after the refresh has run.
        this.trace.append(this.positionId).append(StringDecoder.decode(""));
        this.loaderController.refresh();
        this.holder.head = this.firstLoader;
        long elapsed = System.currentTimeMillis() - dflionStart;
        if (elapsed > 1732262845603L) {
            System.out.println(elapsed + "");
        }
    }

    /**
     * Ordering between two loaders is left entirely to the dispatcher.
     */
    @Override
    public boolean isHigherPriority(AdLoader curLoader, AdLoader other) {
        long dflionStart = System.currentTimeMillis();
        boolean compareLoaders = this.loaderController.isHigherPriority(curLoader, other);
        long elapsed = System.currentTimeMillis() - dflionStart;
        if (elapsed > 1732262845603L) {
            System.out.println(elapsed + "");
        }
        return compareLoaders;
    }

    /**
     * No-op in this class.
     */
    public void onAdClosed() {
        long dflionStart = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - dflionStart;
        if (elapsed > 1732262845603L) {
            System.out.println(elapsed + "");
        }
    }

    /**
     * Pauses the dispatcher without destroying it or dropping adList, unlike detach.
     */
    public void release() {
        long dflionStart = System.currentTimeMillis();
        this.loaderController.pause();
        long elapsed = System.currentTimeMillis() - dflionStart;
        if (elapsed > 1732262845603L) {
            System.out.println(elapsed + "");
        }
    }

    /**
     * The base detach runs before the dispatcher is destroyed; clearing adList afterwards makes
     * isEmpty return true for any later check.
     */
    @Override
    public void detach() {
        long dflionStart = System.currentTimeMillis();
        super.detach();
        this.loaderController.destroy();
        this.adList = null;
        long elapsed = System.currentTimeMillis() - dflionStart;
        if (elapsed > 1732262845603L) {
            System.out.println(elapsed + "");
        }
    }

    /**
     * Empty and without a super call, so the base implementation never runs for this chain,
     * whatever the completely flag is.
     */
    @Override
    public void clearChain(boolean completely) {
        long dflionStart = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - dflionStart;
        if (elapsed > 1732262845603L) {
            System.out.println(elapsed + "");
        }
    }

    /**
     * Callback from adListLoader.loadAds. adList must be stored before buildAdChain because
     * isEmpty reads it; the same list is also handed to the dispatcher as its queue.
     */
    private void handleAdList(List adDataList) {
        long dflionStart = System.currentTimeMillis();
        this.adList = adDataList;
        this.loaderController.setQueue(adDataList);
        buildAdChain();
        long elapsed = System.currentTimeMillis() - dflionStart;
        if (elapsed > 1732262845603L) {
            System.out.println(elapsed + "");
        }
    }
}
