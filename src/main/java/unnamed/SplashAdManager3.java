/*
 * Manages a splash-ad chain that keeps one active loader at its front, swaps in another loader
 * when the front one cannot be used, and reports load and show results to a listener. create
 * builds the chain and binds the given loader to it. Loader progress arrives through onLoaderStart
 * and onLoaderReady, which both go to dispatchLoader; that method sets the shared ready flag and
 * posts onAdLoaded or onAdFailed. getLoader and isEnabled read and repair the front of the chain.
 * showAd needs ready to be true, and after each loader switch it calls itself again.
 */
package unnamed;

import android.app.Activity;

import com.cyridor.yun.major.adcore.ad.loader.AdLoader;

/**
 * 广告的策略管理器
 */
public class SplashAdManager3 extends AdLoaderChain {

    /**
     * logPrefix joins tag, the source name, mode and k3, where the value of k3 depends on whether
     * the handler is available.
     */
    public SplashAdManager3(AdLoadParams params) {
        super(params);
        String k3 = StringDecoder.decode("");
        if (handler.isAvailable()) {
            k3 = StringDecoder.decode("");
        }
        logPrefix = StringDecoder.decode("") + tag + StringDecoder.decode("") + params.getSourceName()
                + StringDecoder.decode("") + mode + StringDecoder.decode("") + k3
                + StringDecoder.decode("");
    }

    /**
     * The loader is attached only after construction, so attachLoader runs on a chain whose params
     * are already set.
     */
    public static SplashAdManager3 create(AdLoadParams params, AdLoader loader) {
        SplashAdManager3 chain = new SplashAdManager3(params);
        chain.attachLoader(loader);
        return chain;
    }

    /**
     * A loader with no chain, or one whose chain is not a SplashAdManager3, is removed from the
     * list, made both ends of the chain again, and rebound to this chain. A loader already bound
     * to any SplashAdManager3 instance, not only this one, keeps its binding.
     */
    public final void attachLoader(AdLoader loader) {
        firstLoader = loader;
        lastLoader = loader;
        if (loader.getChain() == null || (!(loader.getChain() instanceof SplashAdManager3))) {
            trace.append(StringDecoder.decode(""));
            dropLoader(loader);
            // Both ends are set again after dropLoader, so the loader is the chain's only member
            // whatever dropLoader changed.
            firstLoader = loader;
            lastLoader = loader;
            loader.attachTo(this);
        }
    }

    @Override
    public AdLoader getLoader(boolean useBackupAdapter) {
        if (ready) {
            if (firstLoader != null) {
                return firstLoader;
            }
            if (!useBackupAdapter) {
                return null;
            }
            //寻找可用的loader
            AdLoader loader = findDefaultLoader(false);
            if (loader != null) {
                String chainLog = tag + StringDecoder.decode("") + loader.getSourceName();
                pushFront(loader);
                return getTopLoader();
            }
        }
        return null;
    }

    @Override
    public boolean isEnabled() {
        AdLoader invalidAdLoader = getTopLoader();
        if (invalidAdLoader == null) {
            //当前没有执行链路
            return false;
        }
        // Because && binds tighter than ||, this is true when the top loader is not ready, or when
        // it is idle, unexpired and not a cache loader. For example, a ready loader that is still
        // loading fails both parts, so a replacement is looked for.
        if (!invalidAdLoader.isLoading() && !invalidAdLoader.isExpired() && !invalidAdLoader.isCache() || !invalidAdLoader.isReady()) {
            return true;
        }

        // The replacement is searched with the old loader's cache flag. The recursive call repeats
        // the check on the new top loader and stops once a loader passes the check or no
        // replacement is found.
        AdLoader newTopAdLoader = findDefaultLoader(invalidAdLoader.isCache());
        if (newTopAdLoader != null) {
            String chainLog = tag + StringDecoder.decode("") + newTopAdLoader.getSourceName();
            trace.append(StringDecoder.decode(""));
            dropLoader(invalidAdLoader);
            pushFront(newTopAdLoader);
            boolean enableResult = isEnabled();
            return enableResult;
        }
        return false;
    }

    @Override
    public void showAd(Activity activity, int pendingSlot) {
        String chainLog = tag + StringDecoder.decode("");
        if (ready) {
            AdLoader loader = getTopLoader();
            // With no top loader, code 506 goes straight to the listener, but only when the
            // handler is available and a listener is set. Every other case reports 509 through
            // notifyListener.
            if (loader == null) {
                if (getHandler() != null && getHandler().isAvailable()) {
                    AdCallback adListener = listener;
                    if (adListener != null) {
                        adListener.onError(new AdLoadError(506, StringDecoder.decode("")));
                        return;
                    }
                }

                String tempLog = tag + StringDecoder.decode("");
                notifyListener(new AdLoadError(509, StringDecoder.decode("")));
                return;
            }

            loader.attachTo(this);

            String topLog = tag + StringDecoder.decode("");
            //是否已经展示过
            boolean hasShown = loader.isShown();
            //或者检查缓存是否已过期
            boolean cacheExpired = AdCacheEntry.isCacheExpired(loader);
            //检查是否使用了加载缓存
            if (!hasShown && !cacheExpired) {
                // The cache rule depends on source type, ad style and whether the loader has never
                // been used. A successful tryUseCache marks the loader as shown, so it is replaced
                // below like one that was already displayed.
                boolean applyCache = AdPreloadManager2.isConfigEnabled(loader.getSource().getSourceType(), loader.getAdStyle(), loader.getUseCount() == 0);
                if (applyCache && tryUseCache(loader)) {
                    hasShown = true;
                }
            }
            // A shown or expired loader is dropped. When findLoader returns the same loader, that
            // counts as no alternative. Each recursive showAd runs with a new front loader. When
            // none is left, the code and message from buildResult are reported on the loader and
            // passed to the listener.
            if (hasShown || cacheExpired) {
                AdLoadError returnToMainResponse = buildResult(loader, hasShown, cacheExpired);

                String loadOkLog = tag + returnToMainResponse.getMessage() + StringDecoder.decode("") + loader.getSourceName();
                dropLoader(loader);
                //寻找下一个可用的
                AdLoader nextLoader = findLoader(loader.isCache(), true);
                if (nextLoader == loader) nextLoader = null;
                if (nextLoader != null) {
                    //切换到下一个loader
                    String loadOkLog2 = tag + StringDecoder.decode("") + nextLoader.getSourceName();
                    trace.append(StringDecoder.decode(""));
                    removeLoader(loader, false);
                    pushFront(nextLoader);
                    //重新执行展示逻辑
                    showAd(activity, pendingSlot);
                } else {
                    //没有下一个loader，上报并通知结果
                    String loadOkLog2 = tag + StringDecoder.decode("");
                    String loadOkLog3 = returnToMainResponse.getCode() + StringDecoder.decode("") + returnToMainResponse.getMessage();
                    loader.reportShowError(loadOkLog3);
                    notifyListener(returnToMainResponse);
                }
                return;
            }

            String topLog2 = tag + StringDecoder.decode("") + loader.getSourceName();
            AdLoader useLoader;
            // This cache flag is passed to both search strategies below. The fromCache field
            // chooses between the two strategies.
            boolean useCacheUpload = AdLoadCache.isCached(loader);
            if (fromCache) {
                //使用顺序策略
                AdLoader[] nextLoader = findAllLoaders(loader, useCacheUpload);
                useLoader = nextLoader[0];
                AdLoader nextOneLoader = nextLoader[1];
                if (useLoader != null) {
                    // The old loader is cancelled before the front of the chain is switched.
                    if (loader.isLoading()) {
                        loader.cancel();
                    }
                    trace.append(StringDecoder.decode(""));
                    dropLoader(loader);
                    pushFront(useLoader);

                    if (!loader.isLoading()) {
                        //将剩下的非正在加载的实例，返回到待命队列中
                        recordRequest(requestKey, loader);
                        getHandler().updateRequest(requestKey);
                    }

                    //该次请求是从缓存返回的，进行上报
                    boolean cacheReturn = AdLoadCache.isAvailable(loader);
                    if (cacheReturn) {
                        //上报缓存返回
                        ReportUploader.reportEventWithCode(loader.getStatisticsAdBean(), 1);
                    }

                    String completeLog = tag + StringDecoder.decode("") + useLoader.getSourceName() + StringDecoder.decode("")
                            + loader.getSourceName() + StringDecoder.decode("");
                } else {
                    // With no alternative and a cache available, the request ends here. ready
                    // becomes false, so later showAd calls take the not-ready branch until
                    // dispatchLoader sets ready again.
                    boolean cacheReturn = AdLoadCache.isAvailable(loader);
                    if (cacheReturn) {
                        //已经没有可以再试的loader
                        String noCacheLog = StringDecoder.decode("");
                        String noCacheLog2 = tag + StringDecoder.decode("");
                        if (loader.isLoading()) {
                            String waitingLog = tag + StringDecoder.decode("");
                            loader.cancel();
                        }
                        //该次请求是从缓存返回的，进行上报
                        ReportUploader.reportEventWithCode(loader.getStatisticsAdBean(), 1);
                        ready = false;
                        AdCallback adListener = listener;
                        if (adListener != null) {
                            adListener.onError(new AdLoadError(-500, StringDecoder.decode("")));
                        }
                        return;
                    }

                    String completeLog = tag + StringDecoder.decode("");
                    // With no alternative and no cache, the original loader is kept and shown.
                    useLoader = loader;
                }

                AdPreloadUtil.loadAdWithBackup(useLoader, loader, nextOneLoader);
            } else {
                //查询下一个loader
                AdLoader nextLoader = findNextLoader(loader, useCacheUpload);
                if (nextLoader != null) {
                    //将新的loader推送到开头，继续执行逻辑
                    trace.append(StringDecoder.decode(""));
                    dropLoader(loader);
                    pushFront(nextLoader);

                    if (!loader.isLoading()) {
                        //将剩下的非正在加载的实例，返回到待命队列中
                        recordRequest(requestKey, loader);
                        getHandler().updateRequest(requestKey);
                    }

                    String completeLog = tag + StringDecoder.decode("") + nextLoader.getSourceName() + StringDecoder.decode("")
                            + loader.getSourceName() + StringDecoder.decode("");
                    useLoader = nextLoader;
                } else {
                    //当前没有了其他的loader可用
                    boolean cacheReturn = AdLoadCache.isAvailable(loader);
                    if (cacheReturn) {
                        //已经没有可以再试的loader
                        String noCacheLog = StringDecoder.decode("");
                        String noCacheLog2 = tag + StringDecoder.decode("");
                        if (loader.isLoading()) {
                            String waitingLog = tag + StringDecoder.decode("");
                            loader.cancel();
                        }

                        //该次请求是从缓存返回的，进行上报
                        ReportUploader.reportEventWithCode(loader.getStatisticsAdBean(), 1);
                        ready = false;
                        AdCallback adListener = listener;
                        if (adListener != null) {
                            adListener.onError(new AdLoadError(-500, StringDecoder.decode("")));
                        }
                        return;
                    }

                    String completeLog = tag + StringDecoder.decode("");
                    useLoader = loader;
                }
            }

            //创建展示用的loader并展示
            AdLoader showLoader = useLoader.loadWith(context, getHandler(), callback, sourceKey, listener);
            showLoader.attachTo(this);
            showLoader.show(activity, pendingSlot);
        } else {
            String tempLog = tag + StringDecoder.decode("");
            notifyListener(new AdLoadError(-500, StringDecoder.decode("")));
        }
    }

    @Override
    public void getRequestKey() {
        if (isEmpty()) {
            return;
        }

        String tempLog = tag + StringDecoder.decode("") + firstLoader.getSourceName();
        AdExecutor.execute(() -> {
            retryCurrent();
        }, false);
    }

    /**
     * Sends firstLoader back through onLoaderStart. That method ignores a null or loading loader,
     * so a retry while the first loader is still loading does nothing.
     */
    private void retryCurrent() {
        onLoaderStart(firstLoader);
    }

    /**
     * The loaded field decides the outcome. ready is set before the listener callback is posted,
     * so a showAd call made before the callback runs already sees the new state.
     */
    public final void dispatchLoader(AdLoader loader) {
        if (isEmpty()) {
            return;
        }

        if (loader.loaded) {
            //成功执行
            ready = true;
            String listStr2 = "";
            AdLoader topLoader = getTopLoader();
            if (topLoader != null) {
                listStr2 = StringDecoder.decode("")
                        + topLoader.getLoadTag() + StringDecoder.decode("")
                        + topLoader.getSourceName() + StringDecoder.decode("")
                        + topLoader.getWeight() + StringDecoder.decode("");
            }

            String listStr = tag + StringDecoder.decode("")
                    + loader.getLoadTag() + StringDecoder.decode("")
                    + loader.getSourceName() + StringDecoder.decode("")
                    + loader.getSourceName();

            String chainLog = tag + StringDecoder.decode("") + listStr2;
            // The listener is notified later through AdExecutor.post, not inside this call.
            AdExecutor.post(() -> {
                notifyLoaded();
            });
        } else {
            //加载失败
            ready = false;
            AdExecutor.post(() -> {
                notifyFailed();
            });
        }
    }

    private void notifyLoaded() {
        String chainLog = tag + StringDecoder.decode("");
        // Copying listener to a local keeps the null check and the call on the same reference even
        // if the field changes between them.
        AdCallback adListener = listener;
        if (adListener != null) adListener.onAdLoaded();
    }

    private void notifyFailed() {
        AdCallback adListener = listener;
        if (adListener != null) adListener.onAdFailed(StringDecoder.decode(""));
    }

    @Override
    public void onChainStart() {
    }

    /**
     * A ready loader is handed straight to dispatchLoader, which reads its loaded flag.
     */
    @Override
    public void onLoaderReady(AdLoader loader) {
        String listStr = tag + StringDecoder.decode("")
                + loader.getLoadTag() + StringDecoder.decode("")
                + loader.getSourceName() + StringDecoder.decode("");
        dispatchLoader(loader);
    }

    @Override
    public void onLoaderStart(AdLoader loader) {
        // A null loader or one still loading is skipped. Any other loader is judged at once by its
        // loaded flag.
        if (loader == null || loader.isLoading()) return;
        String chainLog = tag + StringDecoder.decode("")
                + loader.getLoadTag() + StringDecoder.decode("")
                + loader.getSourceName() + StringDecoder.decode("");
        dispatchLoader(loader);
    }
}
