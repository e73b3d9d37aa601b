/*
 * Callback set for an ad loader's lifecycle. Every method except onTick must be implemented;
 * onTick defaults to an empty body.
 */
package unnamed;

/**
 * 广告加载器的事件回调：加载、展示、点击、关闭、视频播放和奖励。
 */
public interface AdEventListener2 {

    void onAdLoaded();

    void onAdFailed();

    void onAdShow();

    void onAdExposed();

    void onAdClicked();

    void onAdClosed();

    void onAdDismissed();

    void onSkippedVideo();

    void onVideoComplete();

    void onVideoFinish();

    void onRewarded();

    /** 展示失败且监听方不处理错误时，改走兜底 */
    void onAdFallback();

    /** 开屏倒计时将尽（剩余不到 1 秒）时回调一次；不关心的监听方不必实现 */
    default void onTick() {
    }
}
