/*
 * Gathers device and app details for the rest of the library, using static Java helpers next to
 * many lookups declared native. The Java helpers read Build fields, check permissions through a
 * PackageManager that is fetched once and kept in a static field, query the active network and
 * read values from a string map. The permission, brand and network helpers catch Throwable and
 * return a fallback, so a failing system call does not reach their callers. The cache map and the
 * deviceInfo record are static and unsynchronized here, so every caller shares them.
 */
package com.dalreto.lookup;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.text.TextUtils;

import com.zx.module.annotation.Java2C;

import java.util.HashMap;

import static unnamed.StringDecoder.decode;

public class DeviceInfo
{
    public static HashMap<String, String> cache = new HashMap<String, String>();
    public static DeviceRecord deviceInfo;
    public static PackageManager packageManager;

    public DeviceInfo() {
    }

    /**
     * Asks the package manager whether this app's package holds permission s, where 0 is
     * PackageManager.PERMISSION_GRANTED. If the check throws, the error is logged at level 4 and b
     * is returned. If the logging throws too, the stack trace is printed and b is still returned.
     */
    public static boolean hasPermission(final Context context, final String s, final boolean b) {
        try {
            return getPackageManager(context).checkPermission(s, context.getPackageName()) == 0;
        }
        catch (Throwable t) {
            boolean b2 = b;
            try {
                Logger3.Holder.INSTANCE.logger.handler.log(4, null, null, t);
                return b2;
            }
            catch (Throwable t2) {
                t2.printStackTrace();
                return b2;
            }
        }
    }

    /**
     * Uses Build.BRAND unless it is empty or equal to one fixed value, in which case
     * Build.MANUFACTURER is used instead. Any Throwable is logged as a warning and gives an empty
     * string.
     */
    public static String getDeviceBrand() {
        String str;
        try {
            str = Build.BRAND;
            if (TextUtils.isEmpty(str) || str.equals(decode("")))
                str = Build.MANUFACTURER;
        }
        catch (Throwable t) {
            Logger3.warnThrowable(t);
            return "";
        }
        return str;
    }

    /**
     * Stores the first PackageManager it gets in a static field. Later calls return that stored
     * one, whatever context they pass.
     */
    public static PackageManager getPackageManager(final Context context) {
        if (DeviceInfo.packageManager == null) {
            DeviceInfo.packageManager = context.getPackageManager();
        }
        return DeviceInfo.packageManager;
    }

    /**
     * Appends a fixed string after every ABI, the last one included. Below API 21 the field does
     * not exist, so an empty array is used and the result is an empty string.
     */
    public static String getSupportedAbis() {
        String[] array;
        if (Build.VERSION.SDK_INT >= 21) {
            array = Build.SUPPORTED_ABIS;
        }
        else {
            array = new String[0];
        }
        String s = "";
        if (array != null && array.length > 0) {
            for (int i = 0, length = array.length; i < length; ++i) {
                s = s + array[i] + decode("");
            }
        }
        return s;
    }

    /**
     * Returns true only when there is an active network that reports itself available, and false
     * when there is none. Any Throwable, such as a SecurityException when the network-state
     * permission is missing, returns b.
     */
    @SuppressLint({ "MissingPermission" })
    public static boolean isNetworkAvailable(final Context context, final boolean b) {
        try {
            final NetworkInfo activeNetworkInfo = ((ConnectivityManager)context.getSystemService(decode(""))).getActiveNetworkInfo();
            if (activeNetworkInfo != null && activeNetworkInfo.isAvailable()) {
                return true;
            }
            return false;
        }
        catch (Throwable t) {
            return b;
        }
    }

    /**
     * containsKey is checked rather than the value, so a key mapped to null returns null, not an
     * empty string.
     */
    public static String getOrEmpty(final HashMap<String, String> hashMap, final String s) {
        String string;
        if (hashMap.containsKey(s)) {
            string = hashMap.get(s);
        }
        else {
            string = "";
        }
        return string;
    }

    @Java2C.Method2C
    @TargetApi(26)
    public static native String a();

    @Java2C.Method2C
    public static native String a(final Context arg0);

    @Java2C.Method2C
    public static native String a(final String arg0);

    @Java2C.Method2C
    public static native PackageInfo b(final String arg0);

    @Java2C.Method2C
    public static native String b(final Context arg0);

    @Java2C.Method2C
    public static native DeviceRecord d(final Context arg0);

    @Java2C.Method2C
    public static native String d();

    @Java2C.Method2C
    public static native long e(final Context arg0);

    @Java2C.Method2C
    public static native String e();

    @Java2C.Method2C
    public static native String f();

    @Java2C.Method2C
    private static native boolean f(final Context arg0);

    @Java2C.Method2C
    public static native String g();

    @Java2C.Method2C
    public static native long h();

    @Java2C.Method2C
    public static native boolean i();

}
