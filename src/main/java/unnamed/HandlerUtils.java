/*
 * Runs work on the main thread through one shared Handler bound to the main Looper, and can be
 * called from any thread.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

/**
 * 主线程投递
 */
public class HandlerUtils {

    public static final Handler mainHandler = new Handler(Looper.getMainLooper());

    public static void post(Runnable runnable) {
        mainHandler.post(runnable);
    }

    public static void postDelayed(Runnable runnable, long delayMillis) {
        mainHandler.postDelayed(runnable, delayMillis);
    }
}
