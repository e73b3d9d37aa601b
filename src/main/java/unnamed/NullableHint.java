package unnamed;

import com.cyridor.yun.major.adcore.ad.data.PositionConfigBean;

/**
 * 调试提示：加载前询问某个广告配置项是否跳过
 */
public interface NullableHint {
    boolean shouldSkip(PositionConfigBean.PositionConfigItem item);
}
