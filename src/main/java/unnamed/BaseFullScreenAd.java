package unnamed;

import android.content.Context;

import com.cyridor.yun.major.adcore.ad.data.PositionConfigBean;

/**
 * 全屏类（插屏等）广告源的加载器：结果交给展示回调 AdCallback2，失败时轮到链上的下一个加载器
 */
public abstract class BaseFullScreenAd extends BiddingAdLoader {

    public final AdCallback2 listener;
    public final String placementId;
    public String tag;

    public BaseFullScreenAd(Context context, AdRequestParams params, PositionConfigBean.PositionConfigItem item,
                            AdCallback2 listener, AdContainer2 container, String placementId) {
        super(context, params, item, null, container, placementId);
        this.listener = listener;
        this.placementId = placementId;
        this.tag = logTag;
    }

    /** 加载失败 */
    public void reportFailure(int code, String message) {
        loaded = false;
        logError(code + " " + message);
        if (listener != null) {
            listener.onFail(code, message);
        }
    }

    /** 展示过程中出错 */
    @Override
    public void notifyError(int code, String message) {
        if (listener != null) {
            listener.onError(code, message);
        }
    }

    /** 轮到链上的下一个加载器 */
    public void loadNext() {
        if (next != null && chain != null) {
            chain.postStartLoading(next);
        }
    }
}
