/*
 * Keeps one application Context in a static field for use by the module's helpers.
 */
package com.test.rommatch.util;

import android.content.Context;

/**
 * 模块内工具使用的应用 Context
 */
public class Utils {

    public static Context appContext;

    public static void init(Context context) {
        if (context != null) {
            // Storing the application context rather than the given one keeps an Activity from
            // being held; a null argument leaves any earlier value in place.
            appContext = context.getApplicationContext();
        }
    }
}
