/*
 * Runs one load round for an ad waterfall host. startLoad gathers the best price per source type
 * from the host's loader chain, then sets the loading flag; once that flag is true, later calls
 * return early. A result then passes through a timeout wrapper and a collector to notifyResults.
 * That result comes at once when the position switch is on, or from the remote strategy loader
 * when it is off. runLoad then runs on AdExecutor, and finishLoad either starts the pending loader
 * or schedules the host's next step.
 */
package unnamed;

import com.cyridor.yun.major.adcore.ad.loader.AdLoader;
import com.cyridor.yun.major.adcore.core.XYAdHandler;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

public class AdLoadController3 implements AdLoadCallback {

    /**
     * 宿主
     */
    public final AdWaterfallManager host;
    /**
     * 是否已开始调度加载，防止重复调度
     */
    public final AtomicBoolean loading;
    /**
     * 广告位 ID
     */
    public final String slotId;
    /**
     * 日志标签前缀
     */
    public final String logTag;

    /**
     * The host must be non-null, because its slot ID and log prefix are copied here.
     */
    public AdLoadController3(AdWaterfallManager host) {
        this.host = host;
        this.loading = new AtomicBoolean(false);
        this.slotId = host.slotId;
        this.logTag = host.logPrefix;
    }

    public void startLoad() {
        // 1. 计算价格：遍历当前 Manager 下的所有加载器
        final Map<String, Double> loaderPricesMap = collectPrices();

        // 2. 状态检查：防止重复调度
        if (!loading.compareAndSet(false, true)) {
            // Prices are collected before this check, so a call that returns here still walks the
            // loader chain and then drops the map.
            return;
        }

        // 3. 构造回调链：将判定逻辑与结果接收逻辑串联
        // 最终执行分发
        final ResultCallback6<Boolean> notifyRunner = (allLoaded) -> notifyResults(loaderPricesMap, allLoaded);
        // 结果拦截器
        final OnceCallback<Boolean> collector = new OnceCallback<>(notifyRunner);
        // 超时保护
        final TimeoutCallback<Boolean> timeout = new TimeoutCallback<>(collector, 60, false);

        // 4. 开关判定与异步加载执行
        if (AdPositionCache.isSwitchOn()) {
            // 开关开启：直接向下传递结果
            timeout.onResult(true);
        } else {
            // 开关关闭：设置回调的附加动作，并向远程加载器发起请求
            timeout.setAction(() -> RemoteStrategyLoader.getInstance().register(timeout));
            // The action set on timeout registers the same callback with the remote loader again.
            RemoteStrategyLoader.getInstance().request(timeout);
        }
    }

    // 结果回调：交给执行器继续加载
    private void notifyResults(Map<String, Double> loaderPricesMap, Boolean allLoaded) {
        String s = logTag + LogText.of("");
        // runLoad gets the prices captured in startLoad and runs on the executor, whatever the
        // allLoaded value is.
        AdExecutor.execute(() -> runLoad(loaderPricesMap));
    }

    private void runLoad(Map<String, Double> loaderPricesMap) {
        // 上报当前广告位的缓存状态
        reportStatus(AdManager.getInstance().isCached(host.requestKey));

        host.resolvePrices(loaderPricesMap, host.pendingLoader);

        new XYAdHandler.AdHandlerChecker(host.handler).check();

        // finishLoad is deferred, so it reads pendingLoader only after resolvePrices and the
        // handler check have run.
        AdExecutor.executeLater(this::finishLoad);
    }

    // 标记为运行中并重新触发加载
    private void restartLoad() {
        // restartLoad is the task returned by getRetryTask, and it marks the host as running
        // before loading again.
        host.isRunning = true;
        String s = logTag + LogText.of("");
        startLoad();
    }

    @Override
    public void requestLoad() {
        // handled is true only when the host still has a loaded entry; otherwise the chain is
        // cleared before scheduling.
        host.handled = (host.findNextLoaded() != null);
        if (!host.handled) {
            host.clearChain(true);
        }
        host.scheduleLoadAndShow();
    }

    /**
     * 收集价格主体逻辑：按来源类型取最高价
     */
    public final Map<String, Double> collectPrices() {
        final Map<String, Double> loaderPricesMap = new HashMap<>();
        AdLoader l = host.firstLoader;
        while (l != null) {
            // Loaders that neither succeeded nor finished add nothing to the map.
            if (l.isSuccess || l.isFinished()) {

                String name = l.getSource().getSourceType();
                // 既不是竞价也没有固定价格时记为 -1.0
                double p = (l.isBidding() || !l.isNoPrice()) ? l.getEcpm() : -1.0;

                if (!loaderPricesMap.containsKey(name)) {
                    loaderPricesMap.put(name, p);
                } else {
                    // If source type A appears with 1.0 and then 3.0, A ends at 3.0; a null stored
                    // value counts as -1.0.
                    double currentMax = loaderPricesMap.get(name) != null ?
                            loaderPricesMap.get(name) : -1.0;
                    if (p > currentMax) {
                        loaderPricesMap.put(name, p);
                    }
                }
            }
            l = l.getNext();
        }

        return loaderPricesMap;
    }

    public final void reportStatus(boolean b) {
        // Nothing is reported when the host has no handler.
        if (host.getHandler() != null) {
            host.getHandler().reportResult(host.sourceKey, b);
        }
    }

    @Override
    public void finishLoad() {
        if (host.pendingLoader != null) {

            host.pendingLoader.tryStart();

        } else {

            String s = logTag + LogText.of("");
            host.handled = false;
            // With no pending loader, a cached host loads and shows again, and any other host
            // shows the next entry.
            if (host.fromCache) {
                host.scheduleLoadAndShow();
            } else {
                host.scheduleShowNext();
            }
        }
    }

    @Override
    public boolean isValid() {

        // With nothing pending, the host is marked as being in its final round and as having
        // started the waterfall.
        if (host.pendingLoader == null) {

            host.isFinalRound = true;
            host.isWaterfallStarted = true;
        } else {
            String s = logTag + LogText.of("");
        }

        // An empty host starts a new load and reports itself as invalid.
        if (host.isEmpty()) {

            String s = logTag + LogText.of("");
            startLoad();
            return false;
        }
        return true;
    }

    @Override
    public void beginLoad() {

        // isReleased makes beginLoad start a load at most once per host.
        if (!host.isReleased) {

            host.isReleased = true;
            String s = logTag + LogText.of("");
            startLoad();
        }
    }

    @Override
    public Runnable getRetryTask() {
        return this::restartLoad;
    }
}
