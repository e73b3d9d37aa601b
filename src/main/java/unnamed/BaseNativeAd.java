/*
 * Wraps one SDK response and an optional event listener; subclasses map the response to title,
 * images, button text and views, and wire clicks through bindView or registerClickViews.
 * onClicked, onExposed and notifyError turn SDK events into listener calls, and each one is
 * skipped when no listener was given.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import java.util.List;

/**
 * 信息流（自渲染）广告的素材：标题、描述、图片、按钮文字等，以及点击、曝光回调
 *
 * @param <T> 广告 SDK 返回的素材对象
 */
public abstract class BaseNativeAd<T> {

    public final T response;
    public final AdEventListener2 listener;
    public List<String> imageUrls;

    /**
     * Created with the object and bound to the main looper, so postTask runs work on the UI thread
     * no matter which thread calls it.
     */
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public BaseNativeAd(T response, AdEventListener2 listener) {
        this.response = response;
        this.listener = listener;
    }

    public abstract String getTitle();

    public abstract String getDescription();

    public abstract String getIconUrl();

    public abstract List<String> getImageUrls();

    public abstract String getBrandName();

    public abstract String getBaiduLogoUrl();

    public abstract boolean isDownloadAd();

    public abstract String getButtonText();

    public abstract View getVideoView();

    public abstract int getAdLogoResId();

    public abstract void bindView(@NonNull ViewGroup container, @NonNull View clickView);

    public abstract void registerClickViews(@NonNull ViewGroup container, @NonNull List<View> clickViews);

    /** 广告视图放入容器后 */
    public void onAttached() {
    }

    public void release() {
    }

    /** 在主线程执行 */
    public void postTask(Runnable task) {
        mainHandler.post(task);
    }

    public void onClicked() {
        if (listener != null) {
            listener.onAdClicked();
        }
    }

    public void onExposed() {
        if (listener != null) {
            listener.onAdExposed();
        }
    }

    public void notifyError(AdLoadError error) {
        // Only onAdFailed is sent; the error itself is not passed on.
        if (listener != null) {
            listener.onAdFailed();
        }
    }
}
