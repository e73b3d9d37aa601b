/*
 * Static wrapper around one shared MMKV store opened in multi-process mode, so typed reads and
 * writes from every process go through the same store. The one-argument getters call the
 * default-taking ones with 0, false or an empty string. A missing key therefore reads as that
 * default.
 */
package unnamed;

import android.os.Parcelable;

import com.tencent.mmkv.MMKV;

public class MmkvHelper {

    /**
     * Created once when the class loads, and used by every method.
     */
    public static MMKV kv = MMKV.mmkvWithID(StringDecoder.decode(""), MMKV.MULTI_PROCESS_MODE);

    public static int getIntOrZero(String key) {
        return getInt(key, 0);
    }

    public static long getLongOrZero(String key) {
        return getLong(key, 0);
    }

    public static boolean getBoolean(String key) {
        return getBooleanWithDefault(key, false);
    }

    public static String getString(String key) {
        // A missing key gives an empty string here, not null.
        return getStringWithDefault(key, "");
    }

    public static double getDouble(String key) {
        return getDoubleWithDefault(key, 0);
    }

    /**
     * Each default-taking getter passes its default straight to MMKV, which returns it when the
     * key is absent.
     */
    public static int getInt(String key, int defaultValue) {
        return kv.decodeInt(key, defaultValue);
    }

    public static long getLong(String key, long defaultValue) {
        return kv.decodeLong(key, defaultValue);
    }

    public static float getFloat(String key, float defaultValue) {
        return kv.decodeFloat(key, defaultValue);
    }

    public static double getDoubleWithDefault(String key, double defaultValue) {
        return kv.decodeDouble(key, defaultValue);
    }

    public static boolean getBooleanWithDefault(String key, boolean defaultValue) {
        return kv.decodeBool(key, defaultValue);
    }

    public static String getStringWithDefault(String key, String defaultValue) {
        return kv.decodeString(key, defaultValue);
    }

    public static void putInteger(String key, Integer value) {
        kv.encode(key, value);
    }

    public static void putLong(String key, long value) {
        kv.encode(key, value);
    }

    public static void putBoolean(String key, boolean value) {
        kv.encode(key, value);
    }

    public static void putString(String key, String value) {
        kv.encode(key, value);
    }

    public static void putFloat(String key, float value) {
        kv.encode(key, value);
    }

    public static void putDouble(String key, double value) {
        kv.encode(key, value);
    }


    /**
     * Rebuilds the stored object as tClass. Pair it with putParcelable under the same key.
     */
    public static <T extends Parcelable> T getParcelable(String key, Class<T> tClass) {
        return kv.decodeParcelable(key, tClass);
    }

    public static void putParcelable(String key, Parcelable obj) {
        kv.encode(key, obj);
    }
}
