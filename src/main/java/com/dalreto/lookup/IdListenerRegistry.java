/*
 * Delivers one JSON result to every pending ZXIDListener. A code of 0 calls onSuccess with parseId
 * of the map key and the result string. Any other code calls onFailed with the code and the
 * message, which optString turns into "" when it is absent.
 */
package com.dalreto.lookup;

import com.zx.sdk.api.ZXIDListener;

import java.util.LinkedList;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.StringDecoder;

public class IdListenerRegistry extends IdParser {

    public final ConcurrentHashMap<String, LinkedList<ZXIDListener>> listeners = new ConcurrentHashMap<>();

    @Override
    public void onResult(String data) {
        try {
            JSONObject object = new JSONObject(data);
            int code = object.getInt(StringDecoder.decode(""));
            String message = object.optString(StringDecoder.decode(""));
            Set<String> keys = listeners.keySet();
            for (String key : keys) {
                LinkedList<ZXIDListener> linkedList = listeners.get(key);
                for (ZXIDListener listener : linkedList) {
                    if (code == 0) {
                        listener.onSuccess(parseId(key, object.getString(StringDecoder.decode(""))));
                    } else {
                        listener.onFailed(code, message);
                    }
                }
                // Each key's list is removed after notification, so a later result does not reach
                // those listeners again; ConcurrentHashMap's key-set iteration allows this
                // removal.
                listeners.remove(key);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
