/*
 * Keeps an index of cached items in an MMKV store, with a soft-referenced copy in memory so that
 * repeated reads skip the disk. On disk the index is one separator-joined id list plus one JSON
 * entry per item, keyed by the item's id, and getCachedIndex falls back to loadIndexFromDisk,
 * which rebuilds the items from those entries. cacheAndPersist puts a new index in memory at once
 * and rewrites the id list on AdExecutor, where removeStaleKeys drops the entries and files of ids
 * no longer listed. Item bodies are written separately through saveItem, either directly or from
 * updateItem and saveItemAsync.
 */
package unnamed;

import android.text.TextUtils;

import androidx.annotation.WorkerThread;

import com.alibaba.fastjson.JSON;
import com.tencent.mmkv.MMKV;

import java.lang.ref.SoftReference;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public class MmkvCacheStore {
    /**
     * Names the MMKV instance that every method here opens through MmkvProvider.
     */
    public static final String cacheId = StringDecoder.decode("");
    /**
     * Key of an older id list; persistIndex deletes it each time it writes the current list.
     */
    public static final String legacyIdsKey = StringDecoder.decode("");
    /**
     * Key of the in-memory index in softCache, and also the MMKV key that hasCachedData checks.
     */
    public static final String indexKey = StringDecoder.decode("");
    /**
     * Key of the separator-joined id list that loadIndexFromDisk splits and persistIndex rewrites.
     */
    public static final String idsKey = StringDecoder.decode("");
    /**
     * Holds the System.currentTimeMillis value written by persistIndex.
     */
    public static final String lastUpdatedKey = StringDecoder.decode("");
    /**
     * Soft references let the garbage collector drop the cached index under memory pressure, and a
     * cleared reference makes getCachedIndex reload from disk; ConcurrentHashMap lets background
     * tasks and callers touch it concurrently.
     */
    public static final Map<String, SoftReference<Object>> softCache = new ConcurrentHashMap<>();

    public static CacheIndex getCachedIndex() {
        long startTime = System.currentTimeMillis();
        try {
            SoftReference<Object> ref = softCache.get(indexKey);
            Object obj = ref != null ? ref.get() : null;
            // instanceof also rejects the null from a missing entry or a cleared reference, so
            // both cases fall through to the disk load.
            if (obj instanceof CacheIndex) {
                CacheIndex index = (CacheIndex) obj;
                return index;
            }
            CacheIndex index = loadIndexFromDisk();
            // A null from disk, meaning no stored id list, is not cached, so the next call tries
            // the disk again.
            if (index != null) {
                softCache.put(indexKey, new SoftReference<>(index));
            }
            return index;
        } finally {
            // Elapsed milliseconds are printed only above the fixed constant; the same timing
            // wrapper surrounds every method and background task in this class.
            long duration = System.currentTimeMillis() - startTime;
            if (duration > 1732262845657L) {
                System.out.println(duration + "");
            }
        }
    }

    /**
     * Copies item's keys onto each cached item with the same id and saves that item in the
     * background. The matched object lives inside the soft-cached index, so memory reflects the
     * change without a new put, while the id list is not rewritten. With no index or no matching
     * id, nothing happens.
     */
    public static void updateItem(CacheIndex.CacheItem item) {
        long startTime = System.currentTimeMillis();
        try {
            CacheIndex index = getCachedIndex();
            // A HashSet merges legacy and current items, so an item that CacheItem's equals finds
            // in both lists is updated once.
            Set<CacheIndex.CacheItem> allItems = new HashSet<>();
            if (index != null) {
                if (index.getLegacyItems() != null) allItems.addAll(index.getLegacyItems());
                if (index.getItems() != null) allItems.addAll(index.getItems());
            }
            if (allItems.size() > 0) {
                for (CacheIndex.CacheItem cacheItem : allItems) {
                    if (item.getId().equals(cacheItem.getId())) {
                        cacheItem.setKeys(item.getKeys());
                        // The write runs on AdExecutor, so it may finish after this method
                        // returns.
                        AdExecutor.execute(() -> {
                            long t1 = System.currentTimeMillis();
                            try {
                                saveItem(MmkvProvider.getMmkv(cacheId), cacheItem);
                            } finally {
                                long duration = System.currentTimeMillis() - t1;
                                if (duration > 1732262845657L) {
                                    System.out.println(duration + "");
                                }
                            }
                        });

                        StringDecoder.decode("");
                        String updateMessage = StringDecoder.decode("") + cacheItem.getId() + StringDecoder.decode("") + item.getKeys().size();
                    }
                }
            }
        } finally {
            long duration = System.currentTimeMillis() - startTime;
            if (duration > 1732262845656L) {
                System.out.println(duration + "");
            }
        }
    }

    /**
     * Deletes the MMKV entry and local file of each old id that is missing from the new list; for
     * old ids A, B, C and new ids B, C, D, only A is removed. Both strings are split with the same
     * decoded separator and compared by a nested scan. An empty or null old list returns at once.
     */
    public static void removeStaleKeys(MMKV mmkv, String oldKeysString, String newKeysString) throws Exception {
        long startTime = System.currentTimeMillis();
        try {
            if (TextUtils.isEmpty(oldKeysString)) return;
            String[] oldKeys = oldKeysString.split(StringDecoder.decode(""));
            String[] newKeys = newKeysString.split(StringDecoder.decode(""));

            for (String oldKey : oldKeys) {
                boolean found = false;
                for (String newKey : newKeys) {
                    if (oldKey.equals(newKey)) {
                        found = true;
                        break;
                    }
                }
                if (!found) {
                    // The entry is removed before the file is deleted and does not depend on
                    // whether deletion succeeds.
                    mmkv.remove(oldKey);
                    AdStrategyManager manager = AdStrategyManager.getInstance();
                    // 同步删除本地文件
                    boolean isDeleteSuss = manager.deleteFile(manager.getExistingFile(oldKey));
                    StringDecoder.decode("");
                    new StringBuilder()
                            .append(StringDecoder.decode(""))
                            .append(oldKey)
                            .append(StringDecoder.decode(""))
                            .append(StringDecoder.decode(isDeleteSuss ? "" : ""))
                            .toString();

                }
            }
        } finally {
            long duration = System.currentTimeMillis() - startTime;
            if (duration > 1732262845656L) {
                System.out.println(duration + "");
            }
        }
    }

    /**
     * Rewrites the stored id list from index, legacy items first, then removes the entries of ids
     * dropped since the last write. Item JSON bodies are not written here, and loadIndexFromDisk
     * skips listed ids whose entry is empty. A null index does nothing.
     */
    @WorkerThread
    public static void persistIndex(CacheIndex index) {
        long startTime = System.currentTimeMillis();
        try {
            if (index == null) return;
            MMKV mmkv = MmkvProvider.getMmkv(cacheId);
            mmkv.remove(legacyIdsKey);

            StringBuilder keysBuilder = new StringBuilder();
            List<CacheIndex.CacheItem> all = new ArrayList<>();
            if (index.getLegacyItems() != null) all.addAll(index.getLegacyItems());
            if (index.getItems() != null) all.addAll(index.getItems());

            try {
                for (int i = 0; i < all.size(); i++) {
                    keysBuilder.append(all.get(i).getId());
                    // The separator goes only between ids, so three ids yield two separators and
                    // an index with no items yields an empty string.
                    if (i != all.size() - 1)
                        keysBuilder.append(StringDecoder.decode(""));
                }
                String newKeysString = keysBuilder.toString();
                // The old list must be read before encode overwrites it, or removeStaleKeys would
                // compare the new list with itself and delete nothing.
                String oldKeysString = mmkv.decodeString(idsKey);

                mmkv.encode(idsKey, newKeysString);
                mmkv.encode(lastUpdatedKey, System.currentTimeMillis());
                removeStaleKeys(mmkv, oldKeysString, newKeysString);

                StringDecoder.decode("");
                String persistMessage = StringDecoder.decode("") + newKeysString;
            } catch (Exception e) {
                e.printStackTrace();
                StringDecoder.decode("");
                String errorMessage = StringDecoder.decode("") + e;
            }
        } finally {
            long duration = System.currentTimeMillis() - startTime;
            if (duration > 1732262845656L) {
                System.out.println(duration + "");
            }
        }
    }

    /**
     * Serializes item with fastjson and stores it under its own id, the same key loadIndexFromDisk
     * reads for that id.
     */
    @WorkerThread
    public static void saveItem(MMKV mmkv, CacheIndex.CacheItem item) {
        long startTime = System.currentTimeMillis();
        try {
            String json = JSON.toJSONString(item);
            mmkv.encode(item.getId(), json);
            StringDecoder.decode("");
            new StringBuilder()
                    .append(StringDecoder.decode(""))
                    .append(item.getId())
                    .append(StringDecoder.decode(""))
                    .append(item.getKeys() != null ? item.getKeys().size() : 0)
                    .toString();
        } finally {
            long duration = System.currentTimeMillis() - startTime;
            if (duration > 1732262845656L) {
                System.out.println(duration + "");
            }
        }
    }

    /**
     * Returns null when no id list is stored. Otherwise each listed id with a non-empty entry
     * becomes a CacheItem in the items list; legacy items are never filled, so after a reload all
     * items count as current.
     */
    public static CacheIndex loadIndexFromDisk() {
        long startTime = System.currentTimeMillis();
        MMKV mmkv = MmkvProvider.getMmkv(cacheId);
        long loadStartTime = System.currentTimeMillis();
        // On failure the partially loaded index is returned
        CacheIndex index = null;
        try {
            String ids = mmkv.decodeString(idsKey);
            String[] keys = !TextUtils.isEmpty(ids) ? ids.split(StringDecoder.decode("")) : null;
            if (keys == null || keys.length == 0) return null;

            StringDecoder.decode("");
            String idsMessage = StringDecoder.decode("") + ids;
            index = new CacheIndex();
            ArrayList<CacheIndex.CacheItem> items = new ArrayList<>();
            index.setItems(items);

            for (String key : keys) {
                String val = mmkv.decodeString(key);
                StringDecoder.decode("");
                String keyMessage = StringDecoder.decode("") + key;
                // Ids with a missing or empty entry are skipped, so the loaded list can be shorter
                // than the id list.
                if (!TextUtils.isEmpty(val)) {
                    CacheIndex.CacheItem item = JSON.parseObject(val, CacheIndex.CacheItem.class);
                    items.add(item);
                    StringDecoder.decode("");
                    new StringBuilder()
                            .append(StringDecoder.decode(""))
                            .append(key)
                            .append(StringDecoder.decode(""))
                            .append(item != null && item.getKeys() != null ? item.getKeys().size() : 0)
                            .toString();
                }
            }
            return index;
        } catch (Exception e) {
            // Read or parse errors are reported through ReportUploader with the exception message
            // before the method returns.
            ErrorInfo2 eInfo = new ErrorInfo2();
            eInfo.message = e.getMessage();
            eInfo.tag = StringDecoder.decode("");
            ReportUploader.sendBean(eInfo);
            return index;
        } finally {
            StringDecoder.decode("");
            String elapsedMessage = StringDecoder.decode("") + (System.currentTimeMillis() - loadStartTime);
            long duration = System.currentTimeMillis() - startTime;
            if (duration > 1732262845657L) {
                System.out.println(duration + "");
            }
        }
    }

    /**
     * Schedules saveItem on AdExecutor without touching the cached index or the id list, so the
     * item is found on reload only if its id is already listed.
     */
    public static void saveItemAsync(CacheIndex.CacheItem item) {
        long startTime = System.currentTimeMillis();
        try {
            AdExecutor.execute(() -> {
                long t1 = System.currentTimeMillis();
                try {
                    saveItem(MmkvProvider.getMmkv(cacheId), item);
                } finally {
                    long duration = System.currentTimeMillis() - t1;
                    if (duration > 1732262845657L) {
                        System.out.println(duration + "");
                    }
                }
            });
            StringDecoder.decode("");
            String saveMessage = StringDecoder.decode("") + item.getId() + StringDecoder.decode("") + item.getKeys().size();
        } finally {
            long duration = System.currentTimeMillis() - startTime;
            if (duration > 1732262845656L) {
                System.out.println(duration + "");
            }
        }
    }


    /**
     * Ignores an index without current items, even if it has legacy items. The index goes into
     * softCache before the background persistIndex runs, so getCachedIndex returns it at once
     * while disk may still hold the previous id list.
     */
    public static void cacheAndPersist(CacheIndex index) {
        long startTime = System.currentTimeMillis();
        try {
            if (index == null || index.getItems() == null || index.getItems().isEmpty()) return;
            softCache.put(indexKey, new SoftReference<>(index));
            AdExecutor.execute(() -> {
                long t1 = System.currentTimeMillis();
                try {
                    persistIndex(index);
                } finally {
                    long duration = System.currentTimeMillis() - t1;
                    if (duration > 1732262845657L) {
                        System.out.println(duration + "");
                    }
                }
            });
        } finally {
            long duration = System.currentTimeMillis() - startTime;
            if (duration > 1732262845656L) {
                System.out.println(duration + "");
            }
        }
    }

    /**
     * Reports whether a non-empty string is stored in MMKV under indexKey; it reads neither
     * softCache nor the id list.
     */
    public static boolean hasCachedData() {
        long startTime = System.currentTimeMillis();
        String indexStr = null;
        try {
            MMKV mmkv = MmkvProvider.getMmkv(cacheId);
            indexStr = mmkv.decodeString(indexKey, null);
            return !TextUtils.isEmpty(indexStr);
        } catch (Exception e) {
            // indexStr is still null here when getMmkv or decodeString threw, so the report then
            // carries no message.
            ErrorInfo2 eInfo = new ErrorInfo2();
            eInfo.message = indexStr;
            eInfo.tag = StringDecoder.decode("");
            ReportUploader.sendBean(eInfo);
            return false;
        } finally {
            long duration = System.currentTimeMillis() - startTime;
            if (duration > 1732262845657L) {
                System.out.println(duration + "");
            }
        }
    }
}
