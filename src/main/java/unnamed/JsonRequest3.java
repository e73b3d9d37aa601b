/*
 * A Volley JSON object request whose headers come entirely from the caller; the caller's retry
 * policy replaces Volley's default only when one is given.
 */
package unnamed;

import com.android.volley.Response;
import com.android.volley.RetryPolicy;
import com.android.volley.toolbox.JsonObjectRequest;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * JSON 请求：带调用方给出的请求头与重试策略
 */
public class JsonRequest3 extends JsonObjectRequest {
    public final Map<String, String> headers;

    public JsonRequest3(int method, String url, JSONObject params, Map<String, String> headers,
                        RetryPolicy retryPolicy, Response.Listener<JSONObject> listener,
                        Response.ErrorListener errorListener) {
        super(method, url, params, listener, errorListener);
        // A null map becomes an empty map, so getHeaders never returns null and no default headers
        // are added.
        this.headers = headers != null ? headers : new HashMap<>();
        if (retryPolicy != null) {
            setRetryPolicy(retryPolicy);
        }
    }

    @Override
    public Map<String, String> getHeaders() {
        return headers;
    }
}
