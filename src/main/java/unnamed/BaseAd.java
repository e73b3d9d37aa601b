/*
 * Holds what one ad needs once it is built: context, source, position config, callback, container
 * and source name, all fixed at construction. Only mRender changes: createNativeAdRender sets it
 * and destroy clears it, so a subclass that overrides createNativeAdRender should still store the
 * render for destroy to drop.
 */
package unnamed;

import android.content.Context;

import com.cyridor.yun.component.views.style.INativeAdRender;
import com.cyridor.yun.major.adcore.ad.data.PositionConfigBean;
import com.cyridor.yun.major.adcore.global.AdSourceType;

/**
 * 一条广告：所在页面的容器、广告源、广告位配置与展示回调；子类决定广告类型和渲染样式。
 */
public abstract class BaseAd {
    public final Context mContext;
    public final AdSourceInfo mSourceInfo;
    public final PositionConfigBean.PositionConfigItem mConfigItem;
    public final AdCallback2 mCallback;
    public final AdContainer2 mActivityProvider;
    public final String mSourceName;
    public INativeAdRender mRender;

    public BaseAd(Context context, AdSourceInfo sourceInfo, PositionConfigBean.PositionConfigItem item, AdCallback2 callback, AdContainer2 container, String sourceName) {
        this.mContext = context;
        this.mSourceInfo = sourceInfo;
        this.mConfigItem = item;
        this.mCallback = callback;
        this.mActivityProvider = container;
        this.mSourceName = sourceName;
    }

    /**
     * Each subclass reports which ad source it belongs to.
     */
    public abstract AdSourceType getAdSourceType();

    /** 默认用传入的渲染样式 */
    public INativeAdRender createNativeAdRender(INativeAdRender render) {
        mRender = render;
        return render;
    }

    public void destroy() {
        mRender = null;
    }
}
