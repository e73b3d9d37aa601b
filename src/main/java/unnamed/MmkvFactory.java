/*
 * Multi-process mode lets several processes read and write the data stored under the same id.
 */
package unnamed;

import com.tencent.mmkv.MMKV;

/** Opens the MMKV store of the given id (shared by the processes, like MmkvHelper's store). */
public class MmkvFactory {
    public static MMKV create(String id) {
        return MMKV.mmkvWithID(id, MMKV.MULTI_PROCESS_MODE);
    }
}
