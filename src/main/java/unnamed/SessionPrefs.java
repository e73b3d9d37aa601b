/*
 * get and set read and write one MMKV string under ActivityLifecycleTracker.STORAGE_KEY through
 * MmkvHelper.
 */
package unnamed;

/**
 * 会话开始日期（ActivityLifecycleTracker 记下首个会话的日期），存在 MMKV 中
 */
public class SessionPrefs {

    public String get() {
        return MmkvHelper.getString(ActivityLifecycleTracker.STORAGE_KEY);
    }

    public void set(String value) {
        MmkvHelper.putString(ActivityLifecycleTracker.STORAGE_KEY, value);
    }
}
