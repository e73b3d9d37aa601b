/*
 * Gives the ad source type for a loader.
 */
package unnamed;

import com.cyridor.yun.major.adcore.ad.loader.AdLoader;
import com.cyridor.yun.major.adcore.global.AdSourceType;

/**
 * 广点通加载器的广告源类型：激励视频加载器及沿用它的加载器都按激励视频算，自己有类型的加载器覆写 getAdSourceType
 */
public final class AdSourceTypeResolver {
    private AdSourceTypeResolver() {
    }

    public static AdSourceType resolve(AdLoader loader) {
        // The loader argument is ignored, so every call returns REWARD_VIDEO.
        return AdSourceType.REWARD_VIDEO;
    }
}
