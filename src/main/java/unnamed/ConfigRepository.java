/*
 * Lazily created singleton holding preset position configs keyed by position id. isEnabled and
 * loadPreloadConfig look ids up in presets, and a hit comes back as a ConfigResult with hit set; a
 * null id or missing entry gives an empty result. preloadConfigForbidExpired first checks expireAt
 * against the wall clock before doing the same lookup.
 */
package unnamed;

import com.cyridor.yun.major.adcore.ad.data.PositionConfigBean;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * 预置广告位配置（预置策略）：按广告位 id 查询；有预置配置的广告位请求配置时用预置策略的超时
 * 预置配置由预置策略加载（PresetStrategyLoader）放入 presets。
 */
public class ConfigRepository {

    public static ConfigRepository instance;

    /**
     * ConcurrentHashMap rejects null keys in lookups, which is why callers below check for a null
     * id first.
     */
    public final Map<String, PositionConfigBean> presets = new ConcurrentHashMap<>();
    /** 预置配置的过期时间，0 表示不过期 */
    public volatile long expireAt;

    public static synchronized ConfigRepository getInstance() {
        if (instance == null) {
            instance = new ConfigRepository();
        }
        return instance;
    }

    /** 预置策略开关：按广告位查询 */
    public static ConfigRepository getSwitch() {
        return getInstance();
    }

    public boolean isEnabled(String positionId) {
        return positionId != null && presets.containsKey(positionId);
    }

    public ConfigResult loadPreloadConfig(String positionId, int preloadType) {
        ConfigResult result = new ConfigResult();
        PositionConfigBean bean = positionId != null ? presets.get(positionId) : null;
        if (bean != null) {
            result.hit = true;
            result.setPositionConfig(bean);
        }
        return result;
    }

    /** 同 loadPreloadConfig，但预置配置已过期时不命中 */
    public ConfigResult preloadConfigForbidExpired(String positionId, int preloadType) {
        // With expireAt 0 the check is skipped; otherwise any time past expireAt returns an empty
        // result without consulting presets.
        if (expireAt > 0 && System.currentTimeMillis() > expireAt) {
            return new ConfigResult();
        }
        return loadPreloadConfig(positionId, preloadType);
    }
}
