/*
 * Gives out a single Dispatcher through two holders, and that Dispatcher holds one EncryptedCache
 * under two field names.
 */
package com.dalreto.lookup;

/**
 * Holds the SDK's one EncryptedCache (read as storage and as encryptedCache).
 */
public class Dispatcher {
    public final EncryptedCache storage = new EncryptedCache();
    /**
     * This is an alias and not a second cache: both fields point to the same object.
     */
    public final EncryptedCache encryptedCache = storage;

    public static final class Holder {
        public static final Dispatcher instance = new Dispatcher();
    }

    public static final class DispatcherHolder {
        /**
         * Reads Holder.instance, so both holders give the same Dispatcher.
         */
        public static final Dispatcher instance = Holder.instance;
    }
}
