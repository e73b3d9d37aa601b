/*
 * Utilities for the stat cache: a handler on its own HandlerThread, logging that runs only in
 * debug builds, and conversion of event JSON into Stat rows. Each row gets a fresh random UUID as
 * its session id and the current time as its creation time.
 */
package unnamed;

import android.os.Handler;
import android.os.HandlerThread;
import android.util.Log;

import com.cyridor.yun.common.statistics.cache.repository.Stat;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.UUID;

/**
 * 统计缓存的工具：工作线程、日志、事件与缓存记录的转换
 */
public class StatHelper {

    public static final String TAG = StatHelper.class.getSimpleName();

    /** 在一条新的工作线程上处理消息 */
    public static Handler createHandler(String name, Handler.Callback callback) {
        // Each call starts a new thread, and that thread keeps running until a caller quits its
        // looper.
        HandlerThread thread = new HandlerThread(name);
        thread.start();
        return new Handler(thread.getLooper(), callback);
    }

    public static void log(String message) {
        if (AppBootstrap2.isDebugBuild()) {
            Log.d(TAG, message);
        }
    }

    public static Stat buildStat(String keyword, JSONObject data) {
        Stat stat = new Stat();
        stat.sessionId = UUID.randomUUID().toString();
        stat.event = keyword;
        // Properties are stored as JSON text; a null data object stores null rather than an empty
        // object.
        stat.properties = data == null ? null : data.toString();
        stat.createTime = System.currentTimeMillis();
        return stat;
    }

    /**
     * 一组事件：每个键是事件名，值是它的属性（一个对象或一组对象）
     */
    public static List<Stat> parseStats(JSONObject json) {
        List<Stat> stats = new ArrayList<>();
        if (json == null) {
            return stats;
        }
        Iterator<String> keys = json.keys();
        while (keys.hasNext()) {
            String event = keys.next();
            Object value = json.opt(event);
            // An array value yields one Stat per element, and an element that is not an object
            // gives null properties. Any other value, such as a string or number, yields a single
            // Stat with null properties. For example, a key a holding two objects plus a key b
            // holding 1 yields two rows for a and one row for b.
            if (value instanceof JSONArray) {
                JSONArray array = (JSONArray) value;
                for (int i = 0; i < array.length(); i++) {
                    stats.add(buildStat(event, array.optJSONObject(i)));
                }
            } else {
                stats.add(buildStat(event, value instanceof JSONObject ? (JSONObject) value : null));
            }
        }
        return stats;
    }
}
