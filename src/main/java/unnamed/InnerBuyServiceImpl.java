/*
 * Implements the in-app purchase functions: binding a phone number, looking up a global user,
 * listing commodities and order history, placing orders, querying order status and starting Alipay
 * subscriptions. Each request goes through one ApiClient, and the result comes back asynchronously
 * through the caller's success or error callback. The cached user id, phone, last fetch time and a
 * signature are read from MMKV in the constructor and kept in fields. They are written back after
 * successful user lookups and order or subscribe responses. Placing an order passes the reply to
 * PayResponseListener, which launches the payment SDK; the payment adapters then call
 * sendTrackEvent here.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.blankj.utilcode.util.ActivityUtils;
import com.tencent.mmkv.MMKV;
import com.cyridor.yun.common.base.services.IAliSdkService;
import com.cyridor.yun.common.base.services.IModuleSceneAdService;
import com.cyridor.yun.common.base.services.function.FunctionInnerBuy;
import com.cyridor.yun.encode.AESUtils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class InnerBuyServiceImpl implements FunctionInnerBuy {
    /**
     * These are the store name and the keys under which the cached user id, last fetch time, phone
     * and signature are kept; the constructor, saveUserId and clearCache use them.
     */
    public static final String mmkvName = StringDecoder.decode("");
    public static final String userIdKey = StringDecoder.decode("");
    public static final String reportKey = StringDecoder.decode("");
    public static final String tokenKey = StringDecoder.decode("");
    public static final String signKey = StringDecoder.decode("");

    public Application application;
    public ApiClient apiClient;
    /**
     * This is the String id set by setUserId and sent with order history, order and subscribe
     * requests. It is separate from cachedUserId, the numeric id returned by the server, and stays
     * null until setUserId is called.
     */
    public String userId;
    /**
     * A value of 0 or less means no cached user; getGlobalUser answers from the cache without a
     * request only when this is positive.
     */
    public long cachedUserId;
    /**
     * Epoch milliseconds of the last successful user lookup, or 0 when none is stored.
     */
    public long lastFetchTime;
    /**
     * An empty value means no phone is bound, which lets bindPhoneToGlobalUser send a request.
     */
    public String phone;
    /**
     * This may be null when nothing was stored; TextUtils.isEmpty treats null as empty, so the
     * signature check is skipped.
     */
    public String savedSignature;

    public InnerBuyServiceImpl(Application app) {
        this.application = app;
        apiClient = new ApiClient(app);

        // Fields are loaded from the store only here, so later calls consult the in-memory copies,
        // which are updated alongside each write.
        MMKV store = MmkvProvider.getMmkv(mmkvName);
        cachedUserId = store.decodeLong(userIdKey, 0L);
        lastFetchTime = store.decodeLong(reportKey);
        phone = store.decodeString(tokenKey, "");
        savedSignature = store.decodeString(signKey);
    }

    @Override
    public void bindPhoneToGlobalUser(String phoneNumber, ResultCallback3<String> successCallback, ErrorCallback errorCallback) {
        // An empty number fails with code -1. Only this path checks errorCallback for null; the
        // later paths call it directly.
        if (TextUtils.isEmpty(phoneNumber)) {
            if (errorCallback != null) {
                errorCallback.onError(new ApiError(-1, StringDecoder.decode("")));
            }
            return;
        }

        // Once a phone is cached, no request is sent. The same number succeeds at once and a
        // different one fails with code 2.
        if (!TextUtils.isEmpty(this.phone)) {
            if (this.phone.equals(phoneNumber)) {
                successCallback.onSuccess(StringDecoder.decode(""));
            } else {
                errorCallback.onError(new ApiError(2, StringDecoder.decode("")));
            }
            return;
        }

        apiClient.bindPhone(phoneNumber,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        handleLoginResponse(response);
                    }

                    public void handleLoginResponse(JSONObject response) {
                        // Status 1 means the phone was bound. The field and store are set before
                        // success is reported, so a later call takes the cached path above.
                        // Statuses 2 and 3 become errors with the same codes, and any other status
                        // becomes code 0.
                        int status = response.optInt(StringDecoder.decode(""));
                        switch (status) {
                            case 1:
                                phone = phoneNumber;
                                MmkvProvider.getMmkv(StringDecoder.decode(""))
                                        .encode(StringDecoder.decode(""), phoneNumber);
                                successCallback.onSuccess(StringDecoder.decode(""));
                                break;
                            case 2:
                                errorCallback.onError(new ApiError(2, StringDecoder.decode("")));
                                break;
                            case 3:
                                errorCallback.onError(new ApiError(3, StringDecoder.decode("")));
                                break;
                            default:
                                errorCallback.onError(new ApiError(0, StringDecoder.decode("")));
                                break;
                        }
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        // Transport failures become code 500 carrying Volley's message.
                        errorCallback.onError(new ApiError(500, error.getMessage()));
                    }
                });
    }

    public String getUserId() {
        return this.userId;
    }

    @Override
    public void getGlobalUser(ResultCallback3<GlobalUser> callback) {
        // A stored signature that differs from the one built now wipes the whole store and resets
        // the fields, which forces a fresh lookup. For example, after the user token changes,
        // computeSignature returns a different string and the cached id is dropped.
        if (!TextUtils.isEmpty(savedSignature) && !computeSignature().equals(savedSignature)) {
            clearCache();
            cachedUserId = 0L;
            phone = "";
            lastFetchTime = 0L;
        }

        // A positive cached id is answered from memory with no network call.
        if (cachedUserId > 0L) {
            GlobalUser user = new GlobalUser();
            user.setUserId(cachedUserId);
            user.setPhone(phone);
            callback.onSuccess(user);
            return;
        }

        long now = System.currentTimeMillis();
        // This is reached only when cachedUserId is 0 or less. If the last lookup is still fresh
        // by TimeUtils2.isFresh, that empty user is returned, so a lookup that yielded id 0 is not
        // repeated while it is fresh.
        if (lastFetchTime > 0L && TimeUtils2.isFresh(now, lastFetchTime)) {
            GlobalUser user = new GlobalUser();
            user.setUserId(cachedUserId);
            user.setPhone(phone);
            callback.onSuccess(user);
            return;
        }

        apiClient.fetchUserInfo(
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        handleUserResponse(response);
                    }

                    public void handleUserResponse(JSONObject response) {
                        String returnedPhone = response.optString(StringDecoder.decode(""));
                        final long returnedUserId = response.optLong(StringDecoder.decode(""));
                        // One particular server value for the phone is turned into an empty phone
                        // before it is cached.
                        if (StringDecoder.decode("").equals(returnedPhone)) {
                            returnedPhone = "";
                        }

                        GlobalUser user = new GlobalUser();
                        user.setUserId(returnedUserId);
                        user.setPhone(returnedPhone);

                        // Fields and store are updated before the callback runs. The signature is
                        // stored as well, so the check at the top of this method can later detect
                        // a change.
                        cachedUserId = returnedUserId;
                        phone = returnedPhone;
                        lastFetchTime = System.currentTimeMillis();

                        MMKV store = MmkvProvider.getMmkv(StringDecoder.decode(""));
                        store.encode(StringDecoder.decode(""), returnedUserId);
                        store.encode(StringDecoder.decode(""), returnedPhone);
                        store.encode(StringDecoder.decode(""), lastFetchTime);
                        store.encode(StringDecoder.decode(""), computeSignature());

                        callback.onSuccess(user);
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        // A network failure is reported as success with id 0 and an empty phone.
                        // Nothing is cached and lastFetchTime is unchanged, so the next call tries
                        // again.
                        GlobalUser user = new GlobalUser();
                        user.setUserId(0L);
                        user.setPhone("");
                        callback.onSuccess(user);
                    }
                });
    }

    @Override
    public void queryCommodityList(ResultCallback3<JSONArray> successCallback, ErrorCallback errorCallback) {
        // A null skuId is passed to ApiClient unchanged.
        queryCommodityList(null, successCallback, errorCallback);
    }

    @Override
    public void queryCommodityList(String skuId, ResultCallback3<JSONArray> successCallback, ErrorCallback errorCallback) {
        apiClient.queryCommodityList(skuId,
                response -> {
                    // Success needs a data array in the response; a missing array fails with code
                    // -1, and Volley errors are converted by ApiError.fromVolley.
                    JSONArray dataArray = response.optJSONArray(StringDecoder.decode(""));
                    if (dataArray != null) {
                        successCallback.onSuccess(dataArray);
                    } else {
                        errorCallback.onError(new ApiError(-1, StringDecoder.decode("")));
                    }
                },
                error -> errorCallback.onError(ApiError.fromVolley(error)));
    }

    public void queryOrderHistoryList(ResultCallback3<JSONArray> successCallback, ErrorCallback errorCallback) {
        // This sends the String userId from setUserId, which may still be null.
        apiClient.queryOrderHistory(userId,
                response -> {
                    JSONArray dataArray = response.optJSONArray(StringDecoder.decode(""));
                    if (dataArray != null) {
                        successCallback.onSuccess(dataArray);
                    } else {
                        errorCallback.onError(new ApiError(-1, StringDecoder.decode("")));
                    }
                },
                error -> errorCallback.onError(ApiError.fromVolley(error)));
    }

    @Override
    public void orderWithCommodity(OrderConfig config, ResultCallback3<OrderResult> successCallback, ErrorCallback errorCallback) {
        // The current top Activity and payType 1 are used.
        orderWithCommodity(ActivityUtils.getTopActivity(), 1, config, successCallback, errorCallback);
    }

    @Override
    public void orderWithCommodity(Activity activity, int payType, OrderConfig config, ResultCallback3<OrderResult> successCallback, ErrorCallback errorCallback) {
        // Only payTypes 0, 1 and 2 are accepted, and anything else fails with -1 before any
        // request. Type 0 is treated as 1, so payType 0 sends type 1 and PayResponseListener
        // routes it to IWeChatService.
        if (payType != 1 && payType != 2 && payType != 0) {
            errorCallback.onError(new ApiError(-1, StringDecoder.decode("")));
            return;
        }

        int normalizedPayType = payType == 0 ? 1 : payType;

        // The normalized type is both sent to the server and kept by PayResponseListener, which
        // picks the payment SDK from it.
        apiClient.placeOrder(userId,
                config.getCommodityID(),
                config.getCommodityNum(),
                normalizedPayType,
                new PayResponseListener(this, errorCallback, normalizedPayType, successCallback, activity),
                error -> errorCallback.onError(ApiError.fromVolley(error)));
    }

    @Override
    public void queryOrderStatus(String orderId, ResultCallback3<OrderStatus> callback, ErrorCallback errorCallback) {
        apiClient.queryOrder(orderId,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        handleOrderStatus(response);
                    }

                    public void handleOrderStatus(JSONObject response) {
                        // The whole response is parsed into OrderStatus with fastjson, and a null
                        // result is reported as code -1.
                        OrderStatus status = JSON.parseObject(response.toString(), OrderStatus.class);
                        if (status != null) {
                            callback.onSuccess(status);
                        } else {
                            errorCallback.onError(new ApiError(-1, StringDecoder.decode("")));
                        }
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        errorCallback.onError(ApiError.fromVolley(error));
                    }
                });
    }

    @Override
    public void setUserId(String id) {
        // Order, history and subscribe calls send this value, so it has to be set before they are
        // called.
        this.userId = id;
    }

    @Override
    public void subscribeCommodityByAlipay(OrderConfig config, ResultCallback3<OrderResult> successCallback, ErrorCallback errorCallback) {
        // Without this permission on the application, the call fails with -1 and no request is
        // sent.
        if (!ActivityNavigator.hasPermission(application, StringDecoder.decode(""))) {
            errorCallback.onError(new ApiError(-1, StringDecoder.decode("")));
            return;
        }

        // The type is fixed at 2 here, the same value that selects IAliSdkService in
        // PayResponseListener.
        apiClient.requestSubscribe(userId,
                config.getCommodityID(),
                2,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        handleSubscribeResponse(response);
                    }

                    public void handleSubscribeResponse(JSONObject response) {
                        if (response == null) {
                            errorCallback.onError(new ApiError(-1, StringDecoder.decode("")));
                            return;
                        }

                        String encryptedOrderStr = response.optString(StringDecoder.decode(""));
                        String orderId = response.optString(StringDecoder.decode(""));
                        long retUserId = response.optLong(StringDecoder.decode(""));

                        // The server's user id is cached and re-signed before decryption, so it is
                        // kept even if decryption or the SDK call throws.
                        saveUserId(retUserId);

                        try {
                            // The decrypted order string goes to IAliSdkService.subscribe, and
                            // success with the order id is reported right after that call returns.
                            // Any exception on this path becomes code -1.
                            String decryptedOrderStr = AESUtils.decrypt(encryptedOrderStr);
                            ServiceRegistry.getService(IAliSdkService.class).subscribe(AppBootstrap2.getApp(), decryptedOrderStr);
                            OrderResult result = new OrderResult();
                            result.setOrderId(orderId);
                            successCallback.onSuccess(result);
                        } catch (Exception e) {
                            e.printStackTrace();
                            errorCallback.onError(new ApiError(-1, StringDecoder.decode("")));
                        }
                    }
                },
                error -> errorCallback.onError(ApiError.fromVolley(error)));
    }

    /**
     * This updates the field and the store, then stores a fresh signature so the next
     * getGlobalUser check matches. Phone and lastFetchTime are left as they are.
     */
    public final void saveUserId(long newUserId) {
        cachedUserId = newUserId;
        MMKV mmkv = MmkvProvider.getMmkv(mmkvName);
        mmkv.encode(userIdKey, newUserId);
        mmkv.encode(signKey, computeSignature());
    }

    /**
     * The payload holds the order id, pay type, result code and message, and is sent through
     * IModuleSceneAdService. A failing put is only printed, and the event is still sent with the
     * fields added so far. For example, a successful payment sends code 200 with an empty message.
     */
    public final void sendTrackEvent(String orderId, int payType, int code, String message) {
        JSONObject eventData = new JSONObject();
        try {
            eventData.put(StringDecoder.decode(""), orderId);
            eventData.put(StringDecoder.decode(""), payType);
            eventData.put(StringDecoder.decode(""), code);
            eventData.put(StringDecoder.decode(""), message);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        ServiceRegistry.getService(IModuleSceneAdService.class).trackEvent(StringDecoder.decode(""), eventData);
    }

    public final void clearCache() {
        MMKV mmkv = MmkvProvider.getMmkv(mmkvName);
        // clearAll removes every key in this store, not only the four listed above.
        mmkv.clearAll();
    }

    /**
     * One common parameter, the user token and the app secret are joined with no separator, so a
     * change in any of them changes the result. For example, parts "a", "b" and "c" give "abc".
     */
    public final String computeSignature() {
        JSONObject commonParams = AdParamUtils.buildCommonParams(application);
        StringBuilder signature = new StringBuilder();
        signature.append(commonParams.optString(StringDecoder.decode("")));
        signature.append(AppBootstrap2.getUserToken());
        signature.append(AppBootstrap2.getConfig().getAppSecret());
        return signature.toString();
    }
}
