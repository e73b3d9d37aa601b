/*
 * Turns a caught error into a single WARN log line whose message is the builder's text.
 */
package com.dalreto.lookup;

/**
 * Reports an error a task caught: the task's text and the cause go to the package's logger.
 */
public class ErrorReporter {
    public static void report(Throwable t, StringBuilder where) {
        // Because of String.valueOf, a null builder is logged as the text "null" instead of
        // throwing.
        Logger3.warnWithCause(String.valueOf(where), t);
    }
}
