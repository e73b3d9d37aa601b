/*
 * Adds no behavior: the constructor passes every argument to AdLoader unchanged, so all of its
 * behavior comes from AdLoader's own code.
 */
package unnamed;

import android.content.Context;

import com.cyridor.yun.major.adcore.ad.data.PositionConfigBean;
import com.cyridor.yun.major.adcore.ad.loader.AdLoader;

/**
 * 占位加载器：广告平台没有对应的加载器时由 AdLoadHelper.createLoader 创建，只用来上报，不加载广告
 */
public class NoAdapterLoader extends AdLoader {

    public NoAdapterLoader(Context context, AdRequestParams sourceInfo, PositionConfigBean.PositionConfigItem item,
                           AdEventListener2 adListener, AdContainer2 adContainer, String adUnitId) {
        super(context, sourceInfo, item, adListener, adContainer, adUnitId);
    }
}
