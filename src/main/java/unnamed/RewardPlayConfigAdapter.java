package unnamed;

/**
 * 激励视频播放配置
 */
public class RewardPlayConfigAdapter {
}
