/*
 * Keeps loaders in the order they were added, with record doing the same as addLoader, and report
 * sends each one's statistics bean through ReportUploader; the list is not cleared, so a second
 * report sends everything again.
 */
package unnamed;

import com.cyridor.yun.major.adcore.ad.loader.AdLoader;

import java.util.ArrayList;
import java.util.List;

/**
 * 一次代码位请求的上报会话：记下 AdLoadHelper 创建的加载器，加载链建好后逐个上报
 */
public class AdReportSession {
    public final String tag;
    public final List<AdLoader> loaders = new ArrayList<>();

    public AdReportSession(String tag) {
        this.tag = tag;
    }

    public void addLoader(AdLoader loader) {
        loaders.add(loader);
    }

    public void record(AdLoader loader) {
        addLoader(loader);
    }

    /** 上报各加载器的统计信息（没有瀑布流管理器时也上报） */
    public void report(AdWaterfallManager chain, String tag) {
        for (AdLoader loader : loaders) {
            ReportUploader.sendSimple(loader.getStatisticsAdBean());
        }
    }
}
