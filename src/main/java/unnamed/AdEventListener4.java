package unnamed;

/**
 * RewardAdController 的回调：与 XYAdHandler 的 AdListener 同一组回调
 */
public interface AdEventListener4 extends AdListener {
}
