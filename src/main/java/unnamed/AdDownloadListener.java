/*
 * Logs each app-download state that the ad SDK reports, writing one debug line per callback. Each
 * line is tagged with the simple class name of the loader passed in. Progress callbacks put
 * current and total bytes into the state text. No state is kept between calls, so one listener can
 * serve repeated downloads.
 */
package unnamed;

import android.util.Log;

import com.bytedance.sdk.openadsdk.TTAppDownloadListener;
import com.cyridor.yun.major.adcore.ad.loader.AdLoader;

/**
 * Pangle (CSJ) ads' app-download listener: logs each download state of the app an ad promotes, tagged with the
 * ad loader that showed it.
 */
public class AdDownloadListener implements TTAppDownloadListener {
    public final AdLoader adLoader;

    public AdDownloadListener(AdLoader adLoader) {
        this.adLoader = adLoader;
    }

    private void log(String state, String fileName, String appName) {
        // Line order is state, app name, then file name, for example "active 512/2048 MyApp
        // app.apk". Null names print as the word null, as in the idle case. The loader must not be
        // null, or every log call throws.
        Log.d(adLoader.getClass().getSimpleName(), state + " " + appName + " " + fileName);
    }

    @Override
    public void onIdle() {
        log("idle", null, null);
    }

    @Override
    public void onDownloadActive(long totalBytes, long currBytes, String fileName, String appName) {
        log("active " + currBytes + "/" + totalBytes, fileName, appName);
    }

    @Override
    public void onDownloadPaused(long totalBytes, long currBytes, String fileName, String appName) {
        log("paused " + currBytes + "/" + totalBytes, fileName, appName);
    }

    @Override
    public void onDownloadFailed(long totalBytes, long currBytes, String fileName, String appName) {
        log("failed " + currBytes + "/" + totalBytes, fileName, appName);
    }

    @Override
    public void onDownloadFinished(long totalBytes, String fileName, String appName) {
        log("finished " + totalBytes, fileName, appName);
    }

    @Override
    public void onInstalled(String fileName, String appName) {
        log("installed", fileName, appName);
    }
}
