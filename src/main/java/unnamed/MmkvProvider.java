/*
 * Identical to MmkvFactory.create: both open the store for an id in multi-process mode.
 */
package unnamed;

import com.tencent.mmkv.MMKV;

/**
 * 按 id 取 MMKV 实例（多进程模式）
 */
public class MmkvProvider {

    public static MMKV getMmkv(String id) {
        return MMKV.mmkvWithID(id, MMKV.MULTI_PROCESS_MODE);
    }
}
