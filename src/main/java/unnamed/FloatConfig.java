package unnamed;

/**
 * 浮窗配置
 */
public class FloatConfig {

    public static final String KEY_ENABLED = "float_config_enabled";
    public static final String KEY_HIDDEN = "float_config_hidden";

    /**
     * 同意隐私协议后启动浮窗
     */
    public static volatile boolean started;

    public static void start() {
        started = true;
    }

    /**
     * 浮窗功能是否开启
     */
    public static boolean isEnabled() {
        return MmkvHelper.getBooleanWithDefault(KEY_ENABLED, true);
    }

    /**
     * 用户是否已隐藏浮窗
     */
    public static boolean isHidden() {
        return MmkvHelper.getBooleanWithDefault(KEY_HIDDEN, false);
    }
}
