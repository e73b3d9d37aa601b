/*
 * Callbacks for an ad while it is shown. None has a default body, so every one must be
 * implemented.
 */
package unnamed;

/**
 * 广告展示过程中的交互回调
 */
public interface AdInteractionListener {

    void onAdShow();

    void onSkippedVideo();

    void onAdClosed();

    void onAdClicked();

    void onError(int code, String msg);

    void handleError(int code, String msg);

    void onVideoStart();

    void onVideoComplete();
}
