/*
 * Process-wide flags for the selected tab; other code writes and reads them, and both start false.
 */
package unnamed;

/**
 * 当前选中的 tab 是否为首个 tab、默认 tab
 */
public class FirstAppLaunch {

    public static boolean firstTab;

    public static boolean defaultTab;
}
