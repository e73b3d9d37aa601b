package unnamed;

import com.cyridor.yun.major.adcore.ad.loader.AdLoader;

/**
 * 一个广告位的加载控制器（XYAdHandler 持有，加载队列 AdListener3 调度）：
 * 开始加载、收到各加载器的结果、全部结束后接上最好的加载器去展示或失败
 */
public interface AdRequest2 {
    AdState getState();

    String getMessage();

    /** 该控制器要展示（由 setReady 置上） */
    boolean isReady();

    void onStateChanged(int state, double load);

    void dispatchLoader(AdLoader ldr);

    void onLoaderReady(AdLoader loader);

    void onAdShow();

    void onAdFailed2();

    void startLoad();

    /** 请求仍在排队 */
    default boolean isPending() {
        return false;
    }

    /** 加载链开始加载其中一个加载器 */
    default void onLoaderStarted(AdLoader loader) {
    }
}
