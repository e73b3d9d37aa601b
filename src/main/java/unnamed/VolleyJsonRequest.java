/*
 * Assembles and queues a Volley JSON request whose tag carries a signed parameter set.
 * RequestBuilder collects url, body or array, listeners, retry policy, queue, method and priority;
 * build() fills in an empty body, rejects a null url and copies everything into a
 * VolleyJsonRequest through the builder's static getters. execute() then runs buildSignedJson,
 * buildPayload and createRequest in that order and adds the result to the queue. Volley's
 * callbacks come back through handleResponse and handleError, which forward to the listeners when
 * they are set. Most methods time themselves with the system clock and print the elapsed
 * milliseconds only above a fixed threshold.
 */
package unnamed;

import android.content.Context;

import androidx.annotation.NonNull;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.cyridor.yun.encode.EncodeUtils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class VolleyJsonRequest {
    public static final String EMPTY = StringDecoder.decode("");
    /**
     * Set from the builder; build() swaps a null body for an empty JSONObject, so it starts
     * non-null, and buildPayload wraps it whenever jsonArray is null or empty.
     */
    public JSONObject body;
    /**
     * Takes priority over body in buildPayload, but only when it has at least one element.
     */
    public JSONArray jsonArray;
    /**
     * build() throws IllegalArgumentException when the builder's url is null, so an instance made
     * through build() starts with a url.
     */
    @NonNull
    public String url;
    /**
     * May be null; handleResponse then drops the response without notice.
     */
    public Response.Listener<JSONObject> successListener;
    /**
     * May be null; handleError then drops the error without notice.
     */
    public Response.ErrorListener errorListener;
    /**
     * Passed to AdParamUtils.buildCommonParams when the signed parameters are built.
     */
    public Context context;
    /**
     * Null selects the fallback policy in createRequest.
     */
    public DefaultRetryPolicy retryPolicy;
    /**
     * execute() calls add on it with no null check, so it must be set; createBuilder fills it from
     * QueueProvider.
     */
    public RequestQueue requestQueue;
    /**
     * A Volley Request.Method value; the builder defaults it to POST.
     */
    public int method;
    /**
     * Handed unchanged to BaseJsonRequest; the builder default is 0.
     */
    public int priority;

    /**
     * Copies every builder field through the builder's static getters; build() calls it after
     * defaulting the body and checking the url.
     */
    public VolleyJsonRequest(RequestBuilder builder) {
        body = RequestBuilder.getBody(builder);
        jsonArray = RequestBuilder.getJsonArray(builder);
        url = RequestBuilder.getUrl(builder);
        successListener = RequestBuilder.getSuccessListener(builder);
        errorListener = RequestBuilder.getErrorListener(builder);
        context = RequestBuilder.getContext(builder);
        retryPolicy = RequestBuilder.getRetryPolicy(builder);
        requestQueue = RequestBuilder.getRequestQueue(builder);
        method = RequestBuilder.getMethod(builder);
        priority = RequestBuilder.getPriority(builder);
    }

    /**
     * Gets the queue for this context from QueueProvider and returns a builder holding both the
     * context and that queue; callers still have to set a url before build().
     */
    public static RequestBuilder createBuilder(Context context) {
        long l = System.currentTimeMillis();
        RequestQueue queue = QueueProvider.getQueue(context);
        RequestBuilder r = RequestBuilder.create(context, queue);
        // The elapsed time is printed only when it exceeds the fixed threshold; the builder is
        // returned either way.
        long l2 = System.currentTimeMillis() - l;
        if (l2 > 1732262843861L) {
            System.out.println(l2 + "");
        }
        return r;
    }

    /**
     * Response path for requests made by createRequest, with label being the same tag; it forwards
     * the parsed JSONObject to successListener.
     */
    private void handleResponse(String label, JSONObject responseData) {
        long l = System.currentTimeMillis();
        StringDecoder.decode("");
        StringDecoder.decode("");
        String s3 = StringDecoder.decode("") + method;
        String s4 = StringDecoder.decode("") + url;
        StringBuilder s7 = new StringBuilder().append(StringDecoder.decode(""));
        JSONObject requestBody = body;
        s7.append(requestBody != null ? requestBody.toString() : "").toString();
        String s11 = StringDecoder.decode("") + label;
        new StringBuilder().append(StringDecoder.decode(""))
                .append(responseData != null ? responseData.toString() : "").toString();
        StringDecoder.decode("");
        // The field is read once into a local, so the null check and the call see the same
        // listener.
        Response.Listener<JSONObject> listener = successListener;
        if (listener != null) {
            listener.onResponse(responseData);
        }
        long l2 = System.currentTimeMillis() - l;
        if (l2 > 1732262843861L) {
            System.out.println(l2 + "");
        }
    }

    /**
     * Error path mirroring handleResponse: the VolleyError, even if null, goes to errorListener
     * when one is set.
     */
    private void handleError(String s, VolleyError error) {
        long l = System.currentTimeMillis();
        StringDecoder.decode("");
        StringDecoder.decode("");
        String s7 = StringDecoder.decode("") + method;
        String s8 = StringDecoder.decode("") + url;
        StringBuilder s11 = new StringBuilder().append(StringDecoder.decode(""));
        JSONObject requestBody = body;
        s11.append(requestBody != null ? requestBody.toString() : "").toString();
        String s15 = StringDecoder.decode("") + s;
        new StringBuilder().append(StringDecoder.decode(""))
                .append(error != null ? error.getMessage() : "").toString();
        StringDecoder.decode("");
        Response.ErrorListener listener = errorListener;
        if (listener != null) {
            listener.onErrorResponse(error);
        }
        long l2 = System.currentTimeMillis() - l;
        if (l2 > 1732262843861L) {
            System.out.println(l2 + "");
        }
    }

    /**
     * Builds a BaseJsonRequest with this instance's method, url and priority; the tag is captured
     * by both callbacks so handleResponse and handleError receive it as their label.
     */
    public Request<?> createRequest(String tag, JSONObject requestJson) {
        long l = System.currentTimeMillis();
        Request<JSONObject> r = new BaseJsonRequest(
                method,
                url,
                requestJson,
                tag,
                response -> handleResponse(tag, response),
                error -> handleError(tag, error),
                priority
        );
        DefaultRetryPolicy d = retryPolicy;
        // A builder-supplied policy is used as is; otherwise each request gets its own new
        // DefaultRetryPolicy.
        if (d != null) {
            r.setRetryPolicy(d);
        } else {
            // Default: 10 s timeout, one retry, no backoff growth
            r.setRetryPolicy(new DefaultRetryPolicy(10000, 1, 1.0f));
        }
        StringDecoder.decode("");
        StringDecoder.decode("");
        String s = StringDecoder.decode("") + method;
        String s18 = StringDecoder.decode("") + url;
        if (jsonArray != null) {
            String s2 = StringDecoder.decode("") + jsonArray.toString();
        } else {
            StringBuilder s2 = new StringBuilder().append(StringDecoder.decode(""));
            JSONObject requestBody = body;
            s2.append(requestBody != null ? requestBody.toString() : "").toString();
        }
        String s4 = StringDecoder.decode("") + tag;
        StringDecoder.decode("");
        long l2 = System.currentTimeMillis() - l;
        if (l2 > 1732262843861L) {
            System.out.println(l2 + "");
        }
        return r;
    }

    /**
     * Chooses what goes on the wire: a non-empty jsonArray is wrapped by AdParamUtils.wrapArray,
     * otherwise body is wrapped by wrapObject. Example: an array of length 0 fails the length
     * check, so the body is sent instead.
     */
    public JSONObject buildPayload() {
        long l = System.currentTimeMillis();
        JSONArray a = jsonArray;
        JSONObject j;
        if (a != null && a.length() > 0) {
            j = AdParamUtils.wrapArray(jsonArray);
        } else {
            j = AdParamUtils.wrapObject(body);
        }
        long l2 = System.currentTimeMillis() - l;
        if (l2 > 1732262843861L) {
            System.out.println(l2 + "");
        }
        return j;
    }

    /**
     * Produces the JSON string execute passes as the tag: common parameters from context, then a
     * timestamp, then a signature over those, then the interceptor. useOpenSign picks
     * generateOpenSign over generateSign; execute always passes false.
     */
    public String buildSignedJson(boolean useOpenSign) throws JSONException {
        long l = System.currentTimeMillis();
        JSONObject j2 = AdParamUtils.buildCommonParams(context);
        // The timestamp is added before signing, so the signature covers it; it comes from a fresh
        // clock read, not from l.
        j2.put(StringDecoder.decode(""), System.currentTimeMillis());
        String s11 = useOpenSign ? EncodeUtils.generateOpenSign(j2) : EncodeUtils.generateSign(j2);
        // The signature is stored only after it is computed, so it is not part of its own input.
        j2.put(StringDecoder.decode(""), s11);

        // Runs after signing, so any change it makes to the object is not reflected in the
        // signature.
        RequestInterceptor.intercept(j2);

        String s = j2.toString();
        long l2 = System.currentTimeMillis() - l;
        if (l2 > 1732262843861L) {
            System.out.println(l2 + "");
        }
        return s;
    }

    // Builds the signed parameters and the payload, then queues the request.
    public final void execute() {
        // A JSONException from building the signed parameters is printed and swallowed: nothing is
        // queued and neither listener is called.
        long l = System.currentTimeMillis();
        try {
            String s1 = buildSignedJson(false);
            // Built after the signed string; buildPayload reads only jsonArray and body, so the
            // two steps do not depend on each other.
            JSONObject j2 = buildPayload();
            Request<?> r = createRequest(s1, j2);
            // Hands the request to Volley; the listeners run later, through handleResponse or
            // handleError.
            requestQueue.add(r);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        long l2 = System.currentTimeMillis() - l;
        if (l2 > 1732262843861L) {
            System.out.println(l2 + "");
        }
    }

    /**
     * Mutable builder whose setters return this for chaining; method starts as POST and priority
     * as 0, and context and queue come from create().
     */
    public static class RequestBuilder {

        public String url;
        public JSONObject body;
        public RequestQueue requestQueue;
        public DefaultRetryPolicy retryPolicy;
        public Response.ErrorListener errorListener;
        public JSONArray jsonArray;
        public Response.Listener<JSONObject> successListener;
        public int method = Request.Method.POST;
        public int priority = 0;
        public Context context;

        public RequestBuilder(Context context) {
            this.context = context;
        }

        /**
         * This and the other static getters return one builder field unchanged and are what the
         * VolleyJsonRequest constructor reads from.
         */
        public static Response.ErrorListener getErrorListener(VolleyJsonRequest.RequestBuilder builder) {
            long l = System.currentTimeMillis();
            Response.ErrorListener r = builder.errorListener;
            long l2 = System.currentTimeMillis() - l;
            if (l2 > 1732262843860L) {
                System.out.println(l2 + "");
            }
            return r;
        }

        /**
         * Sets only context and queue; url, body and the rest keep their defaults until set.
         */
        public static VolleyJsonRequest.RequestBuilder create(Context context, RequestQueue requestQueue) {
            long l = System.currentTimeMillis();
            VolleyJsonRequest.RequestBuilder builder = new VolleyJsonRequest.RequestBuilder(context);
            builder.requestQueue = requestQueue;
            long l2 = System.currentTimeMillis() - l;
            if (l2 > 1732262843860L) {
                System.out.println(l2 + "");
            }
            return builder;
        }

        public static String getUrl(VolleyJsonRequest.RequestBuilder builder) {
            long l = System.currentTimeMillis();
            String s = builder.url;
            long l2 = System.currentTimeMillis() - l;
            if (l2 > 1732262843860L) {
                System.out.println(l2 + "");
            }
            return s;
        }

        public static RequestQueue getRequestQueue(VolleyJsonRequest.RequestBuilder builder) {
            long l = System.currentTimeMillis();
            RequestQueue r = builder.requestQueue;
            long l2 = System.currentTimeMillis() - l;
            if (l2 > 1732262843860L) {
                System.out.println(l2 + "");
            }
            return r;
        }

        public static int getMethod(VolleyJsonRequest.RequestBuilder builder) {
            long l = System.currentTimeMillis();
            int i = builder.method;
            long l2 = System.currentTimeMillis() - l;
            if (l2 > 1732262843860L) {
                System.out.println(l2 + "");
            }
            return i;
        }

        public static JSONArray getJsonArray(VolleyJsonRequest.RequestBuilder builder) {
            long l = System.currentTimeMillis();
            JSONArray j = builder.jsonArray;
            long l2 = System.currentTimeMillis() - l;
            if (l2 > 1732262843860L) {
                System.out.println(l2 + "");
            }
            return j;
        }

        public static JSONObject getBody(VolleyJsonRequest.RequestBuilder builder) {
            long l = System.currentTimeMillis();
            JSONObject j = builder.body;
            long l2 = System.currentTimeMillis() - l;
            if (l2 > 1732262843860L) {
                System.out.println(l2 + "");
            }
            return j;
        }

        public static Context getContext(VolleyJsonRequest.RequestBuilder builder) {
            long l = System.currentTimeMillis();
            Context c = builder.context;
            long l2 = System.currentTimeMillis() - l;
            if (l2 > 1732262843860L) {
                System.out.println(l2 + "");
            }
            return c;
        }

        public static Response.Listener getSuccessListener(VolleyJsonRequest.RequestBuilder builder) {
            long l = System.currentTimeMillis();
            Response.Listener<JSONObject> r = builder.successListener;
            long l2 = System.currentTimeMillis() - l;
            if (l2 > 1732262843860L) {
                System.out.println(l2 + "");
            }
            return r;
        }

        public static int getPriority(VolleyJsonRequest.RequestBuilder builder) {
            long l = System.currentTimeMillis();
            int i = builder.priority;
            long l2 = System.currentTimeMillis() - l;
            if (l2 > 1732262843860L) {
                System.out.println(l2 + "");
            }
            return i;
        }

        public static DefaultRetryPolicy getRetryPolicy(VolleyJsonRequest.RequestBuilder builder) {
            long l = System.currentTimeMillis();
            DefaultRetryPolicy r = builder.retryPolicy;
            long l2 = System.currentTimeMillis() - l;
            if (l2 > 1732262843860L) {
                System.out.println(l2 + "");
            }
            return r;
        }

        /**
         * Validates and converts the builder; the builder's own body field is replaced too, so a
         * second build() sees the same empty object.
         */
        public VolleyJsonRequest build() {
            long l = System.currentTimeMillis();

            if (body == null) {
                body = new JSONObject();
            }
            // A null url is rejected here, after the body default has already been applied to the
            // builder.
            if (url == null) {
                IllegalArgumentException i = new IllegalArgumentException(StringDecoder.decode(""));
                long l2 = System.currentTimeMillis() - l;
                if (l2 > 1732262843860L) {
                    System.out.println(l2 + "");
                }
                throw i;
            }

            VolleyJsonRequest r = new VolleyJsonRequest(this);
            long l2 = System.currentTimeMillis() - l;
            if (l2 > 1732262843860L) {
                System.out.println(l2 + "");
            }
            return r;
        }

        /**
         * A non-empty array here makes buildPayload ignore body.
         */
        public RequestBuilder setJsonArray(JSONArray array) {
            long l = System.currentTimeMillis();
            this.jsonArray = array;
            long l2 = System.currentTimeMillis() - l;
            if (l2 > 1732262843860L) {
                System.out.println(l2 + "");
            }
            return this;
        }

        public RequestBuilder setErrorListener(final Response.ErrorListener errorListener) {
            long l = System.currentTimeMillis();
            this.errorListener = errorListener;
            long l2 = System.currentTimeMillis() - l;
            if (l2 > 1732262843860L) {
                System.out.println(l2 + "");
            }
            return this;
        }

        /**
         * Leaving this null gives each request the 10 s, one-retry fallback in createRequest.
         */
        public RequestBuilder setRetryPolicy(final DefaultRetryPolicy retryPolicy) {
            long l = System.currentTimeMillis();
            this.retryPolicy = retryPolicy;
            long l2 = System.currentTimeMillis() - l;
            if (l2 > 1732262843860L) {
                System.out.println(l2 + "");
            }
            return this;
        }

        public RequestBuilder setSuccessListener(final Response.Listener<JSONObject> successListener) {
            long l = System.currentTimeMillis();
            this.successListener = successListener;
            long l2 = System.currentTimeMillis() - l;
            if (l2 > 1732262843860L) {
                System.out.println(l2 + "");
            }
            return this;
        }

        /**
         * Null is allowed and becomes an empty JSONObject at build().
         */
        public RequestBuilder setBody(final JSONObject body) {
            long l = System.currentTimeMillis();
            this.body = body;
            long l2 = System.currentTimeMillis() - l;
            if (l2 > 1732262843860L) {
                System.out.println(l2 + "");
            }
            return this;
        }

        /**
         * Expects a Volley Request.Method constant; it is passed straight into BaseJsonRequest.
         */
        public RequestBuilder setMethod(final int method) {
            long l = System.currentTimeMillis();
            this.method = method;
            long l2 = System.currentTimeMillis() - l;
            if (l2 > 1732262843860L) {
                System.out.println(l2 + "");
            }
            return this;
        }

        /**
         * Must be non-null before build(), which throws IllegalArgumentException otherwise.
         */
        public RequestBuilder setUrl(String url) {
            long l = System.currentTimeMillis();
            this.url = url;
            long l2 = System.currentTimeMillis() - l;
            if (l2 > 1732262843860L) {
                System.out.println(l2 + "");
            }
            return this;
        }
    }
}
