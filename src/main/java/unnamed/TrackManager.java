/*
 * Keeps permission-page event/value pairs in a lazily created singleton. flush sends them to
 * EventTracker in insertion order, and release drops them unsent. Every method synchronizes on the
 * instance.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * 权限页埋点缓冲：页面结束时统一上报
 */
public class TrackManager {

    public static TrackManager instance;

    public final List<String[]> pending = new ArrayList<>();

    public static synchronized TrackManager getInstance() {
        if (instance == null) {
            instance = new TrackManager();
        }
        return instance;
    }

    public synchronized void add(String event, String value) {
        // Each pair is stored as a two-element array: index 0 is the event, index 1 is the value.
        pending.add(new String[]{event, value});
    }

    public synchronized void flush() {
        for (String[] item : pending) {
            EventTracker.track(item[0], item[1]);
        }
        pending.clear();
    }

    public synchronized void release() {
        pending.clear();
    }
}
