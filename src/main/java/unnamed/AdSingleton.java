/*
 * Holds one shared PlayerCallback instance, created eagerly when the class initializes.
 */
package unnamed;

/**
 * 单例
 */
public final class AdSingleton implements PlayerCallback {

    public static final AdSingleton INSTANCE = new AdSingleton();
}
