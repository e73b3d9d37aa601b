/*
 * Display events are split into show, click, close, video progress and four error kinds, each
 * carrying a code and a message. With no abstract method it cannot be implemented by a lambda, so
 * callers subclass it.
 */
package unnamed;

/**
 * 广告展示过程的回调。每个回调都有空的默认实现，使用方只覆写关心的事件。
 */
public interface AdCallback2 {

    default void onAdShow() {
    }

    default void onAdClicked() {
    }

    default void onAdClosed() {
    }

    default void onSkippedVideo() {
    }

    default void onVideoStart() {
    }

    default void onVideoPause() {
    }

    default void onVideoComplete() {
    }

    /** 展示过程中出错 */
    default void onError(int code, String msg) {
    }

    /** 加载失败 */
    default void onFail(int code, String msg) {
    }

    default void onShowError(int code, String msg) {
    }

    default void onPlayError(int code, String msg) {
    }

    default void onAdLoaded() {
    }

    default void onAdExposed() {
    }
}
