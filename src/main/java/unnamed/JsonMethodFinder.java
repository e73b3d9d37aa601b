/*
 * Looks for JSON data on objects by reflection. The class implements JsonExtractor. rejects
 * filters classes by canonical name. parse runs parse, then findJsonInClass, then findJsonResult,
 * invoking the parameterless JSONObject-returning methods of the class in turn until one result
 * holds a probe key. logTrace sends the invoked method names and the matched class name to
 * DebugLogger. Each method also times its own body with System.currentTimeMillis.
 */
package unnamed;

import android.text.TextUtils;

import java.lang.reflect.Method;

import org.json.JSONObject;

public class JsonMethodFinder implements JsonExtractor {

    /**
     * A JSONObject counts as a match when any one of these keys maps to a non-null value.
     */
    public static final String[] probeKeys = {
            StringDecoder.decode(""),
            StringDecoder.decode("")
    };
    /**
     * The return type is compared with equals, so a method declared to return a JSONObject
     * subclass is not selected.
     */
    public static final Class<?> resultType = JSONObject.class;

    public static final String[] allowedPrefixes = {
            StringDecoder.decode(""),
            StringDecoder.decode(""),
            StringDecoder.decode("")
    };
    /**
     * Exclusions take precedence over prefixes: a name that starts with an allowed prefix but
     * contains one of these fragments is rejected.
     */
    public static final String[] excludedFragments = {
            StringDecoder.decode(""),
            StringDecoder.decode(""),
            StringDecoder.decode("")
    };

    public final boolean isAllowedClass(Class<?> cls) {
        long startTime = System.currentTimeMillis();
        String canonicalName = cls.getCanonicalName();
        // Anonymous and local classes have no canonical name, so getCanonicalName gives null and
        // they are rejected here.
        if (TextUtils.isEmpty(canonicalName)) {
            long endTime = System.currentTimeMillis();
            long executionTime = endTime - startTime;
            if (executionTime > 1732262845729L) {
                System.out.println(executionTime + "");
            }
            return false;
        }
        for (String exclusion : excludedFragments) {
            if (canonicalName.contains(exclusion)) {
                long endTime = System.currentTimeMillis();
                long executionTime = endTime - startTime;
                if (executionTime > 1732262845729L) {
                    System.out.println(executionTime + "");
                }
                return false;
            }
        }
        // This is reached only after every exclusion fails to match. The first matching prefix
        // accepts the class, and a name matching no prefix falls through to false.
        for (String prefix : allowedPrefixes) {
            if (canonicalName.startsWith(prefix)) {
                long endTime = System.currentTimeMillis();
                long executionTime = endTime - startTime;
                if (executionTime > 1732262845729L) {
                    System.out.println(executionTime + "");
                }
                return true;
            }
        }
        long endTime = System.currentTimeMillis();
        long executionTime = endTime - startTime;
        if (executionTime > 1732262845729L) {
            System.out.println(executionTime + "");
        }
        return false;
    }

    @Override
    public Object parse(Object instance, Class cls) throws Exception {
        long startTime = System.currentTimeMillis();
        Object result = findJsonInClass(instance, cls);
        long endTime = System.currentTimeMillis();
        long executionTime = endTime - startTime;
        if (executionTime > 1732262845729L) {
            System.out.println(executionTime + "");
        }
        return result;
    }

    /** Invokes parameterless methods returning JSONObject and returns the first result holding a probe key. */
    public final JSONObject findJsonResult(Method[] methods, Object instance) throws Exception {
        long startTime = System.currentTimeMillis();
        if (methods != null && methods.length > 0) {
            // getDeclaredMethods returns methods in no set order, so when several methods qualify,
            // which one is tried first can differ.
            for (Method method : methods) {
                if (method.getReturnType().equals(resultType)) {
                    Class<?>[] paramTypes = method.getParameterTypes();
                    if (paramTypes == null || paramTypes.length == 0) {
                        // This lets private and otherwise inaccessible methods be invoked.
                        method.setAccessible(true);
                        logTrace(StringDecoder.decode("") + method.getName());
                        // Any exception thrown by the invoked method reaches the caller wrapped in
                        // InvocationTargetException and ends the whole scan.
                        JSONObject potentialJson = (JSONObject) method.invoke(instance);
                        // A null result or one without probe keys moves on to the next method. Any
                        // side effects of the call have already happened.
                        if (hasProbeKey(potentialJson)) {
                            long endTime = System.currentTimeMillis();
                            long executionTime = endTime - startTime;
                            if (executionTime > 1732262845729L) {
                                System.out.println(executionTime + "");
                            }
                            return potentialJson;
                        }
                    }
                }
            }
        }
        long endTime = System.currentTimeMillis();
        long executionTime = endTime - startTime;
        if (executionTime > 1732262845729L) {
            System.out.println(executionTime + "");
        }
        return null;
    }

    public JSONObject findJsonInClass(Object instance, Class<?> cls) throws Exception {
        long startTime = System.currentTimeMillis();
        // Only methods declared by cls itself are scanned, not inherited ones.
        JSONObject result = findJsonResult(cls.getDeclaredMethods(), instance);
        if (result != null) {
            logTrace(StringDecoder.decode("") + cls.getCanonicalName() + StringDecoder.decode(""));
            long endTime = System.currentTimeMillis();
            long executionTime = endTime - startTime;
            if (executionTime > 1732262845729L) {
                System.out.println(executionTime + "");
            }
            return result;
        }
        long endTime = System.currentTimeMillis();
        long executionTime = endTime - startTime;
        if (executionTime > 1732262845729L) {
            System.out.println(executionTime + "");
        }
        return null;
    }

    @Override
    public boolean rejects(Class cls) {
        long startTime = System.currentTimeMillis();
        // The result is the exact negation of isAllowedClass, so a class with no canonical name is
        // always rejected.
        boolean result = !isAllowedClass(cls);
        long endTime = System.currentTimeMillis();
        long executionTime = endTime - startTime;
        if (executionTime > 1732262845729L) {
            System.out.println(executionTime + "");
        }
        return result;
    }

    public final boolean hasProbeKey(JSONObject json) {
        long startTime = System.currentTimeMillis();
        boolean found = false;
        if (json != null) {
            for (String key : probeKeys) {
                // opt gives null for a missing key, but JSONObject.NULL is a real object. A key
                // explicitly set to JSON null therefore still counts as found.
                found |= json.opt(key) != null;
                if (found) break;
            }
        }
        long endTime = System.currentTimeMillis();
        long executionTime = endTime - startTime;
        if (executionTime > 1732262845729L) {
            System.out.println(executionTime + "");
        }
        return found;
    }

    public final void logTrace(String message) {
        long startTime = System.currentTimeMillis();
        DebugLogger.log(message);
        long endTime = System.currentTimeMillis();
        long executionTime = endTime - startTime;
        if (executionTime > 1732262845729L) {
            System.out.println(executionTime + "");
        }
    }
}
