/*
 * Forwards to Logger2.d at debug level; logFlag logs the flag as the text true or false.
 */
package unnamed;

/**
 * 启动流程日志
 */
public class Logger {
    public static void log(String tag, String msg) {
        Logger2.d(tag, msg);
    }

    /** 记一个步骤的开关结果 */
    public static void logFlag(String tag, boolean flag) {
        Logger2.d(tag, String.valueOf(flag));
    }
}
