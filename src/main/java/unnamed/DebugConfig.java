/*
 * One flag under four names: every method returns BuildConfigHelper.isDebug(), so they always
 * agree.
 */
package unnamed;

/**
 * 广告模块的调试开关：都读 BuildConfigHelper 的调试标记
 */
public class DebugConfig {

    public static boolean isDebug() {
        return BuildConfigHelper.isDebug();
    }

    public static boolean isDebugBuild() {
        return BuildConfigHelper.isDebug();
    }

    public static boolean isEnabled() {
        return BuildConfigHelper.isDebug();
    }

    public static boolean isLogEnabled() {
        return BuildConfigHelper.isDebug();
    }
}
