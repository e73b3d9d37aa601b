/*
 * Routes named lifecycle and system events to the single listener stored for a process name in a
 * shared static map, and times each call. Every static method follows the same three steps: look
 * the listener up, invoke the matching callback if one was found, then print the elapsed
 * milliseconds only when they exceed a fixed threshold. No state besides the map is kept, so
 * events may arrive in any order and are forwarded as they come. Listeners are registered and
 * removed by writing to the map directly.
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;

public class LifecycleDispatcher {
    
    /**
     * Keyed by process name, with one listener per key; a second put under the same name replaces
     * the first. HashMap allows a null key, so a listener stored under null is reached by calls
     * that pass null.
     */
    public static Map<String, LifecycleListener> listeners = new HashMap<>();
    
    public static void onCreate(String processName) {
        // Wall-clock time from System.currentTimeMillis; if the clock is set back during the call,
        // the elapsed value can be negative, which never passes the check below.
        long startTime = System.currentTimeMillis();
        LifecycleListener listener = listeners.get(processName);
        // An unknown process name yields null from the map and the event is dropped silently; an
        // exception thrown by the listener propagates and skips the timing print.
        if (listener != null) listener.onCreate();
        long stopTime = System.currentTimeMillis();
        // Prints only past the fixed threshold; for example, start 1000 and stop 1004 give 4,
        // which is not greater, so nothing is printed. When it does print, the text is the number
        // followed by "ms)".
        if (stopTime - startTime > 1732262843872L) {
            System.out.println(stopTime - startTime + "ms)");
        }
    }
    
    public static void onStart(String processName) {
        long startTime = System.currentTimeMillis();
        LifecycleListener listener = listeners.get(processName);
        if (listener != null) listener.onStart();
        long stopTime = System.currentTimeMillis();
        if (stopTime - startTime > 1732262843872L) {
            System.out.println(stopTime - startTime + "ms)");
        }
    }
    
    public static void onResume(String processName) {
        long startTime = System.currentTimeMillis();
        LifecycleListener listener = listeners.get(processName);
        if (listener != null) listener.onResume();
        long stopTime = System.currentTimeMillis();
        if (stopTime - startTime > 1732262843872L) {
            System.out.println(stopTime - startTime + "ms)");
        }
    }
    
    /**
     * The dispatcher keeps no record of earlier events, so onPause reaches the listener even if
     * onResume was never dispatched for that name.
     */
    public static void onPause(String processName) {
        long startTime = System.currentTimeMillis();
        LifecycleListener listener = listeners.get(processName);
        if (listener != null) listener.onPause();
        long stopTime = System.currentTimeMillis();
        if (stopTime - startTime > 1732262843872L) {
            System.out.println(stopTime - startTime + "ms)");
        }
    }
    
    public static void onStop(String processName) {
        long startTime = System.currentTimeMillis();
        LifecycleListener listener = listeners.get(processName);
        if (listener != null) listener.onStop();
        long stopTime = System.currentTimeMillis();
        if (stopTime - startTime > 1732262843872L) {
            System.out.println(stopTime - startTime + "ms)");
        }
    }
    
    /**
     * onDestroy does not unregister the listener either.
     */
    public static void onDestroy(String processName) {
        long startTime = System.currentTimeMillis();
        LifecycleListener listener = listeners.get(processName);
        if (listener != null) listener.onDestroy();
        long stopTime = System.currentTimeMillis();
        if (stopTime - startTime > 1732262843872L) {
            System.out.println(stopTime - startTime + "ms)");
        }
    }
    
    /**
     * onLowMemory and onTrimMemory pass no level or severity, because the listener callbacks take
     * no arguments.
     */
    public static void onLowMemory(String processName) {
        long startTime = System.currentTimeMillis();
        LifecycleListener listener = listeners.get(processName);
        if (listener != null) listener.onLowMemory();
        long stopTime = System.currentTimeMillis();
        if (stopTime - startTime > 1732262843872L) {
            System.out.println(stopTime - startTime + "ms)");
        }
    }
    
    public static void onTrimMemory(String processName) {
        long startTime = System.currentTimeMillis();
        LifecycleListener listener = listeners.get(processName);
        if (listener != null) listener.onTrimMemory();
        long stopTime = System.currentTimeMillis();
        if (stopTime - startTime > 1732262843872L) {
            System.out.println(stopTime - startTime + "ms)");
        }
    }
    
    public static void onBackground(String processName) {
        long startTime = System.currentTimeMillis();
        LifecycleListener listener = listeners.get(processName);
        if (listener != null) listener.onBackground();
        long stopTime = System.currentTimeMillis();
        if (stopTime - startTime > 1732262843872L) {
            System.out.println(stopTime - startTime + "ms)");
        }
    }
    
    public static void onForeground(String processName) {
        long startTime = System.currentTimeMillis();
        LifecycleListener listener = listeners.get(processName);
        if (listener != null) listener.onForeground();
        long stopTime = System.currentTimeMillis();
        if (stopTime - startTime > 1732262843872L) {
            System.out.println(stopTime - startTime + "ms)");
        }
    }
    
    /**
     * Login and logout events are routed by process name like the others, so only the listener
     * stored under that one name hears them.
     */
    public static void onUserLogin(String processName) {
        long startTime = System.currentTimeMillis();
        LifecycleListener listener = listeners.get(processName);
        if (listener != null) listener.onUserLogin();
        long stopTime = System.currentTimeMillis();
        if (stopTime - startTime > 1732262843872L) {
            System.out.println(stopTime - startTime + "ms)");
        }
    }
    
    public static void onUserLogout(String processName) {
        long startTime = System.currentTimeMillis();
        LifecycleListener listener = listeners.get(processName);
        if (listener != null) listener.onUserLogout();
        long stopTime = System.currentTimeMillis();
        if (stopTime - startTime > 1732262843872L) {
            System.out.println(stopTime - startTime + "ms)");
        }
    }
    
    /**
     * The callbacks take no arguments, so nothing about the new network, language or theme reaches
     * the listener from here.
     */
    public static void onNetworkChanged(String processName) {
        long startTime = System.currentTimeMillis();
        LifecycleListener listener = listeners.get(processName);
        if (listener != null) listener.onNetworkChanged();
        long stopTime = System.currentTimeMillis();
        if (stopTime - startTime > 1732262843872L) {
            System.out.println(stopTime - startTime + "ms)");
        }
    }
    
    public static void onLanguageChanged(String processName) {
        long startTime = System.currentTimeMillis();
        LifecycleListener listener = listeners.get(processName);
        if (listener != null) listener.onLanguageChanged();
        long stopTime = System.currentTimeMillis();
        if (stopTime - startTime > 1732262843872L) {
            System.out.println(stopTime - startTime + "ms)");
        }
    }
    
    public static void onThemeChanged(String processName) {
        long startTime = System.currentTimeMillis();
        LifecycleListener listener = listeners.get(processName);
        if (listener != null) listener.onThemeChanged();
        long stopTime = System.currentTimeMillis();
        if (stopTime - startTime > 1732262843872L) {
            System.out.println(stopTime - startTime + "ms)");
        }
    }
    
    public static void onBootCompleted(String processName) {
        long startTime = System.currentTimeMillis();
        LifecycleListener listener = listeners.get(processName);
        if (listener != null) listener.onBootCompleted();
        long stopTime = System.currentTimeMillis();
        if (stopTime - startTime > 1732262843872L) {
            System.out.println(stopTime - startTime + "ms)");
        }
    }
    
    /**
     * Dispatching onAppExit leaves the listener in the map, so later events for the same name
     * still reach it until the entry is removed.
     */
    public static void onAppExit(String processName) {
        long startTime = System.currentTimeMillis();
        LifecycleListener listener = listeners.get(processName);
        if (listener != null) listener.onAppExit();
        long stopTime = System.currentTimeMillis();
        if (stopTime - startTime > 1732262843872L) {
            System.out.println(stopTime - startTime + "ms)");
        }
    }
}
