/*
 * Plain mutable fields: enabled starts false and expireTime starts at 0 until filled.
 */
package unnamed;

/**
 * 广告结果中的归因信息
 */
public class MetaInfo {
    public boolean enabled;
    public long expireTime;
}
