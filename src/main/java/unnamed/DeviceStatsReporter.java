/*
 * Sends the common device parameters plus a daily flag to a host URL through SecureJsonRequester,
 * and hands the JSON reply or the error to the Volley listeners.
 */
package unnamed;

import android.content.Context;

import com.android.volley.Response;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 上报设备信息并取回广告配置（AdManager2.tryLoadAd / fetchConfig）
 */
public class DeviceStatsReporter {
    public final Context context;

    public DeviceStatsReporter(Context context) {
        this.context = context;
    }

    /**
     * @param daily 为 true 时是每天一次的请求
     */
    public void report(boolean daily, Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        JSONObject payload = AdParamUtils.buildCommonParams(context);
        try {
            // The flag's key comes from StringDecoder. If put fails, the request still goes out
            // without the flag.
            payload.put(StringDecoder.decode(""), daily);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The path from StringDecoder is joined to the host by RequestParamBuilder; the builder
        // calls only set values, and execute sends the request.
        SecureJsonRequester.createBuilder(context)
                .setUrl(RequestParamBuilder.buildHostUrl(StringDecoder.decode("")))
                .setPayload(payload)
                .onSuccess(listener)
                .onError(errorListener)
                .build()
                .execute();
    }
}
