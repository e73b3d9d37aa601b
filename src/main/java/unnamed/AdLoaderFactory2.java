package unnamed;

import android.content.Context;

import com.cyridor.yun.major.adcore.ad.data.PositionConfigBean;
import com.cyridor.yun.major.adcore.ad.loader.AdLoader;

/**
 * 自有广告源（meteor）的加载器工厂：按广告位的广告类型创建加载器
 */
public final class AdLoaderFactory2 {
    /** 广告位类型：激励视频 */
    public static final int AD_TYPE_REWARD_VIDEO = 1;
    /** 广告位类型：全屏视频 */
    public static final int AD_TYPE_FULL_VIDEO = 2;

    private AdLoaderFactory2() {
    }

    public static AdLoader create(Context context, AdRequestParams params, PositionConfigBean.PositionConfigItem item,
                                  AdEventListener2 listener, AdContainer2 container, String adSource) {
        int adType = item != null ? item.getAdType() : -1;
        switch (adType) {
            case AD_TYPE_REWARD_VIDEO:
                return new RewardVideoAdapter(context, params, item, listener, container, adSource);
            case AD_TYPE_FULL_VIDEO:
                return new AdSplashLoader(context, params, item, listener, container, adSource);
            default:
                return null;
        }
    }
}
