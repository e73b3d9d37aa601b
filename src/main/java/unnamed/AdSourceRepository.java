/*
 * Lazily created singleton holding platform parameters read from the local cache, keyed by
 * upper-cased platform name. reset drops the instance so the next getInstance reads the cache
 * again.
 */
package unnamed;

import com.cyridor.yun.major.adcore.ad.loader.config.AdSourceIDConfig;

import java.util.HashMap;
import java.util.Map;

/**
 * 服务端下发的广告平台参数（平台名大写 -> 参数），从本地缓存读出，配置更新后重置
 */
public class AdSourceRepository {
    public static volatile AdSourceRepository instance;
    public final Map<String, AdSourceIDConfig> sourceConfigs = new HashMap<>();

    public AdSourceRepository() {
        // The cache is read once per instance. Later cache changes are only seen after reset
        // creates a new instance.
        sourceConfigs.putAll(AdPositionCache.loadAdSourceConfigs());
    }

    public static AdSourceRepository getInstance() {
        // Double-checked creation on a volatile field, so concurrent callers build at most one
        // instance between resets.
        if (instance == null) {
            synchronized (AdSourceRepository.class) {
                if (instance == null) {
                    instance = new AdSourceRepository();
                }
            }
        }
        return instance;
    }

    /**
     * 读出缓存的平台参数
     */
    public static void load() {
        getInstance();
    }

    /**
     * 丢弃已读出的参数，下次使用时重新从缓存读
     */
    public static void reset() {
        synchronized (AdSourceRepository.class) {
            // Callers that kept the old instance or its map go on seeing the old values. Only new
            // getInstance calls reload.
            instance = null;
        }
    }

    public Map<String, AdSourceIDConfig> getSourceConfigs() {
        return sourceConfigs;
    }

    public AdSourceIDConfig findById(String platform) {
        if (platform == null) {
            return null;
        }
        // Lookups are case-insensitive on the caller side: "abc" finds the entry stored under
        // "ABC". This only works if the keys were stored upper-case.
        return sourceConfigs.get(platform.toUpperCase());
    }
}
