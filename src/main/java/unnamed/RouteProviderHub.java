/*
 * Acts as a lazily created singleton that resolves ARouter paths. The service getters go through
 * getProvider, which caches each IProvider by path in the providers map. The fragment getters call
 * navigation on every call and keep nothing.
 */
package unnamed;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.alibaba.android.arouter.facade.template.IProvider;
import com.alibaba.android.arouter.launcher.ARouter;
import com.calvevan.major.base.fragment.BaseFragment;

import java.util.HashMap;

public class RouteProviderHub {
    /**
     * The field is volatile so the double-checked locking below publishes a fully constructed
     * instance to other threads.
     */
    public static volatile RouteProviderHub instance;
    public HashMap<String, IProvider> providers = new HashMap<>();

    public static RouteProviderHub getInstance() {
        if (instance == null) {
            synchronized (RouteProviderHub.class) {
                if (instance == null) {
                    instance = new RouteProviderHub();
                }
            }
        }
        return instance;
    }

    @NonNull
    public PrimaryService getPrimaryService() {
        return getProvider(StringDecoder.decode(""));
    }

    public SecondaryService getSecondaryService() {
        return getProvider(StringDecoder.decode(""));
    }

    public BaseFragment getFirstFragment() {
        // There is no caching here, so each call builds a new navigation request and returns
        // whatever it yields, cast to BaseFragment.
        return (BaseFragment) ARouter.getInstance()
                .build(StringDecoder.decode(""))
                .navigation();
    }

    public BaseFragment getSecondFragment() {
        return (BaseFragment) ARouter.getInstance()
                .build(StringDecoder.decode(""))
                .navigation();
    }

    /** Returns the cached provider for the route, or looks it up through ARouter and caches it. */
    @SuppressWarnings("unchecked")
    public <T extends IProvider> T getProvider(String key) {
        if (TextUtils.isEmpty(key)) {
            return null;
        }
        // containsKey is used rather than a null check, so a null provider that was stored once is
        // returned on later calls without looking it up again.
        if (providers.containsKey(key)) {
            return (T) providers.get(key);
        }
        T provider = null;
        try {
            // An exception from navigation or from the cast to IProvider is caught and printed.
            // Nothing is cached in that case, so the next call for the same key tries again.
            provider = (T) ARouter.getInstance().build(key).navigation();
            providers.put(key, provider);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return provider;
    }

    @NonNull
    public ModuleService getTertiaryService() {
        return getProvider(StringDecoder.decode(""));
    }

    public BaseFragment getThirdFragment() {
        return (BaseFragment) ARouter.getInstance()
                .build(StringDecoder.decode(""))
                .navigation();
    }

    public QuaternaryService getQuaternaryService() {
        return getProvider(StringDecoder.decode(""));
    }

    @NonNull
    public QuinaryService getQuinaryService() {
        return getProvider(StringDecoder.decode(""));
    }
}
