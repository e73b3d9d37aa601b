package unnamed;

import com.cyridor.yun.major.adcore.ad.loader.AdLoader;

import java.util.List;

/**
 * 广告加载器调度接口（AdDispatcher 实现，AbstractAdChain 使用）
 */
public interface AdLoaderController {

    void destroy();

    void clearAll();

    void pause();

    void cancelLoader(AdLoader loader, boolean useCache);

    void setSessionId(String sessionId);

    boolean enqueue(AdLoader loader);

    boolean isHigherPriority(AdLoader l1, AdLoader l2);

    void loadNow(AdLoader loader, boolean useCache);

    void init(String appKey, String logTag, String sessionId);

    void setQueue(List<AdRequestHolder> list);

    String getLoaderKey(AdLoader loader);

    void refresh();
}
