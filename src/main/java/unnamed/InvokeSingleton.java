/*
 * Shared Kotlin function object that calls SplashController.getCachedConfig, discards the result
 * and returns null.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

public final class InvokeSingleton implements Function0 {
    public static final InvokeSingleton INSTANCE = new InvokeSingleton();

    @Override
    public final Object invoke() {
        SplashController.getCachedConfig();
        return null;
    }
}
