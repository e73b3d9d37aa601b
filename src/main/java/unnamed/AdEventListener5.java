/*
 * Every method defaults to an empty body. The four forwarding defaults call their partner on each
 * call, so a class that overrides only onError still receives onAdError calls. Overriding a
 * forwarding method itself stops the partner from being reached through it. Bundle arguments are
 * passed on exactly as given, including null.
 */
package unnamed;

import android.os.Bundle;

/**
 * 自有（meteor）广告的交互回调：视频视图、Feed/开屏广告与广告控制器之间传递展示、点击、关闭、播放与错误事件。
 * 控制器只实现 onError / onFail / onAdShow / onEvent，视图一侧按 onAdError / onAdFailed / onAdShown / onAdEvent 回调，
 * 这几个转到前者。
 */
public interface AdEventListener5 {

    default void onAdLoaded() {
    }

    default void onAdShow() {
    }

    default void onAdShown() {
        onAdShow();
    }

    default void onAdClicked() {
    }

    default void onAdClosed() {
    }

    default void onError(int code, String msg) {
    }

    default void onAdError(int code, String msg) {
        onError(code, msg);
    }

    default void onFail(int code, String msg) {
    }

    default void onAdFailed(int code, String msg) {
        onFail(code, msg);
    }

    default void onVideoStart() {
    }

    default void onVideoPause() {
    }

    default void onVideoComplete() {
    }

    default void onMuteChanged(boolean muted, Bundle bundle) {
    }

    default void onProgress(int percent, Bundle bundle) {
    }

    default void onEvent(int eventCode, Bundle data) {
    }

    default void onAdEvent(int eventCode, Bundle data) {
        onEvent(eventCode, data);
    }

    default void onResult(boolean success, Bundle result) {
    }
}
