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

    /** 广告位 id */
    public String positionId;
    /** 广告位所用策略 */
    public String configTag;

    public BaseAdController2(AdLoadParams params, PositionConfigBean settings) {
        super(params);
        if (settings != null) {
            this.positionId = settings.getAdPosId();
            this.configTag = settings.getStgId();
        }
    }
}
