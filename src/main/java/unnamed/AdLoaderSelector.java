package unnamed;

import com.cyridor.yun.major.adcore.ad.data.PositionConfigBean;
import com.cyridor.yun.major.adcore.ad.loader.AdLoader;

/**
 * 广告加载器选择器：按广告位配置选出最优与次优的缓存加载器
 */
public interface AdLoaderSelector {
    /**
     * @param positionConfig 广告位配置
     * @param failedLoader   当前失败的加载器，可为 null
     * @param preload        是否为预加载
     * @return {最优, 次优}，没有时为 null
     */
    AdLoader[] select(PositionConfigBean positionConfig, AdLoader failedLoader, boolean preload);
}
