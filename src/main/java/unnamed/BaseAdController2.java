/*
 * Adds selectedCacheKey to the load-manager chain; it stays null until a subchain stores the
 * chosen key, and both constructors pass only params to AdLoadManager2.
 */
package unnamed;

import com.cyridor.yun.major.adcore.ad.data.PositionConfigBean;

/**
 * 带出价汇总的加载器链：子链解析出价后，把选中的汇总出价键记在这里
 */
public abstract class BaseAdController2 extends AdLoadManager2 {
    public CacheModel.CacheKey selectedCacheKey;

    public BaseAdController2(AdLoadParams params) {
        super(params);
    }

    public BaseAdController2(AdLoadParams params, PositionConfigBean config) {
        super(params);
    }
}
