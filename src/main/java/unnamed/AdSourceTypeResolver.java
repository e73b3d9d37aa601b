package unnamed;

import com.cyridor.yun.major.adcore.global.AdSourceType;

/**
 * 广点通激励视频加载器的广告类型（其他样式的加载器各自覆盖）
 */
public final class AdSourceTypeResolver {
    public static AdSourceType resolve(GdtRewardVideoAdapter adapter) {
        return AdSourceType.REWARD_VIDEO;
    }
}
