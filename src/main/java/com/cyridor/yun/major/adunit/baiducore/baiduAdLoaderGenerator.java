/*
 * Maps a placement config item's ad type to the matching Baidu loader and passes the same six
 * constructor arguments through unchanged. Full-screen video, feed, splash and interaction are
 * supported. Any other type, reward video and banner included, yields null. A null result means
 * this platform has no loader for the item.
 */
package com.cyridor.yun.major.adunit.baiducore;

import android.content.Context;

import com.cyridor.yun.major.adcore.ad.data.PositionConfigBean;
import com.cyridor.yun.major.adcore.ad.loader.AdLoader;

import unnamed.AdContainer2;
import unnamed.AdEventListener2;
import unnamed.AdLoaderFactory2;
import unnamed.AdLoaderGenerator;
import unnamed.AdRequestParams;
import unnamed.BaiduExpressFeedAd;
import unnamed.BaiduInterstitialAdapter;
import unnamed.BaiduSplashAd;
import unnamed.FullScreenVideoAdapter2;

/**
 * 百度广告平台的加载器生成器：按广告位配置项的广告类型创建该平台的加载器，不支持的类型返回 null
 */
public class baiduAdLoaderGenerator implements AdLoaderGenerator {

    @Override
    public AdLoader createLoader(Context context, AdRequestParams sourceInfo, PositionConfigBean.PositionConfigItem configItem,
                                 AdEventListener2 listener, AdContainer2 container, String adSource) {
        // Substituting -1 for a missing configItem avoids a NullPointerException when the ad type
        // is read.
        switch (configItem != null ? configItem.getAdType() : -1) {
            case AdLoaderFactory2.AD_TYPE_FULL_VIDEO:
                return new FullScreenVideoAdapter2(context, sourceInfo, configItem, listener, container, adSource);
            case AdLoaderFactory2.AD_TYPE_FEED:
                return new BaiduExpressFeedAd(context, sourceInfo, configItem, listener, container, adSource);
            case AdLoaderFactory2.AD_TYPE_SPLASH:
                return new BaiduSplashAd(context, sourceInfo, configItem, listener, container, adSource);
            case AdLoaderFactory2.AD_TYPE_INTERACTION:
                return new BaiduInterstitialAdapter(context, sourceInfo, configItem, listener, container, adSource);
            // An unsupported type returns null instead of throwing, so the caller gets to decide
            // what happens next.
            default:
                return null;
        }
    }
}
