package com.qq.ads.comm.util;

import java.util.HashMap;
import java.util.Map;

public class a {
    // Caches whether a class declares a given method, keyed by class, name and parameter types
    public static final Map<String,Boolean> 栞踆 = new HashMap<>();

    public static boolean b(Object listener) {
        if ( listener == null ) return false;
        return 栞踆(listener.getClass(), "onRenderSuccess");
    }

    public static boolean a(Object listener) {
        if ( listener == null ) return false;
        return 栞踆(listener.getClass(), "onRenderFail");
    }

    public static boolean 栞踆(Class clazz, String methodName, Class<?> ... paramTypes) {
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
        Boolean isExist = 栞踆.get(key);
        if ( isExist == null )  {
            try {
                clazz.getDeclaredMethod(methodName, paramTypes);
                栞踆.put(key,true);
                return true;
            } catch (NoSuchMethodException e) {
                栞踆.put(key, false);
                return false;
            }
        } else {
            return Boolean.TRUE.equals(isExist);
        }
    }
}
