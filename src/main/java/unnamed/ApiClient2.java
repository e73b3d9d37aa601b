/*
 * Builds one-off HTTP requests on a shared Volley queue and hands the parsed result to an
 * IResponse callback. A caller makes an instance with getApi or post, may add body fields with
 * addParam, and then calls request. request wraps the body in a BodyRequest, which turns the
 * response bytes into a string. The queue's listeners then send that string to deliverSuccess, or
 * the error to deliverFailure. deliverSuccess asks resolveType for the T the callback declares,
 * and parse converts the text to that type, so the callback's generic argument decides the shape
 * of the result.
 */
package unnamed;

import com.alibaba.fastjson.JSON;
import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.BasicNetwork;
import com.android.volley.toolbox.HttpHeaderParser;
import com.android.volley.toolbox.HurlStack;
import com.android.volley.toolbox.JsonRequest;
import com.android.volley.toolbox.NoCache;
import com.blizzard.tool.network.response.IResponse;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.lang.reflect.WildcardType;
import java.nio.charset.StandardCharsets;

import org.json.JSONObject;

/**
 * 简易网络请求：Volley 发起 JSON 请求，响应体用 fastjson 按回调的泛型解析
 */
public class ApiClient2 {

    /** 未收到服务端响应时的错误码 */
    public static final String NO_RESPONSE_CODE = String.valueOf(-1);

    /**
     * Created lazily by getQueue and shared by every instance. It is volatile so that the unlocked
     * null test in getQueue sees a fully published queue.
     */
    public static volatile RequestQueue requestQueue;

    public final int method;
    public final String url;
    /**
     * Collects the fields added by addParam; they are sent only for non-GET methods.
     */
    public final JSONObject params = new JSONObject();

    public ApiClient2(int method, String url) {
        this.method = method;
        this.url = url;
    }

    /**
     * GET 请求
     */
    public static ApiClient2 getApi(String url) {
        return new ApiClient2(Request.Method.GET, url);
    }

    /**
     * Uses double-checked locking. The outer test skips the lock once the queue exists. The inner
     * test stops two threads that both saw null from each starting a queue.
     */
    public static RequestQueue getQueue() {
        if (requestQueue == null) {
            synchronized (ApiClient2.class) {
                if (requestQueue == null) {
                    // 不缓存响应，每次都向服务端请求
                    RequestQueue queue = new RequestQueue(new NoCache(), new BasicNetwork(new HurlStack()));
                    queue.start();
                    // The field is assigned only after start has run, so no caller can get a queue
                    // that has not been started.
                    requestQueue = queue;
                }
            }
        }
        return requestQueue;
    }

    /**
     * 发起请求，结果通过 callback 回调
     */
    public <T> void request(final IResponse<T> callback) {
        // GET sends no body, so any added params are dropped. Other methods send the JSON text,
        // which is "{}" when nothing was added.
        String body = method == Request.Method.GET ? null : params.toString();
        try {
            getQueue().add(new BodyRequest(method, url, body,
                    response -> deliverSuccess(callback, response),
                    error -> deliverFailure(callback, error)));
        } catch (Exception e) {
            // Anything thrown while building or enqueuing the request takes the failure path. The
            // wrapping VolleyError has no network response, so the callback sees NO_RESPONSE_CODE.
            deliverFailure(callback, new VolleyError(e));
        }
    }

    /**
     * 按回调的泛型解析响应体
     */
    @SuppressWarnings("unchecked")
    public static <T> void deliverSuccess(IResponse<T> callback, String response) {
        T data;
        try {
            // Because of erasure the cast is not checked here. A malformed body, or a body that
            // fastjson cannot bind to the type, throws and is turned into a failure.
            data = (T) parse(response, resolveType(callback));
        } catch (Exception e) {
            // ParseError built from an exception has no network response, so a parse failure is
            // reported as NO_RESPONSE_CODE even though the server did answer.
            deliverFailure(callback, new ParseError(e));
            return;
        }
        // With a null callback the body is still parsed; resolveType returns null for it, so parse
        // falls back to JSON.parse.
        if (callback != null) {
            callback.onSuccess(data);
        }
    }

    public static void deliverFailure(IResponse<?> callback, VolleyError error) {
        if (callback == null) {
            return;
        }
        NetworkResponse networkResponse = error.networkResponse;
        // Uses the HTTP status when a response arrived, so a 404 gives "404". Errors without a
        // response, such as timeouts, give "-1".
        String code = networkResponse != null ? String.valueOf(networkResponse.statusCode) : NO_RESPONSE_CODE;
        // Falls back to toString when the error has no message, so onFailure always gets a
        // non-null message.
        callback.onFailure(code, error.getMessage() != null ? error.getMessage() : error.toString());
    }

    /**
     * Picks the conversion from the requested type. String returns the text unchanged. org.json
     * JSONObject is built from the text. Null or Object lets fastjson choose the result type. Any
     * other type, including a parameterized one such as List<Foo>, is bound by fastjson. For
     * example, IResponse<Integer> with body "3" yields 3.
     */
    public static Object parse(String response, Type type) throws Exception {
        if (type == String.class) {
            return response;
        }
        if (type == JSONObject.class) {
            return new JSONObject(response);
        }
        if (type == null || type == Object.class) {
            return JSON.parse(response);
        }
        return JSON.parseObject(response, type);
    }

    /**
     * 找出回调实现的 IResponse<T> 中的 T，找不到时为 null
     */
    public static Type resolveType(Object callback) {
        if (callback == null) {
            return null;
        }
        // Walks up the superclass chain because the IResponse<T> declaration may sit on an
        // ancestor of the callback's class. Only interfaces listed directly on each class are
        // checked, not interfaces that come through other interfaces.
        for (Class<?> clazz = callback.getClass(); clazz != null; clazz = clazz.getSuperclass()) {
            for (Type type : clazz.getGenericInterfaces()) {
                if (type instanceof ParameterizedType
                        && ((ParameterizedType) type).getRawType() == IResponse.class) {
                    Type argument = ((ParameterizedType) type).getActualTypeArguments()[0];
                    // A wildcard such as IResponse<? extends Foo> resolves to its upper bound Foo;
                    // a bare "?" resolves to Object.
                    if (argument instanceof WildcardType) {
                        argument = ((WildcardType) argument).getUpperBounds()[0];
                    }
                    // A type variable, for example from class Cb<T> implements IResponse<T>, or a
                    // generic array gives null, which parse treats like Object.
                    return argument instanceof Class || argument instanceof ParameterizedType ? argument : null;
                }
            }
        }
        // Reached when no class in the chain lists a parameterized IResponse, as with a raw
        // implementation.
        return null;
    }

    /**
     * 以字符串返回响应体的请求
     */
    public static class BodyRequest extends JsonRequest<String> {

        public BodyRequest(int method, String url, String requestBody,
                           Response.Listener<String> listener, Response.ErrorListener errorListener) {
            super(method, url, requestBody, listener, errorListener);
        }

        @Override
        protected Response<String> parseNetworkResponse(NetworkResponse response) {
            try {
                String charset = HttpHeaderParser.parseCharset(response.headers, StandardCharsets.UTF_8.name());
                return Response.success(new String(response.data, charset),
                        HttpHeaderParser.parseCacheHeaders(response));
            } catch (Exception e) {
                return Response.error(new ParseError(e));
            }
        }
    }

    // ---- 网络组（AdRequestManager、ResponseSender）调用的成员 ----

    /**
     * POST 请求，参数放在请求体
     */
    public static ApiClient2 post(String url) {
        return new ApiClient2(Request.Method.POST, url);
    }

    /**
     * 加一个请求参数
     */
    public ApiClient2 addParam(String key, Object value) {
        // org.json rejects non-finite numbers such as NaN. Such a value is logged and skipped, and
        // the builder chain continues.
        try {
            params.put(key, value);
        } catch (org.json.JSONException e) {
            e.printStackTrace();
        }
        return this;
    }
}
