/*
 * Single callback that receives ready cache entries keyed by integer.
 */
package unnamed;

import java.util.HashMap;

/**
 * 广告缓存就绪的监听
 */
public interface AdReadyListener {
    void onAdsReady(HashMap<Integer, AdCacheEntry> details);
}
