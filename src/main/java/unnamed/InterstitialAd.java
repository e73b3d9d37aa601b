package unnamed;

/**
 * 自有广告源的插屏/全屏视频广告
 */
public interface InterstitialAd extends AdDataHolder<InterstitialAd> {
}
