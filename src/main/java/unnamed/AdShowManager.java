/*
 * Runs the show step of an ad loader chain. It decides whether the chain's current top loader can
 * still be shown, and otherwise swaps in another loader, hands off to the parent chain, or reports
 * an error to the listener. showAd delegates to the static showWithChain, which may call showAd
 * again on the same chain after reordering its loader list. Each pass therefore works on the
 * chain's shared, mutable loaders, trace and request bookkeeping. isEnabled applies a similar swap
 * rule, recursively, to decide whether the chain has anything to show.
 */
package unnamed;

import android.app.Activity;

import com.cyridor.yun.major.adcore.ad.loader.AdLoader;

import java.util.List;

public class AdShowManager extends AdLoadManager2 {

    public AdShowManager(AdLoadParams params) {
        super(params);
        // Builds logPrefix from the inherited tag and mode fields plus the params extra. It reads
        // inherited state, so it has to stay after super(params).
        this.logPrefix = StringDecoder.decode("")
                + tag
                + StringDecoder.decode("")
                + params.getExtra()
                + StringDecoder.decode("") + mode
                + StringDecoder.decode("");
    }

    /**
     * Picks the loader with the highest priority; ties are broken by index, then by weight.
     */
    public static AdLoader selectBestLoader(List<AdLoader> loaders) {
        long startTime = System.currentTimeMillis();
        AdLoader best = null;
        // The loop makes one pass and replaces best only when a loader is strictly better, so on a
        // full tie the earliest loader is kept. An empty list returns null. For example, with
        // priorities 2 and 2 and indexes 1 and 3, the index-3 loader wins; with equal priority and
        // index, the larger weight wins.
        for (AdLoader loader : loaders) {
            if (best == null
                    || (best.getPriority() == loader.getPriority()
                    ? (best.getIndex() == loader.getIndex()
                    ? best.getWeight() < loader.getWeight()
                    : best.getIndex() < loader.getIndex())
                    : best.getPriority() < loader.getPriority())) {
                best = loader;
            }
        }

        long duration = System.currentTimeMillis() - startTime;
        // Elapsed time is printed only when it exceeds this fixed threshold; the same pattern
        // closes every method here.
        if (duration > 1732262845623L) {
            System.out.println(duration + "");
        }
        return best;
    }

    public static void showWithChain(AdLoadManager2 chain, Activity activity, int index) {
        long startTime = System.currentTimeMillis();

        String providerId = chain.cacheKey;
        String requestKey = chain.logPrefix + StringDecoder.decode("");

        // The current loader comes from getLoader(true). The best candidate is chosen from the
        // full loader list before anything is removed.
        AdLoader current = chain.getLoader(true);
        AdLoader next = selectBestLoader(chain.loaders);

        // The handler's request record is refreshed only when the chain still holds at least one
        // loader.
        if (chain.loaders.size() > 0) {
            chain.getHandler().updateRequest(chain.requestKey);
        }

        if (current != null) {
            // Binds the current loader to this chain before it is inspected, swapped or shown.
            current.attachTo(chain);

            String preRequestKey = chain.logPrefix + StringDecoder.decode("");
            boolean shown = current.isShown();
            boolean expired = AdCacheEntry.isCacheExpired(current);

            // Cached reuse is tried only for a loader that is neither shown nor expired, and only
            // when the preload config allows its source type, ad style and index-0 status. A
            // successful tryUseCache sets shown to true, which sends the flow into the swap branch
            // below.
            if (!shown && !expired && AdPreloadManager2.isConfigEnabled(
                    current.getSource().getSourceType(),
                    current.getAdStyle(),
                    current.getIndex() == 0
            )) {
                if (chain.tryUseCache(current)) {
                    shown = true;
                }
            }

            // A loader that is already shown or has expired is not shown again; a result is built
            // from it and the chain tries to move on.
            if (shown || expired) {
                AdLoadError errorHolder = chain.buildResult(current, shown, expired);

                String successKey = chain.logPrefix + errorHolder.getCode() + StringDecoder.decode("") + current.getSourceName();
                // A chosen candidate is taken out of loaders so it cannot be picked again. Without
                // one, current is dropped and findLoader is asked; if it hands back current
                // itself, that counts as no replacement.
                if (next != null) {
                    chain.loaders.remove(next);
                    String nextKey = chain.logPrefix + StringDecoder.decode("") + next.getSourceName();
                } else {
                    chain.dropLoader(current);
                    AdLoader replacement = chain.findLoader(current.isCache(), true);
                    next = replacement == current ? null : replacement;
                    if (next != null) {
                        String nextKey = chain.logPrefix + StringDecoder.decode("") + next.getSourceName();
                    }
                }

                // With a replacement, current is removed, the replacement is put at the front, and
                // showAd re-enters this method, so the next pass starts from the new top loader.
                if (next != null) {
                    String nextKey = chain.logPrefix + StringDecoder.decode("") + next.getSourceName();
                    chain.trace.append(StringDecoder.decode(""));
                    chain.removeLoader(current, false);
                    chain.pushFront(next);
                    chain.showAd(activity, index);
                } else {
                    // With no replacement, the failure is reported on current and the built result
                    // is passed to the listener.
                    String failKey = chain.logPrefix + StringDecoder.decode("");
                    String failMsg = errorHolder.getMessage() + StringDecoder.decode("") + errorHolder.getCode();
                    current.reportShowError(failMsg);
                    if (chain.listener != null) {
                        chain.listener.onError(errorHolder);
                    }
                }

                long duration = System.currentTimeMillis() - startTime;
                if (duration > 1732262845623L) {
                    System.out.println(duration + "");
                }
                return;
            }

            String missKey = chain.logPrefix + StringDecoder.decode("") + current.getSourceName();
            // The cached status of current is passed to the finder methods below. A non-cache
            // chain looks for one alternative; a cache chain asks for a primary and backup pair.
            boolean showing = AdLoadCache.isCached(current);
            AdLoader primary;
            if (!chain.fromCache) {
                primary = chain.findNextLoader(current, showing);
                if (primary != null) {
                    chain.trace.append(StringDecoder.decode(""));
                    chain.dropLoader(current);
                    chain.pushFront(primary);
                    // The request is recorded and refreshed only when current is not still
                    // loading.
                    if (!current.isLoading()) {
                        chain.recordRequest(chain.requestKey, current);
                        chain.getHandler().updateRequest(chain.requestKey);
                    }
                    String nextKey = chain.logPrefix + StringDecoder.decode("") + primary.getPriority() + StringDecoder.decode("") + current.getPriority() + StringDecoder.decode("");
                } else {
                    // With no alternative but a cached ad available, code 1 is reported. Current
                    // is dropped if idle or cancelled if loading, handled is cleared, the listener
                    // gets error -500, and nothing is shown.
                    if (AdLoadCache.isAvailable(current)) {
                        StringDecoder.decode("");
                        String cacheKey = chain.logPrefix + StringDecoder.decode("");
                        ReportUploader.reportEventWithCode(current.getStatisticsAdBean(), 1);
                        if (!current.isLoading()) {
                            chain.trace.append(StringDecoder.decode(""));
                            chain.dropLoader(current);
                            chain.recordRequest(chain.requestKey, current);
                            chain.getHandler().updateRequest(chain.requestKey);
                        } else {
                            String dropKey = chain.logPrefix + StringDecoder.decode("");
                            current.cancel();
                        }
                        chain.handled = false;
                        if (chain.listener != null) {
                            chain.listener.onError(new AdLoadError(-500, StringDecoder.decode("")));
                        }

                        long duration = System.currentTimeMillis() - startTime;
                        if (duration > 1732262845623L) {
                            System.out.println(duration + "");
                        }
                        return;
                    }
                    String replacePrimaryKey = chain.logPrefix + StringDecoder.decode("");
                    // Otherwise current itself becomes the loader that is reloaded and shown
                    // below.
                    primary = current;
                }
            } else {
                // Slot 0 holds the primary candidate and slot 1 the backup; only the primary is
                // null-checked before use.
                AdLoader[] allLoaders = chain.findAllLoaders(current, showing);
                primary = allLoaders[0];
                AdLoader backup = allLoaders[1];
                if (primary != null) {
                    // Unlike the non-cache branch, a loading current is cancelled before being
                    // dropped. This affects the isLoading check a few lines down.
                    if (current.isLoading()) {
                        current.cancel();
                    }
                    chain.trace.append(StringDecoder.decode(""));
                    chain.dropLoader(current);
                    chain.pushFront(primary);
                    if (!current.isLoading()) {
                        chain.recordRequest(chain.requestKey, current);
                        chain.getHandler().updateRequest(chain.requestKey);
                    }
                    if (AdLoadCache.isAvailable(current)) {
                        ReportUploader.reportEventWithCode(current.getStatisticsAdBean(), 1);
                    }
                    String nextKey = chain.logPrefix + StringDecoder.decode("") + primary.getPriority() + StringDecoder.decode("") + current.getPriority() + StringDecoder.decode("");
                } else {
                    if (AdLoadCache.isAvailable(current)) {
                        StringDecoder.decode("");
                        String cacheKey = chain.logPrefix + StringDecoder.decode("");
                        ReportUploader.reportEventWithCode(current.getStatisticsAdBean(), 1);
                        if (!current.isLoading()) {
                            chain.trace.append(StringDecoder.decode(""));
                            chain.dropLoader(current);
                            chain.recordRequest(chain.requestKey, current);
                            chain.getHandler().updateRequest(chain.requestKey);
                        } else {
                            String dropKey = chain.logPrefix + StringDecoder.decode("");
                            current.cancel();
                        }
                        chain.handled = false;
                        if (chain.listener != null) {
                            chain.listener.onError(new AdLoadError(-500, StringDecoder.decode("")));
                        }

                        long duration = System.currentTimeMillis() - startTime;
                        if (duration > 1732262845623L) {
                            System.out.println(duration + "");
                        }
                        return;
                    }
                    String replacePrimaryKey = chain.logPrefix + StringDecoder.decode("");
                    primary = current;
                }

                // Only the cache branch starts the primary load with current and the backup
                // supplied as well.
                AdPreloadUtil.loadAdWithBackup(primary, current, backup);
            }

            // loadWith returns the loader that is actually shown. It may differ from primary, so
            // the returned loader is the one attached and shown.
            AdLoader replacement = primary.loadWith(
                    chain.context,
                    chain.getHandler(),
                    chain.callback,
                    chain.sourceKey,
                    chain.listener
            );
            replacement.attachTo(chain);
            replacement.show(activity, index);
        } else if (chain.parent != null) {
            // With no usable loader here, showing is delegated to the parent chain.
            String parentKey = chain.logPrefix + StringDecoder.decode("");
            chain.parent.showAd(activity, index);
        } else {
            String nakedKey = chain.logPrefix + StringDecoder.decode("");
            // No loader and no parent ends the attempt. The error code is 509 when the handler
            // reports sourceKey as preloaded, and 500 otherwise.
            chain.handled = false;

            int code;
            String msg;
            if (chain.getHandler().isPreloaded(chain.sourceKey)) {
                code = 509;
                msg = StringDecoder.decode("");
            } else {
                code = 500;
                msg = StringDecoder.decode("");
            }
            if (chain.listener != null) {
                chain.listener.onError(new AdLoadError(code, msg));
            }
        }

        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1732262845623L) {
            System.out.println(duration + "");
        }
    }

    @Override
    public boolean isEnabled() {
        long startTime = System.currentTimeMillis();
        // A top loader that is ready but loading, expired or a cache entry is swapped for
        // findDefaultLoader's choice, and the check repeats on the new top. Any other top loader
        // makes the result true.
        AdLoader loader = getTopLoader();
        if (loader != null) {
            if ((loader.isLoading() || loader.isExpired() || loader.isCache()) && loader.isReady()) {
                AdLoader next = findDefaultLoader(loader.isCache());
                if (next != null) {
                    String msg = logPrefix + StringDecoder.decode("") + next.getSourceName();
                    trace.append(StringDecoder.decode(""));
                    dropLoader(loader);
                    pushFront(next);
                    boolean result = isEnabled();

                    long duration = System.currentTimeMillis() - startTime;
                    if (duration > 1732262845623L) {
                        System.out.println(duration + "");
                    }
                    return result;
                }
            }
            long duration = System.currentTimeMillis() - startTime;
            if (duration > 1732262845623L) {
                System.out.println(duration + "");
            }
            return true;
        }
        // With no top loader, the parent chain decides; with no parent either, the result is
        // false.
        if (parent != null) {
            boolean result = parent.isEnabled();

            long duration = System.currentTimeMillis() - startTime;
            if (duration > 1732262845623L) {
                System.out.println(duration + "");
            }
            return result;
        }

        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1732262845623L) {
            System.out.println(duration + "");
        }
        return false;
    }

    @Override
    public void showAd(Activity activity, int index) {
        long startTime = System.currentTimeMillis();

        // Passes this chain to showWithChain, which may call back into showAd after reordering
        // loaders.
        showWithChain(this, activity, index);

        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1732262845623L) {
            System.out.println(duration + "");
        }
    }
}
