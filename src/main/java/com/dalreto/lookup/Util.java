/*
 * Closes a resource when one is given, ignoring checked exceptions from close but rethrowing
 * runtime exceptions.
 */
package com.dalreto.lookup;

import java.io.Closeable;

public class Util {
    public static void closeQuietly(Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (RuntimeException e) {
                // Runtime exceptions are caught and rethrown first, so the general catch below
                // only drops checked failures such as IOException.
                throw e;
            } catch (Exception ignored) {
            }
        }
    }
}
