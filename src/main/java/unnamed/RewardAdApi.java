/*
 * show takes the AdError to present, and isReady answers synchronously.
 */
package unnamed;

/**
 * 启动页的广告：加载、是否可以跳转、出错时的展示
 */
public interface RewardAdApi {
    void loadAd();

    boolean isReady();

    void show(AdError error);
}
