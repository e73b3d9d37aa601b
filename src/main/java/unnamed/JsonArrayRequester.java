/*
 * Turns BaseLoader's settings (requestMethod, url, listeners, retryPolicy) into a Volley request
 * that sends the payload as JSON text and parses the reply as a JSON array; instances come from
 * the nested Builder.
 */
package unnamed;

import android.content.Context;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.toolbox.HttpHeaderParser;
import com.android.volley.toolbox.JsonRequest;

import java.nio.charset.StandardCharsets;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * POST 一个 JSON 对象，响应是 JSON 数组
 */
public final class JsonArrayRequester extends BaseLoader<JsonArrayRequester, JSONArray> {

    public JsonArrayRequester(BaseBuilder<JsonArrayRequester, JSONArray> builder) {
        super(builder);
    }

    @Override
    public Request<?> createRequest(String token, JSONObject payload) {
        // A null payload gives a null body, so nothing is sent rather than the text null.
        Request<JSONArray> request = new JsonRequest<JSONArray>(requestMethod, url,
                payload == null ? null : payload.toString(), responseListener, errorListener) {
            @Override
            protected Response<JSONArray> parseNetworkResponse(NetworkResponse response) {
                try {
                    // The charset comes from the Content-Type header, with UTF-8 when the header
                    // names none; e.g. charset=ISO-8859-1 in the header decodes the bytes with
                    // that charset instead.
                    String text = new String(response.data,
                            HttpHeaderParser.parseCharset(response.headers, StandardCharsets.UTF_8.name()));
                    return Response.success(new JSONArray(text), HttpHeaderParser.parseCacheHeaders(response));
                } catch (JSONException | java.io.UnsupportedEncodingException e) {
                    return Response.error(new ParseError(e));
                }
            }
        };
        // The fallback is a 10 second timeout with one retry; a multiplier of 1.0 doubles the
        // timeout, so the retry waits 20 seconds.
        request.setRetryPolicy(retryPolicy != null ? retryPolicy : new DefaultRetryPolicy(10000, 1, 1.0f));
        return request;
    }

    public static class Builder extends BaseBuilder<JsonArrayRequester, JSONArray> {
        public Builder(Context context, RequestQueue queue) {
            super(context, queue);
        }

        @Override
        public JsonArrayRequester build() {
            return new JsonArrayRequester(this);
        }
    }
}
