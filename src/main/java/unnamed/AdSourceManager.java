/*
 * Keeps one shared registry that maps ad platform keys to adapter objects. The constructor fills
 * it from the local config through registerDefaults, which calls tryRegister once per platform
 * with that platform's IDs. loadConfigs can add more entries later from remotely fetched source
 * configs, skipping keys already recorded in loadedKeys. initAll then initializes the
 * not-yet-ready adapters listed in platformKeys, once per instance, and registerDefaults calls it
 * only while canInitialize holds.
 */
package unnamed;

import android.text.TextUtils;

import com.cyridor.yun.major.adcore.ad.loader.config.AdSourceIDConfig;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class AdSourceManager {

    public AdConfig config;
    public static AdSourceManager instance;
    /**
     * Platform key to adapter; unknown platforms still get an entry, holding an
     * AdapterPlaceholder, so getAdapter can return a placeholder instead of null.
     */
    public Map<String, AdRequestParams> adapters;

    /**
     * The only keys initAll walks; adapters registered under other keys are never initialized
     * there.
     */
    public final String[] platformKeys = {
            StringDecoder.decode("")
    };
    public boolean initialized = false;
    /**
     * Shared by all instances; a key found here makes loadConfigs build the adapter by reflection
     * through instantiateAdapter instead of tryRegister.
     */
    public static final Map<String, Class<? extends AdRequestParams>> adapterClasses = new HashMap<>();
    /**
     * Upper-cased keys of platforms that registered successfully; loadConfigs uses it to skip
     * platforms already set up.
     */
    public Set<String> loadedKeys;

    public AdSourceManager(AdConfig config) {
        this.config = config;
        // Must exist before registerDefaults runs, because tryRegister and registerClass write
        // into it.
        this.loadedKeys = new HashSet<>();
        registerDefaults();
    }

    /**
     * Double-checked creation; the config passed on later calls is ignored once the instance
     * exists.
     */
    public static AdSourceManager getInstance(AdConfig config) {
        if (instance == null) {
            synchronized (AdSourceManager.class) {
                if (instance == null) {
                    instance = new AdSourceManager(config);
                }
            }
        }
        return instance;
    }

    public static AdSourceManager getExistingInstance() {
        if (instance == null) {
            throw new RuntimeException(StringDecoder.decode(""));
        }
        return instance;
    }

    /**
     * Clearing the map first makes a repeated call rebuild the registry rather than merge into it.
     */
    public final void registerDefaults() {
        if (adapters == null) {
            adapters = new HashMap<>();
        } else {
            adapters.clear();
        }

        tryRegister(StringDecoder.decode(""),          config.getAppId());
        tryRegister(StringDecoder.decode(""),         config.getAppKey());
        tryRegister(StringDecoder.decode(""),            config.getAdUnitId());
        tryRegister(StringDecoder.decode(""),         config.getSplashConfig(), config.getSplashKey());
        tryRegister(StringDecoder.decode(""),          config.getPlacementId());
        tryRegister(StringDecoder.decode(""),      config.getPlacements(), config.getPlacementExtra());
        tryRegister(StringDecoder.decode(""),            config.getBannerId());
        tryRegister(StringDecoder.decode(""),        config.getBannerKey());
        tryRegister(StringDecoder.decode(""),         config.getInterstitialId(), config.getInterstitialKey());
        tryRegister(StringDecoder.decode(""),            config.getRewardId());
        tryRegister(StringDecoder.decode(""),        config.getAppSecret());
        tryRegister(StringDecoder.decode(""),              StringDecoder.decode(""));
        tryRegister(StringDecoder.decode(""),            config.getNativeId(), config.getNativeKey());
        // Registered by class with no ID check, so this entry does not depend on the config.
        registerClass(StringDecoder.decode(""),                FallbackAdapter.class);
        tryRegister(StringDecoder.decode(""),           config.getFeedId(), config.getFeedKey());
        tryRegister(StringDecoder.decode(""),             config.getDrawId());
        tryRegister(StringDecoder.decode(""),            config.getVideoId());
        tryRegister(StringDecoder.decode(""),              StringDecoder.decode(""));
        tryRegister(StringDecoder.decode(""),              StringDecoder.decode(""));
        tryRegister(StringDecoder.decode(""),            config.getVideoKey());
        tryRegister(StringDecoder.decode(""),            config.getOtherId());
        tryRegister(StringDecoder.decode(""),          config.getOtherKey());

        // If initialized is already true from an earlier run, initAll returns at once and the
        // rebuilt adapters are not initialized.
        if (canInitialize()) {
            initAll();
        }
    }

    public AdRequestParams getAdapter(String platform) {
        AdRequestParams adRequestParam = adapters.get(platform);
        return adRequestParam;
    }

    /**
     * Returns false without storing anything when any ID is empty; a placeholder is stored but
     * returns false and is not added to loadedKeys.
     */
    public final boolean tryRegister(String platform, String... ids) {
        if (hasEmpty(ids)) {
            return false;
        }

        boolean valid = registerAdapter(platform);
        // checkVersion either throws or returns true, so in practice this only adds the
        // upper-cased key.
        if (valid && checkVersion(platform)) {
            loadedKeys.add(platform.toUpperCase());
        }
        return valid;
    }

    public final boolean registerAdapter(String platform) {
        AdRequestParams adapter = createAdapter(platform);
        adapters.put(platform, adapter);
        return !(adapter instanceof AdapterPlaceholder);
    }

    public AdRequestParams createAdapter(String platform) {
        AdRequestParams adapter = AdapterRegistry.lookup(platform);

        if (adapter != null) {
            StringDecoder.decode("");
            String msg = StringDecoder.decode("") + platform;
        } else {
            StringDecoder.decode("");
            String msg = StringDecoder.decode("") + platform + StringDecoder.decode("") + platform + StringDecoder.decode("") + platform + StringDecoder.decode("");
            // Unknown platform: keep a placeholder so the lookup is not repeated
            adapter = new AdapterPlaceholder(platform);
        }

        return adapter;
    }

    /**
     * Only debug builds check anything: a saved target code lower than the current one throws,
     * e.g. saved 3 and current 5 fail, while no saved record passes.
     */
    public final boolean checkVersion(String platform) {
        if (AppBootstrap2.isDebugBuild()) {
            AdVersionRegistry.VersionInfo saved = AdVersionRegistry.loadVersionInfo(platform);
            AdVersionRegistry.VersionInfo now = AdVersionRegistry.buildVersionInfo(platform);

            if (saved != null) {
                if (saved.getTargetCode() < now.getTargetCode()) {
                    throw new RuntimeException(
                            StringDecoder.decode("") + platform +
                                    StringDecoder.decode("") + now.getTargetName()
                    );
                }
            }
        }
        return true;
    }

    public final boolean canInitialize() {
        // Initialization needs the bootstrap config to be present and ads not currently being
        // shown.
        return AppBootstrap2.getConfig() != null && !AdManager2.getInstance().isShowAd();
    }

    /**
     * Throws for a key missing from adapterClasses; with an empty ID nothing is stored, and a
     * failed reflective construction is swallowed.
     */
    public final void instantiateAdapter(String key, String... ids) {
        Class<? extends AdRequestParams> clazz = adapterClasses.get(key);

        if (clazz == null) {
            throw new IllegalArgumentException(StringDecoder.decode(""));
        }

        if (hasEmpty(ids)) {
            String msg = StringDecoder.decode("") + clazz.getSimpleName() + StringDecoder.decode("");
        } else {
            AdRequestParams adapter = null;
            try {
                adapter = clazz.newInstance();
            } catch (Exception e) {
                e.printStackTrace();
                String msg = clazz.getSimpleName() + StringDecoder.decode("");
            }
            if (adapter != null) {
                // Stored under the adapter's own source type, which may differ from key;
                // loadedKeys gets key instead.
                adapters.put(adapter.getSourceType(), adapter);
                loadedKeys.add(key.toUpperCase());
                String msg = StringDecoder.decode("") + adapter.getClass().getSimpleName();
            }
        }
    }

    public final void registerClass(String key, Class<? extends AdRequestParams> clazz) {
        AdRequestParams adapter = null;
        try {
            adapter = clazz.newInstance();
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (adapter != null) {
            adapters.put(adapter.getSourceType(), adapter);
            loadedKeys.add(key.toUpperCase());
        }
    }

    public void loadConfigs() {
        Map<String, AdSourceIDConfig> remoteConfigs = AdSourceRepository.getInstance().getSourceConfigs();

        for (String platform : remoteConfigs.keySet()) {
            AdSourceIDConfig item = remoteConfigs.get(platform);

            // The loop key is compared with the upper-cased entries in loadedKeys, so the skip
            // matches only when the remote key is already upper case.
            if (loadedKeys.contains(platform) || item == null) {
                StringDecoder.decode("");
                String msg = StringDecoder.decode("") + platform + StringDecoder.decode("");
                continue;
            }

            // Empty fields are dropped, not kept as blanks: appId "x", appKey "", appSecret "y"
            // gives ids ["x","y"], which hasEmpty accepts. All three empty gives an empty array,
            // which hasEmpty also accepts.
            List<String> constructValues = new ArrayList<>();

            if (!TextUtils.isEmpty(item.appId)) {
                constructValues.add(item.appId);
            }
            if (!TextUtils.isEmpty(item.appKey)) {
                constructValues.add(item.appKey);
            }
            if (!TextUtils.isEmpty(item.appSecret)) {
                constructValues.add(item.appSecret);
            }

            String[] ids = constructValues.toArray(new String[0]);

            if (AppBootstrap2.isDebugBuild()) {
                StringDecoder.decode("");
                String logText = StringDecoder.decode("") + platform + " " + item.toString();
                StringDecoder.decode("");
                String logIds = StringDecoder.decode("") + platform + " " + Arrays.toString(ids);
            }

            // The lookup uses the map key, but registration uses item.platform from the config
            // object.
            if (adapterClasses.containsKey(platform)) {
                String registerTag = StringDecoder.decode("");
                String usingIdsTag = StringDecoder.decode("");
                instantiateAdapter(item.platform, ids);
            } else {
                String activateTag = StringDecoder.decode("");
                String registerTipTag = StringDecoder.decode("");
                tryRegister(item.platform, ids);
            }
        }
    }

    public void initAll() {
        if (initialized) return;

        for (String platform : platformKeys) {
            AdRequestParams adapter = getAdapter(platform);

            // Ready adapters are skipped before taking the lock; the readiness test is repeated
            // inside it in case another thread finished first.
            if (adapter == null || adapter.isReady()) continue;

            // Locks on the key string itself, so callers working on the same key string are
            // serialized.
            synchronized (platform) {
                // Adapters that support asynchronous callbacks are left uninitialized here.
                if (!adapter.isReady() && !adapter.isSupportAsynCallback()) {
                    adapter.init(AppBootstrap2.getApp(), AppBootstrap2.getConfig());
                }
            }
        }

        // Set even when some adapters were skipped, so later calls do nothing.
        initialized = true;
    }

    // True when any of the given values is empty; an empty or null array counts as complete
    public final boolean hasEmpty(String... values) {
        if (values == null || values.length == 0) return false;
        for (String v : values) {
            // TextUtils.isEmpty treats both null and "" as empty, so ("a", null) returns true.
            if (TextUtils.isEmpty(v)) return true;
        }
        return false;
    }

}
