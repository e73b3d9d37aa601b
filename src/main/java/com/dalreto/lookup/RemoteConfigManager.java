/*
 * Keeps the last decrypted remote config fetched through TokenFetcher in a static field; a failed
 * fetch throws before the assignment, so the previous value stays.
 */
package com.dalreto.lookup;

/**
 * Refreshes the SDK's remote config before a status message is sent.
 */
public class RemoteConfigManager {

    public static String config;

    /** Fetches the decrypted remote config and keeps it. */
    public static String refreshConfig() throws Exception {
        config = TokenFetcher.fetchDecryptedConfig();
        return config;
    }
}
