/*
 * Value object for one Volley request, holding its method, URL, headers, params and retry policy.
 * Every field except retryPolicy is final. The maps are stored and returned by reference, so a
 * change made through a getter's result also changes this config.
 */
package unnamed;

import com.android.volley.RetryPolicy;

import java.util.HashMap;

public class RequestConfig {
    public final int method;
    public final String url;
    public final HashMap<String, String> headers;
    public final HashMap<String, Object> params;

    public RetryPolicy retryPolicy;

    public RequestConfig(int method, String url, HashMap<String, String> headers, HashMap<String, Object> params, RetryPolicy retryPolicy) {
        this.method = method;
        this.url = url;
        this.headers = headers;
        this.params = params;
        this.retryPolicy = retryPolicy;
    }

    public HashMap<String, Object> getParams() {
        return params;
    }

    public HashMap<String, String> getHeaders() {
        return headers;
    }

    public String getUrl() {
        return url;
    }

    public int getMethod() {
        return method;
    }

    public RetryPolicy getRetryPolicy() {
        return retryPolicy;
    }
}
