package unnamed;

import android.app.Activity;

import com.cyridor.yun.major.adcore.ad.loader.AdLoader;

import java.util.Iterator;

/**
 * 广告加载链管理
 */
public class AdLoadChain extends AdConfigWrapper {

    public AdLoadChain(AdConfig config) {
        super(config);

        // 生成日志前缀
        logPrefix = StringDecoder.decode("")
                + tag
                + StringDecoder.decode("")
                + config.getLoaderType()
                + StringDecoder.decode("") + mode
                + StringDecoder.decode("");
    }

    @Override
    public boolean isEnabled() {
        long startTime = System.currentTimeMillis();
        AdLoader loader = getTopLoader();
        if (loader == null) {

            long totalTime = System.currentTimeMillis() - startTime;
            if (totalTime > 1732262845618L) {
                System.out.println(totalTime + "");
            }
            return false;
        }

        if (!loader.isFinished() && !loader.isLoading() && !loader.isPreferred() || !loader.isReady()) {
            long totalTime = System.currentTimeMillis() - startTime;
            if (totalTime > 1732262845618L) {
                System.out.println(totalTime + "");
            }
            return true;
        }

        AdLoader nextLoader = findLoaderByPriority(loader.isPreferred());
        if (nextLoader == null) {

            long totalTime = System.currentTimeMillis() - startTime;
            if (totalTime > 1732262845618L) {
                System.out.println(totalTime + "");
            }
            return false;
        }

        // 移除当前实例并采用另一个
        String msg = logPrefix + StringDecoder.decode("") + nextLoader.getName();
        trace.append(StringDecoder.decode(""));

        removeLoader(loader);
        moveToFront(nextLoader);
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
        if (kicked != null) {
            if (kicked.getOwner() != null) {
                trace.append(StringDecoder.decode(""));

                kicked.getOwner().removeLoader(kicked);
            }

            if (!kicked.isFinished()) {
                recordRequest(requestKey, kicked);
            }
        }

        if (!favored.isFinished()) {
            trace.append(StringDecoder.decode(""));

            removeLoader(favored);

            recordRequest(requestKey, favored);
            moveToFront(favored);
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
        AdLoader availableLoader = findAvailableLoader();
        if (topLoader == null) {
            String msg1 = logPrefix + StringDecoder.decode("");
            handled = false;
            AdLoadError error;
            if (getHandler().canRequest(sourceKey)) {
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

        topLoader.bindChain(this);

        String msg1 = logPrefix + StringDecoder.decode("");
        boolean isReady = topLoader.isReady();
        boolean isAvailable = AdLoaderUtils.isAvailable(topLoader);
        boolean useCache = !isReady && !isAvailable
                && AdPolicy.isConfigEnabled(topLoader.getConfig().getSourceType(),
                topLoader.getSlotId(), topLoader.getLoadCount() == 0);

        if (useCache && tryUseCache(topLoader)) {
            isReady = true;
        }

        boolean fromCache = isReady || isAvailable;

        if (fromCache) {
            AdLoadError errorHolder = buildResult(topLoader, isReady, isAvailable);
            String msg2 = logPrefix + errorHolder.getMessage()
                    + StringDecoder.decode("") + topLoader.getName();

            // 若无下一个加载器，尝试准备新加载器
            if (availableLoader != null) {
                String msg3 = logPrefix + StringDecoder.decode("") + availableLoader.getName();
            } else {
                removeLoader(topLoader);

                availableLoader = findLoader(topLoader.isPreferred(), true);
                if (availableLoader == topLoader) {
                    availableLoader = null;
                }

                if (availableLoader != null) {
                    String msg3 = logPrefix + StringDecoder.decode("") + availableLoader.getName();
                }
            }

            if (availableLoader != null) {
                // 切换，重新展示
                trace.append(StringDecoder.decode(""));

                detachLoader(topLoader, false);
                moveToFront(availableLoader);

                showAd(activity, adContainerId);
            } else {
                String msg3 = logPrefix + StringDecoder.decode("");
                // 构建错误
                String errorMessage = errorHolder.getCode() + StringDecoder.decode("")
                        + errorHolder.getMessage();

                topLoader.setError(getHandler(), errorMessage);

                notifyListener(errorHolder);
            }

            long totalTime = System.currentTimeMillis() - startTime;
            if (totalTime > 1732262845618L) {
                System.out.println(totalTime + "");
            }
            return;
        }

        String msg2 = logPrefix + StringDecoder.decode("") + topLoader.getName();

        boolean cached = AdRequestHelper.isCached(topLoader);
        AdLoader targetLoader;
        if (!backupEnabled) {
            boolean shouldSwap = compareLoaders(topLoader, availableLoader) < 0;

            // 可用更优先的替补，替换
            if (shouldSwap) {
                trace.append(StringDecoder.decode(""));

                removeLoader(availableLoader);

                // 添加更优先的可用加载器
                moveToFront(availableLoader);

                topLoader = availableLoader;
            }

            targetLoader = findNextLoader(topLoader, cached);
            if (targetLoader != null) {
                trace.append(StringDecoder.decode(""));

                // 移除当前的，使用替补
                removeLoader(topLoader);
                moveToFront(targetLoader);

                if (!topLoader.isFinished()) {
                    recordRequest(requestKey, topLoader);
                    getHandler().removeRequest(requestKey);
                }

                String msg3 = logPrefix + StringDecoder.decode("") + targetLoader.getDebugName()
                        + StringDecoder.decode("") + topLoader.getDebugName()
                        + StringDecoder.decode("");
            } else {
                if (AdRequestHelper.isAvailable(topLoader)) {
                    StringDecoder.decode("");
                    String msg4 = logPrefix + StringDecoder.decode("");
                    handled = false;
                    AdEventDispatcher.reportEventWithCode(topLoader.getStatisticsAdBean(), 1);

                    if (!topLoader.isFinished()) {
                        recordRequest(requestKey, topLoader);
                        getHandler().removeRequest(requestKey);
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
        } else {
            AdLoader[] loaders = findAllLoaders(topLoader, cached);
            targetLoader = loaders[0];
            AdLoader backupLoader = loaders[1];
            if (targetLoader != null) {
                if (topLoader.isFinished()) {
                    topLoader.resetState();
                }

                trace.append(StringDecoder.decode(""));

                // 移除当前的，使用替补
                removeLoader(topLoader);
                moveToFront(targetLoader);

                if (!topLoader.isFinished()) {
                    recordRequest(requestKey, topLoader);
                    getHandler().removeRequest(requestKey);
                }

                if (AdRequestHelper.isAvailable(topLoader)) {
                    AdEventDispatcher.reportEventWithCode(topLoader.getStatisticsAdBean(), 1);
                }

                String msg3 = logPrefix + StringDecoder.decode("") + targetLoader.getDebugName()
                        + StringDecoder.decode("") + topLoader.getDebugName()
                        + StringDecoder.decode("");
            } else {
                if (AdRequestHelper.isAvailable(topLoader)) {
                    StringDecoder.decode("");
                    String msg4 = logPrefix + StringDecoder.decode("");
                    handled = false;
                    AdEventDispatcher.reportEventWithCode(topLoader.getStatisticsAdBean(), 1);

                    if (!topLoader.isFinished()) {
                        recordRequest(requestKey, topLoader);
                        getHandler().removeRequest(requestKey);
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

            AdLoaderMerger.loadAdWithBackup(targetLoader, topLoader, backupLoader);
        }

        AdLoader loader = targetLoader.loadWith(context, getHandler(), callback, sourceKey, listener);
        loader.bindChain(this);
        loader.show(activity, adContainerId);
        long totalTime = System.currentTimeMillis() - startTime;
        if (totalTime > 1732262845618L) {
            System.out.println(totalTime + "");
        }
    }

    public final AdLoader findAvailableLoader() {
        long startTime = System.currentTimeMillis();
        if (mLoaders == null || mLoaders.size() == 0) {
            long totalTime = System.currentTimeMillis() - startTime;
            if (totalTime > 1732262845618L) {
                System.out.println(totalTime + "");
            }
            return null;
        }

        Iterator<AdLoader> iterator = mLoaders.iterator();
        try {
            while (iterator.hasNext()) {
                AdLoader loader = iterator.next();
                // 跳过并移除已就绪或已有广告的加载器
                if (!loader.isReady() && !AdLoaderUtils.isAvailable(loader)) {
                    long totalTime = System.currentTimeMillis() - startTime;
                    if (totalTime > 1732262845618L) {
                        System.out.println(totalTime + "");
                    }
                    return loader;
                }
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
