/*
 * Builds and runs a Volley JSON request whose settings are gathered by the nested
 * JsonRequestBuilder and passed to the VolleyJsonRequest superclass. The URL, body, retry policy
 * and queue error listener go straight into the builder's RequestBuilder, while two JSONObject
 * listeners are held until build() copies them into this request. createRequest wraps the call in
 * a TimedJsonRequest whose callbacks lead to handleResponse or handleError. A success then reaches
 * the inner listener set up in the constructor, which passes the payload saved by buildPayload to
 * successListener2 and the received response to errorListener2.
 */
package unnamed;

import android.content.Context;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;

import org.json.JSONObject;

public final class JsonRequest2 extends VolleyJsonRequest {
    /**
     * Called with the received response on success, not on failure; may be null if the builder
     * never set it.
     */
    public final Response.Listener<JSONObject> errorListener2;
    /**
     * Called with the payload stored by buildPayload, not with the server's reply; may be null.
     */
    public final Response.Listener<JSONObject> successListener2;

    /**
     * Only the two JSONObject listeners live on this builder; every other setter writes straight
     * into the RequestBuilder, so those settings apply before build() is called.
     */
    public static class JsonRequestBuilder {
        public final RequestBuilder queue;
        public Response.Listener<JSONObject> successListener;
        public Response.Listener<JSONObject> errorListener;
        public JsonRequestBuilder(Context context) {
            queue = createBuilder(context);
        }

        /**
         * Static accessor the JsonRequest2 constructor uses to copy the listener out of the
         * builder.
         */
        public static Response.Listener<JSONObject> getSuccessListener(JsonRequestBuilder jsonRequestBuilder) {
            long startTime = System.currentTimeMillis();

            Response.Listener<JSONObject> successListener = jsonRequestBuilder.successListener;

            long duration = System.currentTimeMillis() - startTime;

            // Each method here follows this pattern: it times its own body and prints the elapsed
            // milliseconds only when they exceed this fixed threshold.
            if (duration > 1732262853730L) {
                System.out.println(duration+"");
            }
            return successListener;
        }

        public static Response.Listener<JSONObject> getErrorListener(JsonRequestBuilder jsonRequestBuilder) {
            long startTime = System.currentTimeMillis();

            Response.Listener<JSONObject> errorListener = jsonRequestBuilder.errorListener;

            long duration = System.currentTimeMillis() - startTime;

            if (duration > 1732262853730L) {
                System.out.println(duration+"");
            }
            return errorListener;
        }

        public static RequestBuilder getQueue(JsonRequestBuilder jsonRequestBuilder) {
            long startTime = System.currentTimeMillis();

            RequestBuilder queue = jsonRequestBuilder.queue;

            long duration = System.currentTimeMillis() - startTime;

            if (duration > 1732262853730L) {
                System.out.println(duration+"");
            }
            return queue;
        }

        /**
         * With a 30000 ms start and a backoff multiplier of 1, Volley doubles the timeout on each
         * retry, so retryCount 2 gives attempts of 30 s, 60 s and 120 s.
         */
        public JsonRequestBuilder setRetryCount(int retryCount) {
            long startTime = System.currentTimeMillis();

            queue.setRetryPolicy(new DefaultRetryPolicy(30000, retryCount, 1f));

            long duration = System.currentTimeMillis() - startTime;

            if (duration > 1732262853730L) {
                System.out.println(duration+"");
            }
            return this;
        }

        /**
         * Takes a Volley ErrorListener for failed requests, unlike setErrorListener, which takes a
         * success-style JSONObject listener.
         */
        public JsonRequestBuilder setQueueErrorListener(Response.ErrorListener errorListener) {
            long startTime = System.currentTimeMillis();

            queue.setErrorListener(errorListener);

            long duration = System.currentTimeMillis() - startTime;

            if (duration > 1732262853730L) {
                System.out.println(duration+"");
            }
            return this;
        }

        /**
         * Nothing is checked here; listeners that were never set reach the request as null and are
         * skipped at delivery.
         */
        public JsonRequest2 build() {
            long startTime = System.currentTimeMillis();

            JsonRequest2 request = new JsonRequest2(this);

            long duration = System.currentTimeMillis() - startTime;

            if (duration > 1732262853730L) {
                System.out.println(duration+"");
            }
            return request;
        }

        public JsonRequestBuilder setUrl(String url) {
            long startTime = System.currentTimeMillis();

            queue.setUrl(url);

            long duration = System.currentTimeMillis() - startTime;

            if (duration > 1732262853730L) {
                System.out.println(duration+"");
            }
            return this;
        }

        public JsonRequestBuilder setBody(JSONObject body) {
            long startTime = System.currentTimeMillis();

            queue.setBody(body);

            long duration = System.currentTimeMillis() - startTime;

            if (duration > 1732262853730L) {
                System.out.println(duration+"");
            }
            return this;
        }

        public JsonRequestBuilder setSuccessListener(Response.Listener<JSONObject> successListener) {
            long startTime = System.currentTimeMillis();

            this.successListener = successListener;

            long duration = System.currentTimeMillis() - startTime;

            if (duration > 1732262853730L) {
                System.out.println(duration+"");
            }
            return this;
        }

        /**
         * Despite its name, this listener is called with a successful response; network failures
         * never reach it.
         */
        public JsonRequestBuilder setErrorListener(Response.Listener<JSONObject> errorListener) {
            long startTime = System.currentTimeMillis();

            this.errorListener = errorListener;

            long duration = System.currentTimeMillis() - startTime;

            if (duration > 1732262853730L) {
                System.out.println(duration+"");
            }
            return this;
        }
    }

    /**
     * The RequestBuilder must go to the superclass first, because the listener fields are copied
     * only after super returns.
     */
    public JsonRequest2(JsonRequestBuilder builder) {
        super(JsonRequestBuilder.getQueue(builder));
        errorListener2 = JsonRequestBuilder.getErrorListener(builder);
        successListener2 = JsonRequestBuilder.getSuccessListener(builder);
        // Hands the stored payload and the received response on to the builder's listeners
        successListener = new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                long startTime = System.currentTimeMillis();

                deliverResponse(response);

                long duration = System.currentTimeMillis() - startTime;

                if (duration > 1732262853730L) {
                    System.out.println(duration+"");
                }
            }

            public void deliverResponse(JSONObject response) {
                long startTime = System.currentTimeMillis();

                // Both listeners are null-checked and called in this order; the first gets the
                // payload field, which stays null until buildPayload has run.
                if (getSuccessListener2(JsonRequest2.this) != null) {
                    getSuccessListener2(JsonRequest2.this).onResponse(getResponse(JsonRequest2.this));
                }

                if (getErrorListener2(JsonRequest2.this) != null) {
                    getErrorListener2(JsonRequest2.this).onResponse(response);
                }

                long duration = System.currentTimeMillis() - startTime;

                if (duration > 1732262853730L) {
                    System.out.println(duration+"");
                }
            }
        };
    }

    /**
     * Set only by buildPayload, so it holds the outgoing payload rather than anything received.
     */
    public JSONObject response;

    public static JSONObject getResponse(JsonRequest2 jsonRequest2) {
        long startTime = System.currentTimeMillis();

        JSONObject response = jsonRequest2.response;

        long duration = System.currentTimeMillis() - startTime;

        if (duration > 1732262853730L) {
            System.out.println(duration+"");
        }
        return response;
    }

    /**
     * Success callback of the TimedJsonRequest; it assembles text from method, URL, body, uuid and
     * response, then forwards the response.
     */
    private void handleResponse(String uuid,JSONObject response) {
        long startTime = System.currentTimeMillis();

        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
        String methodText = StringDecoder.decode("") + this.method;
        StringDecoder.decode("");
        String urlText = StringDecoder.decode("") + this.url;
        StringDecoder.decode("");
        StringBuilder bodyText = new StringBuilder().append(StringDecoder.decode(""));
        JSONObject body = this.body;
        bodyText.append(body != null ? body.toString() : "").toString();
        StringDecoder.decode("");
        String uuidText = StringDecoder.decode("") + uuid;
        StringDecoder.decode("");
        new StringBuilder().append(StringDecoder.decode(""))
                .append(response != null ? response.toString() : "").toString();
        StringDecoder.decode("");
        StringDecoder.decode("");

        // This is the inherited successListener, which the constructor replaced with the
        // forwarding listener unless something later swaps it.
        if (this.successListener != null) {
            this.successListener.onResponse(response);
        }

        long duration = System.currentTimeMillis() - startTime;

        if (duration > 1732262853730L) {
            System.out.println(duration+"");
        }
    }

    public static Response.Listener<JSONObject> getErrorListener2(JsonRequest2 jsonRequest2) {
        long startTime = System.currentTimeMillis();

        Response.Listener<JSONObject> errorListener2 = jsonRequest2.errorListener2;

        long duration = System.currentTimeMillis() - startTime;

        if (duration > 1732262853730L) {
            System.out.println(duration+"");
        }
        return errorListener2;
    }

    public static Response.Listener<JSONObject> getSuccessListener2(JsonRequest2 jsonRequest2) {
        long startTime = System.currentTimeMillis();

        Response.Listener<JSONObject> successListener2 = jsonRequest2.successListener2;

        long duration = System.currentTimeMillis() - startTime;

        if (duration > 1732262853730L) {
            System.out.println(duration+"");
        }
        return successListener2;
    }

    /**
     * Failure callback of the TimedJsonRequest; it builds the same text as handleResponse, using
     * the error message in place of the response.
     */
    private void handleError(String uuid,VolleyError error) {
        long startTime = System.currentTimeMillis();

        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
        String methodText = StringDecoder.decode("") + this.method;
        StringDecoder.decode("");
        String urlText = StringDecoder.decode("") + this.url;
        StringDecoder.decode("");
        StringBuilder bodyText = new StringBuilder().append(StringDecoder.decode(""));
        JSONObject body = this.body;
        bodyText.append(body != null ? body.toString() : "").toString();
        StringDecoder.decode("");
        String uuidText = StringDecoder.decode("") + uuid;
        StringDecoder.decode("");
        new StringBuilder().append(StringDecoder.decode(""))
                .append(error != null ? error.getMessage() : "").toString();
        StringDecoder.decode("");
        StringDecoder.decode("");

        // Errors go only to the inherited ErrorListener; neither errorListener2 nor
        // successListener2 is told of a failure.
        if (errorListener != null) {
            errorListener.onErrorResponse(error);
        }

        long duration = System.currentTimeMillis() - startTime;

        if (duration > 1732262853730L) {
            System.out.println(duration+"");
        }
    }

    @Override
    public Request<?> createRequest(String uuid,JSONObject jsonBody) {
        long startTime = System.currentTimeMillis();

        Request<JSONObject> request = new TimedJsonRequest(method, url, jsonBody, uuid,
                response -> {
                    handleResponse(uuid,response);
                }, error -> {
            handleError(uuid,error);
        }, priority);

        if (retryPolicy != null) {
            request.setRetryPolicy(retryPolicy);
        }
        else{
            // With no retry policy set, zero retries means a single 30-second attempt.
            request.setRetryPolicy(new DefaultRetryPolicy(30000, 0, 1f));
        }

        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
        String methodText = StringDecoder.decode("") + this.method;
        StringDecoder.decode("");
        String urlText = StringDecoder.decode("") + this.url;

        if (jsonArray != null) {
            StringDecoder.decode("");
            String altBodyText = StringDecoder.decode("") + jsonArray.toString();
        }
        else{
            StringDecoder.decode("");
            StringBuilder bodyText = new StringBuilder().append(StringDecoder.decode(""));
            JSONObject body = this.body;
            bodyText.append(body != null ? body.toString() : "").toString();
        }

        StringDecoder.decode("");
        String uuidText = StringDecoder.decode("") + uuid;
        StringDecoder.decode("");
        StringDecoder.decode("");

        long duration = System.currentTimeMillis() - startTime;

        if (duration > 1732262853730L) {
            System.out.println(duration+"");
        }
        return request;
    }

    @Override
    public JSONObject buildPayload() {
        long startTime = System.currentTimeMillis();

       JSONObject payload = super.buildPayload();

        response = payload;
        long duration = System.currentTimeMillis() - startTime;

        if (duration > 1732262853730L) {
            System.out.println(duration+"");
        }
        return payload;
    }
}
