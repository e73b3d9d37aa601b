/*
 * Debug request options that skip position items whose ad id was put into the shared static set.
 */
package unnamed;

import com.cyridor.yun.major.adcore.ad.data.PositionConfigBean;

import java.util.HashSet;
import java.util.Set;

/**
 * 调试包的请求选项：记下要跳过的广告源代码位，AdLoadHelper 加载时跳过它们
 */
public class AdRequestOptions implements NullableHint {

    /** 调试时要跳过的代码位 id */
    public static final Set<String> skippedAdIds = new HashSet<>();

    @Override
    public boolean shouldSkip(PositionConfigBean.PositionConfigItem item) {
        // An item with a null ad id never matches and is always loaded. The set is static, so
        // every instance skips the same ids.
        return item.getAdId() != null && skippedAdIds.contains(item.getAdId());
    }
}
