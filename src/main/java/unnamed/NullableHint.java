package unnamed;

import com.cyridor.yun.major.adcore.ad.data.PositionConfigBean;

/**
 * 调试提示：调试包里可以要求跳过某些广告配置（AdLoadHelper 加载时先问它）
 */
public interface NullableHint {

    /** 该广告配置是否跳过 */
    boolean shouldSkip(PositionConfigBean.PositionConfigItem item);
}
