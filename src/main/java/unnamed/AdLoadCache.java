/*
 * Decides whether a loaded ad may still be used, by combining per-position, per-platform timeout
 * limits with the time each slot was last shown. reload rebuilds the nested limit map from an
 * AdConfigResponse, getCacheTimeout looks up position then platform to get the limit in seconds,
 * and isAvailable compares that limit with the time recorded by markShown. All state lives in
 * static HashMaps shared by every caller, so reload must run before any lookup can find a limit,
 * and markShown must run before isAvailable can return true for a slot.
 */
package unnamed;

import android.os.SystemClock;

import com.cyridor.yun.major.adcore.ad.loader.AdLoader;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 按广告位和平台缓存广告的有效时间配置，并记录各广告位上次展示的时间
 */
public class AdLoadCache {
    public static final String decodedText = StringDecoder.decode("");
    /**
     * Maps slot id to the SystemClock.elapsedRealtime value at the last markShown. That clock
     * counts from boot, including deep sleep, so changes to the wall clock don't affect ages.
     * reload leaves this map untouched.
     */
    public static final Map<String, Long> lastShownTimes = new HashMap<>();
    /**
     * The outer key is the ad position type as a string and the inner key is the platform name
     * (limitedPlatform). Each value keeps the whole BidLimit, so lookups can read both limitedTime
     * and limitedBidding.
     */
    public static final Map<String, Map<String, AdConfigResponse.BidLimit>> loaderCache = new HashMap<>();

    /**
     * True when some limit applies to this loader, whatever its show history; it passes enableLog
     * as false.
     */
    public static boolean isCached(AdLoader loader) {
        long functionstartTime = System.currentTimeMillis();
        boolean hiveResult = getCacheTimeout(loader, false) != null;
        long functionduration = System.currentTimeMillis() - functionstartTime;
        if (functionduration > 1732262845628L) {
            System.out.println(functionduration + "");
        }
        return hiveResult;
    }

    public static boolean isEmpty() {
        long functionstartTime = System.currentTimeMillis();
        boolean hiveResult = loaderCache.size() == 0;
        long functionduration = System.currentTimeMillis() - functionstartTime;
        if (functionduration > 1732262845628L) {
            System.out.println(functionduration + "");
        }
        return hiveResult;
    }

    /**
     * Show history is keyed by slot id, so loaders that share a slot also share one time window.
     */
    public static boolean isAvailable(AdLoader loader) {
        long functionstartTime = System.currentTimeMillis();
        Long lastShownTime = lastShownTimes.get(loader.getSlotId());
        // A slot that was never marked shown always counts as unavailable.
        if (lastShownTime == null) {
            String builderResult = StringDecoder.decode("") + loader.getAdId() + StringDecoder.decode("") + loader.getSlotId() + StringDecoder.decode("") + loader.getPosition() + StringDecoder.decode("");

            long functionduration = System.currentTimeMillis() - functionstartTime;
            if (functionduration > 1732262845628L) {
                System.out.println(functionduration + "");
            }
            return false;
        }
        Integer cacheTime = getCacheTimeout(loader, true);
        // With limitedTime 30, delta is 30000 ms, so a show 25000 ms ago gives true and one 31000
        // ms ago gives false. Without a limit, delta is 0 and only a zero elapsed time passes.
        // Multiplying by a long literal keeps the product in long arithmetic.
        long delta = cacheTime != null ? cacheTime * 1000L : 0L;
        long deltaTime = SystemClock.elapsedRealtime() - lastShownTime;
        boolean hiveResult = deltaTime <= delta;
        String builderResult = StringDecoder.decode("") + loader.getAdId() + StringDecoder.decode("") + loader.getSlotId() + StringDecoder.decode("") + loader.getPosition() + StringDecoder.decode("") + deltaTime + StringDecoder.decode("") + delta + StringDecoder.decode("") + hiveResult;

        long functionduration = System.currentTimeMillis() - functionstartTime;
        if (functionduration > 1732262845628L) {
            System.out.println(functionduration + "");
        }
        return hiveResult;
    }

    /**
     * 获取当前广告的有效时间（秒），没有对应配置时返回 null
     */
    public static Integer getCacheTimeout(AdLoader loader, boolean enableLog) {
        long functionstartTime = System.currentTimeMillis();
        // The method returns null in four cases, checked in this order: the cache is empty, there
        // is no entry for the position, there is no entry for the platform, or a bidding loader
        // meets a limit that does not allow bidding.
        if (isEmpty()) {
            if (enableLog) {
                String builderResult = StringDecoder.decode("") + loader.getAdId() + StringDecoder.decode("") + loader.getSlotId();
            }
            long functionduration = System.currentTimeMillis() - functionstartTime;
            if (functionduration > 1732262845628L) {
                System.out.println(functionduration + "");
            }
            return null;
        }
        // String.valueOf turns the position into the same String form that reload uses for its
        // outer keys.
        String schemaNo = String.valueOf(loader.getPosition());
        String platform = loader.getAdSource().getSourceType();
        // A loader counts as bidding when it either supports bidding or already has a bid loaded.
        boolean limitedBidding = loader.isBidSupported() || loader.isBidLoaded();
        Map<String, AdConfigResponse.BidLimit> positionLimit = loaderCache.get(schemaNo);
        if (positionLimit == null || positionLimit.size() == 0) {
            if (enableLog) {
                String builderResult = StringDecoder.decode("") + schemaNo + StringDecoder.decode("") + loader.getAdId() + StringDecoder.decode("") + loader.getSlotId();
            }
            long functionduration = System.currentTimeMillis() - functionstartTime;
            if (functionduration > 1732262845628L) {
                System.out.println(functionduration + "");
            }
            return null;
        }
        AdConfigResponse.BidLimit cfg = positionLimit.get(platform);
        if (cfg == null) {
            if (enableLog) {
                String builderResult = StringDecoder.decode("") + schemaNo + StringDecoder.decode("") + platform + StringDecoder.decode("") + loader.getAdId() + StringDecoder.decode("") + loader.getSlotId();
            }
            long functionduration = System.currentTimeMillis() - functionstartTime;
            if (functionduration > 1732262845628L) {
                System.out.println(functionduration + "");
            }
            return null;
        } else if (!cfg.limitedBidding && limitedBidding) {
            if (enableLog) {
                String builderResult = StringDecoder.decode("") + schemaNo + StringDecoder.decode("") + platform + StringDecoder.decode("") + loader.getAdId() + StringDecoder.decode("") + loader.getSlotId();
            }
            long functionduration = System.currentTimeMillis() - functionstartTime;
            if (functionduration > 1732262845628L) {
                System.out.println(functionduration + "");
            }
            return null;
        }
        if (enableLog) {
            String builderResult = StringDecoder.decode("") + schemaNo + StringDecoder.decode("") + platform + StringDecoder.decode("") + cfg.limitedTime + StringDecoder.decode("") + loader.getAdId();
        }
        Integer hiveResult = cfg.limitedTime;
        long functionduration = System.currentTimeMillis() - functionstartTime;
        if (functionduration > 1732262845628L) {
            System.out.println(functionduration + "");
        }
        return hiveResult;
    }

    /**
     * The cache is cleared first, so a null response or null impressionLimits leaves it empty and
     * every later lookup returns null. Within one limit, a repeated limitedPlatform keeps the last
     * BidLimit. A repeated adPositionType across limits replaces the earlier inner map.
     */
    public static void reload(AdConfigResponse response) {
        long functionstartTime = System.currentTimeMillis();
        StringDecoder.decode("");
        loaderCache.clear();
        if (response != null) {
            List<AdConfigResponse.ImpressionLimit> impressionLimits = response.impressionLimits;
            if (impressionLimits != null) {
                for (AdConfigResponse.ImpressionLimit limit : impressionLimits) {
                    Map<String, AdConfigResponse.BidLimit> cache = new HashMap<>();
                    for (AdConfigResponse.BidLimit cfg : limit.platformLimits) {
                        cache.put(cfg.limitedPlatform, cfg);
                    }
                    String builderResult = StringDecoder.decode("") + limit.adPositionType;
                    loaderCache.put(limit.adPositionType, cache);
                }
            }
        }
        long functionduration = System.currentTimeMillis() - functionstartTime;
        if (functionduration > 1732262845628L) {
            System.out.println(functionduration + "");
        }
    }

    /**
     * Overwrites any earlier stamp for the slot, which restarts the window that isAvailable
     * measures.
     */
    public static void markShown(AdLoader loader) {
        long functionstartTime = System.currentTimeMillis();
        String slotId = loader.getSlotId();
        lastShownTimes.put(slotId, SystemClock.elapsedRealtime());
        long functionduration = System.currentTimeMillis() - functionstartTime;
        if (functionduration > 1732262845628L) {
            System.out.println(functionduration + "");
        }
    }
}
