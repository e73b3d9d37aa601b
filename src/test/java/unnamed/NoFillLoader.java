/*
 * Provides an AdLoader for waterfall tests. Its requestAd records the source id in a shared list
 * and then either reports a failure through onLoadFailed or never answers. The failure is posted
 * to the main looper, so a test must idle the looper to see it.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

import com.cyridor.yun.major.adcore.ad.loader.AdLoader;

import java.util.List;

/** A source whose SDK has no fill: it fails through AdLoader's own failure path, as an adapter does, or never answers. */
class NoFillLoader extends AdLoader {
    final List<String> requests;
    final boolean answers;

    NoFillLoader(String id, double ecpm, int priority, List<String> requests, boolean answers) {
        // One id fills source id, name, position and ad-source info, so the recorded list
        // identifies each loader by it.
        this.sourceId = id;
        this.sourceName = id;
        this.positionId = id;
        this.adSource = new AdSourceInfo(id);
        this.ecpm = ecpm;
        this.priority = priority;
        this.requests = requests;
        this.answers = answers;
    }

    @Override
    public void requestAd() {
        // Recording happens before any answer, so the list shows request order even for loaders
        // that never reply.
        requests.add(sourceId);
        if (answers) {
            new Handler(Looper.getMainLooper()).post(() -> onLoadFailed(-1, "no fill"));
        }
    }
}
