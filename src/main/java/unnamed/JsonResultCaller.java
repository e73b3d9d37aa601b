/*
 * Bridges a DeviceIdFetcher to a ResultCallback2. request stores the callback and starts the fetch
 * with this object as its listener, and each fetch callback forwards to the stored callback.
 */
package unnamed;

import android.app.Activity;

import org.json.JSONObject;

public class JsonResultCaller implements AsyncResultCallback<JSONObject>, LoadCallback2<JSONObject> {
    public ResultCallback2<JSONObject> callback;

    @Override
    public void request(Activity activity, ResultCallback2<JSONObject> resultCallback) {
        // Set before the fetch so any callback during fetch finds it. Each request overwrites the
        // previous callback.
        this.callback = resultCallback;
        new DeviceIdFetcher().fetch(this);
    }

    @Override
    public void onSuccess(JSONObject result) {
        ResultCallback2<JSONObject> resultCallback = callback;
        if (resultCallback != null) {
            resultCallback.onResult(result);
        }
    }

    @Override
    public void onFailed() {
        ResultCallback2<JSONObject> resultCallback = callback;
        if (resultCallback != null) {
            resultCallback.onError(StringDecoder.decode(""));
        }
    }

    @Override
    public void onStart() {
        // onStart reports an error just like onFailed does. Both do nothing while no callback is
        // stored.
        ResultCallback2<JSONObject> resultCallback = callback;
        if (resultCallback != null) {
            resultCallback.onError(StringDecoder.decode(""));
        }
    }
}
