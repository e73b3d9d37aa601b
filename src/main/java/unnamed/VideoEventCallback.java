/*
 * Callbacks that a video player view raises to its host. Only onLongHalt has a default body, so an
 * implementer must supply the other six.
 */
package unnamed;

/**
 * 自有视频广告的播放回调（MeteorVideoView -> 宿主）
 */
public interface VideoEventCallback {

    void onPlayStart();

    void onPlayError(int code, String message);

    void onPlayComplete();

    void onPlayViewClick();

    void onPlayPause();

    void onPlayProgress(boolean isReset, boolean isPaused, long currentPosition, long videoDuration);

    /**
     * 严重卡顿
     */
    default void onLongHalt() {
    }
}
