/*
 * Notifies every pending ZXIDChangedListener with parseId of its key and the result string, but
 * only when the result code is 0.
 */
package com.dalreto.lookup;

import com.zx.sdk.api.ZXIDChangedListener;

import java.util.LinkedList;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.StringDecoder;

public class ListenerRegistry extends IdParser {

    public final ConcurrentHashMap<String, LinkedList<ZXIDChangedListener>> listeners = new ConcurrentHashMap<>();

    @Override
    public void onResult(String data) {
        try {
            JSONObject object = new JSONObject(data);
            int code = object.getInt(StringDecoder.decode(""));
            Set<String> keys = listeners.keySet();
            for (String key : keys) {
                LinkedList<ZXIDChangedListener> list = listeners.get(key);
                for (ZXIDChangedListener listener : list) {
                    if (code == 0) {
                        listener.onChange(parseId(key, object.getString(StringDecoder.decode(""))));
                    }
                }
                // Lists are removed even for a nonzero code, so those listeners are dropped
                // without any call; a JSONException partway through leaves the current and later
                // keys registered.
                listeners.remove(key);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
