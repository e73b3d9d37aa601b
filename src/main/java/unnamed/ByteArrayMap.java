/*
 * Immutable map from strings to byte arrays, with equality and hashing by array content.
 * withMerged copies the entries and applies a Delta through mergeMaps: removals first, then
 * updated values converted by toBytes. If mapsEqual finds nothing changed, withMerged returns this
 * same instance. Values are read back as text with get or as big-endian longs with getLong2,
 * matching how toBytes encoded them.
 */
package unnamed;

import androidx.annotation.Nullable;

import java.nio.ByteBuffer;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Immutable map of {@code String -> byte[]}. 封装kv的map数据结构而已
 */
public final class ByteArrayMap implements ValueReader {
    public static final ByteArrayMap EMPTY = new ByteArrayMap(Collections.<String, byte[]>emptyMap());
    /**
     * Lazily computed hashCode, where 0 means not yet computed; a map whose entry sum is really 0
     * is recomputed on every call.
     */
    public int cachedHash;
    public final Map<String, byte[]> entries;

    public ByteArrayMap() {
        this(Collections.<String, byte[]>emptyMap());
    }

    public ByteArrayMap(Map<String, byte[]> entries) {
        this.entries = Collections.unmodifiableMap(entries);
    }

    public Set<Map.Entry<String, byte[]>> getEntries() {
        return this.entries.entrySet();
    }

    /**
     * Returning the same instance when the merge changed nothing lets callers detect "no change"
     * by reference comparison.
     */
    public ByteArrayMap withMerged(Delta valueMapDelta) {
        // 把kv 和 delta数据合并
        Map<String, byte[]> newMap = mergeMaps(this.entries, valueMapDelta);
        // 如果这两个map一样，就返回自己
        if (mapsEqual(this.entries, newMap)) {
            return this; // Don't change anything
            // 不一样就new 一个新的map 返回
        } else return new ByteArrayMap(newMap);
    }

    // 在ourMap的副本上删除delta中移除的key，再写入delta中更新的值
    public static Map<String, byte[]> mergeMaps(Map<String, byte[]> ourMap, Delta validateMapDelta) {
        final HashMap<String, byte[]> rawValues = new HashMap<>(ourMap); // We don't want to modify this instance
        // Removals run before updates, so a key listed in both ends up holding the updated value.
        removeKeys(rawValues, validateMapDelta.removed());
        putAllConverted(rawValues, validateMapDelta.updated());
        return rawValues;
    }

    public static boolean mapsEqual(Map<String, byte[]> map, Map<String, byte[]> other) {
        // Equal sizes plus a matching array for every key of map are enough. A key missing from
        // other yields null, which Arrays.equals treats as unequal to any non-null array.
        if (map.size() != other.size()) {
            return false;
        }

        for (Map.Entry<String, byte[]> entry : map.entrySet()) {
            if (!Arrays.equals(entry.getValue(), other.get(entry.getKey()))) {
                return false;
            }
        }

        return true;
    }

    public static void putAllConverted(HashMap<String, byte[]> mutable, Map<String, Object> updated) {
        for (Map.Entry<String, Object> entry : updated.entrySet()) {
            mutable.put(entry.getKey(), ByteArrayMap.toBytes(entry.getValue()));
        }
    }

    public static void removeKeys(HashMap<String, byte[]> result, List<String> removed) {
        for (int i = 0; i < removed.size(); i++) {
            String key = removed.get(i);
            result.remove(key);
        }
    }

    // 把Long、String类型的值转为byte[]，byte[]原样返回
    public static byte[] toBytes(Object object) {
        // A Long becomes 8 big-endian bytes, so 1L gives seven zero bytes followed by 1, which
        // getLong2 reads back as 1.
        if (object instanceof Long) {
            long val = (long) object;
            byte[] bytes = ByteBuffer.allocate(8).putLong(val).array();
            return bytes;
        } else if (object instanceof String) {
            byte[] bytes = ((String) object).getBytes(TextEncoding.CHARSET);
            return bytes;
        } else if (object instanceof byte[]) {
            return (byte[]) object;
        } else {
            // Any other type, including null and Integer, is rejected.
            throw new IllegalArgumentException();
        }
    }

    @Override
    public boolean equals(@Nullable Object object) {
        if (this == object) {
            return true;
        } else if (object != null && ByteArrayMap.class == object.getClass()) {
            ByteArrayMap rawValues = (ByteArrayMap) object;
            return mapsEqual(this.entries, rawValues.entries);
        } else {
            return false;
        }
    }

    @Override
    @Nullable
    public final String get(String key, @Nullable String defValue) {
        byte[] bytes = this.entries.get(key);
        // Decodes with the same TextEncoding.CHARSET that toBytes uses for strings; a value stored
        // from a Long comes back as its raw bytes read as text.
        return bytes != null ? new String(bytes, TextEncoding.CHARSET) : defValue;
    }

    @Override
    public int hashCode() {
        // Adding up per-entry values makes the hash independent of iteration order, so maps that
        // mapsEqual accepts hash alike.
        if (this.cachedHash == 0) {
            int result = 0;
            for (Map.Entry<String, byte[]> entry : this.entries.entrySet()) {
                int keyHashCode = entry.getKey().hashCode();
                byte[] value = entry.getValue();
                // key和value的hashCode异或，然后累计叠加得到result
                int valueHashCode = Arrays.hashCode(value);
                result += keyHashCode ^ valueHashCode;
            }
            this.cachedHash = result;
        }

        return this.cachedHash;
    }

    @Override
    public final long getLong2(String key, long def) {
        byte[] bytes = this.entries.get(key);
        if (bytes != null) {
            // Reads the first 8 bytes as a big-endian long; a value shorter than 8 bytes throws
            // BufferUnderflowException instead of returning def.
            return ByteBuffer.wrap(bytes).getLong();
        } else {
            return def;
        }
    }
}
