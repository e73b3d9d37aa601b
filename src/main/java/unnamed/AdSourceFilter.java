/*
 * Checks whether more than a given number of platform keys are loaded.
 */
package unnamed;

/**
 * 广告平台注册检查：已注册的平台数超过给定数量时为 true
 */
public class AdSourceFilter {

    public static boolean isAllowed(int minCount) {
        AdSourceManager manager = AdSourceManager.instance;
        // The comparison is strict: with minCount 2, three keys pass and two fail. A missing
        // manager or a null key set gives false.
        return manager != null && manager.loadedKeys != null && manager.loadedKeys.size() > minCount;
    }
}
