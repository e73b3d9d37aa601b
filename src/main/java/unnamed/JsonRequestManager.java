/*
 * Sends JSON requests through a Volley queue and turns the replies into typed callback results.
 * enqueue converts a RequestConfig into a JsonRequest3 and adds it to the queue. A reply is parsed
 * with fastjson into a ResponseBean whose data goes to onSuccess, while network and parse errors
 * pass through ErrorParser to onFailure.
 */
package unnamed;

import android.app.Application;
import android.util.Pair;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONException;
import com.android.volley.ParseError;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.Volley;
import com.blizzard.tool.network.core.ResponseBean;
import com.blizzard.tool.network.response.IResponse;

import java.lang.reflect.ParameterizedType;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONObject;

public class JsonRequestManager extends BaseRequestManager {
    //请求队列
    @SuppressWarnings("FieldCanBeLocal")
    public final RequestQueue requestQueue;
    //请求队列的过滤器
    public final RequestQueue.RequestFilter acceptAll = request -> true;

    public JsonRequestManager(Application context) {
        requestQueue = Volley.newRequestQueue(context);
    }

    /**
     * 入队列
     *
     * @param config   请求配置
     * @param callback 请求回调
     */
    @Override
    public <T> ApiResponse enqueue(RequestConfig config, IResponse<T> callback) {
        // The method code, url, wrapped params, headers and retry policy come from the config, and
        // the lambdas route replies back into this manager.
        JsonRequest3 request = new JsonRequest3(
                //请求方式
                convertCode(config.getMethod()),
                //请求链接
                resolveUrl(config.getUrl()),
                //请求参数
                buildParams(config.getParams()),
                //请求头
                buildHeaders(config.getHeaders()),
                //重试策略
                config.getRetryPolicy(),
                //请求成功回调
                response -> handleJsonResponse(callback, response),
                //请求失败回调
                error -> handleError(callback, error)
        );
        requestQueue.add(request);
        // Returns the manager itself rather than a per-request handle.
        return this;
    }

    /**
     * 处理成功回调
     */
    private void handleJsonResponse(IResponse callback, JSONObject response) {
        boolean isArray;
        try {
            // A decoded field holding a JSONArray selects the list type from the callback;
            // otherwise the object type is used.
            isArray = response.has(StringDecoder.get("")) &&
                    (response.get(StringDecoder.get("")) != null) &&
                    (response.get(StringDecoder.get("")) instanceof JSONArray);
            ParameterizedType type = isArray ? resolveListType(callback) : resolveObjectType(callback);
            // The whole reply, not only that field, is parsed into the ResponseBean.
            ResponseBean<?> bean = JSON.parseObject(response.toString(), type);
            deliverSuccess(callback, bean);
        } catch (JSONException e) {
            e.printStackTrace();
            // Both fastjson and org.json parse exceptions surface as a ParseError failure.
            deliverFailure(callback, new ParseError());
        } catch (org.json.JSONException e) {
            e.printStackTrace();
            deliverFailure(callback, new ParseError());
        }
    }

    /**
     * 处理失败回调
     */
    private void handleError(IResponse callback, VolleyError error) {
        deliverFailure(callback, error);
    }

    /**
     * 分发成功回调
     */
    public final <T> void deliverSuccess(IResponse<T> callback, ResponseBean<T> bean) {
        // A null callback drops the result without notice.
        if (callback != null) {
            callback.onSuccess(bean.data);
        }
    }

    /**
     * 分发失败回调
     */
    public final <T> void deliverFailure(IResponse<T> callback, VolleyError error) {
        if (callback != null) {
            // ErrorParser turns the error into a pair whose first and second values become the two
            // onFailure arguments.
            Pair<String, String> parseData = ErrorParser.parse(error);
            callback.onFailure(parseData.first, parseData.second);
        }
    }

    /**
     * 构建表单参数
     * @param params param
     * @return JSONObject
     */
    public final JSONObject buildParams(HashMap<String, Object> params) {
        JSONObject jsonObject = new JSONObject();
        if (params != null) {
            for (String s : params.keySet()) {
                try {
                    // Entries that org.json rejects, such as a null key or a NaN value, are
                    // skipped with a printed trace.
                    jsonObject.put(s, params.get(s));
                } catch (org.json.JSONException e) {
                    e.printStackTrace();
                }
            }
        }
        JSONObject object = new JSONObject();
        try {
            // The copied params are nested under a single decoded key, so null params still yield
            // that wrapper around an empty object.
            object.put(StringDecoder.get(""), jsonObject);
        } catch (org.json.JSONException e) {
            e.printStackTrace();
        }
        return object;
    }

    /**
     * 转换method请求方式:静态常量->数值型
     * @param method method
     */
    public final int convertCode(int method) {
        // Codes 1 to 4 map to GET, POST, PUT and DELETE, and any other value, including 0, becomes
        // TRACE.
        switch (method) {
            case 1:
                return Request.Method.GET;
            case 2:
                return Request.Method.POST;
            case 3:
                return Request.Method.PUT;
            case 4:
                return Request.Method.DELETE;
            default:
                return Request.Method.TRACE;
        }
    }
}
