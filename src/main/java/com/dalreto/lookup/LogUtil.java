/*
 * Passes verbose and throwable warnings straight to Logger3's static methods, so both end up at
 * the single shared Logger3 instance.
 */
package com.dalreto.lookup;

/**
 * Another name of the package's logger: passes to Logger3.
 */
public class LogUtil {
    public static void verbose(String message) {
        Logger3.verbose(message);
    }

    public static void warnThrowable(Throwable t) {
        Logger3.warnThrowable(t);
    }
}
