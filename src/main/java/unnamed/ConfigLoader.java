/*
 * Keeps the last key and last rejected position in static fields; setKey stores only keys and
 * onPositionRejected only position and extra, each call overwriting earlier values.
 */
package unnamed;

/**
 * 广告配置的密钥与被拒绝的广告位
 */
public class ConfigLoader {
    public static String key;
    public static int rejectedPosition;
    public static String rejectedExtra;

    /** 记下与配置一同生效的密钥 */
    public static void setKey(DetailInfo config, String keys) {
        key = keys;
    }

    /** 配置限制了广告位且不含 position 时记录下来，不再请求 */
    public static void onPositionRejected(int position, String extra, boolean fromConfig, boolean retry) {
        rejectedPosition = position;
        rejectedExtra = extra;
    }
}
