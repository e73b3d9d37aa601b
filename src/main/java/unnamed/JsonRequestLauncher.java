/*
 * Starts a JsonResultCaller request with a null first argument, forwarding the callback.
 */
package unnamed;

import org.json.JSONObject;

public class JsonRequestLauncher {

    public static void request(ResultCallback2<JSONObject> callback) {
        new JsonResultCaller().request(null, callback);
    }

}
