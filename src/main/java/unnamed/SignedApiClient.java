/*
 * Fetches a JSON description from a URL through a shared request queue, then builds signed common
 * parameters and launches a mini program whose query wraps them. A single instance is created
 * lazily and holds the application context.
 */
package unnamed;

import android.content.Context;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.cyridor.yun.encode.EncodeUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class SignedApiClient {

    public final NetworkQueue requestQueue;
    public Context context;
    /**
     * volatile so that the double-checked locking in getInstance hands other threads a fully
     * constructed instance.
     */
    public static volatile SignedApiClient instance;

    public SignedApiClient(Context ctx) {
        // Keeping the application context rather than the caller's keeps an Activity from being
        // held by the static instance.
        context = ctx.getApplicationContext();
        requestQueue = new NetworkQueue(context);
    }

    public static SignedApiClient getInstance(Context ctx) {
        if (instance == null) {
            synchronized (SignedApiClient.class) {
                if (instance == null) {
                    instance = new SignedApiClient(ctx);
                }
            }
        }
        return instance;
    }

    public static Context getContext(SignedApiClient client) {
        return client.context;
    }

    public void sendRequest(final String url) {
        requestQueue.requestJson(url, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                String miniProgramId = response.optString(StringDecoder.decode(""));
                try {
                    // 获取公共参数
                    JSONObject commonParams = AdParamUtils.buildCommonParams(context);
                    // The timestamp is added before signing, so the signature covers it.
                    commonParams.put(StringDecoder.decode(""), System.currentTimeMillis());
                    // 生成签名
                    String sign = EncodeUtils.generateSign(commonParams);
                    // The signature is added after generateSign runs, so it is not part of the
                    // signed data.
                    commonParams.put(StringDecoder.decode(""), sign);
                    // The interceptor sees the parameters after signing but before they are turned
                    // into the query text.
                    RequestInterceptor.intercept(commonParams);
                    String params = commonParams.toString();
                    String query = response.optString(StringDecoder.decode("")) + StringDecoder.decode("")
                            + params + StringDecoder.decode("")
                            + response.optString(StringDecoder.decode(""));

                    WeChatMiniProgramLauncher.launchMiniProgram(context, miniProgramId, query, true);

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {

            }
        });
    }

}
