/*
 * Manages a chain of ad loaders in which the front loader (getTopLoader) is the one that gets
 * checked and shown. Methods replace that loader by dropping it and pushing another to the front.
 * When the front loader cannot serve, isEnabled and showAd pick a replacement and call themselves
 * again on the new front. onLoaderChanged lets a preferred loader take the front and takes a
 * displaced loader out of its own chain. Unfinished loaders are logged under requestKey through
 * recordRequest and the handler's updateRequest.
 */
package unnamed;

import android.app.Activity;

import com.cyridor.yun.major.adcore.ad.loader.AdLoader;

import java.util.Iterator;

/**
 * 广告加载链管理
 */
public class AdLoadChain extends AdWaterfallManager {

    /**
     * logPrefix is built once, from tag, the config's source name and mode, and is placed before
     * every log message in this class.
     */
    public AdLoadChain(AdLoadParams config) {
        super(config);

        // 生成日志前缀
        logPrefix = StringDecoder.decode("")
                + tag
                + StringDecoder.decode("")
                + config.getSourceName()
                + StringDecoder.decode("") + mode
                + StringDecoder.decode("");
    }

    @Override
    public boolean isEnabled() {
        // Every exit path in this class measures the elapsed time from startTime and prints it
        // only when it is greater than the constant it is compared with.
        long startTime = System.currentTimeMillis();
        AdLoader loader = getTopLoader();
        // With no loader at the front there is nothing that could serve an ad, so the chain
        // reports itself disabled.
        if (loader == null) {

            long totalTime = System.currentTimeMillis() - startTime;
            if (totalTime > 1732262845618L) {
                System.out.println(totalTime + "");
            }
            return false;
        }

        // Because && binds tighter than ||, this returns true when the loader is idle (not
        // finished, loading or cache) or is not ready at all. Example: a ready loader that is
        // loading makes both sides false, so the code goes on to look for a replacement.
        if (!loader.isFinished() && !loader.isLoading() && !loader.isCache() || !loader.isReady()) {
            long totalTime = System.currentTimeMillis() - startTime;
            if (totalTime > 1732262845618L) {
                System.out.println(totalTime + "");
            }
            return true;
        }

        // The replacement is searched for using the current loader's cache flag; if none is found,
        // the chain is reported disabled instead of keeping a busy or finished front loader.
        AdLoader nextLoader = findDefaultLoader(loader.isCache());
        if (nextLoader == null) {

            long totalTime = System.currentTimeMillis() - startTime;
            if (totalTime > 1732262845618L) {
                System.out.println(totalTime + "");
            }
            return false;
        }

        // 移除当前实例并采用另一个
        String msg = logPrefix + StringDecoder.decode("") + nextLoader.getSourceName();
        trace.append(StringDecoder.decode(""));

        // The old loader is dropped before the new one is pushed to the front. The recursive call
        // then judges the new top loader, so each replacement adds one level of recursion.
        dropLoader(loader);
        pushFront(nextLoader);
        // 重新判断状态
        boolean result = isEnabled();

        long totalTime = System.currentTimeMillis() - startTime;
        if (totalTime > 1732262845618L) {
            System.out.println(totalTime + "");
        }
        return result;
    }

    @Override
    public void onLoaderChanged(AdLoader favored, AdLoader kicked) {
        long startTime = System.currentTimeMillis();
        // A displaced loader is removed from whatever chain it belongs to, not just from this one.
        // It is recorded under requestKey only if its load has not finished.
        if (kicked != null) {
            if (kicked.getChain() != null) {
                trace.append(StringDecoder.decode(""));

                kicked.getChain().dropLoader(kicked);
            }

            if (!kicked.isFinished()) {
                recordRequest(requestKey, kicked);
            }
        }

        // Only an unfinished favored loader is moved. It is dropped first and then pushed to the
        // front, the same order used everywhere a loader is promoted.
        if (!favored.isFinished()) {
            trace.append(StringDecoder.decode(""));

            dropLoader(favored);

            recordRequest(requestKey, favored);
            pushFront(favored);
        }
        long totalTime = System.currentTimeMillis() - startTime;
        if (totalTime > 1732262845618L) {
            System.out.println(totalTime + "");
        }
    }

    @Override
    public void showAd(Activity activity, int adContainerId) {
        long startTime = System.currentTimeMillis();
        String msg = logPrefix + StringDecoder.decode("");
        AdLoader topLoader = getTopLoader();
        // findAvailableLoader is called before any check, and it also removes ready or cached
        // loaders from the list as a side effect.
        AdLoader availableLoader = findAvailableLoader();
        if (topLoader == null) {
            String msg1 = logPrefix + StringDecoder.decode("");
            // handled is cleared and the error code depends on the handler: 509 if it reports
            // itself available, otherwise 500.
            handled = false;
            AdLoadError error;
            if (getHandler().isAvailable()) {
                error = new AdLoadError(509, StringDecoder.decode(""));
            } else {
                error = new AdLoadError(500, StringDecoder.decode(""));
            }
            notifyListener(error);

            long totalTime = System.currentTimeMillis() - startTime;
            if (totalTime > 1732262845618L) {
                System.out.println(totalTime + "");
            }
            return;
        }

        topLoader.attachTo(this);

        String msg1 = logPrefix + StringDecoder.decode("");
        boolean isShown = topLoader.isShown();
        boolean isExpired = AdCacheEntry.isCacheExpired(topLoader);
        // The cache is tried only for a loader that has not been shown, whose cache has not
        // expired, and whose preload config is enabled for its source type, ad style and first-use
        // state. When tryUseCache succeeds, isShown becomes true, which sends the flow into the
        // replacement branch below.
        boolean useCache = !isShown && !isExpired
                && AdPreloadManager2.isConfigEnabled(topLoader.getSource().getSourceType(),
                topLoader.getAdStyle(), topLoader.getUseCount() == 0);

        if (useCache && tryUseCache(topLoader)) {
            isShown = true;
        }

        // A loader that has already been shown, or whose cache has expired, cannot be shown again,
        // so a replacement is sought.
        boolean fromCache = isShown || isExpired;

        if (fromCache) {
            // buildResult turns the shown/expired state into the error that is reported if no
            // replacement exists.
            AdLoadError errorHolder = buildResult(topLoader, isShown, isExpired);
            String msg2 = logPrefix + errorHolder.getMessage()
                    + StringDecoder.decode("") + topLoader.getSourceName();

            // 若无下一个加载器，尝试准备新加载器
            if (availableLoader != null) {
                String msg3 = logPrefix + StringDecoder.decode("") + availableLoader.getSourceName();
            } else {
                // With no pre-found replacement, the top loader is dropped before findLoader is
                // called. A result identical to the top loader is rejected so the chain cannot
                // switch to itself.
                dropLoader(topLoader);

                availableLoader = findLoader(topLoader.isCache(), true);
                if (availableLoader == topLoader) {
                    availableLoader = null;
                }

                if (availableLoader != null) {
                    String msg3 = logPrefix + StringDecoder.decode("") + availableLoader.getSourceName();
                }
            }

            if (availableLoader != null) {
                // 切换，重新展示
                trace.append(StringDecoder.decode(""));

                // The stale loader is removed and the replacement takes the front. The recursive
                // showAd then repeats every check on the replacement.
                removeLoader(topLoader, false);
                pushFront(availableLoader);

                showAd(activity, adContainerId);
            } else {
                String msg3 = logPrefix + StringDecoder.decode("");
                // 构建错误
                String errorMessage = errorHolder.getCode() + StringDecoder.decode("")
                        + errorHolder.getMessage();

                // The show error text is the code, a decoded separator and the message. It is
                // passed to the loader and then to the listener.
                topLoader.reportShowError(errorMessage);

                notifyListener(errorHolder);
            }

            long totalTime = System.currentTimeMillis() - startTime;
            if (totalTime > 1732262845618L) {
                System.out.println(totalTime + "");
            }
            return;
        }

        String msg2 = logPrefix + StringDecoder.decode("") + topLoader.getSourceName();

        // The cached state of the top loader is handed to the search for a next loader.
        boolean cached = AdLoadCache.isCached(topLoader);
        AdLoader targetLoader;
        if (!fromCache) {
            // A negative comparison means the available loader should go ahead of the current top.
            // It is dropped and pushed to the front, and from then on it is treated as the top
            // loader.
            boolean shouldSwap = compareLoaders(topLoader, availableLoader) < 0;

            // 可用更优先的替补，替换
            if (shouldSwap) {
                trace.append(StringDecoder.decode(""));

                dropLoader(availableLoader);

                // 添加更优先的可用加载器
                pushFront(availableLoader);

                topLoader = availableLoader;
            }

            // When findNextLoader returns a loader, that loader replaces the top. If the old top
            // is still unfinished, it is recorded under requestKey and the handler is told about
            // the request.
            targetLoader = findNextLoader(topLoader, cached);
            if (targetLoader != null) {
                trace.append(StringDecoder.decode(""));

                // 移除当前的，使用替补
                dropLoader(topLoader);
                pushFront(targetLoader);

                if (!topLoader.isFinished()) {
                    recordRequest(requestKey, topLoader);
                    getHandler().updateRequest(requestKey);
                }

                String msg3 = logPrefix + StringDecoder.decode("") + targetLoader.getSourceName()
                        + StringDecoder.decode("") + topLoader.getSourceName()
                        + StringDecoder.decode("");
            } else {
                // With no replacement but an ad already held in the cache, the code reports event
                // code 1 and either records or resets the loader. It sends error -500 to the
                // listener and returns without showing.
                if (AdLoadCache.isAvailable(topLoader)) {
                    StringDecoder.decode("");
                    String msg4 = logPrefix + StringDecoder.decode("");
                    handled = false;
                    ReportUploader.reportEventWithCode(topLoader.getStatisticsAdBean(), 1);

                    if (!topLoader.isFinished()) {
                        recordRequest(requestKey, topLoader);
                        getHandler().updateRequest(requestKey);
                    } else {
                        String msg5 = logPrefix + StringDecoder.decode("");
                        topLoader.resetState();
                    }

                    if (listener != null) {
                        listener.onError(new AdLoadError(-500,
                                StringDecoder.decode("")));
                    }

                    long totalTime = System.currentTimeMillis() - startTime;
                    if (totalTime > 1732262845618L) {
                        System.out.println(totalTime + "");
                    }
                    return;
                } else {
                    String msg3 = logPrefix + StringDecoder.decode("");
                    // With neither a replacement nor a cached ad, the top loader itself is loaded
                    // and shown.
                    targetLoader = topLoader;
                }
            }
        } else {
            // findAllLoaders returns a pair: index 0 is the loader to use and index 1 is a backup,
            // which is passed on to loadAdWithBackup.
            AdLoader[] loaders = findAllLoaders(topLoader, cached);
            targetLoader = loaders[0];
            AdLoader backupLoader = loaders[1];
            if (targetLoader != null) {
                // A finished top loader is reset before it is replaced, so it is not recorded as
                // unfinished below.
                if (topLoader.isFinished()) {
                    topLoader.resetState();
                }

                trace.append(StringDecoder.decode(""));

                // 移除当前的，使用替补
                dropLoader(topLoader);
                pushFront(targetLoader);

                if (!topLoader.isFinished()) {
                    recordRequest(requestKey, topLoader);
                    getHandler().updateRequest(requestKey);
                }

                if (AdLoadCache.isAvailable(topLoader)) {
                    ReportUploader.reportEventWithCode(topLoader.getStatisticsAdBean(), 1);
                }

                String msg3 = logPrefix + StringDecoder.decode("") + targetLoader.getSourceName()
                        + StringDecoder.decode("") + topLoader.getSourceName()
                        + StringDecoder.decode("");
            } else {
                if (AdLoadCache.isAvailable(topLoader)) {
                    StringDecoder.decode("");
                    String msg4 = logPrefix + StringDecoder.decode("");
                    handled = false;
                    ReportUploader.reportEventWithCode(topLoader.getStatisticsAdBean(), 1);

                    if (!topLoader.isFinished()) {
                        recordRequest(requestKey, topLoader);
                        getHandler().updateRequest(requestKey);
                    } else {
                        String msg5 = logPrefix + StringDecoder.decode("");
                        topLoader.resetState();
                    }

                    if (listener != null) {
                        listener.onError(new AdLoadError(-500,
                                StringDecoder.decode("")));
                    }

                    long totalTime = System.currentTimeMillis() - startTime;
                    if (totalTime > 1732262845618L) {
                        System.out.println(totalTime + "");
                    }
                    return;
                } else {
                    String msg3 = logPrefix + StringDecoder.decode("");
                    targetLoader = topLoader;
                }
            }

            // The chosen loader is loaded together with the old top and the backup loader.
            AdPreloadUtil.loadAdWithBackup(targetLoader, topLoader, backupLoader);
        }

        // loadWith returns the loader that is actually shown, and it is attached to this chain
        // before show is called.
        AdLoader loader = targetLoader.loadWith(context, getHandler(), callback, sourceKey, listener);
        loader.attachTo(this);
        loader.show(activity, adContainerId);
        long totalTime = System.currentTimeMillis() - startTime;
        if (totalTime > 1732262845618L) {
            System.out.println(totalTime + "");
        }
    }

    /**
     * Returns the first loader that is neither ready nor holding a cached ad, and removes every
     * loader passed before it. Example: for [ready A, cached B, idle C], A and B are removed and C
     * is returned, which leaves [C].
     */
    public final AdLoader findAvailableLoader() {
        long startTime = System.currentTimeMillis();
        if (loaders == null || loaders.size() == 0) {
            long totalTime = System.currentTimeMillis() - startTime;
            if (totalTime > 1732262845618L) {
                System.out.println(totalTime + "");
            }
            return null;
        }

        Iterator<AdLoader> iterator = loaders.iterator();
        try {
            // Any exception thrown while walking or removing ends the loop silently, and null is
            // returned.
            while (iterator.hasNext()) {
                AdLoader loader = iterator.next();
                // 跳过并移除已就绪或已有广告的加载器
                if (!loader.isReady() && !AdCacheEntry.isAvailable(loader)) {
                    long totalTime = System.currentTimeMillis() - startTime;
                    if (totalTime > 1732262845618L) {
                        System.out.println(totalTime + "");
                    }
                    return loader;
                }
                // This line is reached only for ready or cached loaders, so each of them is
                // removed from the list while the walk continues.
                iterator.remove();
            }
        } catch (Exception e) {
            // 忽略异常并返回null
        }
        long totalTime = System.currentTimeMillis() - startTime;
        if (totalTime > 1732262845618L) {
            System.out.println(totalTime + "");
        }
        return null;
    }
}
