/*
 * Process-wide singleton with two separate jobs: it holds the splash ad and views bound for the
 * small-window display, and it keeps per-key tag lists for cached rewarded ads plus the set of
 * keys already reported. Whether ads are enabled is never stored here; each call reads
 * AdManager2's show flag live.
 */
package unnamed;

/**
 * 广告管理的状态（统计与请求辅助读取）：即 AdManager2 的不展示广告状态，此时上报先排队
 */
public class AdManager {
    public static final AdManager INSTANCE = new AdManager();

    public static AdManager getInstance() {
        return INSTANCE;
    }

    public static AdManager getStatus() {
        return INSTANCE;
    }

    public boolean isEnabled() {
        return AdManager2.getInstance().isShowAd();
    }

    // 开屏点睛：绑定的开屏广告与其视图；小窗展示时开屏视图离开原位，SDK 在容器里画小窗
    public com.bytedance.sdk.openadsdk.CSJSplashAd splashAd;
    public android.view.View splashView;
    public android.view.View decorView;
    public boolean showing;

    public interface ClickEyeCallback {
        void onReady();

        void onError(int code);
    }

    public void bindSplashAd(com.bytedance.sdk.openadsdk.CSJSplashAd ad, android.view.View splashView, android.view.View decorView) {
        this.splashAd = ad;
        this.splashView = splashView;
        this.decorView = decorView;
    }

    /**
     * True only after bindSplashAd was given a non-null ad and splash view; decorView is not
     * required, and resetState makes this false again.
     */
    public boolean isAdReady() {
        return splashAd != null && splashView != null;
    }

    public void setShowing(boolean showing) {
        this.showing = showing;
    }

    public void resetState() {
        splashAd = null;
        splashView = null;
        decorView = null;
        showing = false;
    }

    /**
     * A null view or container reports error code -1 and stops; otherwise the view is detached
     * from its current parent ViewGroup, if it has one, and onReady is called. A null callback is
     * allowed on both paths.
     */
    public void showSplashClickEye(android.view.View view, android.view.ViewGroup container, ClickEyeCallback callback) {
        if (view == null || container == null) {
            if (callback != null) callback.onError(-1);
            return;
        }
        if (view.getParent() instanceof android.view.ViewGroup) {
            ((android.view.ViewGroup) view.getParent()).removeView(view);
        }
        if (callback != null) callback.onReady();
    }

    // 激励视频的缓存与上报记录：键 -> 其标签
    public final java.util.Map<String, java.util.ArrayList<String>> cachedAds = new java.util.concurrent.ConcurrentHashMap<>();
    public final java.util.Set<String> reportedKeys = java.util.Collections.newSetFromMap(new java.util.concurrent.ConcurrentHashMap<>());

    public void cacheAd(String key, java.util.ArrayList<String> tags) {
        // The tags are copied into a new list, so later changes to the caller's list do not reach
        // the cache; null tags become an empty list, and the null-key guard is needed because
        // ConcurrentHashMap rejects null keys.
        if (key != null) cachedAds.put(key, tags != null ? new java.util.ArrayList<>(tags) : new java.util.ArrayList<>());
    }

    public boolean isCached(String key) {
        return key != null && cachedAds.containsKey(key);
    }

    public boolean isInList(String key, String value) {
        java.util.ArrayList<String> tags = key != null ? cachedAds.get(key) : null;
        return tags != null && tags.contains(value);
    }

    public Boolean checkSource(String key, String source) {
        return isInList(key, source);
    }

    /**
     * Marks the key as reported first, then replaces any tags cached under it with a copy of
     * these.
     */
    public void report(String key, java.util.ArrayList<String> tags) {
        if (key == null) return;
        reportedKeys.add(key);
        cacheAd(key, tags);
    }

    /**
     * True once report has run for the key; cacheAd alone does not mark it.
     */
    public Boolean reportAdKey(String key) {
        return key != null && reportedKeys.contains(key);
    }

    public String getSessionId() {
        return AdPositionCache.getSessionId();
    }
}
