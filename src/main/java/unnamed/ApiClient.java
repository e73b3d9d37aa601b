/*
 * Client for purchase and user endpoints. Each call starts from the common parameters, adds its
 * own fields and posts JSON through a shared Volley queue. Responses and errors go straight to the
 * caller's listeners. The field keys and paths come from StringDecoder.
 */
package unnamed;

import android.content.Context;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.toolbox.JsonObjectRequest;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 内购接口：以公共参数加业务参数 POST 到业务服务器，响应为 JSON
 */
public class ApiClient {
    public final Context context;

    public ApiClient(Context context) {
        // The application context is kept, so the client does not hold an activity.
        this.context = context.getApplicationContext();
    }

    public void bindPhone(String phone, Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        JSONObject params = buildParams();
        put(params, StringDecoder.decode(""), phone);
        post(StringDecoder.decode(""), params, listener, errorListener);
    }

    public void fetchUserInfo(Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        post(StringDecoder.decode(""), buildParams(), listener, errorListener);
    }

    public void queryCommodityList(String skuId, Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        JSONObject params = buildParams();
        // A null skuId leaves the field out entirely rather than sending null.
        if (skuId != null) {
            put(params, StringDecoder.decode(""), skuId);
        }
        post(StringDecoder.decode(""), params, listener, errorListener);
    }

    public void queryOrderHistory(String userId, Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        JSONObject params = buildParams();
        put(params, StringDecoder.decode(""), userId);
        post(StringDecoder.decode(""), params, listener, errorListener);
    }

    public void placeOrder(String userId, String commodityId, int commodityNum, int payType,
                           Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        JSONObject params = buildParams();
        put(params, StringDecoder.decode(""), userId);
        put(params, StringDecoder.decode(""), commodityId);
        // The int values are boxed and stored as JSON numbers.
        put(params, StringDecoder.decode(""), commodityNum);
        put(params, StringDecoder.decode(""), payType);
        post(StringDecoder.decode(""), params, listener, errorListener);
    }

    public void queryOrder(String orderId, Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        JSONObject params = buildParams();
        put(params, StringDecoder.decode(""), orderId);
        post(StringDecoder.decode(""), params, listener, errorListener);
    }

    public void requestSubscribe(String userId, String commodityId, int payType,
                                 Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        JSONObject params = buildParams();
        put(params, StringDecoder.decode(""), userId);
        put(params, StringDecoder.decode(""), commodityId);
        put(params, StringDecoder.decode(""), payType);
        post(StringDecoder.decode(""), params, listener, errorListener);
    }

    public JSONObject buildParams() {
        // Each request gets the object that buildCommonParams returns, which the calling method
        // then fills in.
        return AdParamUtils.buildCommonParams(context);
    }

    public static void put(JSONObject params, String key, Object value) {
        try {
            // A JSONException is only printed, so the request is still sent without that field.
            params.put(key, value);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public void post(String path, JSONObject params, Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        // The request joins the shared queue from QueueProvider. The full URL is built from the
        // path, and the request runs asynchronously, reporting through the given listeners.
        QueueProvider.getQueue(context).add(new JsonObjectRequest(Request.Method.POST,
                RequestParamBuilder.buildHostUrl(path), params, listener, errorListener));
    }
}
