/*
 * Maps a placement config item's ad type to the matching CSJ loader and passes the same six
 * constructor arguments through unchanged. Reward video, full-screen video, feed, splash and
 * banner are supported. Interaction and any other type yield null, so that format cannot be served
 * from this platform.
 */
package com.cyridor.yun.major.adunit.csjcore;

import android.content.Context;

import com.cyridor.yun.major.adcore.ad.data.PositionConfigBean;
import com.cyridor.yun.major.adcore.ad.loader.AdLoader;

import unnamed.AdContainer2;
import unnamed.AdEventListener2;
import unnamed.AdLoaderFactory2;
import unnamed.AdLoaderGenerator;
import unnamed.AdRequestParams;
import unnamed.ExpressBannerAd;
import unnamed.ExpressFeedAd;
import unnamed.FullScreenVideoAdapter;
import unnamed.RewardVideoAdWrapper;
import unnamed.SplashAdWrapper;

/**
 * 穿山甲广告平台的加载器生成器：按广告位配置项的广告类型创建该平台的加载器，不支持的类型返回 null
 */
public class csjAdLoaderGenerator implements AdLoaderGenerator {

    @Override
    public AdLoader createLoader(Context context, AdRequestParams sourceInfo, PositionConfigBean.PositionConfigItem configItem,
                                 AdEventListener2 listener, AdContainer2 container, String adSource) {
        // Substituting -1 for a missing configItem avoids a NullPointerException when the ad type
        // is read.
        switch (configItem != null ? configItem.getAdType() : -1) {
            case AdLoaderFactory2.AD_TYPE_REWARD_VIDEO:
                return new RewardVideoAdWrapper(context, sourceInfo, configItem, listener, container, adSource);
            case AdLoaderFactory2.AD_TYPE_FULL_VIDEO:
                return new FullScreenVideoAdapter(context, sourceInfo, configItem, listener, container, adSource);
            case AdLoaderFactory2.AD_TYPE_FEED:
                return new ExpressFeedAd(context, sourceInfo, configItem, listener, container, adSource);
            case AdLoaderFactory2.AD_TYPE_SPLASH:
                return new SplashAdWrapper(context, sourceInfo, configItem, listener, container, adSource);
            case AdLoaderFactory2.AD_TYPE_BANNER:
                return new ExpressBannerAd(context, sourceInfo, configItem, listener, container, adSource);
            // An unsupported type returns null instead of throwing.
            default:
                return null;
        }
    }
}
