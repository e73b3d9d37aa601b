/*
 * Maps a placement config item's ad type to the matching Kuaishou loader and passes the same six
 * constructor arguments through unchanged. Reward video, full-screen video, feed, splash and draw
 * are supported. Interaction, banner and any other type yield null, so those formats cannot be
 * served from this platform.
 */
package com.cyridor.yun.major.adunit.kuaishoucore;

import android.content.Context;

import com.cyridor.yun.major.adcore.ad.data.PositionConfigBean;
import com.cyridor.yun.major.adcore.ad.loader.AdLoader;

import unnamed.AdContainer2;
import unnamed.AdEventListener2;
import unnamed.AdLoaderFactory2;
import unnamed.AdLoaderGenerator;
import unnamed.AdRequestParams;
import unnamed.KsDrawAdPresenter;
import unnamed.KsFeedAdController;
import unnamed.KsFullScreenVideoAdapter;
import unnamed.KsRewardVideoAdProvider;
import unnamed.KsSplashAdLoader;

/**
 * 快手广告平台的加载器生成器：按广告位配置项的广告类型创建该平台的加载器，不支持的类型返回 null
 */
public class kuaishouAdLoaderGenerator implements AdLoaderGenerator {

    @Override
    public AdLoader createLoader(Context context, AdRequestParams sourceInfo, PositionConfigBean.PositionConfigItem configItem,
                                 AdEventListener2 listener, AdContainer2 container, String adSource) {
        // Substituting -1 for a missing configItem avoids a NullPointerException when the ad type
        // is read.
        switch (configItem != null ? configItem.getAdType() : -1) {
            case AdLoaderFactory2.AD_TYPE_REWARD_VIDEO:
                return new KsRewardVideoAdProvider(context, sourceInfo, configItem, listener, container, adSource);
            case AdLoaderFactory2.AD_TYPE_FULL_VIDEO:
                return new KsFullScreenVideoAdapter(context, sourceInfo, configItem, listener, container, adSource);
            case AdLoaderFactory2.AD_TYPE_FEED:
                return new KsFeedAdController(context, sourceInfo, configItem, listener, container, adSource);
            case AdLoaderFactory2.AD_TYPE_SPLASH:
                return new KsSplashAdLoader(context, sourceInfo, configItem, listener, container, adSource);
            case AdLoaderFactory2.AD_TYPE_DRAW:
                return new KsDrawAdPresenter(context, sourceInfo, configItem, listener, container, adSource);
            // An unsupported type returns null instead of throwing.
            default:
                return null;
        }
    }
}
