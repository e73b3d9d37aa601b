/*
 * Sends JSON requests through Volley with the request body encrypted, and unwraps the server's
 * reply before handing it back as a JSONObject. A RequestBuilder collects settings and builds a
 * SecureJsonRequester, and its createRequest wraps the payload and token in an
 * EncryptedStringRequest. That request decrypts the raw reply when the encrypted flag is set, then
 * reads a status code and data field from the reply's envelope. The data text goes to a listener
 * that parses it as a JSONObject and passes it to handleResponse; a bad status or a parse failure
 * reaches handleError instead. Both handlers then call the caller's listeners.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.HttpHeaderParser;
import com.android.volley.toolbox.JsonRequest;
import com.cyridor.yun.common.base.net.StarbabaServerError;
import com.cyridor.yun.encode.EncodeUtils;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Loader bound to JSONObject results; settings such as method, URL, retry policy and listeners
 * come from the builder passed to the constructor.
 */
public final class SecureJsonRequester extends BaseLoader<SecureJsonRequester,JSONObject> {
    public SecureJsonRequester(BaseBuilder<SecureJsonRequester,JSONObject> requestBuilder) {
        super(requestBuilder);
        // A reply counts as success only when its status code equals this value, and createRequest
        // passes it to every request it builds.
        defaultSuccessCode = 0;
    }

    /**
     * Entry point for callers: the builder it returns is already tied to the shared request queue
     * for this context.
     */
    public static BaseBuilder<SecureJsonRequester,JSONObject> createBuilder(Context context) {
        long startTime = System.currentTimeMillis();
        // The queue comes from QueueProvider, so every builder made from the same context uses the
        // queue that provider returns.
        BaseBuilder<SecureJsonRequester,JSONObject> builder = new RequestBuilder(
                context,
                QueueProvider.getQueue(context)
        );
        long endTime = System.currentTimeMillis();
        long executionTime = endTime - startTime;
        if(executionTime > 1732262843868L){
            System.out.println(executionTime + "");
        }
        return builder;
    }//createBuilder

    /**
     * Receives every failure of a request built by createRequest: transport errors, decryption or
     * parse errors, and error codes from the server.
     */
    private void handleError(String token, VolleyError error) {
        long startTime = System.currentTimeMillis();
        if (BuildConfigHelper.isDebug()) {
            // debug texts are built but never printed
            StringDecoder.decode("");
            StringDecoder.decode("");
            StringDecoder.decode("");
            StringDecoder.decode("");
            StringDecoder.decode("");
            String methodText = StringDecoder.decode("") + requestMethod;
            StringDecoder.decode("");
            String urlText = StringDecoder.decode("") + url;
            StringDecoder.decode("");
            StringBuilder dataText = new StringBuilder().append(StringDecoder.decode(""));
            JSONObject data = requestData;
            dataText.append(data != null ? data.toString() : "").toString();
            StringDecoder.decode("");
            String tokenText = StringDecoder.decode("") + token;
            StringDecoder.decode("");
            new StringBuilder().append(StringDecoder.decode(""))
                    .append(error != null ? error.getMessage() : "").toString();
            StringDecoder.decode("");
            StringDecoder.decode("");
        }
        // With no error listener set, the error is dropped after the debug block.
        if (errorListener != null) {
            errorListener.onErrorResponse(error);
        }
        long endTime = System.currentTimeMillis();
        long executionTime = endTime - startTime;
        if(executionTime > 1732262843868L){
            System.out.println(executionTime + "");
        }
    }//handleError

    /**
     * Final stop for a successful reply, after the envelope has been unwrapped and its data parsed
     * into a JSONObject.
     */
    private void handleResponse(String token, JSONObject jsonObject) {
        long startTime = System.currentTimeMillis();
        if (BuildConfigHelper.isDebug()) {
            // debug texts are built but never printed
            StringDecoder.decode("");
            StringDecoder.decode("");
            StringDecoder.decode("");
            StringDecoder.decode("");
            StringDecoder.decode("");
            String methodText = StringDecoder.decode("") + requestMethod;
            StringDecoder.decode("");
            String urlText = StringDecoder.decode("") + url;
            StringDecoder.decode("");
            StringBuilder dataText = new StringBuilder().append(StringDecoder.decode(""));
            JSONObject data = requestData;
            dataText.append(data != null ? data.toString() : "").toString();
            StringDecoder.decode("");
            String tokenText = StringDecoder.decode("") + token;
            StringDecoder.decode("");
            new StringBuilder().append(StringDecoder.decode(""))
                    .append(jsonObject != null ? jsonObject.toString() : "").toString();
            StringDecoder.decode("");
            StringDecoder.decode("");
        }
        // With no response listener set, the parsed result is dropped.
        if (responseListener != null) {
            responseListener.onResponse(jsonObject);
        }//if
        long endTime = System.currentTimeMillis();
        long executionTime = endTime - startTime;
        if(executionTime > 1732262843868L){
            System.out.println(executionTime + "");
        }
    }//handleResponse

    /**
     * The token is captured by both lambdas, so each reply and each error is handled together with
     * the token it was sent with.
     */
    @Override
    public Request<?> createRequest(String token, JSONObject payload) {
        long startTime = System.currentTimeMillis();
        // The payload is always encrypted when the request is built; the encrypted flag only
        // controls whether the reply is decrypted.
        Request<String> innerrequest = new EncryptedStringRequest(
                requestMethod,
                url,
                payload,
                token,
                encrypted,
                (response) -> handleResponse(token, response),
                (error) -> handleError(token, error),
                defaultSuccessCode
        );

        // A policy set on the builder wins; otherwise a 10000 ms timeout with 1 retry and backoff
        // multiplier 1.0 applies, so a slow server costs at most about two timeouts before an
        // error.
        if (retryPolicy != null) {
            innerrequest.setRetryPolicy(retryPolicy);
        } else {
            innerrequest.setRetryPolicy(
                    new DefaultRetryPolicy(10000,1,1.0f)
            );
        }//if
        if (BuildConfigHelper.isDebug()) {
            // debug texts are built but never printed
            StringDecoder.decode("");
            StringDecoder.decode("");
            StringDecoder.decode("");
            StringDecoder.decode("");
            StringDecoder.decode("");
            String methodText = StringDecoder.decode("") + requestMethod;
            StringDecoder.decode("");
            String urlText = StringDecoder.decode("") + url;
            if (params != null) {
                StringDecoder.decode("");
                String paramsText = StringDecoder.decode("") + params.toString();
            } else {
                StringDecoder.decode("");
                StringBuilder dataText = new StringBuilder().append(StringDecoder.decode(""));
                JSONObject data = requestData;
                dataText.append(data != null ? data.toString() : "").toString();
            }
            StringDecoder.decode("");
            String tokenText = StringDecoder.decode("") + token;
            StringDecoder.decode("");
            StringDecoder.decode("");
        }//if

        long endTime = System.currentTimeMillis();
        long executionTime = endTime - startTime;
        if(executionTime > 1732262843868L){
            System.out.println(executionTime + "");
        }
        return innerrequest;
    }//createRequest

    /**
     * Request whose Volley type is a String: parseNetworkResponse yields decrypted text,
     * deliverResponse unwraps the envelope, and the listener built in the constructor turns the
     * data text into a JSONObject.
     */
    public static class EncryptedStringRequest extends JsonRequest {
        public String token;
        public boolean encrypted;
        /**
         * Compared with the status code read from each reply; the constructor overwrites this
         * default.
         */
        public int successCode = 0;

        public EncryptedStringRequest(
                int method,
                String url,
                JSONObject jsonRequestPayload,
                String token,
                boolean encrypted,
                Response.Listener<JSONObject> jsonListener,
                Response.ErrorListener errorListener,
                int successCode
        ) {
            // The body sent on the wire is the encrypted text of the payload, so a null payload
            // throws here before any request exists.
            super(
                method,
                url,
                EncodeUtils.encryptAesBody(jsonRequestPayload.toString()),
                new Response.Listener<String>() {
                    // Receives the data field's text, not the whole envelope, and must turn it
                    // into a JSONObject for the caller.
                    public void onResponse(String responseText) {
                        long startTime = System.currentTimeMillis();
                        if (jsonListener != null) {
                            try {
                                // The data text must be a JSON object; a JSON array or a plain
                                // value throws and becomes an error instead of a response.
                                jsonListener.onResponse(new JSONObject(responseText));
                            } catch (JSONException e) {
                                // Parse failures use the same error listener as network failures,
                                // so the caller sees one error path.
                                errorListener.onErrorResponse(new VolleyError(e));
                            }
                        }
                        long endTime = System.currentTimeMillis();
                        long executionTime = endTime - startTime;
                        if(executionTime > 1732262843868L){
                            System.out.println(executionTime + "");
                        }
                    }
                },
                errorListener
            );
            // Only the response side reads this flag; see parseNetworkResponse.
            this.encrypted = encrypted;
            if (BuildConfigHelper.isDebug()) {
                StringDecoder.decode("");
                String bodyText = StringDecoder.decode("")
                        + EncodeUtils.encryptAesBody(jsonRequestPayload.toString());
            }//if

            this.successCode = successCode;
            this.token = token;
            // The token may be plain text or a JSON object; when it parses as JSON and holds a
            // certain key, that key is removed and the rest is sent as the header value.
            try {
                JSONObject tokenJson;
                // When the token is not JSON, the JSONException is swallowed and the original
                // token stays unchanged.
                tokenJson = new JSONObject(token);
                if (tokenJson.has(StringDecoder.decode(""))) {
                    tokenJson.remove(StringDecoder.decode(""));
                    this.token = tokenJson.toString();
                }
            } catch (JSONException e) {

            }//catch
        }//EncryptedStringRequest

        /**
         * Volley calls this raw-typed override; it casts to String and hands off to the
         * envelope-unwrapping overload below.
         */
        @Override
        public void deliverResponse(Object o) {
            long startTime = System.currentTimeMillis();
            deliverResponse((String)o);
            long endTime = System.currentTimeMillis();
            long executionTime = endTime - startTime;
            if(executionTime > 1732262843868L){
                System.out.println(executionTime + "");
            }
        }

        /**
         * Content type sent with the encrypted body in place of the JSON type JsonRequest would
         * use.
         */
        @Override
        public String getBodyContentType() {
            long startTime = System.currentTimeMillis();
            String decodeddata = StringDecoder.decode("");
            long endTime = System.currentTimeMillis();
            long executionTime = endTime - startTime;
            if(executionTime > 1732262843868L){
                System.out.println(executionTime + "");
            }
            return decodeddata;
        }//getBodyContentType

        /**
         * Either Volley's default headers or a new map holding only the token header, never both.
         */
        @Override
        public Map<String, String> getHeaders() throws AuthFailureError {
            long startTime = System.currentTimeMillis();
            // Null and empty tokens both take this branch, so no token header is added.
            if (TextUtils.isEmpty(token)) {
                Map<String, String> headers = super.getHeaders();
                long endTime = System.currentTimeMillis();
                long executionTime = endTime - startTime;
                if(executionTime > 1732262843868L){
                    System.out.println(executionTime + "");
                }
                return headers;
            }//if

            Map<String, String> headers = new HashMap<>();
            headers.put(
                    StringDecoder.decode(""),
                    token
            );
            long endTime = System.currentTimeMillis();
            long executionTime = endTime - startTime;
            if(executionTime > 1732262843868L){
                System.out.println(executionTime + "");
            }
            return headers;
        }//getHeaders

        @Override
        public Response<String> parseNetworkResponse(NetworkResponse networkResponse) {
            long startTime = System.currentTimeMillis();
            String decodeddata;
            try {

                // Decryption runs on the raw bytes read as text in the platform default charset.
                if (encrypted) {
                    decodeddata = EncodeUtils.decryptAesBody(
                            new String(networkResponse.data)
                    );
                    // When decryption returns null for a non-empty body, the raw text is used
                    // as-is, so a reply the server sent unencrypted still gets through; an empty
                    // body keeps whatever the decryption returned.
                    if (networkResponse.data.length > 0) {
                        if (decodeddata == null) {
                            decodeddata = new String(networkResponse.data);
                        }
                    }
                } else {
                    // Without encryption the bytes are taken as text directly.
                    decodeddata = new String(networkResponse.data);
                }
                // Cache headers are parsed from the real response, so Volley's caching still
                // applies to the decrypted text.
                Response<String> response = Response.success(
                        decodeddata,
                        HttpHeaderParser
                                .parseCacheHeaders(networkResponse)
                );
                long endTime = System.currentTimeMillis();
                long executionTime = endTime - startTime;
                if(executionTime > 1732262843868L){
                    System.out.println(executionTime + "");
                }
                return response;
            } catch (Exception e) {
                // Any exception from decryption or header parsing becomes a ParseError and reaches
                // the error listener instead of crashing the dispatch thread.
                Response<String> errorResponse = Response.error(new ParseError(e));
                long endTime = System.currentTimeMillis();
                long executionTime = endTime - startTime;
                if(executionTime > 1732262843868L){
                    System.out.println(executionTime + "");
                }
                return errorResponse;
            }//try catch
        }//parseNetworkResponse

        /**
         * Unwraps the server envelope: a matching status code passes the data field on, any other
         * code becomes a server error carrying that code and message.
         */
        public void deliverResponse(String jsonString) {
            long startTime = System.currentTimeMillis();
            StringDecoder.decode("");
            String responseText = StringDecoder.decode("") + jsonString;
            // A null body, for example from an empty encrypted reply, is replaced by a fixed
            // decoded string before it reaches the listener.
            if (jsonString == null) {
                super.deliverResponse(StringDecoder.decode(""));
                long endTime = System.currentTimeMillis();
                long executionTime = endTime - startTime;
                if(executionTime > 1732262843868L){
                    System.out.println(executionTime + "");
                }
                return;
            }//if
            try {
                JSONObject jsonObject = new JSONObject(jsonString);
                // optInt gives 0 when the field is missing or not a number, so with the default
                // successCode of 0 a reply without a status code is treated as success.
                int responsecode = jsonObject.optInt(StringDecoder.decode(""));
                // Example with successCode 0: a code of 0 delivers the data field, while a code of
                // 5 becomes a server error with error code 5.
                if (responsecode == successCode) {
                    String data = jsonObject.optString(StringDecoder.decode(""));
                    // optString returns an empty string for a missing field, so a missing data
                    // field also takes this branch and delivers the fixed replacement string.
                    if (data == null || StringDecoder.decode("").equals(data) || "".equals(data)) {
                        super.deliverResponse(StringDecoder.decode(""));
                        long endTime = System.currentTimeMillis();
                        long executionTime = endTime - startTime;
                        if(executionTime > 1732262843868L){
                            System.out.println(executionTime + "");
                        }
                        return;
                    }//if

                    // The data field is read again here rather than reusing the value above; both
                    // reads give the same value.
                    super.deliverResponse(
                            jsonObject.optString(
                                    StringDecoder.decode(""))
                    );//deliverResponse
                } else {
                    // The message field becomes the error text; it is empty if the server sent
                    // none.
                    String message = jsonObject.optString(
                            StringDecoder.decode("")
                    );
                    // Delivering the error through Volley routes it to the error listener, which
                    // ends in handleError.
                    StarbabaServerError error = new StarbabaServerError();
                    error.setErrorCode(responsecode);
                    error.setMessage(message);
                    deliverError(error);
                }//if
            } catch (Exception e) {
                // The stack trace is printed only in debug builds; the error is delivered either
                // way.
                if (BuildConfigHelper.isDebug()) {
                    e.printStackTrace();
                }//if
                // The original stack trace is copied onto the ParseError so the failing location
                // stays visible in the error passed on.
                ParseError error = new ParseError(e);
                error.setStackTrace(e.getStackTrace());
                deliverError(error);
            }//try catch

            long endTime = System.currentTimeMillis();
            long executionTime = endTime - startTime;
            if(executionTime > 1732262843868L){
                System.out.println(executionTime + "");
            }
        }//deliverResponse
    }//EncryptedStringRequest

    /**
     * Builder that checks the collected settings and creates the loader from them.
     */
    public static class RequestBuilder extends BaseLoader.BaseBuilder<SecureJsonRequester,JSONObject>{
        public RequestBuilder(Context context,RequestQueue requestQueue) {
            super(context,requestQueue);
        }

        /**
         * The builder itself is passed to the new loader, so settings changed after this call do
         * not affect the returned instance.
         */
        public SecureJsonRequester buildRequest() {
            long startTime = System.currentTimeMillis();
            // A missing extras object is replaced by an empty one, so code reading extras later
            // never finds null.
            if(extras == null){
                extras = new JSONObject();
            }

            // Building without params always fails with an IllegalArgumentException, before any
            // loader is created.
            if(params == null) {
                IllegalArgumentException E = new IllegalArgumentException(StringDecoder.decode(""));
                long endTime = System.currentTimeMillis();
                long executionTime = endTime - startTime;
                if(executionTime > 1732262843867L){
                    System.out.println(executionTime + "");
                }
                throw E;
            }
            SecureJsonRequester jsonRequester = new SecureJsonRequester(this);
            long endTime = System.currentTimeMillis();
            long executionTime = endTime - startTime;
            if(executionTime > 1732262843867L){
                System.out.println(executionTime + "");
            }
            return jsonRequester;
        }

        /**
         * Base-class entry point; it returns the same result as buildRequest, including its
         * exception when params is missing.
         */
        @Override
        public BaseLoader build() {
            long startTime = System.currentTimeMillis();
            SecureJsonRequester loader = buildRequest();
            long endTime = System.currentTimeMillis();
            long executionTime = endTime - startTime;
            if(executionTime > 1732262843867L){
                System.out.println(executionTime + "");
            }
            return loader;
        }
    }//inner class
}//SecureJsonRequester
