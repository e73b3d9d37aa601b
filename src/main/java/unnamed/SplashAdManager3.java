package unnamed;

import android.app.Activity;

import com.cyridor.yun.major.adcore.ad.loader.AdLoader;

/**
 * 广告的策略管理器
 */
public class SplashAdManager3 extends AdLoaderChain {

    public SplashAdManager3(AdLoadParams params) {
        super(params);
        String k3 = StringDecoder.decode("");
        if (handler.isActive()) {
            k3 = StringDecoder.decode("");
        }
        tag = StringDecoder.decode("") + chainName + StringDecoder.decode("") + params.getPositionId()
                + StringDecoder.decode("") + chainLabel + StringDecoder.decode("") + k3
                + StringDecoder.decode("");
    }

    public static SplashAdManager3 create(AdLoadParams params, AdLoader loader) {
        SplashAdManager3 chain = new SplashAdManager3(params);
        chain.attachLoader(loader);
        return chain;
    }

    public final void attachLoader(AdLoader loader) {
        currentLoader = loader;
        lastLoader = loader;
        if (loader.getLoaderChain() == null || (!(loader.getLoaderChain() instanceof SplashAdManager3))) {
            logBuilder.append(StringDecoder.decode(""));
            dropLoader(loader);
            currentLoader = loader;
            lastLoader = loader;
            loader.setLoaderChain(this);
        }
    }

    @Override
    public AdLoader getLoader(boolean useBackupAdapter) {
        if (loading2) {
            if (currentLoader != null) {
                return currentLoader.getTargetLoader();
            }
            if (!useBackupAdapter) {
                return null;
            }
            //寻找可用的loader
            AdLoader loader = pickLoader(false);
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
        if (!invalidAdLoader.isLoading() && !invalidAdLoader.isExpired() && !invalidAdLoader.isCacheLoader() || !invalidAdLoader.isLoadSucceeded()) {
            return true;
        }

        AdLoader newTopAdLoader = pickLoader(invalidAdLoader.isCacheLoader());
        if (newTopAdLoader != null) {
            String chainLog = tag + StringDecoder.decode("") + newTopAdLoader.getSourceName();
            logBuilder.append(StringDecoder.decode(""));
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
        if (loading2) {
            AdLoader loader = getTopLoader();
            if (loader == null) {
                if (getHandler() != null && getHandler().isActive()) {
                    AdCallback adListener = listener;
                    if (adListener != null) {
                        adListener.onAdError(new AdLoadError(506, StringDecoder.decode("")));
                        return;
                    }
                }

                String tempLog = tag + StringDecoder.decode("");
                notifyListener(new AdLoadError(509, StringDecoder.decode("")));
                return;
            }

            loader.setLoaderChain(this);

            String topLog = tag + StringDecoder.decode("");
            //是否已经加载成功
            boolean hasLoadOk = loader.isLoadSucceeded();
            //或者检查是否预下载了相应的缓存
            boolean downloadCacheAvailable = AdCacheEntry.hasDownloadCache(loader);
            //检查是否使用了加载缓存
            if (!hasLoadOk && !downloadCacheAvailable) {
                boolean applyCache = AdPreloadManager2.shouldApplyCache(loader.getSource().getSourceType(), loader.getAdStyle(), loader.getRequestMode() == 0);
                if (applyCache && tryUseCache(loader)) {
                    hasLoadOk = true;
                }
            }
            if (hasLoadOk || downloadCacheAvailable) {
                AdLoadError returnToMainResponse = buildResult(loader, hasLoadOk, downloadCacheAvailable);

                String loadOkLog = tag + returnToMainResponse.getMessage() + StringDecoder.decode("") + loader.getSourceName();
                dropLoader(loader);
                //寻找下一个可用的
                AdLoader nextLoader = findLoader(loader.isCacheLoader(), true);
                if (nextLoader == loader) nextLoader = null;
                if (nextLoader != null) {
                    //切换到下一个loader
                    String loadOkLog2 = tag + StringDecoder.decode("") + nextLoader.getSourceName();
                    logBuilder.append(StringDecoder.decode(""));
                    removeLoader(loader, false);
                    pushFront(nextLoader);
                    //重新执行展示逻辑
                    showAd(activity, pendingSlot);
                } else {
                    //没有下一个loader，上报并通知结果
                    String loadOkLog2 = tag + StringDecoder.decode("");
                    String loadOkLog3 = returnToMainResponse.getCode() + StringDecoder.decode("") + returnToMainResponse.getMessage();
                    loader.reportError(getHandler(), loadOkLog3);
                    notifyListener(returnToMainResponse);
                }
                return;
            }

            String topLog2 = tag + StringDecoder.decode("") + loader.getSourceName();
            AdLoader useLoader;
            boolean useCacheUpload = AdLoadCache.shouldUploadCache(loader);
            if (sequential) {
                //使用顺序策略
                AdLoader[] nextLoader = findAllLoaders(loader, useCacheUpload);
                useLoader = nextLoader[0];
                AdLoader nextOneLoader = nextLoader[1];
                if (useLoader != null) {
                    if (loader.isLoading()) {
                        loader.cancelLoading();
                    }
                    logBuilder.append(StringDecoder.decode(""));
                    dropLoader(loader);
                    pushFront(useLoader);

                    if (!loader.isLoading()) {
                        //将剩下的非正在加载的实例，返回到待命队列中
                        recordRequest(standbyQueue, loader);
                        getHandler().submitStandbyQueue(standbyQueue);
                    }

                    //该次请求是从缓存返回的，进行上报
                    boolean cacheReturn = AdLoadCache.isFromCache(loader);
                    if (cacheReturn) {
                        //上报缓存返回
                        ReportUploader.report(loader.getStatisticsAdBean(), 1);
                    }

                    String completeLog = tag + StringDecoder.decode("") + useLoader.getLoaderInfo() + StringDecoder.decode("")
                            + loader.getLoaderInfo() + StringDecoder.decode("");
                } else {
                    boolean cacheReturn = AdLoadCache.isFromCache(loader);
                    if (cacheReturn) {
                        //已经没有可以再试的loader
                        String noCacheLog = StringDecoder.decode("");
                        String noCacheLog2 = tag + StringDecoder.decode("");
                        if (loader.isLoading()) {
                            String waitingLog = tag + StringDecoder.decode("");
                            loader.cancelLoading();
                        }
                        //该次请求是从缓存返回的，进行上报
                        ReportUploader.report(loader.getStatisticsAdBean(), 1);
                        loading2 = false;
                        AdCallback adListener = listener;
                        if (adListener != null) {
                            adListener.onAdError(new AdLoadError(-500, StringDecoder.decode("")));
                        }
                        return;
                    }

                    String completeLog = tag + StringDecoder.decode("");
                    useLoader = loader;
                }

                AdPreloadUtil.loadAdWithBackup(useLoader, loader, nextOneLoader);
            } else {
                //查询下一个loader
                AdLoader nextLoader = findNextLoader(loader, useCacheUpload);
                if (nextLoader != null) {
                    //将新的loader推送到开头，继续执行逻辑
                    logBuilder.append(StringDecoder.decode(""));
                    dropLoader(loader);
                    pushFront(nextLoader);

                    if (!loader.isLoading()) {
                        //将剩下的非正在加载的实例，返回到待命队列中
                        recordRequest(standbyQueue, loader);
                        getHandler().submitStandbyQueue(standbyQueue);
                    }

                    String completeLog = tag + StringDecoder.decode("") + nextLoader.getLoaderInfo() + StringDecoder.decode("")
                            + loader.getLoaderInfo() + StringDecoder.decode("");
                    useLoader = nextLoader;
                } else {
                    //当前没有了其他的loader可用
                    boolean cacheReturn = AdLoadCache.isFromCache(loader);
                    if (cacheReturn) {
                        //已经没有可以再试的loader
                        String noCacheLog = StringDecoder.decode("");
                        String noCacheLog2 = tag + StringDecoder.decode("");
                        if (loader.isLoading()) {
                            String waitingLog = tag + StringDecoder.decode("");
                            loader.cancelLoading();
                        }

                        //该次请求是从缓存返回的，进行上报
                        ReportUploader.report(loader.getStatisticsAdBean(), 1);
                        loading2 = false;
                        AdCallback adListener = listener;
                        if (adListener != null) {
                            adListener.onAdError(new AdLoadError(-500, StringDecoder.decode("")));
                        }
                        return;
                    }

                    String completeLog = tag + StringDecoder.decode("");
                    useLoader = loader;
                }
            }

            //创建展示用的loader并展示
            AdLoader showLoader = useLoader.createShowLoader(context, getHandler(), callback, sourceKey, listener);
            showLoader.setLoaderChain(this);
            showLoader.showAd(activity, pendingSlot);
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

        String tempLog = tag + StringDecoder.decode("") + currentLoader.getSourceName();
        AsyncExecutor.execute(() -> {
            retryCurrent();
        }, false);
    }

    private void retryCurrent() {
        onLoaderStart(currentLoader);
    }

    public final void dispatchLoader(AdLoader loader) {
        if (isEmpty()) {
            return;
        }

        if (loader.loadSuccess) {
            //成功执行
            loading2 = true;
            String listStr2 = "";
            AdLoader topLoader = getTopLoader();
            if (topLoader != null) {
                listStr2 = StringDecoder.decode("")
                        + topLoader.getRequestTag() + StringDecoder.decode("")
                        + topLoader.getSourceName() + StringDecoder.decode("")
                        + topLoader.getWeightInfo() + StringDecoder.decode("");
            }

            String listStr = tag + StringDecoder.decode("")
                    + loader.getLoaderTag() + StringDecoder.decode("")
                    + loader.getSourceName() + StringDecoder.decode("")
                    + loader.getSourceName();

            String chainLog = tag + StringDecoder.decode("") + listStr2;
            AsyncExecutor.post(() -> {
                notifyLoaded();
            });
        } else {
            //加载失败
            loading2 = false;
            AsyncExecutor.post(() -> {
                notifyFailed();
            });
        }
    }

    private void notifyLoaded() {
        String chainLog = tag + StringDecoder.decode("");
        AdEventListener2 adListener = listener;
        if (adListener != null) adListener.onAdLoaded();
    }

    private void notifyFailed() {
        AdEventListener2 adListener = listener;
        if (adListener != null) adListener.onAdFailed(StringDecoder.decode(""));
    }

    @Override
    public void onChainStart() {
    }

    @Override
    public void onLoaderReady(AdLoader loader) {
        String listStr = tag + StringDecoder.decode("")
                + loader.getLoaderTag() + StringDecoder.decode("")
                + loader.getSourceName() + StringDecoder.decode("");
        dispatchLoader(loader);
    }

    @Override
    public void onLoaderStart(AdLoader loader) {
        if (loader == null) return;
        String chainLog = tag + StringDecoder.decode("")
                + loader.getLoaderTag() + StringDecoder.decode("")
                + loader.getSourceName() + StringDecoder.decode("");
        dispatchLoader(loader);
    }
}
