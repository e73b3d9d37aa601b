/*
 * Tells whether a listener's class itself declares onRenderSuccess or onRenderFail, using
 * reflection and a static cache of answers. isDeclared builds a key from class name, method name
 * and parameter type names, consults the cache, and only on a miss calls getDeclaredMethod,
 * storing true or false. Both outcomes are cached, so each key pays the reflection cost once for
 * the life of the process.
 */
package com.qq.ads.comm.util;

import java.util.HashMap;
import java.util.Map;

public class DeclaredMethods {
    // Caches whether a class declares a given method, keyed by class, name and parameter types
    public static final Map<String,Boolean> cache = new HashMap<>();

    /**
     * A null listener is false without touching the cache; otherwise the check looks for a
     * zero-parameter onRenderSuccess.
     */
    public static boolean hasRenderSuccess(Object listener) {
        if ( listener == null ) return false;
        return isDeclared(listener.getClass(), "onRenderSuccess");
    }

    public static boolean hasRenderFail(Object listener) {
        if ( listener == null ) return false;
        return isDeclared(listener.getClass(), "onRenderFail");
    }

    /**
     * getDeclaredMethod searches only the given class, so a method inherited from a superclass
     * counts as not declared and is cached as false.
     */
    public static boolean isDeclared(Class clazz, String methodName, Class<?> ... paramTypes) {
        // Key format traced: class com.a.L with method onRenderFail and no parameters gives
        // com.a.L#onRenderFail; with an int parameter it becomes com.a.L#onRenderFail_int.
        String key = "";
        if ( clazz != null ) {
            StringBuilder stringBuilder = new StringBuilder();
            stringBuilder.append(clazz.getName());
            stringBuilder.append("#").append(methodName);
            for ( Class<?> paramType : paramTypes ) {
                stringBuilder.append("_").append(paramType.getName());
            }
            key = stringBuilder.toString();
        }
        Boolean isExist = cache.get(key);
        if ( isExist == null )  {
            try {
                clazz.getDeclaredMethod(methodName, paramTypes);
                cache.put(key,true);
                return true;
            } catch (NoSuchMethodException e) {
                cache.put(key, false);
                return false;
            }
        } else {
            // A cached false is returned here without calling reflection again.
            return Boolean.TRUE.equals(isExist);
        }
    }
}
