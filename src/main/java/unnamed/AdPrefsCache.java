package unnamed;

import android.text.TextUtils;

/**
 * Caches configuration flags and strings, backed by {@link MmkvHelper}.
 * Values are read from memory first and fall back to storage.
 */
public class AdPrefsCache {

    // Lazily loaded string stored under ipKey
    public static String cachedString;

    public static boolean mustangEnabled;
    public static final String mustangKey;

    public static int status = -1;

    // Storage key of cachedString
    public static String ipKey;

    public static boolean mergeEnabled;

    // Whether cachedString still has to be read from storage
    public static boolean firstLoad;

    // Cached value of the flag stored under winPriceKey
    public static boolean faPriceLoaded;

    // Set once setMergeEnabled has been called
    public static boolean configLoaded;

    public static String pendingValue;
    public static String winPriceKey;
    public static String adReqKey;

    static {
        ipKey = StringDecoder.decode("");
        firstLoad = true;
        faPriceLoaded = false;
        mergeEnabled = true;
        mustangKey = StringDecoder.decode("");
        winPriceKey = StringDecoder.decode("");
        adReqKey = StringDecoder.decode("");
    }

    /**
     * Whether setMergeEnabled has been called.
     */
    public static boolean isConfigLoaded() {
        return configLoaded;
    }

    public static boolean getMustangEnabled() {
        return mustangEnabled;
    }

    public static void setMustangEnabled(boolean z) {
        MmkvHelper.putBoolean(mustangKey, z);
    }

    /**
     * Reads the flag stored under mustangKey.
     */
    public static boolean isMustangEnabledPref() {
        return MmkvHelper.getBooleanWithDefault(mustangKey, false);
    }

    /**
     * Returns the cached string.
     * Reads from memory first, then from storage on first call.
     */
    public static String getCachedString() {
        if (!TextUtils.isEmpty(cachedString)) {
            return cachedString;
        }
        if (firstLoad) {
            cachedString = MmkvHelper.getStringWithDefault(ipKey, "");
            firstLoad = false;
        }
        return cachedString;
    }

    /**
     * Reads the flag stored under adReqKey.
     */
    public static boolean isAdReqEnabled() {
        return MmkvHelper.getBooleanWithDefault(adReqKey, false);
    }

    /**
     * Returns the flag stored under winPriceKey, reading storage until it is true.
     */
    public static boolean isFaPriceEnabled() {
        if (!faPriceLoaded) {
            faPriceLoaded = MmkvHelper.getBooleanWithDefault(winPriceKey, false);
        }
        return faPriceLoaded;
    }

    /**
     * Whether merge logic is enabled.
     */
    public static boolean isMergeEnabled() {
        return mergeEnabled;
    }

    /**
     * Stores the flag under adReqKey.
     */
    public static void setAdReqEnabled(boolean z) {
        MmkvHelper.putBoolean(adReqKey, z);
    }

    /**
     * Sets mustangEnabled in memory only.
     */
    public static void applyMustangEnabled(boolean z) {
        mustangEnabled = z;
    }

    /**
     * Sets the winPriceKey flag in memory and storage.
     */
    public static void setFaPriceEnabled(boolean z) {
        faPriceLoaded = z;
        MmkvHelper.putBoolean(winPriceKey, z);
    }

    /**
     * Sets the merge flag and marks the config as loaded.
     */
    public static void setMergeEnabled(boolean z) {
        mergeEnabled = z;
        configLoaded = true;
    }

    /**
     * Stores a pending value in memory.
     */
    public static void setPendingValue(String value) {
        pendingValue = value;
    }

    /**
     * Sets the cached string in memory and storage.
     */
    public static void setCachedString(String value) {
        cachedString = value;
        MmkvHelper.putString(ipKey, value);
    }
}
