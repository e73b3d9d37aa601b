package unnamed;

import com.cyridor.yun.major.adcore.ad.loader.AdLoader;

import java.util.ArrayList;
import java.util.List;

/**
 * 广告句柄的一次加载请求：是否仍在排队，以及链上已开始加载的加载器
 */
public class AdRequest2 {
    public volatile boolean pending;
    public final List<AdLoader> startedLoaders = new ArrayList<>();

    public boolean isPending() {
        return pending;
    }

    public void onLoaderStarted(AdLoader loader) {
        synchronized (startedLoaders) {
            startedLoaders.add(loader);
        }
    }
}
