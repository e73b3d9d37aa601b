package com.dalreto.lookup;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

import unnamed.StringDecoder;

public class ModuleManager {
    public static Map<Class<? extends Module>, Module> modules = new HashMap<>();

    public static void register(Context context, Class<? extends Module> moduleClass, Class<? extends ModuleComponent>... componentClasses) throws IllegalAccessException, InstantiationException {
        Context applicationContext = context.getApplicationContext();
        Module module = modules.get(moduleClass);
        if (module == null) {
            module = moduleClass.newInstance();
            modules.put(moduleClass, module);
        }
        for (Class<? extends ModuleComponent> componentClass : componentClasses) {
            ModuleComponent component = module.components.get(componentClass);
            if (component == null) {
                component = (ModuleComponent) componentClass.newInstance();
                module.components.put(componentClass, component);
            }
            component.module = module;
        }
        if (!module.started.getAndSet(true)) {
            module.registration = new ModuleRegistration(module, applicationContext, module.getRegistryArgs(), null, module.getRegistryOptions());
            for (Class<? extends ModuleComponent> componentClass2 : module.components.keySet()) {
                module.components.get(componentClass2).getClass();
            }
        }
    }

    public static <T extends ModuleComponent> T getComponent(Class<? extends Module> moduleClass, Class<T> componentClass) {
        Module module = modules.get(moduleClass);
        if (module == null) {
            throw new RuntimeException(StringBuilderUtils.create(StringDecoder.decode("")).append(moduleClass.getSimpleName()).append(StringDecoder.decode("")).toString());
        }
        ModuleComponent component = module.components.get(componentClass);
        if (component != null) {
            return (T) component;
        }
        throw new RuntimeException(StringBuilderUtils.create(StringDecoder.decode("")).append(componentClass.getSimpleName()).append(StringDecoder.decode("")).append(module.getRegistryArgs()).toString());
    }
}
