/*
 * Thin static forward with no state of its own.
 */
package unnamed;

/**
 * AppBootstrap2's debug-build switch under the name ReferenceFinder calls.
 */
public class AdConfigHelper {

    public static boolean isDebugBuild() {
        return AppBootstrap2.isDebugBuild();
    }
}
