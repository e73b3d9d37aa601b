/*
 * Builds login requests on top of ApiClient. Each method starts from client.buildParams(), adds
 * its own fields with ApiClient.put, and posts to a path from StringDecoder. The Volley listener
 * and error listener are handed straight through, so responses reach only them and nothing is
 * stored here.
 */
package unnamed;

import android.content.Context;

import com.android.volley.Response;

import java.util.Map;

import org.json.JSONObject;

/**
 * 微信登录接口：登录、拉取登录结果与用户信息，以公共参数加业务参数 POST 到业务服务器
 */
public class WxLoginApi {
    public final ApiClient client;

    public WxLoginApi(Context context) {
        client = new ApiClient(context);
    }

    public void loginByWx(String iconUrl, String nickName, String openId, String unionId,
                          Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        // Four caller values are added on top of the common parameters, one field each.
        JSONObject params = client.buildParams();
        ApiClient.put(params, StringDecoder.decode(""), iconUrl);
        ApiClient.put(params, StringDecoder.decode(""), nickName);
        ApiClient.put(params, StringDecoder.decode(""), openId);
        ApiClient.put(params, StringDecoder.decode(""), unionId);
        client.post(StringDecoder.decode(""), params, listener, errorListener);
    }

    public void fetchLogin(Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        // Posts the common parameters alone, with no extra fields. fetchUserInfo does the same to
        // its own path.
        client.post(StringDecoder.decode(""), client.buildParams(), listener, errorListener);
    }

    public void fetchUserInfo(Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        client.post(StringDecoder.decode(""), client.buildParams(), listener, errorListener);
    }

    public void postRequest(Map<String, String> values, Response.Listener<JSONObject> listener,
                            Response.ErrorListener errorListener) {
        // Every map entry is added as a string field on top of the common parameters, in the map's
        // iteration order. An empty map posts the common parameters alone.
        JSONObject params = client.buildParams();
        for (Map.Entry<String, String> entry : values.entrySet()) {
            ApiClient.put(params, entry.getKey(), entry.getValue());
        }
        client.post(StringDecoder.decode(""), params, listener, errorListener);
    }
}
