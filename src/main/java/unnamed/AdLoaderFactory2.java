/*
 * Static factory that picks a loader class from the config item's ad type and passes every other
 * argument on unchanged.
 */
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
    // 以下类型只有第三方广告平台的生成器（<平台>core.<平台>AdLoaderGenerator）创建
    /** 广告位类型：信息流 */
    public static final int AD_TYPE_FEED = 3;
    /** 广告位类型：开屏 */
    public static final int AD_TYPE_SPLASH = 4;
    /** 广告位类型：插屏 */
    public static final int AD_TYPE_INTERACTION = 5;
    /** 广告位类型：横幅 */
    public static final int AD_TYPE_BANNER = 6;
    /** 广告位类型：Draw 视频 */
    public static final int AD_TYPE_DRAW = 7;

    /**
     * Private constructor; the class only holds constants and the static create method.
     */
    private AdLoaderFactory2() {
    }

    public static AdLoader create(Context context, AdRequestParams params, PositionConfigBean.PositionConfigItem item,
                                  AdEventListener2 listener, AdContainer2 container, String adSource) {
        // A null item maps to -1 and falls to default. So a null item, like any type other than 1
        // or 2, yields null rather than an exception; type 3, for example, returns null.
        int adType = item != null ? item.getAdType() : -1;
        switch (adType) {
            case AD_TYPE_REWARD_VIDEO:
                return new RewardVideoAdapter(context, params, item, listener, container, adSource);
            case AD_TYPE_FULL_VIDEO:
                // The full-video type is built by AdSplashLoader, with the same arguments as the
                // reward-video case.
                return new AdSplashLoader(context, params, item, listener, container, adSource);
            default:
                return null;
        }
    }
}
