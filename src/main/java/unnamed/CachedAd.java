/*
 * Declares a per-loader start gate, a channel name, and a finish notification.
 */
package unnamed;

import com.cyridor.yun.major.adcore.ad.loader.AdLoader;

/**
 * 广告源的并发策略：是否让这个加载器现在开始加载
 */
public interface CachedAd {
    boolean handleLoader(AdLoader loader);

    String getChannelName();

    /** 加载器加载结束：让出它占的并发名额 */
    void load(AdLoader loader, boolean succeeded);
}
