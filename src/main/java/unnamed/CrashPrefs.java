/*
 * Saves crash report file paths through MmkvHelper, with separate keys for the pending report and
 * the most recent one.
 */
package unnamed;

/**
 * 崩溃报告记录：待处理的和最近一次的报告路径
 */
public class CrashPrefs {

    public static final String KEY_PENDING_REPORT = "key_crash_pending_report";
    public static final String KEY_LAST_REPORT = "key_crash_last_report";

    public static void setPendingReport(String path) {
        MmkvHelper.putString(KEY_PENDING_REPORT, path);
    }

    public static void setLastReport(String path) {
        MmkvHelper.putString(KEY_LAST_REPORT, path);
    }
}
