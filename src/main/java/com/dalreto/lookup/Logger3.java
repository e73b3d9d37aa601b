/*
 * Sends every package log call to the one Logger3 held in Holder.INSTANCE.logger, which passes it
 * on to its handler; by default that handler is a StackTraceLogger. The static helpers set the
 * level to VERBOSE or WARN and leave the tag null. Replacing handler changes where all of these
 * lines go.
 */
package com.dalreto.lookup;

import android.util.Log;

// The package's log: static shortcuts onto one logger whose handler formats the lines
public class Logger3 implements Logger {
    /**
     * Public and not final, so it can be replaced while running; every static helper reaches it
     * through the same Logger3.
     */
    public Logger handler = new StackTraceLogger(null);

    @Override
    public void log(int type, String tag, String msg, Throwable tr) {
        handler.log(type, tag, msg, tr);
    }

    public static void verbose(String msg) {
        Holder.INSTANCE.logger.log(Log.VERBOSE, null, msg, null);
    }

    public static void warn(String msg) {
        Holder.INSTANCE.logger.log(Log.WARN, null, msg, null);
    }

    public static void warnThrowable(Throwable tr) {
        // The message is null here, so the handler receives only the throwable.
        Holder.INSTANCE.logger.log(Log.WARN, null, null, tr);
    }

    public static void warnWithCause(String msg, Throwable tr) {
        Holder.INSTANCE.logger.log(Log.WARN, null, msg, tr);
    }

    public static class Holder {
        /**
         * The static Holder instance carries the single Logger3 and is created when Holder is
         * first loaded.
         */
        public static final Holder INSTANCE = new Holder();
        public final Logger3 logger = new Logger3();
    }
}
