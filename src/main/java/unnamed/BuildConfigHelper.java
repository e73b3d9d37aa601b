/*
 * One public debug flag drives isDebug, isLogEnabled and isTestEnv alike; flavor is a separate
 * public field that stays empty until assigned.
 */
package unnamed;

/**
 * 构建环境开关：调试模式由初始化时设置
 */
public class BuildConfigHelper {

    public static boolean debug;

    public static boolean isDebug() {
        return debug;
    }

    public static void setDebug(boolean enabled) {
        debug = enabled;
    }

    /** 统计日志开关：调试模式下打开 */
    public static boolean isLogEnabled() {
        return debug;
    }

    /** 测试环境：调试模式走测试服务地址 */
    public static boolean isTestEnv() {
        return debug;
    }

    /** 渠道包的构建风味，未设置时为空 */
    public static String flavor = "";

    public static String getFlavor() {
        return flavor;
    }
}
