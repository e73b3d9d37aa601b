/*
 * Sends two requests through SecureJsonRequester's builder, both carrying the common parameters
 * from RequestParamBuilder. request hands the response and any error to the caller's listeners,
 * while openPosition adds the position and extra to the payload and ignores both outcomes.
 */
package unnamed;

import android.content.Context;

import com.android.volley.Response;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 广告结果请求（AdManager2.fetchAd）与广告位打开上报（AdManager2.openAdPosition）
 */
public class ConfigRequester {
    /**
     * The same stored context feeds parameter building and the request builder on every call.
     */
    public final Context context;

    public ConfigRequester(Context context) {
        this.context = context;
    }

    public void request(Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        SecureJsonRequester.createBuilder(context)
                .setUrl(RequestParamBuilder.buildHostUrl(StringDecoder.decode("")))
                .setPayload(RequestParamBuilder.buildParams(context))
                .onSuccess(listener)
                .onError(errorListener)
                .build()
                .execute();
    }

    public void openPosition(int position, String extra) {
        JSONObject payload = RequestParamBuilder.buildParams(context);
        // If adding a field fails, the exception is printed and the request is still sent with
        // whatever fields were added.
        try {
            payload.put(StringDecoder.decode(""), position);
            payload.put(StringDecoder.decode(""), extra);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        SecureJsonRequester.createBuilder(context)
                .setUrl(RequestParamBuilder.buildHostUrl(StringDecoder.decode("")))
                .setPayload(payload)
                .onSuccess(response -> {
                })
                .onError(error -> {
                })
                .build()
                .execute();
    }
}
