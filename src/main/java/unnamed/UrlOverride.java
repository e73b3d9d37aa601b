/*
 * Holds two process-wide debug override strings. The setters store the empty string in place of
 * null, so a value set through them is never null.
 */
package unnamed;

/**
 * 调试用的服务地址覆盖：调试模式下非空时取代配置中的地址
 */
public class UrlOverride {

    public static String overrideUrl = "";
    public static String overrideHost = "";

    public static String getOverrideUrl() {
        return overrideUrl;
    }

    public static void setOverrideUrl(String url) {
        overrideUrl = url == null ? "" : url;
    }

    public static String getOverrideHost() {
        return overrideHost;
    }

    public static void setOverrideHost(String host) {
        overrideHost = host == null ? "" : host;
    }
}
