/*
 * Posts the JSON body with Volley to the URL from RequestParamBuilder.buildHostUrl on ApiClient2's
 * shared queue; Volley calls listener with the JSON reply or errorListener on failure.
 */
package unnamed;

import android.content.Context;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.toolbox.JsonObjectRequest;

import org.json.JSONObject;

/**
 * 缓存竞价请求（AdRequestHelper2）：把本次请求的统计信息发给服务端，服务端答复可用的缓存广告
 */
public final class ResponseUtils {

    private ResponseUtils() {
    }

    public static void postRequest(Context context, JSONObject body, Response.Listener<JSONObject> listener,
                                   Response.ErrorListener errorListener) {
        ApiClient2.getQueue().add(new JsonObjectRequest(Request.Method.POST,
                RequestParamBuilder.buildHostUrl(""), body, listener, errorListener));
    }
}
