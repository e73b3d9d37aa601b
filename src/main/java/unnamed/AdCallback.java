package unnamed;

/**
 * 加载器链的回调：链上全部加载器失败时收到错误
 */
public interface AdCallback {

    void onError(AdError2 error);

    /** 链上有广告加载成功 */
    default void onAdLoaded() {
    }

    /** 链上全部加载失败 */
    default void onAdFailed(String error) {
    }

    /** 激励视频给出额外奖励（快手激励视频） */
    default void onExtraReward(RewardPlayConfigAdapter config) {
    }
}
