/*
 * Sends the JSONObject body as a string, with no body when it is null, puts commonParams into one
 * request header, and parses the reply back into a JSONObject. A reply that fails to parse reaches
 * the error listener instead of throwing.
 */
package unnamed;

import android.text.TextUtils;

import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Response;
import com.android.volley.toolbox.HttpHeaderParser;
import com.android.volley.toolbox.JsonRequest;

import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * JSON 请求：请求体为 JSON，签过名的公共参数放在请求头里，响应解析为 JSONObject
 */
public class BaseJsonRequest extends JsonRequest<JSONObject> {
    /** 签过名的公共参数（JSON 字符串） */
    public final String commonParams;

    /**
     * @param timeoutMillis 大于 0 时为请求超时
     */
    public BaseJsonRequest(int method, String url, JSONObject jsonRequest, String commonParams,
                           Response.Listener<JSONObject> listener, Response.ErrorListener errorListener,
                           int timeoutMillis) {
        super(method, url, jsonRequest == null ? null : jsonRequest.toString(), listener, errorListener);
        this.commonParams = commonParams;
        // A positive timeout replaces Volley's default retry policy with one that has this timeout
        // and the default retry count and backoff; zero or a negative value keeps the default.
        if (timeoutMillis > 0) {
            setRetryPolicy(new DefaultRetryPolicy(timeoutMillis,
                    DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        }
    }

    /**
     * 可修改的请求头，子类可再加
     */
    @Override
    public Map<String, String> getHeaders() throws AuthFailureError {
        // A new map on every call, so a subclass can add entries after calling super; the header
        // is left out when commonParams is null or empty.
        Map<String, String> headers = new HashMap<>();
        if (!TextUtils.isEmpty(commonParams)) {
            headers.put(StringDecoder.decode(""), commonParams);
        }
        return headers;
    }

    @Override
    protected Response<JSONObject> parseNetworkResponse(NetworkResponse response) {
        try {
            // The charset comes from the Content-Type header and falls back to UTF-8; an unknown
            // charset, invalid JSON or any other exception becomes a ParseError, and
            // parseCacheHeaders lets Volley cache the reply as the server's headers allow.
            String charset = HttpHeaderParser.parseCharset(response.headers, StandardCharsets.UTF_8.name());
            return Response.success(new JSONObject(new String(response.data, charset)),
                    HttpHeaderParser.parseCacheHeaders(response));
        } catch (Exception e) {
            return Response.error(new ParseError(e));
        }
    }
}
