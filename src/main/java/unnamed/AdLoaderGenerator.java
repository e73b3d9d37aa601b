/*
 * Each implementation builds a loader for its own source from the same arguments
 * AdLoaderFactory2.create takes, and returns null when it cannot.
 */
package unnamed;

import android.content.Context;

import com.cyridor.yun.major.adcore.ad.data.PositionConfigBean;
import com.cyridor.yun.major.adcore.ad.loader.AdLoader;

/**
 * 一个广告源的加载器生成器：按广告位配置为该广告源创建加载器，不支持时返回 null
 */
public interface AdLoaderGenerator {

    AdLoader createLoader(Context context, AdRequestParams sourceInfo, PositionConfigBean.PositionConfigItem configItem,
                          AdEventListener2 listener, AdContainer2 container, String adSource);
}
