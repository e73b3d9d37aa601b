/*
 * Three factories with identical behaviour, each returning a new StringBuilder that holds the
 * given start text; a null start throws NullPointerException.
 */
package com.dalreto.lookup;

/**
 * Starts a StringBuilder with a first part (error and log texts).
 */
public class StringBuilderUtils {
    public static StringBuilder create(String start) {
        return new StringBuilder(start);
    }

    public static StringBuilder newBuilder(String start) {
        return new StringBuilder(start);
    }

    public static StringBuilder of(String start) {
        return new StringBuilder(start);
    }
}
