/*
 * Each MMKV instance wraps one SharedPreferences file, and every encode stores the value as text
 * that the decode methods parse back. Unlike MMKV's typed store, a value written as one type
 * therefore reads back as another: "true" decodes as int 1, and "3.7" decodes as int 3.
 */
package com.tencent.mmkv;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.Base64;

import java.lang.reflect.Field;

/**
 * Stand-in for Tencent MMKV, whose native library is built for Android devices only and cannot
 * load under Robolectric. It keeps the members this project calls and stores every value through
 * the platform's SharedPreferences: one preferences file per MMKV id.
 */
public class MMKV {

    public static final int SINGLE_PROCESS_MODE = 1;
    public static final int MULTI_PROCESS_MODE = 2;

    private static Context appContext;

    private final SharedPreferences prefs;

    private MMKV(SharedPreferences prefs) {
        this.prefs = prefs;
    }

    /** Must run once, before any instance is asked for (the Application does it first). */
    public static String initialize(Context context) {
        appContext = context.getApplicationContext();
        return context.getFilesDir().getAbsolutePath() + "/mmkv";
    }

    /**
     * The mode is ignored, so MULTI_PROCESS_MODE gives no sharing across processes here, unlike
     * MMKV. Every call makes a new instance over the same file.
     */
    public static MMKV mmkvWithID(String mmapID, int mode) {
        if (appContext == null) {
            throw new IllegalStateException("You should Call MMKV.initialize() first.");
        }
        return new MMKV(appContext.getSharedPreferences("mmkv." + mmapID, Context.MODE_PRIVATE));
    }

    public static MMKV mmkvWithID(String mmapID) {
        return mmkvWithID(mmapID, SINGLE_PROCESS_MODE);
    }

    public static MMKV defaultMMKV() {
        return mmkvWithID("mmkv.default", SINGLE_PROCESS_MODE);
    }

    public boolean encode(String key, boolean value) {
        return put(key, String.valueOf(value));
    }

    public boolean encode(String key, int value) {
        return put(key, String.valueOf(value));
    }

    public boolean encode(String key, long value) {
        return put(key, String.valueOf(value));
    }

    public boolean encode(String key, float value) {
        return put(key, String.valueOf(value));
    }

    public boolean encode(String key, double value) {
        return put(key, String.valueOf(value));
    }

    public boolean encode(String key, String value) {
        return put(key, value);
    }

    /** A Parcelable is kept as its marshalled bytes, in Base64. */
    public boolean encode(String key, Parcelable value) {
        if (value == null) {
            return prefs.edit().remove(key).commit();
        }
        Parcel parcel = Parcel.obtain();
        try {
            value.writeToParcel(parcel, 0);
            return put(key, Base64.encodeToString(parcel.marshall(), Base64.NO_WRAP));
        } finally {
            parcel.recycle();
        }
    }

    public boolean decodeBool(String key, boolean defaultValue) {
        String text = prefs.getString(key, null);
        if (text == null) {
            return defaultValue;
        }
        if ("true".equals(text) || "false".equals(text)) {
            return Boolean.parseBoolean(text);
        }
        Double number = number(text);
        return number == null ? defaultValue : number != 0;
    }

    public int decodeInt(String key, int defaultValue) {
        Double number = number(prefs.getString(key, null));
        return number == null ? defaultValue : number.intValue();
    }

    public long decodeLong(String key, long defaultValue) {
        Double number = number(prefs.getString(key, null));
        return number == null ? defaultValue : number.longValue();
    }

    public long decodeLong(String key) {
        return decodeLong(key, 0L);
    }

    public float decodeFloat(String key, float defaultValue) {
        Double number = number(prefs.getString(key, null));
        return number == null ? defaultValue : number.floatValue();
    }

    public double decodeDouble(String key, double defaultValue) {
        Double number = number(prefs.getString(key, null));
        return number == null ? defaultValue : number;
    }

    public String decodeString(String key, String defaultValue) {
        return prefs.getString(key, defaultValue);
    }

    public String decodeString(String key) {
        return decodeString(key, null);
    }

    @SuppressWarnings("unchecked")
    public <T extends Parcelable> T decodeParcelable(String key, Class<T> tClass) {
        String text = prefs.getString(key, null);
        if (text == null) {
            return null;
        }
        byte[] bytes = Base64.decode(text, Base64.NO_WRAP);
        Parcel parcel = Parcel.obtain();
        try {
            parcel.unmarshall(bytes, 0, bytes.length);
            parcel.setDataPosition(0);
            Field creator = tClass.getField("CREATOR");
            return ((Parcelable.Creator<T>) creator.get(null)).createFromParcel(parcel);
        } catch (Exception e) {
            return null;
        } finally {
            parcel.recycle();
        }
    }

    private boolean put(String key, String text) {
        return prefs.edit().putString(key, text).commit();
    }

    /** A value read as a number: booleans count as 1 and 0; text that is no number gives null. */
    private static Double number(String text) {
        if (text == null) {
            return null;
        }
        if ("true".equals(text) || "false".equals(text)) {
            return "true".equals(text) ? 1d : 0d;
        }
        try {
            return Double.parseDouble(text);
        } catch (NumberFormatException e) {
            return null;
        }
    }

    public void removeValueForKey(String key) {
        prefs.edit().remove(key).commit();
    }

    public void remove(String key) {
        removeValueForKey(key);
    }

    /** Writes to storage: every write above already commits, so nothing is left to write. */
    public void sync() {
    }

    public void clearAll() {
        prefs.edit().clear().commit();
    }

    public int getInt(String key, int defaultValue) {
        return decodeInt(key, defaultValue);
    }
}
