/*
 * Every caller gets ApiClient2's queue, so requests added through it run in the same queue as
 * ApiClient2's own.
 */
package unnamed;

import android.content.Context;

import com.android.volley.RequestQueue;

/**
 * 请求队列：与 ApiClient2 共用同一个 Volley 队列
 */
public class QueueProvider {
    public static RequestQueue getQueue(Context context) {
        return ApiClient2.getQueue();
    }
}
