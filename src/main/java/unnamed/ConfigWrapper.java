/*
 * Immutable event carrying an AdConfigResponse, so handlers must allow a null config.
 */
package unnamed;

/**
 * 全局广告配置更新事件：携带新配置（拉取失败且无缓存时为 null）
 */
public class ConfigWrapper {
    public final AdConfigResponse config;

    public ConfigWrapper(AdConfigResponse config) {
        this.config = config;
    }
}
