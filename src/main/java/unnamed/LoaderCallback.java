/*
 * Keeps the listener and loader list it was built with and turns an AdError2 into onAdFailed with
 * its message; subclasses supply the other AdCallback methods.
 */
package unnamed;

import java.util.List;

/**
 * 加载控制器交给延时任务的链回调：带着原来的广告事件监听和其加载器列表；链上全部失败时以错误信息回调 onAdFailed
 */
public abstract class LoaderCallback implements AdCallback {
    public final AdEventListener2 listener;
    public final List<AdEventListener2> loaderList;

    public LoaderCallback(AdEventListener2 listener, List<AdEventListener2> loaderList) {
        this.listener = listener;
        this.loaderList = loaderList;
    }

    public AdEventListener2 getListener() {
        return listener;
    }

    public List<AdEventListener2> getLoaderList() {
        return loaderList;
    }

    @Override
    public void onError(AdError2 error) {
        // A null error still reports failure, with a null message.
        onAdFailed(error != null ? error.getErrorMessage() : null);
    }
}
