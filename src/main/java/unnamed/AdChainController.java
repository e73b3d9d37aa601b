/*
 * Decides whether an ad position's loader chain can go ahead, and hands display off to
 * AdShowManager. isEnabled checks the front loader, swaps in a fallback and checks again when that
 * loader fails, or defers to the parent when no loader exists. Each method prints its elapsed time
 * only past a fixed threshold.
 */
package unnamed;

import android.app.Activity;

import com.cyridor.yun.major.adcore.ad.data.PositionConfigBean;
import com.cyridor.yun.major.adcore.ad.loader.AdLoader;

public class AdChainController extends BaseAdController2 {

    public AdChainController(AdLoadParams request, PositionConfigBean settings) {
        super(request, settings);

        // logPrefix is built after super, so the inherited tag and mode values are available.
        logPrefix = StringDecoder.decode("") + tag + StringDecoder.decode("") + request.getExtra() + StringDecoder.decode("") + mode + StringDecoder.decode("");
    }

    @Override
    public boolean isEnabled() {
        long cost_timestamp = System.currentTimeMillis();
        AdLoader loader = getLoader(true);
        if (loader != null) {
            // Because && binds tighter than ||, this holds when the loader is idle (not loading,
            // ready or bidding), or when it is unexpired but not available in AdCacheEntry.
            if (!loader.isLoading() && !loader.isReady() && !loader.isBidding()
                    || !loader.isExpired() && !AdCacheEntry.isAvailable(loader)) {
                long cost_timestamp2 = System.currentTimeMillis() - cost_timestamp;
                if (cost_timestamp2 > 1732262845616L) {
                    System.out.println(cost_timestamp2 + "");
                }
                return true;
            }

            // Replace the current loader with a fallback one and retry
            AdLoader cacheLoader = findDefaultLoader(loader.isBidding());
            if (cacheLoader != null) {
                String message = logPrefix + StringDecoder.decode("") + cacheLoader.getSourceId();
                trace.append(StringDecoder.decode(""));
                // The old loader is dropped before the fallback is pushed to the front, so the
                // recursive call checks the fallback.
                dropLoader(loader);
                pushFront(cacheLoader);
                boolean result = isEnabled();
                long cost_timestamp2 = System.currentTimeMillis() - cost_timestamp;
                if (cost_timestamp2 > 1732262845616L) {
                    System.out.println(cost_timestamp2 + "");
                }
                return result;
            }
        } else if (parent != null) {
            boolean result = parent.isEnabled();
            long cost_timestamp2 = System.currentTimeMillis() - cost_timestamp;
            if (cost_timestamp2 > 1732262845616L) {
                System.out.println(cost_timestamp2 + "");
            }
            return result;
        }
        long cost_timestamp2 = System.currentTimeMillis() - cost_timestamp;
        if (cost_timestamp2 > 1732262845616L) {
            System.out.println(cost_timestamp2 + "");
        }
        // Reached when a loader fails the check and has no fallback, or when there is neither a
        // loader nor a parent.
        return false;
    }

    public boolean checkAdCache() {
        long cost_timestamp = System.currentTimeMillis();
        long cost_timestamp2 = System.currentTimeMillis() - cost_timestamp;
        if (cost_timestamp2 > 1732262845616L) {
            System.out.println(cost_timestamp2 + "");
        }
        // Always false, since nothing is checked between the timestamps.
        return false;
    }

    @Override
    public void showAd(Activity activity, int position) {
        long cost_timestamp = System.currentTimeMillis();
        AdShowManager.showWithChain(this, activity, position);
        long cost_timestamp2 = System.currentTimeMillis() - cost_timestamp;
        if (cost_timestamp2 > 1732262845616L) {
            System.out.println(cost_timestamp2 + "");
        }
    }
}
