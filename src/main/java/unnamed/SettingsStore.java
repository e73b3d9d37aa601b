/*
 * Static wrappers that write web-supplied values into MmkvHelper. save and setFlag perform the
 * same boolean write, clearFlag removes the key directly from MmkvHelper.kv, and the label and
 * title go to two fixed keys.
 */
package unnamed;

/**
 * 网页写入的设置：开关值、标记、标签与标题（MMKV）
 */
public class SettingsStore {

    public static void save(String key, boolean value) {
        MmkvHelper.putBoolean(key, value);
    }

    public static void setFlag(String key, boolean value) {
        MmkvHelper.putBoolean(key, value);
    }

    public static void clearFlag(String key) {
        MmkvHelper.kv.remove(key);
    }

    public static void setLabel(String label) {
        MmkvHelper.putString("web_label", label);
    }

    public static void setTitle(String title) {
        MmkvHelper.putString("web_title", title);
    }
}
