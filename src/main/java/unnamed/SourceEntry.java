/*
 * Per-channel concurrency gate. handleLoader admits a loader only while fewer than parallelNum
 * tracked loaders are still loading, and load removes a finished loader. Both methods lock on the
 * entry, so checking and changing the running set happen atomically.
 */
package unnamed;

import com.cyridor.yun.major.adcore.ad.loader.AdLoader;

import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.Set;

/**
 * 一类广告源的通道：同时在加载的加载器不超过并发数
 */
public class SourceEntry implements AdChannel {
    public final String channelName;
    public int parallelNum;
    public final Set<AdLoader> running = new LinkedHashSet<>();

    public SourceEntry(String channelName) {
        this.channelName = channelName;
    }

    @Override
    public void setParallelNum(int num) {
        this.parallelNum = num;
    }

    @Override
    public synchronized boolean handleLoader(AdLoader loader) {
        // Before counting, removes loaders that report they are not loading, so stale entries
        // cannot block new ones.
        Iterator<AdLoader> it = running.iterator();
        while (it.hasNext()) {
            if (!it.next().isLoading()) {
                it.remove();
            }
        }
        // While parallelNum is still at its default of 0, no loader is admitted. With parallelNum
        // 2 and two loaders still loading, a third loader is rejected.
        if (running.size() >= parallelNum) {
            return false;
        }
        running.add(loader);
        return true;
    }

    @Override
    public String getChannelName() {
        return channelName;
    }

    @Override
    public synchronized void load(AdLoader loader, boolean succeeded) {
        running.remove(loader);
    }
}
