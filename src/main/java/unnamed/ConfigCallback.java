/*
 * Receives the DetailInfo from a configuration request through onConfig.
 */
package unnamed;

/**
 * 广告配置回调（AdManager2.requestConfig）
 */
public interface ConfigCallback {
    void onConfig(DetailInfo detailInfo);
}
