/*
 * Writes info and debug lines directly to logcat under the tag "Logger2". String.valueOf turns a
 * null message into "null" before it reaches Log.
 */
package com.dalreto.lookup;

import android.util.Log;

/**
 * Start-up log of the id SDK.
 */
public class Logger2 {
    public static final String TAG = Logger2.class.getSimpleName();

    public static void logInfo(String message) {
        Log.i(TAG, String.valueOf(message));
    }

    public static void logDebug(String message) {
        Log.d(TAG, String.valueOf(message));
    }
}
