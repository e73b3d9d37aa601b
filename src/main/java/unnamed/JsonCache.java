/*
 * Stores one JSON object as text, and each write replaces the whole object, so callers add to what
 * read returns before writing it back.
 */
package unnamed;

import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 随每个埋点事件一起上报的公共属性，保存在本地
 */
public class JsonCache {
    public final PrefsStore store = new PrefsStore(AppBootstrap2.getApp(), StringDecoder.decode(""));

    public JSONObject read() {
        String json = store.getString(StringDecoder.decode(""));
        if (!TextUtils.isEmpty(json)) {
            try {
                return new JSONObject(json);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return new JSONObject();
    }

    public void write(JSONObject properties) {
        store.putString(StringDecoder.decode(""), properties.toString());
    }
}
