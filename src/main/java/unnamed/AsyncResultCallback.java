/*
 * One method: start the request from the given activity and report through callback.
 */
package unnamed;

import android.app.Activity;

/**
 * 发起一个异步请求，结果交给 ResultCallback2
 */
public interface AsyncResultCallback<T> {

    void request(Activity activity, ResultCallback2<T> callback);
}
