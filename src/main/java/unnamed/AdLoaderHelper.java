/*
 * Sends one POST on ApiClient2's shared Volley queue. Its JSON params are built from the context
 * plus the request's placement id and app key. A nested object in the response is parsed into an
 * AdBean. Success receives the bean; a null parse result or a network error goes to failure.
 */
package unnamed;

import android.content.Context;

import com.android.volley.Request;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 自有（meteor）广告的请求：按广告位与应用 key 向广告服务请求一条广告，解析为 AdBean
 */
public class AdLoaderHelper {

    public interface SuccessCallback {
        void onSuccess(AdBean adBean);
    }

    public interface ErrorCallback {
        void onError(VolleyError error);
    }

    public static void load(Context context, AdRequest request, SuccessCallback success, ErrorCallback failure) {
        JSONObject params = RequestParamBuilder.buildParams(context);
        try {
            params.put(StringDecoder.decode(""), request.getPlacementId());
            params.put(StringDecoder.decode(""), request.getAppKey());
        } catch (JSONException e) {
            // A failed put ends the call here through failure, wrapped as a VolleyError, and no
            // request is sent.
            failure.onError(new VolleyError(e));
            return;
        }
        String url = RequestParamBuilder.buildUrl(StringDecoder.decode(""));
        ApiClient2.getQueue().add(new JsonObjectRequest(Request.Method.POST, url, params,
                response -> {
                    AdBean adBean = JsonModelParser.parse(response.optJSONObject(StringDecoder.decode("")), true);
                    if (adBean != null) {
                        success.onSuccess(adBean);
                    } else {
                        // Failure receives null here rather than an error, so its handler must
                        // accept a null VolleyError.
                        failure.onError(null);
                    }
                },
                failure::onError));
    }
}
