/*
 * Singleton entry point for analytics. track hands events straight to the Sensors Data SDK, while
 * profileSet and profileSetOnce post user properties to the server. Both profile calls go through
 * send, which differs between them only in the boolean it writes into the common request
 * parameters.
 */
package unnamed;

import com.android.volley.Response;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 埋点事件交给神策 SDK；用户属性发到服务端
 */
public class ProfileSender {
    /**
     * Created eagerly, so getInstance never returns null.
     */
    public static final ProfileSender INSTANCE = new ProfileSender();

    public static ProfileSender getInstance() {
        return INSTANCE;
    }

    public void track(String eventName, JSONObject properties) {
        SensorsDataAPI.sharedInstance().track(eventName, properties);
    }

    public void profileSet(JSONObject properties, Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        send(false, properties, listener, errorListener);
    }

    public void profileSetOnce(JSONObject properties, Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        send(true, properties, listener, errorListener);
    }

    private void send(boolean once, JSONObject properties, Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        JSONObject payload = RequestParamBuilder.buildParams(AppBootstrap2.getApp());
        try {
            // Both entries are added to the common parameters from RequestParamBuilder; a
            // JSONException is only logged, skips the entries after it, and the request is still
            // sent.
            payload.put(StringDecoder.decode(""), once);
            payload.put(StringDecoder.decode(""), properties);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Builds and runs the request in one chain; null listeners are replaced by empty ones, so
        // callers may pass null for either and the outcome is then ignored.
        SecureJsonRequester.createBuilder(AppBootstrap2.getApp())
                .setUrl(RequestParamBuilder.buildHostUrl(StringDecoder.decode("")))
                .setPayload(payload)
                .onSuccess(listener != null ? listener : response -> {
                })
                .onError(errorListener != null ? errorListener : error -> {
                })
                .build()
                .execute();
    }
}
