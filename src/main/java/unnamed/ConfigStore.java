/*
 * Static switches read from stored preferences: ad enablement comes from AdPrefsCache, and the
 * flow-ball switch from MmkvHelper.
 */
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

    public static final String KEY_FLOW_BALL_ENABLED = "config_flow_ball_enabled";

    /**
     * 壁纸浮标是否受插屏配置控制（开启时只在插屏开启时展示）
     */
    public static boolean isFlowBallEnabled() {
        // Reads false when the key has never been written.
        return MmkvHelper.getBooleanWithDefault(KEY_FLOW_BALL_ENABLED, false);
    }
}
