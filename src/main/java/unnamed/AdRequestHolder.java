/*
 * Mutable holder that keeps one ad request's loader, its listener, its position config, a cache
 * key and a retry count, plus an atomic loading flag that starts false.
 */
package unnamed;

import com.cyridor.yun.major.adcore.ad.data.PositionConfigBean;
import com.cyridor.yun.major.adcore.ad.loader.AdLoader;

import java.util.concurrent.atomic.AtomicBoolean;

public class AdRequestHolder {
    public AdLoader adLoader;

    public CacheIndex.AdListener listener;

    public PositionConfigBean.PositionConfigItem positionConfig;

    public CacheStore.CacheKey factory;

    public int retryCount;
    public final AtomicBoolean loading = new AtomicBoolean(false);
}
