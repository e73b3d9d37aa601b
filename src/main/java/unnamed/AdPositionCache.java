/*
 * Persists and reads ad position configs, show-count records and related settings as JSON strings
 * in MMKV instances obtained from MmkvProvider. It also keeps two in-memory collections: a map of
 * position configs and a set of limited position ids. getPositionConfig reads the disk store
 * before the memory map. The three count loaders substitute a fresh record with empty maps when
 * nothing is stored or parsing fails, so their callers always get non-null maps. The position,
 * type and source count savers hand their writes to TaskExecutor.executeGlobal, so those writes
 * may finish after the save method returns.
 */
package unnamed;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.alibaba.fastjson.annotation.JSONField;
import com.cyridor.yun.major.adcore.ad.data.HighEcpmPositionConfigBean;
import com.cyridor.yun.major.adcore.ad.data.PositionConfigBean;
import com.cyridor.yun.major.adcore.ad.loader.config.AdSourceIDConfig;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public class AdPositionCache {

    public static final String defaultKey = StringDecoder.decode("");

    /**
     * Names the MMKV instance that holds one JSON position config per position id. Only
     * savePosition and loadPosition use this instance, and the position id itself is the key.
     */
    public static final transient String positionCacheId = StringDecoder.decode("");
    /**
     * Names the shared MMKV instance for the show record, the guard, the three count records, the
     * high-eCPM config and the ad source config, each stored under its own key below.
     */
    public static final String mainCacheId = StringDecoder.decode("");
    public static final String showRecordKey = StringDecoder.decode("");
    public static final String showCountKey = StringDecoder.decode("");
    /**
     * Serves both as the MMKV instance name and as the key inside that instance, so the ad source
     * id map lives in a store separate from mainCacheId.
     */
    public static final String adSourceIdKey = StringDecoder.decode("");
    public static final String adSourceConfigKey = StringDecoder.decode("");
    public static final String highEcpmKey = StringDecoder.decode("");
    /**
     * Despite its name, this key stores the serialized PositionShowCountRecord in the main
     * instance, not the session id.
     */
    public static final String sessionKey = StringDecoder.decode("");
    public static final String typeShowCountKey = StringDecoder.decode("");
    public static final String sourceShowCountKey = StringDecoder.decode("");
    public static final String showGuardKey = StringDecoder.decode("");

    /**
     * Held only in memory for the life of the process and never written to MMKV.
     * addLimitedPositionId fills it and isLimitedPositionId queries it.
     */
    public static final Set<String> limitedPositionIds = new HashSet<>();
    /**
     * Memory fallback for getPositionConfig, filled by cachePositionConfig. It is consulted only
     * when the MMKV position store has no entry for the id, and this class never removes entries
     * from it.
     */
    public static final Map<String, PositionConfigBean> positionConfigCache = new HashMap<>();

    /**
     * Stays null until initSession runs. After that, initSession keeps any non-empty value for the
     * rest of the process.
     */
    public static String sessionId;


    /**
     * Shape of the JSON stored under typeShowCountKey, with each map keyed by ad type code.
     * loadTypeShowCount makes sure all three maps are non-null before returning the record.
     */
    public static class TypeShowCountRecord {
        /**
         * The annotation fixes the JSON name, so renaming the Java field does not change the key
         * used in already stored data.
         */
        @JSONField(name = "creationTime")
        public long creationTime; // 记录此数据时的时间

        @JSONField(name = "todayTypeShowCountMap")
        public ConcurrentHashMap<Integer, Integer> todayTypeShowCountMap; // 最近创建时间 到 今天日期 的广告类型展示次数

        @JSONField(name = "totalTypeShowCountMap")
        public ConcurrentHashMap<Integer, Integer> totalTypeShowCountMap; // 类型广告展示总次数

        @JSONField(name = "todayTypeShowCountMapExcludeBingomobi")
        public ConcurrentHashMap<Integer, Integer> todayTypeShowCountMapExcludeBingomobi; // 最近创建时间 到 今天日期 的广告类型展示次数(不包括Bingomobi)

    }

    /**
     * Shape of the JSON stored under sourceShowCountKey, with the map keyed by platform string.
     * loadSourceShowCount makes sure the map is non-null.
     */
    public static class SourceDailyCount {
        @JSONField(name = "creationTime")
        public long creationTime; // 记录此数据时的时间

        @JSONField(name = "todaySourcesShowCountMap")
        public ConcurrentHashMap<String, Integer> todaySourcesShowCountMap; // 最近创建时间 到 今天日期 的广告平台展示次数
    }

    /**
     * Shape of the JSON stored under sessionKey, with the map keyed by position id.
     * loadPositionShowCount makes sure the map is non-null.
     */
    public static class PositionShowCountRecord {
        @JSONField(name = "adPositionCurrentShowCountMap")
        public ConcurrentHashMap<String, Integer> adPositionCurrentShowCountMap; // 最近创建时间 到 今天日期 的广告位展示次数

        @JSONField(name = "creationTime")
        public long creationTime; // 记录此数据时的时间
    }





    /**
     * Only starts the session. Calling it again keeps an existing non-empty session id.
     */
    public static void warmUp() {
        // Despite its name, nanoTime holds wall-clock milliseconds. Every method in this class
        // repeats this pattern and prints the elapsed time only when it exceeds the fixed
        // threshold.
        long nanoTime = System.currentTimeMillis();
        initSession();
        long elapsed = System.currentTimeMillis() - nanoTime;
        if (elapsed > 1732262845654L) {
            System.out.println(elapsed + "");
        }
    }




    /**
     * Overwrites any earlier entry for key. Serialization and storage errors are swallowed, so a
     * failed save leaves the old value in place and the caller gets no signal.
     */
    public static void savePosition(String key, PositionConfigBean config) {
        long nanoTime = System.currentTimeMillis();
        try {
            MmkvProvider.getMmkv(positionCacheId).encode(key, JSON.toJSONString(config));
        } catch (Exception ignored) {
        }
        long elapsed = System.currentTimeMillis() - nanoTime;
        if (elapsed > 1732262845654L) {
            System.out.println(elapsed + "");
        }
    }

    /**
     * Returns null when the key is absent. It also returns null when parsing fails, after the raw
     * string and key have been reported.
     */
    @Deprecated()
    public static PositionConfigBean loadPosition(String key) {
        long nanoTime = System.currentTimeMillis();
        String readStringFromPreference = null;
        PositionConfigBean config = null;
        try {
            // The null default tells a missing key apart from a stored value, so the early return
            // below skips both parsing and the cache flag.
            readStringFromPreference = MmkvProvider.getMmkv(positionCacheId).decodeString(key, null);
            if (readStringFromPreference != null) {
                config = JSON.parseObject(readStringFromPreference, PositionConfigBean.class);
            } else {
                long elapsed = System.currentTimeMillis() - nanoTime;
                if (elapsed > 1732262845654L) {
                    System.out.println(elapsed + "");
                }
                return null;
            }
        } catch (Exception e) {
            // On a parse failure, config stays null, so the steps after the catch do nothing and
            // the method returns null.
            ErrorInfo2 mmkvEx = new ErrorInfo2();
            mmkvEx.key = key;
            mmkvEx.value = readStringFromPreference;
            mmkvEx.tag = StringDecoder.decode("");
            ReportUploader.sendBean(mmkvEx);
        }

        if (config != null) {
            config.setConfigFromCache(true);//标记本地缓存数据
            // Stamps the lookup key onto the result, so the parsed config carries the id it was
            // fetched by, whatever id field its stored JSON had.
            config.setAdPosId(key);
        }

        long elapsed = System.currentTimeMillis() - nanoTime;
        if (elapsed > 1732262845654L) {
            System.out.println(elapsed + "");
        }
        return config;
    }


    public static boolean isSwitchOn() {
        long nanoTime = System.currentTimeMillis();
        boolean has = MmkvCacheStore.hasCachedData();
        long elapsed = System.currentTimeMillis() - nanoTime;
        if (elapsed > 1732262845654L) {
            System.out.println(elapsed + "");
        }
        return has;
    }


    /**
     * Reads disk first and memory second, so a stored entry hides any cachePositionConfig value
     * for the same id. It returns null when neither has the id. Example: after
     * cachePositionConfig("a", c1) and savePosition("a", c2), a call with "a" returns a freshly
     * parsed copy of c2 with the cache flag set.
     */
    public static PositionConfigBean getPositionConfig(String posId) {//获取本地或内存缓存的广告位配置。
        long nanoTime = System.currentTimeMillis();
        PositionConfigBean positionConfigBean = loadPosition(posId);

        if (positionConfigBean != null) {
            long elapsed = System.currentTimeMillis() - nanoTime;
            if (elapsed > 1732262845654L) {
                System.out.println(elapsed + "");
            }
            return positionConfigBean;// 获取到本地缓存的PositionConfigBean
        }

        positionConfigBean = positionConfigCache.get(posId);
        if (positionConfigBean != null) {
            String message = StringDecoder.decode("")
                    + posId;
            long elapsed = System.currentTimeMillis() - nanoTime;
            if (elapsed > 1732262845654L) {
                System.out.println(elapsed + "");
            }
            return positionConfigBean;// 获取到内存缓存的PositionConfigBean
        }
        long elapsed = System.currentTimeMillis() - nanoTime;
        if (elapsed > 1732262845654L) {
            System.out.println(elapsed + "");
        }
        return positionConfigBean;
    }

    // 本地缓存的配置未设置limitStg时返回其stgId
    public static String getUnlimitedStgId(String posId) {
        long nanoTime = System.currentTimeMillis();
        PositionConfigBean positionConfigBean = loadPosition(posId);
        if (positionConfigBean != null &&
                TextUtils.isEmpty(positionConfigBean.getLimitStg())) {
            String stgId = positionConfigBean.getStgId();
            long elapsed = System.currentTimeMillis() - nanoTime;
            if (elapsed > 1732262845654L) {
                System.out.println(elapsed + "");
            }
            return stgId;
        }
        long elapsed = System.currentTimeMillis() - nanoTime;
        if (elapsed > 1732262845654L) {
            System.out.println(elapsed + "");
        }
        return null;
    }

    /**
     * A plain HashMap put, so the last config cached for a key wins.
     */
    public static void cachePositionConfig(String key, PositionConfigBean positionConfig) {//缓存广告位配置到内存
        long nanoTime = System.currentTimeMillis();
        positionConfigCache.put(key, positionConfig);
        long elapsed = System.currentTimeMillis() - nanoTime;
        if (elapsed > 1732262845654L) {
            System.out.println(elapsed + "");
        }
    }

    public static void savePositionStore(CacheIndex cacheIndex) {
        long nanoTime = System.currentTimeMillis();
        MmkvCacheStore.cacheAndPersist(cacheIndex);
        long elapsed = System.currentTimeMillis() - nanoTime;
        if (elapsed > 1732262845654L) {
            System.out.println(elapsed + "");
        }
    }

    public static CacheIndex loadPositionStore() {
        long nanoTime = System.currentTimeMillis();
        CacheIndex index = MmkvCacheStore.getCachedIndex();
        long elapsed = System.currentTimeMillis() - nanoTime;
        if (elapsed > 1732262845654L) {
            System.out.println(elapsed + "");
        }
        return index;
    }

    public static void savePositionShowCountToStore(CacheIndex.CacheItem item) {
        long nanoTime = System.currentTimeMillis();
        MmkvCacheStore.updateItem(item);
        long elapsed = System.currentTimeMillis() - nanoTime;
        if (elapsed > 1732262845654L) {
            System.out.println(elapsed + "");
        }
    }

    /**
     * Reads the guard written by saveSourceCounts through loadShowGuard. A parse failure there
     * comes back as null, so it also makes this method return true.
     */
    public static boolean isLimitReached() { // 无缓存或数据过期时返回 true
        long nanoTime = System.currentTimeMillis();
        ShowRecordGuard record = loadShowGuard();
        boolean b = record == null || record.isExpired();
        long elapsed = System.currentTimeMillis() - nanoTime;
        if (elapsed > 1732262845654L) {
            System.out.println(elapsed + "");
        }
        return b;
    }

    public static void savePositionShowCount(PositionShowCountRecord countMap) {
        long nanoTime = System.currentTimeMillis();
        // The lambda captures countMap by reference and serializes it only when the task runs. Any
        // change made to the record's map before that point ends up in the stored JSON.
        TaskExecutor.executeGlobal(() -> {
            long nanoTime1 = System.currentTimeMillis();
            try {
                MmkvProvider.getMmkv(mainCacheId).encode(sessionKey, JSON.toJSONString(countMap));
            } catch (Exception ignored) {
            }
            long elapsed1 = System.currentTimeMillis() - nanoTime1;
            if (elapsed1 > 1732262845654L) {
                System.out.println(elapsed1 + "");
            }
        });
        long elapsed = System.currentTimeMillis() - nanoTime;
        if (elapsed > 1732262845654L) {
            System.out.println(elapsed + "");
        }
    }

    /**
     * A missing key, an empty string or a parse failure all yield a new record stamped with the
     * current time and an empty map.
     */
    @NonNull
    public static PositionShowCountRecord loadPositionShowCount() {
        long nanoTime = System.currentTimeMillis();
        String readStringFromPreference = null;
        PositionShowCountRecord dto = null;
        try {
            readStringFromPreference = MmkvProvider.getMmkv(mainCacheId).decodeString(sessionKey);
            // TextUtils.isEmpty treats null and empty alike, so a key that was never written skips
            // parsing without producing a report.
            if (!TextUtils.isEmpty(readStringFromPreference)) {
                dto = JSON.parseObject(readStringFromPreference,
                        PositionShowCountRecord.class);
            }
        } catch (Exception e) {
            ErrorInfo2 mmkvEx = new ErrorInfo2();
            mmkvEx.value = readStringFromPreference;
            mmkvEx.tag = StringDecoder.decode("");
            ReportUploader.sendBean(mmkvEx);
        }

        if (dto == null) {
            dto = new PositionShowCountRecord();
            dto.creationTime = System.currentTimeMillis();
            dto.adPositionCurrentShowCountMap = new ConcurrentHashMap<>();
        }

        // JSON that lacks the map field still parses, so the map is filled in here to spare
        // callers a null check.
        if (dto.adPositionCurrentShowCountMap == null) {
            dto.adPositionCurrentShowCountMap = new ConcurrentHashMap<>();
        }
        long elapsed = System.currentTimeMillis() - nanoTime;
        if (elapsed > 1732262845654L) {
            System.out.println(elapsed + "");
        }
        return dto;
    }

    /**
     * Unlike savePositionShowCount, this goes to MmkvCacheStore rather than to the sessionKey
     * entry of the main instance.
     */
    public static void saveShowCount(CacheIndex.CacheItem item) {
        long nanoTime = System.currentTimeMillis();
        MmkvCacheStore.saveItemAsync(item);
        long elapsed = System.currentTimeMillis() - nanoTime;
        if (elapsed > 1732262845654L) {
            System.out.println(elapsed + "");
        }
    }

    public static void initSession() {
        long nanoTime = System.currentTimeMillis();
        // A new value is fetched only when sessionId is null or empty. If the fetched value is
        // itself empty, the next call fetches again.
        if (TextUtils.isEmpty(sessionId)) {
             sessionId = ReportUploader.getTimedValue();
            StringDecoder.decode("");
            String message = StringDecoder.decode("") + sessionId;
        } else {
            StringDecoder.decode("");
            StringDecoder.decode("");
        }
        long elapsed = System.currentTimeMillis() - nanoTime;
        if (elapsed > 1732262845654L) {
            System.out.println(elapsed + "");
        }
    }

    public static String getSessionId() {
        long nanoTime = System.currentTimeMillis();
        String s = sessionId;
        long elapsed = System.currentTimeMillis() - nanoTime;
        if (elapsed > 1732262845654L) {
            System.out.println(elapsed + "");
        }
        return s;
    }

    /**
     * 记录限制次数的广告位id
     */
    public static void addLimitedPositionId(String id) {
        long nanoTime = System.currentTimeMillis();
        // Set semantics: adding the same id twice leaves a single entry.
        limitedPositionIds.add(id);
        long elapsed = System.currentTimeMillis() - nanoTime;
        if (elapsed > 1732262845654L) {
            System.out.println(elapsed + "");
        }
    }

    public static boolean isLimitedPositionId(String id) {
        long nanoTime = System.currentTimeMillis();
        // Matches only ids added earlier in this process, because the set is never loaded from
        // storage.
        boolean contains = limitedPositionIds.contains(id);
        long elapsed = System.currentTimeMillis() - nanoTime;
        if (elapsed > 1732262845654L) {
            System.out.println(elapsed + "");
        }
        return contains;
    }

    public static void saveAdSourceIds(Map<String, String> stgStringMap) { // 以JSON保存字符串映射
        long nanoTime = System.currentTimeMillis();
        try {
            // Any serialization or storage error is dropped silently, leaving the previously saved
            // map in place.
            MmkvProvider.getMmkv(adSourceIdKey).encode(adSourceIdKey, JSON.toJSONString(stgStringMap));
        } catch (Exception ignored) {
        }
        long elapsed = System.currentTimeMillis() - nanoTime;
        if (elapsed > 1732262845654L) {
            System.out.println(elapsed + "");
        }
    }

    public static Map<String, String> loadStringMap() { // 读取保存的字符串映射
        long nanoTime = System.currentTimeMillis();
        String readStringFromPreference = null;
        HashMap<String, String> stgStringMap = null;
        try {
            readStringFromPreference = MmkvProvider.getMmkv(adSourceIdKey).decodeString(adSourceIdKey, null);
            // A map that was never saved gives a null string, which fastjson parses to null.
            // Callers therefore get null rather than an empty map, and they also get null after a
            // reported parse failure.
            stgStringMap = JSON.parseObject(readStringFromPreference, new TypeReference<HashMap<String, String>>() {
            });
        } catch (Exception e) {
            ErrorInfo2 mmkvEx = new ErrorInfo2();
            mmkvEx.value = readStringFromPreference;
            mmkvEx.tag = StringDecoder.decode("");
            ReportUploader.sendBean(mmkvEx);
        }
        long elapsed = System.currentTimeMillis() - nanoTime;
        if (elapsed > 1732262845654L) {
            System.out.println(elapsed + "");
        }
        return stgStringMap;
    }

    /**
     * Overwrites the previous high-eCPM config. Errors are swallowed like in the other synchronous
     * savers.
     */
    public static void saveHighEcpmConfig(HighEcpmPositionConfigBean highEcpmConfig) {
        long nanoTime = System.currentTimeMillis();
        try {
            MmkvProvider.getMmkv(mainCacheId).encode(highEcpmKey, JSON.toJSONString(highEcpmConfig));
        } catch (Exception ignored) {
        }
        long elapsed = System.currentTimeMillis() - nanoTime;
        if (elapsed > 1732262845654L) {
            System.out.println(elapsed + "");
        }
    }

    /**
     * Returns null when nothing is stored or parsing fails; only a failure is reported.
     */
    public static HighEcpmPositionConfigBean loadHighEcpmConfig() {
        long nanoTime = System.currentTimeMillis();
        String readStringFromPreference = null;
        HighEcpmPositionConfigBean configBean = null;
        try {
            readStringFromPreference = MmkvProvider.getMmkv(mainCacheId)
                    .decodeString(highEcpmKey, null);
            configBean = JSON.parseObject(readStringFromPreference,
                    HighEcpmPositionConfigBean.class);
        } catch (Exception e) {
            ErrorInfo2 mmkvEx = new ErrorInfo2();
            mmkvEx.value = readStringFromPreference;
            mmkvEx.tag = StringDecoder.decode("");
            ReportUploader.sendBean(mmkvEx);
        }
        long elapsed = System.currentTimeMillis() - nanoTime;
        if (elapsed > 1732262845654L) {
            System.out.println(elapsed + "");
        }
        return configBean;
    }

    // 加载失败时返回空map
    public static Map<String, AdSourceIDConfig> loadAdSourceConfigs() {
        long nanoTime = System.currentTimeMillis();
        Map<String, AdSourceIDConfig> hashMap = new HashMap<>();
        try {
            String readStringFromPreference = MmkvProvider.getMmkv(mainCacheId).decodeString(adSourceConfigKey);
            List<AdSourceIDConfig> list = JSON.parseArray(readStringFromPreference, AdSourceIDConfig.class);
            if (list != null) {
                for (AdSourceIDConfig config : list) {
                    String platform = config.platform;
                    if (platform != null) {
                        // Keys are upper-cased platform names, so lookups must upper-case too.
                        // Example: entries with platform "abc" and "ABC" both land under "ABC",
                        // and the later one in the list replaces the earlier one. Entries whose
                        // platform is null are skipped.
                        hashMap.put(platform.toUpperCase(), config);
                    }
                }
            }
        } catch (Exception e) {
        }
        long elapsed = System.currentTimeMillis() - nanoTime;
        if (elapsed > 1732262845654L) {
            System.out.println(elapsed + "");
        }
        return hashMap;
    }

    public static void saveEncryptedValue(String encryptedValue) { //加密后保存
        long nanoTime = System.currentTimeMillis();
        // Null or empty input is ignored, so the stored value is never overwritten with nothing.
        if (!TextUtils.isEmpty(encryptedValue)) {
            try {
                MmkvProvider.getMmkv(mainCacheId).encode(adSourceConfigKey, StringEncryptor.encrypt(encryptedValue));
            } catch (Exception ignored) {
            }
        }
        long elapsed = System.currentTimeMillis() - nanoTime;
        if (elapsed > 1732262845654L) {
            System.out.println(elapsed + "");
        }
    }


    /**
     * 保存展示记录，并同时保存校验记录
     *
     * @param value
     */
    public static void saveShowRecord(AdConfigResponse value) {
        long nanoTime = System.currentTimeMillis();
        if (value != null) {
            List<AdConfigResponse.BidCacheConfig> configs = value.positionAdTypeConfigs;
            // A response with no positionAdTypeConfigs is neither stored nor guarded, so the
            // previous record and guard both remain.
            if (configs != null && !configs.isEmpty()) {
                try {
                    MmkvProvider.getMmkv(mainCacheId).encode(showRecordKey, JSON.toJSONString(value));
                } catch (Exception ignored) {
                }
                // The guard is written even when storing the record failed silently, because the
                // catch above does not return.
                saveSourceCounts(value);
            }
        }
        long elapsed = System.currentTimeMillis() - nanoTime;
        if (elapsed > 1732262845654L) {
            System.out.println(elapsed + "");
        }
    }


    /**
     * Returns null when nothing is stored or when parsing fails; only a parse failure is reported,
     * with the raw string.
     */
    public static AdConfigResponse loadShowRecord() {
        long nanoTime = System.currentTimeMillis();
        String readStringFromPreference = null;
        AdConfigResponse record = null;
        try {
            readStringFromPreference = MmkvProvider.getMmkv(mainCacheId).decodeString(showRecordKey, null);
            record = JSON.parseObject(readStringFromPreference, AdConfigResponse.class);
        } catch (Exception e) {
            ErrorInfo2 mmkvEx = new ErrorInfo2();
            mmkvEx.value = readStringFromPreference;
            mmkvEx.tag = StringDecoder.decode("");
            ReportUploader.sendBean(mmkvEx);
        }
        long elapsed = System.currentTimeMillis() - nanoTime;
        if (elapsed > 1732262845654L) {
            System.out.println(elapsed + "");
        }
        return record;
    }

    /**
     * Performs the same read as loadShowRecord on every call. A failure is not reported, and it is
     * only printed when DebugConfig is enabled.
     */
    public static AdConfigResponse loadShowRecordCached() {
        long nanoTime = System.currentTimeMillis();
        AdConfigResponse record = null;
        try {
            record = JSON.parseObject(MmkvProvider.getMmkv(mainCacheId).decodeString(showRecordKey, null), AdConfigResponse.class);
        } catch (Exception e) {
            if (DebugConfig.isEnabled()) {
                e.printStackTrace();
                StringDecoder.decode("");
                String message = StringDecoder.decode("") + e.getMessage();
            }
        }
        long elapsed = System.currentTimeMillis() - nanoTime;
        if (elapsed > 1732262845654L) {
            System.out.println(elapsed + "");
        }
        return record;
    }

    // 异步保存类型展示次数
    public static void saveTypeShowCount(TypeShowCountRecord dto) {
        long nanoTime = System.currentTimeMillis();
        // Serialization happens when the task runs, so edits made to dto's maps before then are
        // included in the stored JSON.
        TaskExecutor.executeGlobal(() -> {
            long nanoTime1 = System.currentTimeMillis();
            try {
                MmkvProvider.getMmkv(mainCacheId).encode(typeShowCountKey, JSON.toJSONString(dto));
            } catch (Exception ignored) {
            }
            long elapsed1 = System.currentTimeMillis() - nanoTime1;
            if (elapsed1 > 1732262845654L) {
                System.out.println(elapsed1 + "");
            }
        });
        long elapsed = System.currentTimeMillis() - nanoTime;
        if (elapsed > 1732262845654L) {
            System.out.println(elapsed + "");
        }
    }

    public static void saveSourceShowCount(SourceDailyCount map) {//将平台展示计数异步保存到缓存。
        long nanoTime = System.currentTimeMillis();
        // Runs on the global executor like the other count savers, so two quick saves may reach
        // storage in either order.
        TaskExecutor.executeGlobal(() -> {
            long nanoTime1 = System.currentTimeMillis();
            try {
                MmkvProvider.getMmkv(mainCacheId).encode(sourceShowCountKey, JSON.toJSONString(map));
            } catch (Exception ignored) {
            }
            long elapsed1 = System.currentTimeMillis() - nanoTime1;
            if (elapsed1 > 1732262845654L) {
                System.out.println(elapsed1 + "");
            }
        });
        long elapsed = System.currentTimeMillis() - nanoTime;
        if (elapsed > 1732262845654L) {
            System.out.println(elapsed + "");
        }
    }

    /**
     * Never returns null. Missing or unparsable data gives a new record stamped with the current
     * time, and each of the three maps is filled in when absent, so callers can update counts
     * without null checks.
     */
    public static TypeShowCountRecord loadTypeShowCount() {
        long nanoTime = System.currentTimeMillis();
        String readStringFromPreference = null;
        TypeShowCountRecord dto = null;

        try {
            readStringFromPreference = MmkvProvider.getMmkv(mainCacheId).decodeString(typeShowCountKey);
            // decodeString here has no default, so a missing key gives a null string. That string
            // parses to null and falls through to the new-record branch without a report.
            dto = JSON.parseObject(readStringFromPreference, TypeShowCountRecord.class);
        } catch (Exception e) {
            ErrorInfo2 mmkvEx = new ErrorInfo2();
            mmkvEx.value = readStringFromPreference;
            mmkvEx.tag = StringDecoder.decode("");
            ReportUploader.sendBean(mmkvEx);
        }

        if (dto == null) {
            dto = new TypeShowCountRecord();
            dto.creationTime = System.currentTimeMillis();
            dto.todayTypeShowCountMap = new ConcurrentHashMap<>();
            dto.todayTypeShowCountMapExcludeBingomobi = new ConcurrentHashMap<>();
            dto.totalTypeShowCountMap = new ConcurrentHashMap<>();
        }

        if (dto.todayTypeShowCountMap == null) {
            dto.todayTypeShowCountMap = new ConcurrentHashMap<>();
        }

        if (dto.totalTypeShowCountMap == null) {
            dto.totalTypeShowCountMap = new ConcurrentHashMap<>();
        }

        if (dto.todayTypeShowCountMapExcludeBingomobi == null) {
            dto.todayTypeShowCountMapExcludeBingomobi = new ConcurrentHashMap<>();
        }
        long elapsed = System.currentTimeMillis() - nanoTime;
        if (elapsed > 1732262845654L) {
            System.out.println(elapsed + "");
        }
        return dto;
    }

    /**
     * Uses the same fallback pattern as loadTypeShowCount, applied to the single platform map.
     */
    public static SourceDailyCount loadSourceShowCount() {
        long nanoTime = System.currentTimeMillis();
        String readStringFromPreference = null;
        SourceDailyCount dto = null;
        try {
            readStringFromPreference = MmkvProvider.getMmkv(mainCacheId).decodeString(sourceShowCountKey);
            dto = JSON.parseObject(readStringFromPreference, SourceDailyCount.class);
        } catch (Exception e) {
            ErrorInfo2 mmkvEx = new ErrorInfo2();
            mmkvEx.value = readStringFromPreference;
            mmkvEx.tag = StringDecoder.decode("");
            ReportUploader.sendBean(mmkvEx);
        }

        if (dto == null) {
            dto = new SourceDailyCount();
            dto.creationTime = System.currentTimeMillis();
            dto.todaySourcesShowCountMap = new ConcurrentHashMap<>();
        }

        if (dto.todaySourcesShowCountMap == null) {
            dto.todaySourcesShowCountMap = new ConcurrentHashMap<>();
        }
        long elapsed = System.currentTimeMillis() - nanoTime;
        if (elapsed > 1732262845654L) {
            System.out.println(elapsed + "");
        }
        return dto;
    }

    /**
     * Wraps the response in a ShowRecordGuard and stores it under showCountKey in the main
     * instance. It runs synchronously, unlike the count savers, and writes nothing when there are
     * no configs.
     */
    public static void saveSourceCounts(AdConfigResponse value) {
        long nanoTime = System.currentTimeMillis();
        if (value != null) {
            List<AdConfigResponse.BidCacheConfig> configs = value.positionAdTypeConfigs;
            if (configs != null && !configs.isEmpty()) {
                ShowRecordGuard record = new ShowRecordGuard(value);
                try {
                    MmkvProvider.getMmkv(mainCacheId).encode(showCountKey, JSON.toJSONString(record));
                } catch (Exception e) {
                }
            }
        }
        long elapsed = System.currentTimeMillis() - nanoTime;
        if (elapsed > 1732262845654L) {
            System.out.println(elapsed + "");
        }
    }

    /**
     * Returns null when nothing is stored or when parsing fails, and does so silently in both
     * cases. isLimitReached treats that null as reached.
     */
    public static ShowRecordGuard loadShowGuard() {
        long nanoTime = System.currentTimeMillis();
        ShowRecordGuard record = null;
        try {
            record = JSON.parseObject(MmkvProvider.getMmkv(mainCacheId).decodeString(showCountKey), ShowRecordGuard.class);
        } catch (Exception e) {
        }
        long elapsed = System.currentTimeMillis() - nanoTime;
        if (elapsed > 1732262845654L) {
            System.out.println(elapsed + "");
        }
        return record;
    }

}
