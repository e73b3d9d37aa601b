/*
 * Gathers device details: an IMEI read through TelephonyManager and cached in a static field,
 * brand, model and OS version from Build (or HarmonyUtil on HarmonyOS), and a WebView user-agent
 * cached after its first successful main-thread read. checkEmulatorLevel returns one of the levels
 * 1, 2, 3, 5 or 6 from system properties. Above API 25 those properties come through
 * getSystemProperty, which reaches a property reader by reflection and falls back to the given
 * default on failure. At API 25 and below they come from a properties file under the system root
 * directory.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Environment;
import android.os.Looper;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.webkit.WebView;

import androidx.core.content.ContextCompat;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.lang.reflect.Method;
import java.util.Properties;

public class DeviceInfo3 {

    /**
     * Empty until a read succeeds; once non-empty, getImei returns it without checking permissions
     * or calling TelephonyManager again.
     */
    public static String imei = "";
    public static String userAgentCache;

    @SuppressLint("MissingPermission")
    public static String getImei(Context context) {
        if (!TextUtils.isEmpty(imei)) {
            return imei;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            //过滤掉安卓10的版本
            return "";
        }

        // Without the permission an empty string is returned and the cache stays empty, so a later
        // call made after the permission is granted reads the ID.
        if (ContextCompat.checkSelfPermission(context, StringDecoder.decode("")) != PackageManager.PERMISSION_GRANTED) {
            return "";
        } else {
            TelephonyManager telephoneManager = (TelephonyManager) context.getSystemService(StringDecoder.decode(""));
            // API 26 and above use getImei, older versions getDeviceId; a null result counts as
            // empty for the cache check, so the next call reads again.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                imei = telephoneManager.getImei();
            } else {
                imei = telephoneManager.getDeviceId();
            }
        }
        return imei;
    }

    public static String getBrand() {
        return Build.BRAND;
    }

    public static String getUserAgent(Context context) {
        // Only the main thread creates the WebView; calls from other threads just return the
        // cache, which is null until a main-thread call has succeeded.
        if (TextUtils.isEmpty(userAgentCache) && Looper.getMainLooper() == Looper.myLooper()) {
            try {
                userAgentCache = new WebView(context).getSettings().getUserAgentString();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return userAgentCache;
    }

    public static final String emulatorPropKey1 = StringDecoder.decode("");

    public static final String emulatorPropKey2 = StringDecoder.decode("");

    public static final String emulatorPropKey3 = StringDecoder.decode("");

    public static final String emulatorPropKey4 = StringDecoder.decode("");

    public static final String expectedPropValue = StringDecoder.decode("");

    public static final String emulatorPropKey5 = StringDecoder.decode("");

    public static final String emulatorPropKey6 = StringDecoder.decode("");

    public static final String emulatorPropKey7 = StringDecoder.decode("");

    public static final String emulatorPropKey8 = StringDecoder.decode("");

    public static final String emulatorPropKey9 = StringDecoder.decode("");

    public static final String emulatorPropKey10 = StringDecoder.decode("");
    public static final String emulatorPropKey11 = StringDecoder.decode("");
    public static final String emulatorPropKey12 = StringDecoder.decode("");
    public static final String emulatorPropKey13 = StringDecoder.decode("");

    public static int cachedSdkState = -1;

    /**
     * Looks up a class and its method taking two Strings, then invokes it with key and default,
     * passing the class as receiver, which a static method ignores; any exception, such as a
     * missing class or method, yields defaultValue.
     */
    public static String getSystemProperty(String key, String defaultValue) {
        try {
            Class<?> spClz = Class.forName(StringDecoder.decode(""));
            Method method = spClz.getMethod(StringDecoder.decode(""), String.class, String.class);
            return (String) method.invoke(spClz, key, defaultValue);
        } catch (Exception e) {
        }
        return defaultValue;
    }

    /**
     * 分级处理模拟器
     * @return 当前设备的模拟器级别
     */
    public static int checkEmulatorLevel() {
        // Above API 25 the groups are tried in the order 3, 2, 5, then 1 or 6, and the first match
        // wins; for example, a device with both emulatorPropKey1 and emulatorPropKey8 set returns
        // 3.
        if (android.os.Build.VERSION.SDK_INT > 25) {
            if (!TextUtils.isEmpty(getSystemProperty(emulatorPropKey8, "")) || !TextUtils.isEmpty(getSystemProperty(emulatorPropKey9, "")) || !TextUtils.isEmpty(getSystemProperty(emulatorPropKey10, ""))) {
                return 3;
            }
            if (!TextUtils.isEmpty(getSystemProperty(emulatorPropKey1, "")) || !TextUtils.isEmpty(getSystemProperty(emulatorPropKey2, "")) || !TextUtils.isEmpty(getSystemProperty(emulatorPropKey3, ""))) {
                return 2;
            }
            // The key4 test needs the value to contain expectedPropValue; keys 5 to 7 count just
            // by being non-empty.
            if ((!TextUtils.isEmpty(getSystemProperty(emulatorPropKey4, "")) && getSystemProperty(emulatorPropKey4, "").contains(expectedPropValue)) ||
                    !TextUtils.isEmpty(getSystemProperty(emulatorPropKey5, "")) || !TextUtils.isEmpty(getSystemProperty(
                    emulatorPropKey6, "")) || !TextUtils.isEmpty(getSystemProperty(emulatorPropKey7, ""))) {
                return 5;
            }
            // When no earlier group matches, level 1 needs all of keys 11 to 13 empty; any one of
            // them set gives 6.
            if (TextUtils.isEmpty(getSystemProperty(emulatorPropKey11, "")) &&
                    TextUtils.isEmpty(getSystemProperty(emulatorPropKey12, "")) &&
                    TextUtils.isEmpty(getSystemProperty(emulatorPropKey13, ""))) {
                return 1;
            }
            return 6;
        } else {
            //读取系统配置文件来判断是否为模拟器
            FileInputStream s = null;
            Properties props = null;
            try {
                // Here a key counts when present even with an empty value, and the order is 2, 5,
                // 3, 6, so a device matching the groups for both 2 and 3 gets 2 on these versions
                // but 3 on newer ones.
                s = new FileInputStream(new File(Environment.getRootDirectory(), StringDecoder.decode("")));
                props = new Properties();
                props.load(s);
                if (props.getProperty(emulatorPropKey1) != null || props.getProperty(emulatorPropKey2) != null
                        || props.getProperty(emulatorPropKey3) != null) {
                    return 2;
                }
                if ((props.getProperty(emulatorPropKey4) != null && props.getProperty(emulatorPropKey4).contains(expectedPropValue))
                        || props.getProperty(emulatorPropKey5) != null || props.getProperty(emulatorPropKey6) != null || props.getProperty(emulatorPropKey7) != null) {
                    return 5;
                }
                if (props.getProperty(emulatorPropKey8) != null || props.getProperty(emulatorPropKey9) != null || props.getProperty(emulatorPropKey10) != null) {
                    return 3;
                }
                if (props.getProperty(emulatorPropKey11) != null || props.getProperty(emulatorPropKey12) != null) {
                    return 6;
                }
                if (props.getProperty(emulatorPropKey13)!=null){
                    return 6;
                }
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                // This cleanup runs whichever branch returned, closing the stream and dropping the
                // loaded entries.
                try {
                    if (s != null) {
                        s.close();
                    }
                    if (props != null) {
                        props.clear();
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            return 1;
        }
    }

    public static String getModel() {
        return Build.MODEL;
    }

    /**
     * On HarmonyOS the version comes from HarmonyUtil instead of Build.VERSION.RELEASE.
     */
    public static String getOsVersion() {
        if (HarmonyUtil.isHarmonyOs()) {
            return HarmonyUtil.getHarmonyOsVersion();
        } else {
            return Build.VERSION.RELEASE;
        }
    }
}
