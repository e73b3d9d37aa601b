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
}
