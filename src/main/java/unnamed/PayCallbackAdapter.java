/*
 * Receives the outcome of a payment started through IWeChatService and forwards it to the
 * callbacks held by the PayResponseListener that created it. On success it reports the order id,
 * returns an OrderResult and tracks code 200. On failure it passes the SDK's code and message to
 * the error callback and tracks the same values.
 */
package unnamed;

import com.cyridor.yun.common.base.services.function.FunctionInnerBuy;

/**
 * 微信支付回调适配器
 */
public class PayCallbackAdapter implements PayCallback {
    public final PayResponseListener responseListener;
    public final String orderId;

    public PayCallbackAdapter(PayResponseListener responseListener, String orderId) {
        this.responseListener = responseListener;
        this.orderId = orderId;
    }

    @Override
    public void onPaySuccess() {
        AdRequestHelper.reportEvent(orderId);
        FunctionInnerBuy.OrderResult result = new FunctionInnerBuy.OrderResult();
        result.setOrderId(orderId);
        responseListener.successCallback.onSuccess(result);
        responseListener.service.sendTrackEvent(orderId, responseListener.payType, 200, "");
    }

    @Override
    public void onPayError(int code, String message) {
        AdRequestHelper.buildStatusMessage(code, message);
        responseListener.errorCallback.onError(new ApiError(code, message));
        responseListener.service.sendTrackEvent(orderId, responseListener.payType, code, message);
    }
}
