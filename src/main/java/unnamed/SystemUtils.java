/*
 * Static helpers for Android device checks. getSystemProperty reads a system property through
 * reflection, and detectRomType combines it with decoded key constants to return a ROM type code,
 * parsing a property file instead on API 25 and below. getStatusBarHeight resolves the status bar
 * height once and caches it in statusBarHeight, which applyStatusBarHeight writes into a view's
 * height. isNetworkConnected reports whether the active network is connected.
 */
package unnamed;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Environment;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.Properties;

public class SystemUtils {

    /**
     * Keys are decoded once at class initialization; detectRomType maps First to Third to code 2,
     * Version containing romVersionMarker or Fifth to Seventh to code 5, and Eighth to Tenth to
     * code 3.
     */
    public static final String keyRomPropFirst = StringDecoder.decode("");
    public static final String keyRomPropSecond = StringDecoder.decode("");
    public static final String keyRomPropThird = StringDecoder.decode("");
    public static final String keyRomPropVersion = StringDecoder.decode("");
    public static final String romVersionMarker = StringDecoder.decode("");
    public static final String keyRomPropFifth = StringDecoder.decode("");
    public static final String keyRomPropSixth = StringDecoder.decode("");
    public static final String keyRomPropSeventh = StringDecoder.decode("");
    public static final String keyRomPropEighth = StringDecoder.decode("");
    public static final String keyRomPropNinth = StringDecoder.decode("");
    public static final String keyRomPropTenth = StringDecoder.decode("");
    public static final String keyRomPropEleventh = StringDecoder.decode("");

    public static String cachedString = "";
    /**
     * Cache for getStatusBarHeight; -1 means not yet resolved, and it stays -1 after a failed
     * lookup, so the next call tries again.
     */
    public static int statusBarHeight = -1;

    /**
     * Looks up a class and a two-String method by decoded names and calls it with key and
     * defaultValue, passing the Class as receiver, which a static method ignores; any exception,
     * such as a missing class or method, returns defaultValue.
     */
    public static String getSystemProperty(String key, String defaultValue) {
        try {
            Class<?> clazz = Class.forName(StringDecoder.decode(""));
            Method get = clazz.getMethod(StringDecoder.decode(""), new Class[]{String.class, String.class});
            return (String) get.invoke(clazz, key, defaultValue);
        } catch (Exception e) {
            return defaultValue;
        }
    }

    /**
     * Returns 1 when no known property is found, otherwise type code 2, 3 or 5.
     */
    public static int detectRomType() {
        FileInputStream fileInputStream = null;
        Properties prop = null;
        int rom = 1;
        // API 26 and up query live system properties; older releases read a property file instead.
        if (Build.VERSION.SDK_INT > 25) {
            // An empty value counts as absent here. Groups are tested as 3, then 2, then 5, so a
            // device with both a First key and an Eighth key set gets 3.
            if (!TextUtils.isEmpty(getSystemProperty(keyRomPropEighth, "")) || !TextUtils.isEmpty(getSystemProperty(keyRomPropNinth, "")) || !TextUtils.isEmpty(getSystemProperty(keyRomPropTenth, ""))) {
                rom = 3;
            } else if (!TextUtils.isEmpty(getSystemProperty(keyRomPropFirst, "")) || !TextUtils.isEmpty(getSystemProperty(keyRomPropSecond, "")) || !TextUtils.isEmpty(getSystemProperty(keyRomPropThird, ""))) {
                rom = 2;
            } else if ((!TextUtils.isEmpty(getSystemProperty(keyRomPropVersion, "")) && getSystemProperty(keyRomPropVersion, "").contains(romVersionMarker)) || !TextUtils.isEmpty(getSystemProperty(keyRomPropFifth, "")) || !TextUtils.isEmpty(getSystemProperty(keyRomPropSixth, "")) || !TextUtils.isEmpty(getSystemProperty(keyRomPropSeventh, ""))) {
                rom = 5;
            } else {
                rom = 1;
            }
        } else {
            try {
                // The file is resolved under Environment.getRootDirectory(); a missing or
                // unreadable file throws and lands in the catch below.
                fileInputStream = new FileInputStream(new File(Environment.getRootDirectory(), StringDecoder.decode("")));
                prop = new Properties();
                prop.load(fileInputStream);
                // getProperty returns null only for absent keys, so a key present with an empty
                // value still matches here, unlike the branch above. Order is 2, then 5, then 3,
                // so the First plus Eighth device gets 2 on this path.
                if (prop.getProperty(keyRomPropFirst) != null || prop.getProperty(keyRomPropSecond) != null || prop.getProperty(keyRomPropThird) != null) {
                    return 2;
                } else if ((prop.getProperty(keyRomPropVersion) != null && prop.getProperty(keyRomPropVersion).contains(romVersionMarker)) || prop.getProperty(keyRomPropFifth) != null || prop.getProperty(keyRomPropSixth) != null || prop.getProperty(keyRomPropSeventh) != null) {
                    return 5;
                } else if (prop.getProperty(keyRomPropEighth) != null || prop.getProperty(keyRomPropNinth) != null || prop.getProperty(keyRomPropTenth) != null) {
                    return 3;
                } else {
                    return 1;
                }
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                // Runs after each return above too, so the stream is closed and the Properties
                // emptied on every path.
                try {
                    if (fileInputStream != null) {
                        fileInputStream.close();
                    }
                    if (prop != null) {
                        prop.clear();
                    }
                } catch (IOException e2) {
                    e2.printStackTrace();
                }
            }
            // Reached only when loading or parsing threw; falls back to code 1.
            return 1;
        }
        return rom;
    }

    public static void applyStatusBarHeight(Context context, View targetView) {
        // Below API 19 the view is left untouched.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            ViewGroup.LayoutParams lp = targetView.getLayoutParams();
            int statusBarHeight = getStatusBarHeight(context);
            // With no layout params there is nothing to resize, so the view stays as is.
            if (null != lp) {
                lp.height = statusBarHeight;
                targetView.setLayoutParams(lp);
            }
        }
    }

    /**
     * 通过此方法获取状态栏高度
     *
     * @return 状态栏高度
     */
    public static int getStatusBarHeight(Context context) {
        // Once resolved, the cached height is returned for any context, so the first successful
        // context decides the value.
        if (-1 != statusBarHeight) {
            return statusBarHeight;
        }
        try {
            // Instantiates a class by decoded name and reads a public field whose value is parsed
            // as an int resource id; getDimensionPixelSize then turns that dimension into whole
            // pixels. Any failure is printed and leaves the cache at -1.
            Class<?> c = Class.forName(StringDecoder.decode(""));
            Object obj = c.newInstance();
            Field field = c.getField(StringDecoder.decode(""));
            int x = Integer.parseInt(field.get(obj).toString());
            statusBarHeight = context.getResources().getDimensionPixelSize(x);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return statusBarHeight;
    }

    /**
     * 网络是否已连接
     *
     * @param context 上下文对象
     * @return true表示网络已经连接，false表示网络未连接
     */
    public static boolean isNetworkConnected(Context context) {
        boolean isNetConnect = false;
        // A null context returns false without touching any service.
        if (context != null) {
            try {
                // The service name is decoded on each call and the result cast to
                // ConnectivityManager; a null manager leaves the result false.
                ConnectivityManager connectivityManager = (ConnectivityManager) context.getApplicationContext().getSystemService(StringDecoder.decode(""));
                if (connectivityManager != null) {
                    NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
                    // True only when an active network exists and reports connected.
                    isNetConnect = (networkInfo != null && networkInfo.isConnected());
                }

            } catch (NoSuchFieldError e) {
                e.printStackTrace();
            }
        }
        return isNetConnect;
    }

}
