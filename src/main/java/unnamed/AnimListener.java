package unnamed;

/**
 * 开屏动画序列的回调：某一段动画开始/结束、关闭、点击试玩
 */
public interface AnimListener {

    void onAnimStarted(int stage);

    void onAnimStopped(int stage);

    void onClose(CloseReason reason);

    void onClickForTryPlay(int code);
}
