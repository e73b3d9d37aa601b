/*
 * Declares the callbacks an ad display host implements: action buttons, container height,
 * full-screen mode, closing, clearing and reloading content, binding and showing
 * AdModuleExcitationBean modules, load, dismissal, failure and exposure events, pausing, and
 * access to the Activity and container views used for display.
 */
package unnamed;

import android.app.Activity;
import android.view.ViewGroup;

import com.cyridor.yun.common.base.beans.AdModuleExcitationBean;

/**
 * 广告展示 邦定信息 动作回调等
 *
 */
public interface AdViewCallback {


    void setActionButtons(String adUrl);

    void setContainerHeight(int newHeight);

    void setFullScreen(boolean isFullScreen);


    /**
     * 关闭
     */
    void close();

    public void clearAdContent();


    public void reload();

    void setAdEnabled(boolean enabled);

    void bindAdModule(AdModuleExcitationBean adModuleBean);

    void showAdModule(AdModuleExcitationBean adModuleBean);

    void onAdLoaded();

    void onAdDismissed();

    void onAdLoadFailed();

    void onAdExposed();

    void pauseAd();

    Activity getActivity();

    ViewGroup getNativeAdGroup();

    ViewGroup getBannerContainer();

    void setBannerVisible(boolean visible);

    void setInteractive(boolean interactive);
}
