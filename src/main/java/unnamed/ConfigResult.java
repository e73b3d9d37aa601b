/*
 * Holds the result of a preset ad-position config lookup: a hit flag, a flag field, and the
 * matched PositionConfigBean.
 */
package unnamed;

import com.cyridor.yun.major.adcore.ad.data.PositionConfigBean;

/**
 * 预置广告位配置的查询结果：是否命中，以及命中的配置
 */
public class ConfigResult {
    public boolean hit;
    public boolean flag;
    public PositionConfigBean positionConfig;

    public void setPositionConfig(PositionConfigBean positionConfig) {
        this.positionConfig = positionConfig;
    }

    /**
     * Returns the same object setPositionConfig stored, or null if none was set.
     */
    public PositionConfigBean getBean() {
        return positionConfig;
    }
}
