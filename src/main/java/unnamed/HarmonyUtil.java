/*
 * Detects HarmonyOS by reflection and reads its version from a system property.
 */
package unnamed;

import android.text.TextUtils;

import java.lang.reflect.Method;

/**
 * 鸿蒙系统判断
 */
public class HarmonyUtil {

    public static final String BUILD_EX_CLASS = "com.huawei.system.BuildEx";
    public static final String OS_BRAND_METHOD = "getOsBrand";
    public static final String HARMONY_BRAND = "harmony";
    public static final String VERSION_PROPERTY = "hw_sc.build.platform.version";

    /**
     * 是否为鸿蒙系统：反射读取系统品牌
     */
    public static boolean isHarmonyOs() {
        try {
            Class<?> buildExClass = Class.forName(BUILD_EX_CLASS);
            Method method = buildExClass.getMethod(OS_BRAND_METHOD);
            Object osBrand = method.invoke(buildExClass);
            // equalsIgnoreCase accepts the brand in any letter case, for example "Harmony" or
            // "HARMONY".
            return osBrand != null && HARMONY_BRAND.equalsIgnoreCase(osBrand.toString());
        } catch (Throwable e) {
            return false;
        }
    }

    /**
     * 鸿蒙系统版本，读取不到时为空
     */
    public static String getHarmonyOsVersion() {
        String version = DeviceInfo3.getSystemProperty(VERSION_PROPERTY, "");
        // A null result from the property read also becomes an empty string, so callers never get
        // null.
        return TextUtils.isEmpty(version) ? "" : version;
    }
}
