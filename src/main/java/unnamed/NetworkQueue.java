/*
 * Wraps the queue from QueueProvider; requestJson enqueues a GET with no body whose JSON object or
 * error reaches the given listeners, using Volley's default retry policy.
 */
package unnamed;

import android.content.Context;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.toolbox.JsonObjectRequest;

import org.json.JSONObject;

/**
 * 网络请求队列：GET 请求地址，响应为 JSON
 */
public class NetworkQueue {
    public final RequestQueue queue;

    public NetworkQueue(Context context) {
        queue = QueueProvider.getQueue(context);
    }

    public void requestJson(String url, Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        queue.add(new JsonObjectRequest(Request.Method.GET, url, null, listener, errorListener));
    }
}
