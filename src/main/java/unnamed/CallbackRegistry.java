/*
 * Global, thread-safe listener state shared by all callers. It holds a set that dispatchEvent
 * broadcasts to and a map keyed by pdataId for single-listener lookup. register fills only the
 * map, while dispatchEvent reads only the set, so keyed listeners receive no broadcasts.
 */
package unnamed;

import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArraySet;

/**
 * 回调监听中心
 */
public class CallbackRegistry {

    public static final CopyOnWriteArraySet<CallbackListener> listeners = new CopyOnWriteArraySet<>();
    public static final Map<String,CallbackListener> listenersByKey = new ConcurrentHashMap<>();

    public static Iterator<CallbackListener> listenersIterator() {
        return listeners.iterator();
    }

    public static Iterator<CallbackListener> valuesIterator() {
        return listenersByKey.values().iterator();
    }

    public static boolean isEmpty() {
        return listeners.isEmpty() && listenersByKey.isEmpty();
    }

    public static void register(String pdataId, CallbackListener listener) {
        // ConcurrentHashMap rejects null keys and values, so a null pdataId or listener throws
        // NullPointerException; a repeated key replaces the earlier listener.
        listenersByKey.put(pdataId, listener);
    }

    public static boolean isValidKey(String pdataId) {
        // Null or empty keys are invalid, and getListener returns null for them without touching
        // the map.
        return !(pdataId == null || pdataId.length() <= 0);
    }

    public static CallbackListener getListener(String pdataId) {
        return isValidKey(pdataId) ? listenersByKey.get(pdataId) : null;
    }

    /**
     * 分发事件
     *
     * @param eve 事件
     */
    public static void dispatchEvent(CallbackEvent eve) {
        if (eve == null) {
            return;
        }
        if (CallbackRegistry.listeners.isEmpty()) {
            return;
        }
        // The copy-on-write iterator walks a snapshot, so adds or removes during dispatch don't
        // affect this pass. An exception thrown by one listener stops the remaining ones.
        Iterator<CallbackListener> listenerIterator = CallbackRegistry.listenersIterator();
        while (listenerIterator.hasNext()) {
            CallbackListener listener = listenerIterator.next();
            listener.onEvent(eve);
        }
    }
}
