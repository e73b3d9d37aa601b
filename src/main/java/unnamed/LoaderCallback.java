package unnamed;

import java.util.List;

/**
 * 加载器链的回调：包住原来的广告事件监听和其加载器列表；链上全部失败时以错误信息回调 onAdFailed
 */
public abstract class LoaderCallback implements AdCallback, AdEventListener2 {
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

    public abstract void onAdFailed(String message);

    @Override
    public void onError(AdError2 error) {
        onAdFailed(error != null ? error.getErrorMessage() : null);
    }

    @Override
    public void onAdFailed() {
        onAdFailed((String) null);
    }

    @Override
    public void onAdShow() {
        if (listener != null) listener.onAdShow();
    }

    @Override
    public void onAdExposed() {
        if (listener != null) listener.onAdExposed();
    }

    @Override
    public void onAdClicked() {
        if (listener != null) listener.onAdClicked();
    }

    @Override
    public void onAdClosed() {
        if (listener != null) listener.onAdClosed();
    }

    @Override
    public void onAdDismissed() {
        if (listener != null) listener.onAdDismissed();
    }

    @Override
    public void onSkippedVideo() {
        if (listener != null) listener.onSkippedVideo();
    }

    @Override
    public void onVideoComplete() {
        if (listener != null) listener.onVideoComplete();
    }

    @Override
    public void onVideoFinish() {
        if (listener != null) listener.onVideoFinish();
    }

    @Override
    public void onRewarded() {
        if (listener != null) listener.onRewarded();
    }

    @Override
    public void onAdFallback() {
        if (listener != null) listener.onAdFallback();
    }
}
