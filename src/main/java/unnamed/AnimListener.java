/*
 * Callbacks for the splash animation sequence: start and stop per animation id, close with a
 * reason, and a try-play click.
 */
package unnamed;

/**
 * 开屏广告动画序列的回调
 */
public interface AnimListener {

    void onAnimStarted(int animId);

    void onAnimStopped(int animId);

    void onClose(CloseReason reason);

    void onClickForTryPlay(int playConfigType);
}
