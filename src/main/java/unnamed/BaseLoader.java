/*
 * Base for Volley loaders built in two steps: BaseBuilder collects url, method, payload, listeners
 * and retry count, and build hands them to a subclass constructor. execute asks the subclass for a
 * new Request and adds it to the queue. The success listener is passed through unchanged, while
 * failures go through a wrapping listener that runs execute again until the retry budget is used
 * up.
 */
package unnamed;

import android.content.Context;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.RetryPolicy;
import com.android.volley.VolleyError;

import org.json.JSONObject;

/**
 * Volley 请求的公共部分：地址、请求体、回调、失败重试。子类按各自格式创建 Request。
 *
 * @param <S> 具体的请求类
 * @param <R> 成功回调拿到的结果类型
 */
public abstract class BaseLoader<S extends BaseLoader, R> {
    public final Context context;
    public final RequestQueue queue;
    public final String url;
    public final int requestMethod;
    public final JSONObject requestData;
    public final JSONObject params;
    public final JSONObject extras;
    public boolean encrypted;
    public int defaultSuccessCode;
    public int retryCount;
    /**
     * Failed attempts so far; only the error listener below increments it, so one loader instance
     * has retryCount retries in total across all execute calls.
     */
    public int retried;
    public RetryPolicy retryPolicy;
    public final Response.Listener<R> responseListener;
    public final Response.ErrorListener errorListener;
    public final Response.ErrorListener userErrorListener;

    public BaseLoader(BaseBuilder<S, R> builder) {
        context = builder.context;
        queue = builder.queue;
        url = builder.url;
        requestMethod = builder.method;
        params = builder.params;
        // requestData and params refer to the same payload object.
        requestData = builder.params;
        extras = builder.extras;
        encrypted = builder.encrypted;
        retryCount = builder.retryCount;
        retryPolicy = builder.retryPolicy;
        responseListener = builder.responseListener;
        userErrorListener = builder.errorListener;
        // 失败时先按 retryCount 重发，用完再交给调用方
        errorListener = error -> {
            // With retryCount 2, the first failure sets retried to 1 and resends, the second sets
            // it to 2 and resends, and the third goes to the caller, so at most three requests are
            // sent. Without a caller listener the last error is dropped.
            if (retried < retryCount) {
                retried++;
                execute();
            } else if (userErrorListener != null) {
                userErrorListener.onErrorResponse(error);
            }
        };
    }

    /**
     * @param token 放进请求头的标识（JSON 字符串）
     * @param payload 请求体
     */
    public abstract Request<?> createRequest(String token, JSONObject payload);

    public void execute() {
        // A new Request is built on every call, which lets the retry path resend; extras become
        // the header token as a JSON string, or an empty token when there are none.
        queue.add(createRequest(extras == null ? "" : extras.toString(), params));
    }

    public abstract static class BaseBuilder<S extends BaseLoader, R> {
        public final Context context;
        public final RequestQueue queue;
        public String url;
        /**
         * POST unless setMethod changes it; retryCount starts at 0, which means no retries.
         */
        public int method = Request.Method.POST;
        public JSONObject params;
        public JSONObject extras;
        public boolean encrypted;
        public int retryCount;
        public RetryPolicy retryPolicy;
        public Response.Listener<R> responseListener;
        public Response.ErrorListener errorListener;

        public BaseBuilder(Context context, RequestQueue queue) {
            this.context = context;
            this.queue = queue;
        }

        public BaseBuilder<S, R> setUrl(String url) {
            this.url = url;
            return this;
        }

        public BaseBuilder<S, R> setPayload(JSONObject payload) {
            this.params = payload;
            return this;
        }

        public BaseBuilder<S, R> onSuccess(Response.Listener<R> listener) {
            this.responseListener = listener;
            return this;
        }

        public BaseBuilder<S, R> onError(Response.ErrorListener listener) {
            this.errorListener = listener;
            return this;
        }

        public BaseBuilder<S, R> setRetry(int count) {
            this.retryCount = count;
            return this;
        }

        public abstract BaseLoader build();

        // AdConfigFetcher
        public BaseBuilder<S, R> setRetryPolicy(RetryPolicy retryPolicy) {
            this.retryPolicy = retryPolicy;
            return this;
        }

        // StringLoader.Factory
        public BaseLoader buildLoader() {
            return build();
        }

        // GdtBidRequester

        // BiddingManager (Request.Method.*)
        public BaseBuilder<S, R> setMethod(int method) {
            this.method = method;
            return this;
        }
    }
}
