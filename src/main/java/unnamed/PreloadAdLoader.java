/*
 * Specialises AdLoadManager2 so that it only adds and promotes loaders and never advances, enables
 * itself or shows anything. The constructor builds logPrefix once from the ad kind reported by
 * handler, the tag, the config extra and the mode. addLoader forwards a loader to the superclass
 * only when it can load. handleRunning records the request and, when a first loader already
 * exists, moves the running loader to the front before deferring to the superclass. tryAdvance and
 * isEnabled always return false, and showAd does nothing. Each override times its own body and
 * prints the elapsed milliseconds only when they exceed a fixed constant.
 */
package unnamed;

import android.app.Activity;

import com.cyridor.yun.major.adcore.ad.loader.AdLoader;

public class PreloadAdLoader extends AdLoadManager2 {

    public PreloadAdLoader(AdLoadParams adConfig) {
        super(adConfig);
        String prefix = StringDecoder.decode("");
        String variant;
        // The checks run in this order and the first match wins, so a handler that reports more
        // than one kind takes the earliest variant; when none matches, the variant is empty.
        if(handler.isRewardVideo()){
            variant = StringDecoder.decode("");
        } else if(handler.isFullVideo()){
            variant = StringDecoder.decode("");
        } else if(handler.isInterstitial()){
            variant = StringDecoder.decode("");
        } else if(handler.isSplash()){
            variant = StringDecoder.decode("");
            // this case also replaces the prefix
            prefix = StringDecoder.decode("");
        } else {
            variant = "";
        }

        // Built once and read by addLoader and handleRunning, so later changes to tag, mode or the
        // config extra do not reach it.
        this.logPrefix = prefix + StringDecoder.decode("") + tag + StringDecoder.decode("")
                + adConfig.getExtra() + StringDecoder.decode("") + mode
                + StringDecoder.decode("") + variant
                + StringDecoder.decode("");
    }

    @Override
    public void addLoader(AdLoader adLoader) {
        long currentTimeMillis = System.currentTimeMillis();
        // A loader that cannot load is never handed to the superclass; only a message is built for
        // it.
        if (!adLoader.canLoad()) {
            StringBuilder message = new StringBuilder();
            message.append(logPrefix)
                    .append(adLoader)
                    .append(StringDecoder.decode(""));
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1732262845624L) {
                System.out.println(elapsed + "");
            }
        } else {
            super.addLoader(adLoader);
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1732262845624L) {
                System.out.println(elapsed + "");
            }
        }
    }

    @Override
    public void handleRunning(AdLoader adLoader) {
        long currentTimeMillis = System.currentTimeMillis();
        String message = logPrefix
                + StringDecoder.decode("");
        // With no first loader yet, the request is just recorded under requestKey and the loader's
        // position is left alone.
        if (firstLoader == null) {
            recordRequest(requestKey, adLoader);
        } else {
            trace.append(StringDecoder.decode(""));
            // The loader is removed, recorded, then pushed to the front, so that it is promoted
            // ahead of the existing first loader before the superclass handles it.
            removeLoader(adLoader, false);
            recordRequest(requestKey, adLoader);
            pushFront(adLoader);
        }
        // The superclass step runs on both branches, after any reordering.
        super.handleRunning(adLoader);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1732262845624L) {
            System.out.println(elapsed + "");
        }
    }

    @Override
    public boolean tryAdvance(AdLoader adLoader) {
        long start = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1732262845624L) {
            System.out.println(elapsed + "");
        }
        // Always reports that no advance happened, whatever loader is passed in.
        return false;
    }

    @Override
    public boolean isEnabled() {
        long start = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1732262845624L) {
            System.out.println(elapsed + "");
        }
        // Always false, so the manager reports itself as not enabled.
        return false;
    }

    @Override
    public void showAd(Activity activity, int containerId) {
        long currentTimeMillis = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1732262845624L) {
            System.out.println(elapsed + "");
        }
    }
}
