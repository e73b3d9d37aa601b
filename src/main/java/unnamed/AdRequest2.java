/*
 * One ad slot's load controller. startLoad or requestLoad begins loading, each loader reports
 * through onLoaderReady and reportResult, and getState exposes the outcome once isReady holds. The
 * result ends up either shown through onAdShow or failed through onAdFailed2. destroy and
 * onAdDestroy end its life.
 */
package unnamed;

import com.cyridor.yun.major.adcore.ad.loader.AdLoader;

/**
 * 一个广告位的加载控制器（XYAdHandler 持有，加载队列 AdListener3 调度）：
 * 开始加载、收集各加载器的结果、就绪后接上最好的加载器去展示或失败
 */
public interface AdRequest2 {
    void destroy();

    boolean isReady();

    void onStateChanged(int state, double load);

    void dispatchLoader(AdLoader ldr);

    void requestLoad(AdCallback callback);

    boolean isPrimaryMode();

    String getMessage();

    void setReady(boolean ready);

    AdState getState();

    void reportResult(AdLoader ldr);

    void onAdShow();

    void onLoaderReady(AdLoader loader);

    String getSourceId();

    void startLoad();

    boolean isAvailable();

    void onAdFailed2();

    void onAdDestroy();

    /** 仍在排队等待加载 */
    default boolean isPending() {
        // By default an implementation never counts as queued, so only controllers that override
        // this are treated as waiting.
        return false;
    }

    /** 链上有加载器开始加载 */
    default void onLoaderStarted(AdLoader loader) {
    }
}
