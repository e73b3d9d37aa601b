/*
 * Provides one shared AppHolder through Holder.INSTANCE, built when Holder is first loaded, whose
 * cache is its own EncryptedCache object, separate from Dispatcher's.
 */
package com.dalreto.lookup;

// Holds the package's encrypted settings table
public class AppHolder {
    public final EncryptedCache cache = new EncryptedCache();

    public static class Holder {
        public static final AppHolder INSTANCE = new AppHolder();
    }
}
