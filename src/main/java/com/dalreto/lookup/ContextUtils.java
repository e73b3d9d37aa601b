/*
 * Adds three static readers on top of DeviceInfo: a key look-up in the rules parsed by Settings2,
 * a check of the app context's debuggable flag, and a system-property read done by reflection.
 * Each of them returns "" or false instead of throwing, so callers never need a try block.
 */
package com.dalreto.lookup;

import android.content.pm.ApplicationInfo;
import android.text.TextUtils;

/**
 * Another name of DeviceInfo, with the readers Headers and ConfigTask use.
 */
public class ContextUtils extends DeviceInfo {

    /** A value of the server's rules (Settings2.rulesJson), "" when absent. */
    public static String getString(String key) {
        // Parses the rules only on first use. When rulesJson is empty or is not JSON, rules stays
        // null and every key answers "".
        if (Settings2.rules == null) {
            Settings2.applyRules();
        }
        return Settings2.rules == null ? "" : Settings2.rules.optString(key, "");
    }

    public static boolean isDebugMode() {
        try {
            // If Settings2.appContext is not set yet, this throws NullPointerException, and the
            // catch turns it into false.
            return (Settings2.appContext.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
        } catch (Throwable t) {
            return false;
        }
    }

    /** A system property, "" when unset or unreadable. */
    public static String readProperty(String name) {
        try {
            // android.os.SystemProperties is not public API, so it is found and called by
            // reflection; any failure along the way is logged and gives "".
            Object value = Class.forName("android.os.SystemProperties")
                    .getMethod("get", String.class).invoke(null, name);
            return value == null ? "" : String.valueOf(value);
        } catch (Throwable t) {
            Logger3.warnThrowable(t);
            return "";
        }
    }
}
