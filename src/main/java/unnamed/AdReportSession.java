package unnamed;

import com.cyridor.yun.major.adcore.ad.loader.AdLoader;

import java.util.ArrayList;
import java.util.List;

/**
 * 一次广告位加载的上报会话：记下本次创建的加载器，加载链建好后一并交给上报
 */
public class AdReportSession {
    public final String tag;
    public final List<AdLoader> loaders = new ArrayList<>();
    public AdWaterfallManager chain;
    public boolean reported;

    public AdReportSession(String tag) {
        this.tag = tag;
    }

    public void addLoader(AdLoader loader) {
        if (loader != null) {
            loaders.add(loader);
        }
    }

    public void record(AdLoader loader) {
        addLoader(loader);
    }

    public void report(AdWaterfallManager chain, String tag) {
        this.chain = chain;
        this.reported = true;
    }
}
