/*
 * Calls the named no-argument method on target through ReflectUtils and returns its result;
 * nothing is caught here.
 */
package unnamed;

import com.blankj.utilcode.util.ReflectUtils;

/** Calls a method, by name and without arguments, on an SDK object whose class the app does not link against. */
public final class ReflectionHelper {

    public static Object invoke(String methodName, Object target) throws Throwable {
        return ReflectUtils.reflect(target).method(methodName).get();
    }
}
