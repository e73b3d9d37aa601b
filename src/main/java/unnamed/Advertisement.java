package unnamed;

/**
 * 广告能力接口：带素材类型 T 的一条广告。
 */
public interface Advertisement<T> extends AdDataHolder<T> {
}
