/*
 * Holds an empty nested CacheKey type with no fields or behaviour.
 */
package unnamed;

/**
 * 缓存存储：缓存键
 */
public class CacheStore {
    public static class CacheKey {
    }
}
