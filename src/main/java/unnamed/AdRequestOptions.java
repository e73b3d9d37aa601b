package unnamed;

import com.cyridor.yun.major.adcore.ad.data.PositionConfigBean;

import java.util.HashSet;
import java.util.Set;

/**
 * 调试包里的请求选项：登记在 skippedPositionIds 里的广告位配置项不去加载
 */
public class AdRequestOptions implements NullableHint {
    public static final Set<String> skippedPositionIds = new HashSet<>();

    @Override
    public boolean shouldSkip(PositionConfigBean.PositionConfigItem item) {
        return item != null && item.adPositionID != null && skippedPositionIds.contains(item.adPositionID);
    }
}
