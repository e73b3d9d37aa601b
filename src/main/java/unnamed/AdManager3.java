/*
 * Keeps one listener per key in a concurrent map: register stores or replaces it and ignores a
 * null key or listener, getListener reads it, and recordKey deletes it, so lookups after a close
 * or error return null.
 */
package unnamed;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * 自有广告展示页与控制器之间的回调登记：控制器按缓存 key 登记交互回调，展示页按 key 取回；
 * 广告关闭或出错后记下该 key，登记随之撤销
 */
public class AdManager3 {

    private static final AdManager3 INSTANCE = new AdManager3();

    public final Map<String, AdEventListener5> listeners = new ConcurrentHashMap<>();

    public static AdManager3 getInstance() {
        return INSTANCE;
    }

    public void register(String key, AdEventListener5 listener) {
        if (key != null && listener != null) {
            listeners.put(key, listener);
        }
    }

    public AdEventListener5 getListener(String key) {
        return key == null ? null : listeners.get(key);
    }

    public void recordKey(String key) {
        if (key != null) {
            listeners.remove(key);
        }
    }
}
