/*
 * Builds module service implementations by reflection, initializes each with the Application, and
 * caches them by interface canonical name. initServices fills the cache on first use from the
 * serviceClassNames table, falling back to createService when an entry cannot be loaded;
 * getService then reads the cache. getService should be called after initServices, since nothing
 * is created on demand.
 */
package unnamed;

import android.app.Application;

import androidx.annotation.NonNull;

import com.cyridor.yun.common.base.services.IAliSdkService;
import com.cyridor.yun.common.base.services.IInnerBuyService;
import com.cyridor.yun.common.base.services.IModuleSceneAdService;
import com.cyridor.yun.common.base.services.ISdkConfigService;
import com.cyridor.yun.common.base.services.ISupportService;
import com.cyridor.yun.common.base.services.IUserService;
import com.cyridor.yun.common.base.services.IWeChatService;

import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

/**
 * Registry of module services.
 * Implementations are created by reflection, initialized once and stored by interface name.
 */
public class ServiceRegistry {
    // service interface name -> implementation class name
    public static final Map<String, String> serviceClassNames = new HashMap<String, String>();

    static {
        // Keys are interface canonical names, the same strings getService computes; requireNonNull
        // would fail class initialization if a canonical name were null.
        serviceClassNames.put(Objects.requireNonNull(IModuleSceneAdService.class.getCanonicalName()),
                StringDecoder.decode(""));
        serviceClassNames.put(Objects.requireNonNull(ISdkConfigService.class.getCanonicalName()),
                StringDecoder.decode(""));
        serviceClassNames.put(Objects.requireNonNull(IUserService.class.getCanonicalName()), StringDecoder.decode(""));
        serviceClassNames.put(Objects.requireNonNull(ISupportService.class.getCanonicalName()),
                StringDecoder.decode(""));
        serviceClassNames.put(Objects.requireNonNull(IWeChatService.class.getCanonicalName()), StringDecoder.decode(""));
        serviceClassNames.put(Objects.requireNonNull(IAliSdkService.class.getCanonicalName()), StringDecoder.decode(""));
        serviceClassNames.put(Objects.requireNonNull(IInnerBuyService.class.getCanonicalName()), StringDecoder.decode(""));
    }

    // services store
    public static final Map<String, ModuleInitializer> services = new HashMap<String, ModuleInitializer>();

    @NonNull
    public static <T extends ModuleInitializer> T getService(Class<T> clazz) {
        long startTime = System.currentTimeMillis();
        String key = clazz.getCanonicalName();
        // Returns null when the key was never stored, for instance before initServices has run.
        ModuleInitializer sdkService = services.get(key);
        long stopTime = System.currentTimeMillis();
        if (stopTime - startTime > 1732262843881L) {
            System.out.println(stopTime - startTime + "");
        }
        // Unchecked cast: a stored object of another type would fail with ClassCastException where
        // the caller uses it as T, not here.
        return (T) sdkService;
    }

    @NonNull
    public static ModuleInitializer createService(String className) {
        long startTime = System.currentTimeMillis();
        // The implementation name is the given interface name with a decoded suffix appended.
        String implClassName = className + StringDecoder.decode("");
        try {
            // newInstance needs an accessible no-argument constructor; any failure is printed and
            // rethrown as IllegalStateException, and the finally block still runs the timing
            // check.
            return (ModuleInitializer) Class.forName(implClassName).newInstance();
        } catch (Exception e) {
            e.printStackTrace();
            throw new IllegalStateException(StringDecoder.decode("") + implClassName + StringDecoder.decode("") + className + StringDecoder.decode("") + e.getMessage());
        } finally {
            long stopTime = System.currentTimeMillis();
            if (stopTime - startTime > 1732262843881L) {
                System.out.println(stopTime - startTime + "");
            }
        }
    }

    /**
     * init all module services
     *
     * @param application application instance
     */
    public static void initServices(Application application) {
        long startTime = System.currentTimeMillis();
        // Once any service is stored, later calls return at once, so initialization runs at most
        // once per non-empty cache; entries stored before an exception in the loop also cause this
        // early return.
        if (!services.isEmpty()) {
            long stopTime = System.currentTimeMillis();
            if (stopTime - startTime > 1732262843881L) {
                System.out.println(stopTime - startTime + "");
            }
            return;
        }

        // HashMap iteration order is unspecified, so services are initialized in no fixed order
        // and one service's init cannot count on another being ready.
        for (Map.Entry<String, String> entry : serviceClassNames.entrySet()) {
            String key = entry.getKey();
            String value = entry.getValue();
            ModuleInitializer service = null;
            try {
                service = (ModuleInitializer) Class.forName(value).newInstance();
            } catch (Exception e) {
                String message = StringDecoder.decode("") + value + StringDecoder.decode("");
                // fall back to the implementation name derived from the interface name
                service = createService(key);
            }
            // init runs before put, so a service whose init throws is not cached and the exception
            // leaves initServices.
            service.init(application);
            services.put(key, service);
        }

        long stopTime = System.currentTimeMillis();
        if (stopTime - startTime > 1732262843881L) {
            System.out.println(stopTime - startTime + "");
        }
    }
}
