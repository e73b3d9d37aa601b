/*
 * Contract for running a waterfall of ad loaders. The queue arrives as a list of AdRequestHolder,
 * and each finished loader is reported with a success flag through loadNow and cancelLoader.
 * isHigherPriority compares two loaders and getLoaderKey names one.
 */
package unnamed;

import com.cyridor.yun.major.adcore.ad.loader.AdLoader;

import java.util.List;

/**
 * 瀑布流加载链的调度者：按层级放行加载器、判定胜出者、处理超时（AdDispatcher）
 */
public interface AdLoaderController {
    void init(String appKey, String logTag, String sessionId);

    void setSessionId(String sessionId);

    void setQueue(List<AdRequestHolder> list);

    /** 开始一轮加载 */
    void refresh();

    /** 加载器加载结束：排入，接着放行下一批 */
    void loadNow(AdLoader loader, boolean succeeded);

    /** 加载器加载结束：取消它的超时 */
    void cancelLoader(AdLoader loader, boolean succeeded);

    /** 已加载的加载器能否立即胜出 */
    boolean enqueue(AdLoader loader);

    boolean isHigherPriority(AdLoader first, AdLoader second);

    String getLoaderKey(AdLoader loader);

    void pause();

    void clearAll();

    void destroy();
}
