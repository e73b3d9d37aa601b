package com.dalreto.lookup;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

import unnamed.StringDecoder;

public class ModuleManager {
    public static Map<Class<? extends DbManager>, DbManager> modules = new HashMap<>();

    public static void register(Context context, Class<? extends DbManager> moduleClass, Class<? extends CacheBase>... componentClasses) throws IllegalAccessException, InstantiationException {
        Context applicationContext = context.getApplicationContext();
        DbManager module = modules.get(moduleClass);
        if (module == null) {
            module = moduleClass.newInstance();
            modules.put(moduleClass, module);
        }
        for (Class<? extends CacheBase> componentClass : componentClasses) {
            CacheBase component = module.daos.get(componentClass);
            if (component == null) {
                component = (CacheBase) componentClass.newInstance();
                module.daos.put(componentClass, component);
            }
            component.provider = module;
        }
        if (!module.opened.getAndSet(true)) {
            module.helper = new ModuleRegistration(module, applicationContext, module.getDbName(), null, module.getVersion());
            for (Class<? extends CacheBase> componentClass2 : module.daos.keySet()) {
                module.daos.get(componentClass2).getClass();
            }
        }
    }

    public static <T extends CacheBase> T getComponent(Class<? extends DbManager> moduleClass, Class<T> componentClass) {
        DbManager module = modules.get(moduleClass);
        if (module == null) {
            throw new RuntimeException(StringBuilderUtils.create(StringDecoder.decode("")).append(moduleClass.getSimpleName()).append(StringDecoder.decode("")).toString());
        }
        CacheBase component = module.daos.get(componentClass);
        if (component != null) {
            return (T) component;
        }
        throw new RuntimeException(StringBuilderUtils.create(StringDecoder.decode("")).append(componentClass.getSimpleName()).append(StringDecoder.decode("")).append(module.getDbName()).toString());
    }
}
