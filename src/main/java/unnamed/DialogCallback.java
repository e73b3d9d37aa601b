package unnamed;

/**
 * 启动页弹窗的回调（AppBootstrap2.showDialog）
 */
public interface DialogCallback {
    /** 用户点了确认 */
    void onConfirm();

    /** 弹窗关闭，isAgreed 为用户是否同意 */
    void onResult(boolean isAgreed);
}
