/*
 * Calls sync on the shared MMKV instance, which flushes pending writes to its file.
 */
package unnamed;

/**
 * 把网页写入的设置立即写入存储
 */
public class SyncHelper {

    public static void sync() {
        MmkvHelper.kv.sync();
    }
}
