/*
 * Sends a protobuf message over Volley and hands the decoded protobuf reply, or an error, to the
 * caller's listeners. A caller gets a RequestBuilder from create, sets the messages and options,
 * and builds a ProtobufRequest that copies those values. Its createRequest wraps them in a
 * NetRequest with a retry policy and two adapters that lead into handleSuccess and handleError.
 * NetRequest serializes the body, keeps the raw reply bytes in parseNetworkResponse, and on
 * delivery either decodes them whole in raw mode or unwraps a NetProtobuf.Response envelope whose
 * code 0 means success. Decoded messages and failures then reach responseListener and
 * errorListener, which are not declared here and so come from BaseLoader.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.HttpHeaderParser;
import com.google.protobuf.ByteString;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Message;
import com.google.protobuf.MessageLite;
import com.googlecode.protobuf.format.JsonFormat;
import com.cyridor.yun.common.base.net.StarbabaServerError;
import com.cyridor.yun.component.beans.pb.NetProtobuf;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * Holds the two messages and the cache flag copied out of a RequestBuilder at construction; only
 * cacheDisabled can change after that.
 */
public class ProtobufRequest<T extends Message> extends BaseLoader<ProtobufRequest<T>, T> {

    /**
     * createRequest passes this message as NetRequest's body, so this is the message sent to the
     * server; it is also printed into the debug text.
     */
    public final Message responseMessage;
    /**
     * createRequest passes this as NetRequest's prototype, so each successful reply is decoded
     * into a fresh message of this message's type.
     */
    public final T requestMessage;
    /**
     * Becomes NetRequest's rawMode: when true the reply bytes are decoded straight into the
     * prototype's type with no envelope and no server code check.
     */
    public boolean cacheDisabled;

    @SuppressWarnings("unchecked")
    public ProtobufRequest(RequestBuilder<T> builder) {
        super(builder);
        responseMessage = RequestBuilder.getResponseMessage(builder);
        requestMessage = (T) RequestBuilder.getRequestMessage(builder);
        cacheDisabled = RequestBuilder.isCacheDisabled(builder);
        // Resets the retry counter inherited from BaseLoader to zero for every newly built
        // request.
        this.retryCount = 0;
    }

    /**
     * Starts a builder bound to the queue that QueueProvider returns for this context, with the
     * given message already set; the response message, cache flag and build call are left to the
     * caller.
     */
    public static <T extends Message> RequestBuilder<T> create(Context context, T message) {
        long startTime = System.currentTimeMillis();
        RequestBuilder<T> build = RequestBuilder.withRequestMessage(new RequestBuilder<T>(context, QueueProvider.getQueue(context)), message);
        long totalTime = System.currentTimeMillis() - startTime;
        // The elapsed milliseconds are printed only when they exceed this constant; the same guard
        // follows every method body in this file and never changes a return value.
        if (totalTime > 1732262843876L) {
            System.out.println(totalTime + "");
        }
        return build;
    }

    /**
     * Receives every Volley failure for this request through the adapter built in createRequest,
     * including server codes other than 0 and parse failures. If errorListener is null the error
     * is dropped silently.
     */
    private void handleError(String tag, VolleyError error) {
        long startTime = System.currentTimeMillis();
        if (DebugConfig.isDebug()) {
            // Debug text is assembled but never emitted.
            StringBuilder sb = new StringBuilder();
            sb.append(StringTable.get(""));
            sb.append(StringTable.get(""));
            sb.append(StringTable.get(""));
            sb.append(StringTable.get(""));
            sb.append(StringTable.get(""));
            sb.append(StringTable.get(""));
            sb.append(requestMethod);
            sb.append(StringTable.get(""));
            sb.append(StringTable.get(""));
            sb.append(url);
            sb.append(StringTable.get(""));
            sb.append(StringTable.get(""));
            sb.append(responseMessage != null ? JsonFormat.printToString(responseMessage) : "");
            sb.append(StringTable.get(""));
            sb.append(StringTable.get(""));
            sb.append(tag);
            sb.append(StringTable.get(""));
            sb.append(StringTable.get(""));
            sb.append(error != null ? error.getMessage() : "");
            sb.append(StringTable.get(""));
            sb.append(StringTable.get(""));
        }
        if (errorListener != null) {
            errorListener.onErrorResponse(error);
        }
        long totalTime = System.currentTimeMillis() - startTime;
        if (totalTime > 1732262843877L) {
            System.out.println(totalTime + "");
        }
    }

    @SuppressWarnings("unchecked")
    private void handleSuccess(String tag, Message val) {
        long startTime = System.currentTimeMillis();
        if (DebugConfig.isDebug()) {
            // Debug text is assembled but never emitted.
            StringBuilder sb = new StringBuilder();
            sb.append(StringTable.get(""));
            sb.append(StringTable.get(""));
            sb.append(StringTable.get(""));
            sb.append(StringTable.get(""));
            sb.append(StringTable.get(""));
            sb.append(StringTable.get(""));
            sb.append(requestMethod);
            sb.append(StringTable.get(""));
            sb.append(StringTable.get(""));
            sb.append(url);
            sb.append(StringTable.get(""));
            sb.append(StringTable.get(""));
            sb.append(responseMessage != null ? JsonFormat.printToString(responseMessage) : "");
            sb.append(StringTable.get(""));
            sb.append(StringTable.get(""));
            sb.append(tag);
            // When val is null, or its simple class name equals either table entry, the message
            // body is left out of the debug text and the else branch appends table text instead.
            if (val != null && !val.getClass().getSimpleName().equals(StringTable.get("")) && !val.getClass().getSimpleName().equals(StringTable.get(""))) {
                sb.append(StringTable.get(""));
                sb.append(StringTable.get(""));
                sb.append(JsonFormat.printToString(val));
            } else {
                sb.append(StringTable.get(""));
                sb.append(StringTable.get(""));
            }
            sb.append(StringTable.get(""));
            sb.append(StringTable.get(""));
        }
        // The raw cast skips the generic check, so val reaches the listener as whatever message
        // type the prototype produced.
        if (responseListener != null) {
            ((Response.Listener) responseListener).onResponse(val);
        }
        long totalTime = System.currentTimeMillis() - startTime;
        if (totalTime > 1732262843877L) {
            System.out.println(totalTime + "");
        }
    }

    @Override
    @SuppressWarnings("unchecked")
    public Request<?> createRequest(final String tag, JSONObject params) {
        long startTime = System.currentTimeMillis();
        // Both adapters capture tag, so each reply or error is tied back to the tag of the request
        // that produced it.
        Response.Listener listener = (Response.Listener<Message>) (val) -> handleSuccess(tag, val);
        Response.ErrorListener errlistener = (error) -> handleError(tag, error);
        // Arguments land by position: tag becomes the header value authToken, responseMessage
        // becomes the body, requestMessage becomes the prototype for decoding, and cacheDisabled
        // becomes rawMode.
        NetRequest<T> request = new NetRequest<>(requestMethod, url, tag, responseMessage, requestMessage, cacheDisabled, listener, errlistener);

        if (retryPolicy != null) {
            request.setRetryPolicy(retryPolicy);
        } else {
            // Default of a 10000 ms timeout, one retry and backoff multiplier 1; Volley adds
            // timeout times multiplier on each retry, so the retry waits 10000 + 10000 = 20000 ms.
            request.setRetryPolicy(new DefaultRetryPolicy(10 * 1000, 1, 1f));
        }
        if (DebugConfig.isDebug()) {
            // Debug text is assembled but never emitted.
            StringBuilder sb = new StringBuilder();
            sb.append(StringTable.get(""));
            sb.append(StringTable.get(""));
            sb.append(StringTable.get(""));
            sb.append(StringTable.get(""));
            sb.append(StringTable.get(""));
            sb.append(StringTable.get(""));
            sb.append(requestMethod);
            sb.append(StringTable.get(""));
            sb.append(StringTable.get(""));
            sb.append(url);
            // Debug text shows requestData when it is set, otherwise the JSON form of the message
            // being sent.
            if (requestData != null) {
                sb.append(StringTable.get(""));
                sb.append(StringTable.get(""));
                sb.append(requestData.toString());
            } else {
                sb.append(StringTable.get(""));
                sb.append(StringTable.get(""));
                sb.append(responseMessage != null ? JsonFormat.printToString(responseMessage) : "");
            }
            sb.append(StringTable.get(""));
            sb.append(StringTable.get(""));
            sb.append(tag);
            sb.append(StringTable.get(""));
            sb.append(StringTable.get(""));
        }
        long totalTime = System.currentTimeMillis() - startTime;
        if (totalTime > 1732262843877L) {
            System.out.println(totalTime + "");
        }
        return request;
    }

    @SuppressWarnings("unused")
    public static class RequestBuilder<T extends Message> extends BaseLoader.BaseBuilder<ProtobufRequest<T>, T> {

        public Message responseMessage;
        public T requestMessage;
        /**
         * Stays false unless disableCache is called, so by default replies are unwrapped from the
         * server envelope.
         */
        public boolean cacheDisabled;

        public RequestBuilder(Context context, RequestQueue queue) {
            super(context, queue);
            cacheDisabled = false;
        }

        /**
         * Static raw-typed accessors let the ProtobufRequest constructor read builder fields
         * without generic checks; each returns the field as it stands, null included.
         */
        public static Message getResponseMessage(RequestBuilder builder) {
            long startTime = System.currentTimeMillis();
            Message ret = builder.responseMessage;
            long totalTime = System.currentTimeMillis() - startTime;
            if (totalTime > 1732262843875L) {
                System.out.println(totalTime + "");
            }
            return ret;
        }

        public static Message getRequestMessage(RequestBuilder builder) {
            long startTime = System.currentTimeMillis();
            Message ret = builder.requestMessage;
            long totalTime = System.currentTimeMillis() - startTime;
            if (totalTime > 1732262843875L) {
                System.out.println(totalTime + "");
            }
            return ret;
        }

        /**
         * Delegates to setRequestMessage through a raw type, which is how create gets past the
         * generic bound and returns the same builder.
         */
        public static RequestBuilder withRequestMessage(RequestBuilder builder, Message message) {
            long startTime = System.currentTimeMillis();
            RequestBuilder ret = builder.setRequestMessage(message);
            long totalTime = System.currentTimeMillis() - startTime;
            if (totalTime > 1732262843875L) {
                System.out.println(totalTime + "");
            }
            return ret;
        }

        public static boolean isCacheDisabled(RequestBuilder builder) {
            long startTime = System.currentTimeMillis();
            boolean ret = builder.cacheDisabled;
            long totalTime = System.currentTimeMillis() - startTime;
            if (totalTime > 1732262843875L) {
                System.out.println(totalTime + "");
            }
            return ret;
        }

        public final RequestBuilder<T> setRequestMessage(T requestMessage) {
            long startTime = System.currentTimeMillis();
            this.requestMessage = requestMessage;
            long totalTime = System.currentTimeMillis() - startTime;
            if (totalTime > 1732262843875L) {
                System.out.println(totalTime + "");
            }
            return this;
        }

        /**
         * Accepts any Message type, unrelated to T; the stored message is what gets serialized as
         * the outgoing body.
         */
        public <M extends Message> RequestBuilder<T> setResponseMessage(M responseMessage) {
            long startTime = System.currentTimeMillis();
            this.responseMessage = responseMessage;
            long totalTime = System.currentTimeMillis() - startTime;
            if (totalTime > 1732262843875L) {
                System.out.println(totalTime + "");
            }
            return this;
        }

        /**
         * One-way switch: nothing here sets the flag back to false.
         */
        public RequestBuilder<T> disableCache() {
            long startTime = System.currentTimeMillis();
            this.cacheDisabled = true;
            long totalTime = System.currentTimeMillis() - startTime;
            if (totalTime > 1732262843875L) {
                System.out.println(totalTime + "");
            }
            return this;
        }

        /**
         * Ensures params is non-null before construction, so ProtobufRequest and the code after it
         * always see a JSONObject.
         */
        public ProtobufRequest<T> build4() {
            long startTime = System.currentTimeMillis();
            if (params == null) {
                params = new JSONObject();
            }
            if (this.params == null) {
                IllegalArgumentException exception = new IllegalArgumentException(StringTable.get(""));
                long totalTime = System.currentTimeMillis() - startTime;
                if (totalTime > 1732262843875L) {
                    System.out.println(totalTime + "");
                }
                throw exception;
            }
            ProtobufRequest<T> ret = new ProtobufRequest<>(this);
            long totalTime = System.currentTimeMillis() - startTime;
            if (totalTime > 1732262843875L) {
                System.out.println(totalTime + "");
            }
            return ret;
        }

        @Override
        public BaseLoader build() {
            long startTime = System.currentTimeMillis();
            ProtobufRequest<T> ret = build4();
            long totalTime = System.currentTimeMillis() - startTime;
            if (totalTime > 1732262843875L) {
                System.out.println(totalTime + "");
            }
            return ret;
        }
    }

    /**
     * Volley request whose response type is the raw byte array; decoding into a protobuf message
     * is deferred to deliverResponse so parse and server errors can be sent to the error listener
     * from there.
     */
    public static class NetRequest<T extends Message> extends Request<byte[]> {

        public final Response.Listener<T> successListener;
        /**
         * Serialized by getBody on each call; may be null, in which case no body is sent.
         */
        public final MessageLite body;
        /**
         * Only its type matters: deliverParsed asks it for a new builder and merges the reply
         * bytes into that builder.
         */
        public final T prototype;
        /**
         * Sent as the value of a single header when non-empty; createRequest fills it with the
         * request tag.
         */
        public final String authToken;
        /**
         * true decodes the whole reply as the prototype type; false expects a NetProtobuf.Response
         * envelope.
         */
        public final boolean rawMode;
        /**
         * Guards the read of successListener in deliverParsed.
         */
        public final Object lock = new Object();

        public NetRequest(int method, String url, String authToken, MessageLite body, T prototype, boolean rawMode, Response.Listener<T> listener, @Nullable Response.ErrorListener errorListener) {
            super(method, url, errorListener);
            this.authToken = authToken;
            this.body = body;
            this.successListener = listener;
            this.prototype = prototype;
            this.rawMode = rawMode;
        }

        @Override
        public byte[] getBody() {
            long startTime = System.currentTimeMillis();
            if (body != null) {
                byte[] body = this.body.toByteArray();
                long totalTime = System.currentTimeMillis() - startTime;
                if (totalTime > 1732262843876L) {
                    System.out.println(totalTime + "");
                }
                return body;
            }
            long totalTime = System.currentTimeMillis() - startTime;
            if (totalTime > 1732262843876L) {
                System.out.println(totalTime + "");
            }
            return null;
        }

        @Override
        public String getBodyContentType() {
            long startTime = System.currentTimeMillis();
            String body = StringTable.get("");
            long totalTime = System.currentTimeMillis() - startTime;
            if (totalTime > 1732262843875L) {
                System.out.println(totalTime + "");
            }
            return body;
        }

        @Override
        public Map<String, String> getHeaders() throws AuthFailureError {
            long startTime = System.currentTimeMillis();
            Map<String, String> headers;
            if (!TextUtils.isEmpty(authToken)) {
                headers = new HashMap<>();
                headers.put(StringTable.get(""), authToken);
                long totalTime = System.currentTimeMillis() - startTime;
                if (totalTime > 1732262843876L) {
                    System.out.println(totalTime + "");
                }
                return headers;
            }
            headers = super.getHeaders();
            long totalTime = System.currentTimeMillis() - startTime;
            if (totalTime > 1732262843876L) {
                System.out.println(totalTime + "");
            }
            return headers;
        }

        @Override
        public void deliverResponse(byte[] response) {
            long startTime = System.currentTimeMillis();
            handleResponse(response);
            long totalTime = System.currentTimeMillis() - startTime;
            if (totalTime > 1732262843876L) {
                System.out.println(totalTime + "");
            }
        }

        public void handleResponse(byte[] response) {
            long startTime = System.currentTimeMillis();
            try {
                if (rawMode) {
                    deliverParsed(ByteString.copyFrom(response));
                } else {
                    // Unwraps the server envelope; malformed bytes throw and end in the catch
                    // block below as a ParseError.
                    NetProtobuf.Response rsp = NetProtobuf.Response.parseFrom(response);
                    if (DebugConfig.isDebug()) {
                        // Integer division by 1000: a 7999-byte payload gives 7 and takes the
                        // full-dump branch, an 8000-byte payload gives 8 and takes the size-only
                        // branch.
                        int jsonLen = rsp.getData().size() / 1000;
                        // Debug text is assembled but never emitted.
                        if (jsonLen <= 7) {
                            StringTable.get("");
                            String text = StringTable.get("") + JsonFormat.printToString(rsp);
                        } else {
                            StringTable.get("");
                            String text = StringTable.get("") + jsonLen + StringTable.get("");
                        }
                    }
                    // Code 0 is the only success; the payload in data is then decoded into the
                    // prototype's type.
                    if (rsp.getCode() == 0) {
                        deliverParsed(rsp.getData());
                    } else {
                        // Any other code becomes a server error carrying the envelope's code and
                        // message, sent to the error adapter instead of the success path.
                        StarbabaServerError serverError = new StarbabaServerError();
                        serverError.setErrorCode(rsp.getCode());
                        serverError.setMessage(rsp.getMsg());
                        deliverError(serverError);
                    }
                }
            } catch (Throwable e) {
                if (DebugConfig.isDebug()) {
                    e.printStackTrace();
                }
                ParseError error = new ParseError(e);
                // Copies the cause's stack trace so the ParseError points at the original failure
                // rather than at this catch block.
                error.setStackTrace(e.getStackTrace());
                deliverError(error);
            }
            long totalTime = System.currentTimeMillis() - startTime;
            if (totalTime > 1732262843876L) {
                System.out.println(totalTime + "");
            }
        }

        @SuppressWarnings("unchecked")
        public final void deliverParsed(ByteString data) throws InvalidProtocolBufferException {
            long startTime = System.currentTimeMillis();
            try {
                if (successListener != null) {
                    Response.Listener<T> listener;
                    synchronized (lock) {
                        listener = successListener;
                    }
                    // The unchecked cast is sound because newBuilderForType builds the same
                    // message type as prototype, which is a T.
                    listener.onResponse((T) prototype.newBuilderForType().mergeFrom(data).build());
                }
            } finally {
                long totalTime = System.currentTimeMillis() - startTime;
                if (totalTime > 1732262843876L) {
                    System.out.println(totalTime + "");
                }
            }
        }

        @Override
        public Response<byte[]> parseNetworkResponse(NetworkResponse response) {
            long startTime = System.currentTimeMillis();
            try {
                Response<byte[]> ret = Response.success(response.data, HttpHeaderParser.parseCacheHeaders(response));
                long totalTime = System.currentTimeMillis() - startTime;
                if (totalTime > 1732262843876L) {
                    System.out.println(totalTime + "");
                }
                return ret;
            } catch (Exception e) {
                // A failure while reading the headers becomes a ParseError, which Volley hands to
                // the error listener without calling deliverResponse.
                Response<byte[]> ret = Response.error(new ParseError(e));
                long totalTime = System.currentTimeMillis() - startTime;
                if (totalTime > 1732262843876L) {
                    System.out.println(totalTime + "");
                }
                return ret;

            }
        }
    }
}
