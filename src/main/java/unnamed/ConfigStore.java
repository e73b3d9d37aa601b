package unnamed;

/**
 * 应用配置开关
 */
public class ConfigStore {

    /**
     * 广告是否已开启（渠道就绪后由启动流程打开）
     */
    public static boolean isAdEnabled() {
        return AdPrefsCache.isMustangEnabledPref();
    }
}
