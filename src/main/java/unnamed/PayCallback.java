/*
 * Two outcomes: onPaySuccess, or onPayError with a code and a message.
 */
package unnamed;

/**
 * 微信支付结果回调
 */
public interface PayCallback {
    void onPaySuccess();

    void onPayError(int code, String message);
}
