/*
 * Outcome of a payment: onPaySuccess, or onPayError with a code and a message.
 */
package unnamed;

/**
 * 支付宝支付结果回调
 */
public interface PayListener {
    void onPaySuccess();

    void onPayError(int code, String message);
}
