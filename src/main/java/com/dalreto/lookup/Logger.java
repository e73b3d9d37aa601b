/*
 * Declares a single four-argument log method; the one-argument default form logs at DEBUG with no
 * tag and no throwable.
 */
package com.dalreto.lookup;

import android.util.Log;

// Writes one log line: level (android.util.Log priority), tag, message and an optional throwable
public interface Logger {
    void log(int type, String tag, String msg, Throwable tr);

    default void log(String msg) {
        log(Log.DEBUG, null, msg, null);
    }
}
