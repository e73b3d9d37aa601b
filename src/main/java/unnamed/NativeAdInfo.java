package unnamed;

/**
 * 自渲染广告的素材信息
 */
public interface NativeAdInfo {
}
