package unnamed;

import android.text.TextUtils;

import java.lang.reflect.Method;

/**
 * 鸿蒙系统判断
 */
public class HarmonyUtil {

    /**
     * 是否为鸿蒙系统：反射读取系统品牌
     */
    public static boolean isHarmonyOs() {
        try {
            Class<?> buildExClass = Class.forName(StringDecoder.decode(""));
            Method method = buildExClass.getMethod(StringDecoder.decode(""));
            Object osBrand = method.invoke(buildExClass);
            return osBrand != null && StringDecoder.decode("").equalsIgnoreCase(osBrand.toString());
        } catch (Throwable e) {
            return false;
        }
    }

    /**
     * 鸿蒙系统版本，读取不到时为空
     */
    public static String getHarmonyOsVersion() {
        String version = DeviceInfo3.getSystemProperty(StringDecoder.decode(""), "");
        return TextUtils.isEmpty(version) ? "" : version;
    }
}
