/*
 * Handles the server's reply to an order placed by orderWithCommodity. The reply carries an order
 * id, encrypted payment info and a user id. The user id is cached through the owning service, the
 * payment info is decrypted, and the payment SDK chosen by payType is launched. The caller's
 * callbacks and the owning service are held so the payment adapters can report the final result
 * and track it.
 */
package unnamed;

import android.app.Activity;

import com.android.volley.Response;
import com.cyridor.yun.common.base.services.IAliSdkService;
import com.cyridor.yun.common.base.services.IWeChatService;
import com.cyridor.yun.common.base.services.function.FunctionInnerBuy;
import com.cyridor.yun.encode.AESUtils;

import org.json.JSONObject;

public class PayResponseListener implements Response.Listener<JSONObject> {
    public final InnerBuyServiceImpl service;
    public final ErrorCallback errorCallback;
    public final int payType;
    public final ResultCallback3<FunctionInnerBuy.OrderResult> successCallback;
    public final Activity activity;

    public PayResponseListener(final InnerBuyServiceImpl service, final ErrorCallback errorCallback, final int payType, final ResultCallback3<FunctionInnerBuy.OrderResult> successCallback, final Activity activity) {
        this.service = service;
        this.errorCallback = errorCallback;
        this.payType = payType;
        this.successCallback = successCallback;
        this.activity = activity;
    }

    @Override
    public void onResponse(JSONObject response) {
        handlePayResponse(response);
    }

    public void handlePayResponse(JSONObject response) {
        // A null reply fails with code -1 before anything is cached.
        if (response == null) {
            errorCallback.onError(new ApiError(-1, StringDecoder.decode("")));
            return;
        }

        String orderId = response.optString(StringDecoder.decode(""));
        String encryptedPayInfo = response.optString(StringDecoder.decode(""));
        long returnedUserId = response.optLong(StringDecoder.decode(""));

        // The user id is saved before decryption, so it persists even when payment cannot start.
        service.saveUserId(returnedUserId);

        try {
            String payInfo = AESUtils.decrypt(encryptedPayInfo);

            // Type 1 uses the application context with the WeChat service, and type 2 uses the
            // caller's Activity and order id with the Alipay service. Any other value launches
            // nothing and calls neither callback.
            if (payType == 1) {
                ServiceRegistry.getService(IWeChatService.class)
                        .pay(service.application, payInfo, new PayCallbackAdapter(this, orderId));
            } else if (payType == 2) {
                ServiceRegistry.getService(IAliSdkService.class)
                        .pay(activity, payInfo, orderId, new PayListenerAdapter(this, orderId));
            }
        } catch (Exception e) {
            // A failure in decryption or in either SDK call is reported as code -1 and is not
            // tracked.
            errorCallback.onError(new ApiError(-1, StringDecoder.decode("")));
        }
    }
}
