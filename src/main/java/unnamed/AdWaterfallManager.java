/*
 * Runs the post-bidding ad waterfall: it starts every loader in the chain, reacts to each loader's
 * callbacks, and places at the front of the chain the ad chosen by comparing loaded prices, a
 * floor price, a minimum price and the bid winner held in nextLoader. The fromCache flag selects
 * one of two parallel paths: processLoader feeds processAdQueue through scheduleLoadAndShow, and
 * processLoadedAd feeds showNextLoader through scheduleShowNext, with both schedulers running on
 * AdExecutor. Bidding events arrive through update as AdEvent objects, and setBidResult records
 * the winner and triggers scheduling. Once isShowing is set, later scheduling only closes the
 * request, until resetAndShow clears it. loaderFlags and timeoutHandler track deferred loaders
 * whose wait has expired on the main thread.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.SystemClock;

import androidx.annotation.NonNull;

import com.cyridor.yun.major.adcore.ad.loader.AdLoader;
import com.cyridor.yun.major.adcore.core.XYAdHandler;

import java.util.HashMap;
import java.util.Map;
import java.util.Observable;
import java.util.Observer;

/**
 * 广告瀑布流管理器。
 *
 * 负责竞价后广告链的调度、展示和价格比较，
 * 并实现 {@link Observer} 接口以接收竞价相关事件。
 */
public abstract class AdWaterfallManager extends AdLoaderChain implements Observer {
    // 竞价结果
    public AdLoadManager2 bidResult;
    // 是否已收到竞价结果
    public boolean isWaterfallStarted;
    /**
     * Set only by showLoadedLater and showPendingAdLater, after a delayed wait has expired;
     * processLoadedAd then treats a late callback from currentLoader as stale and only collects it
     * into loaders when it is a successful deferred bidding loader.
     */
    public boolean isLoaded;
    // 竞价胜出的广告加载器
    public AdLoader nextLoader;
    // 竞价结果中没有胜出的广告加载器
    public boolean isFinalRound;
    // 延迟启动后等待回调的广告加载器
    public AdLoader currentLoader;
    /**
     * Holds a top loader that showNextLoader removed and restarted while the bid winner took the
     * head; processLoadedAd consumes every callback from it, and clears the field when that
     * callback reports success.
     */
    public AdLoader pendingShowLoader;
    // 缓存广告链
    public AdLoaderChain pendingLoader;
    /**
     * isShowing is the once-only guard: the schedulers, setMinPrice and processLoader check it and
     * stop or just finish the request after the chain has been handed out. While isRunning is
     * true, loader callbacks only record statistics and call checkTimerState.
     */
    public boolean isRunning, isShowing;
    /**
     * Supplied through setTimer and used without a null check in checkTimerState, processLoader,
     * processLoadedAd and getRequestKey, so it must be set before loading starts.
     */
    public AdLoadCallback timer;
    /**
     * Set by resetAndShow; while true, showNextLoader ignores ready ads and goes straight to the
     * fallback, and onChainStart with needsRefresh pending is allowed to continue to notifyReady.
     */
    public boolean isPaused;
    // 记录延迟启动的广告加载器是否已超时
    public final Map<AdLoader, Boolean> loaderFlags = new HashMap<>();
    // 最小价格阈值，小于 0 表示未设置
    public double minPrice = -1.0;
    /**
     * Set when the head chosen for display is a deferred bidding loader that still has to be
     * refreshed; rebuildQueue clears it, and showNextLoader then starts that loader instead of
     * reporting at once.
     */
    public boolean needsRefresh;
    public boolean refreshPending = false;
    // 广告链顺位是否已刷新
    public boolean isFinished = false;
    /**
     * Carries the retry task from getRequestKey and the delayed show callbacks; every path that
     * finishes loading calls removeCallbacksAndMessages(null) on it, which cancels all of them
     * together.
     */
    public final Handler mainHandler = new Handler(Looper.getMainLooper());

    public AdWaterfallManager(AdLoadParams params) {
        // Handlers are field initializers, so both exist before any loader callback can reach this
        // object.
        super(params);
    }


    // 延迟启动的广告加载器超时后在此标记
    public final Handler timeoutHandler = new Handler(Looper.getMainLooper()) {
        // Receives only messages built by scheduleTimeout, whose obj is the loader that was
        // started late.
        @Override
        public void handleMessage(@NonNull Message msg) {
            // Marking the flag TRUE makes isAllLoaded count the loader as finished and makes
            // processLoader drop a success that arrives later; processLoader cancels the pending
            // message with removeMessages(1, loader) when the callback comes first.
            if (msg.what == 1) {
                AdLoader loader = (AdLoader) msg.obj;
                getLoaderMap(AdWaterfallManager.this).put(loader, Boolean.TRUE);
                String key = cacheKey;
                String detail = logPrefix + WordResources.decode("")
                        + loader.getSource().getSourceType()
                        + WordResources.decode("")
                        + loader.getAdSource()
                        + WordResources.decode("");
                boolean isPending = pending;
            }
        }
    };

    /**
     * Returns the live map field itself, so a put through it changes the flags this manager reads.
     */
    public static Map getLoaderMap(AdWaterfallManager adWaterfallManager) {
        return adWaterfallManager.loaderFlags;
    }

    // 通知广告加载完成
    private void notifyAdLoaded() {
        // Posted by showNextLoader after the head is fixed; the head may be null, so the
        // loader-detail logging is skipped in that case while the listener is still told the load
        // completed.
        AdLoader topLoader = getTopLoader();
        if (handler != null) {
            if (topLoader != null) {
                handler.log(WordResources.decode("") + topLoader.getSource().getSourceType());
                handler.log(WordResources.decode("") + topLoader.getLoadState());
                handler.log(WordResources.decode("") + topLoader.getExtraInfo());
                handler.log(WordResources.decode("") + handler.getStatus());
                handler.log(WordResources.decode("") + topLoader.getAdSource());
            }
        }
        // An empty source name stands in when the chain has no head.
        String topAdSource = topLoader != null ? topLoader.getSourceName() : "";
        String message = logPrefix + WordResources.decode("") + topAdSource + WordResources.decode("");
        if (listener != null) {
            listener.onAdLoaded();
        }
    }

    // 延迟启动的广告加载器超时后，移除该加载器并重新调度
    private void showLoadedLater(AdLoader adLoader) {
        // Runs lastUpdateTime milliseconds after showNextLoader restarted a removed top loader;
        // isLoaded marks any later callback as stale, then resetAndShow drops the loader and
        // schedules the chain again in pause mode.
        isLoaded = true;
        String message = logPrefix + WordResources.decode("");
        resetAndShow(adLoader);
    }

    // 通知广告链加载失败
    private void notifyNoAd() {
        // Posted by resetAndLoad when no loader is left at the head, so the listener gets the
        // failure callback.
        if (handler != null)
            handler.log(WordResources.decode(""));
        String message = logPrefix + WordResources.decode("");
        if (listener != null)
            listener.onAdFailed(WordResources.decode(""));
    }

    // 缓存模式下的调度：比较竞价胜出者与已加载广告的价格，决定放到链头的广告
    private void processAdQueue() {
        // After the chain has been handed out, another trigger only closes the request on the
        // handler.
        if (isShowing) {
            String message = logPrefix + WordResources.decode("");
            if (getHandler() != null)
                getHandler().finishRequest(requestKey);
            return;
        }
        // Scheduling proceeds only while bidding is running or checkNoCycle reports true;
        // otherwise a later callback or event must trigger it again.
        if (!isRunning && !checkNoCycle()) {
            String message = logPrefix + WordResources.decode("");
            return;
        }
        String message = logPrefix + WordResources.decode("");
        // top is the highest-priced ready ad, which can include a deferred bidding loader that is
        // ready but not loaded; next is restricted to ads that have loaded successfully.
        AdLoader top = findBestLoaded(), next = findNextLoaded();
        if (next == null) {
            String detail = logPrefix + WordResources.decode("");
        } else {
            String detail = logPrefix + WordResources.decode("")
                    + next.getAdSource() + WordResources.decode("") + next.getPrice();
        }
        boolean showNext;
        boolean showBidWinner;
        // Before a bid result arrives, a loaded ad is shown only if a minimum price was set and
        // met; otherwise the method waits for the bid result.
        if (!isWaterfallStarted) {
            // 竞价未开始：仅当已加载广告的价格达到最小价格时展示
            String detail = logPrefix + WordResources.decode("");
            double price;
            // With minPrice 1.0 and next at 1.2 the ad is shown; with minPrice 1.5 it waits; with
            // minPrice still -1.0 nothing is shown before bidding ends.
            if (minPrice >= 0.0 && next != null && (price = next.getPrice()) >= minPrice) {
                String extra = logPrefix + WordResources.decode("") + price
                        + WordResources.decode("") + minPrice + WordResources.decode("");
                showNext = true;
            } else {
                showNext = false;
            }
            if (!showNext) {
                String extra = logPrefix + WordResources.decode("");
                return;
            }
            showBidWinner = false;
        } else {
            boolean hasTop = top != null;
            // The bid winner takes the head only when its bid price strictly exceeds the best
            // ready price, e.g. bid 3.0 against 2.5; at 2.5 against 2.5 the loaded side keeps the
            // chance below.
            showBidWinner = hasTop && !isFinalRound && nextLoader.getBidPrice() > top.getPrice();
            if (showBidWinner) {
                String detail = logPrefix + WordResources.decode("") + nextLoader.getBidPrice()
                        + WordResources.decode("") + top.getPrice()
                        + WordResources.decode("");
            } else if (!hasTop) {
                String detail = logPrefix + WordResources.decode("");
            }
            showNext = false;
        }
        if (showBidWinner) {
            String detail = logPrefix + WordResources.decode("")
                    + nextLoader.getBidPrice() + WordResources.decode("")
                    + top.getPrice() + WordResources.decode("");
            handled = true;
            // The winner is detached from the chain that owns it before pushFront links it into
            // this chain.
            AdLoaderChain pendingLoader = nextLoader.getOwnerChain();
            if (pendingLoader != null) {
                trace.append(WordResources.decode(""));
                pendingLoader.removeLoader(nextLoader, false);
            }
            pushFront(nextLoader);
        } else if (showNext) {
            if (next.isBidding() && next.isDeferred())
                needsRefresh = true;
            pushFront(next);
        } else {
            // With no clear bid win, a decision is made only once every loader has finished or
            // bidding is still running; otherwise it waits.
            if (isAllLoaded() || isRunning) {
                if (next != null) {
                    String detail = logPrefix + WordResources.decode("");
                    // In the final round there is no winner to compare with, so the best loaded ad
                    // goes to the head.
                    if (isWaterfallStarted && isFinalRound) {
                        String extra = logPrefix + WordResources.decode("");
                        if (next.isBidding() && next.isDeferred())
                            needsRefresh = true;
                        pushFront(next);
                    } else {
                        String extra = logPrefix + WordResources.decode("")
                                + next.getPrice() + WordResources.decode("")
                                + nextLoader.getPrice();
                        // Ties go to the loaded ad: next at 2.0 against a winner priced 2.0 is
                        // pushed to the head.
                        if (next.getPrice() >= nextLoader.getPrice()) {
                            String more = logPrefix + WordResources.decode("");
                            if (next.isBidding() && next.isDeferred())
                                needsRefresh = true;
                            pushFront(next);
                        } else {
                            String more = logPrefix + WordResources.decode("");
                            handled = true;
                            if (nextLoader != null) {
                                AdLoaderChain pendingLoader = nextLoader.getOwnerChain();
                                if (pendingLoader != null) {
                                    trace.append(WordResources.decode(""));
                                    pendingLoader.removeLoader(nextLoader, false);
                                }
                            }
                            pushFront(nextLoader);
                        }
                    }
                } else {
                    // Nothing has loaded: tryFallback returns true when it has already finished
                    // the chain through resetAndLoad in the final round; otherwise it has pushed
                    // the winner and the method continues to notifyAdChain.
                    if (tryFallback()) return;
                }
            } else {
                String detail = logPrefix + WordResources.decode("");
                return;
            }
        }
        if (needsRefresh) {
            // handled controls getHeadLoader, so it is true here only when a successfully loaded
            // ad exists.
            handled = findNextLoaded() != null;
            AdLoader headLoader = getHeadLoader();
            if (headLoader instanceof BaseSourceAdLoader) {
                if (headLoader.isBidding() && headLoader.isDeferred()) {
                    // A deferred bidding head is remembered as currentLoader so its later callback
                    // is recognized in processLoadedAd.
                    currentLoader = headLoader;
                }
            }
        }
        notifyAdChain();
    }

    // 延迟启动的广告加载器超时后，移除该加载器并重新调度
    private void showPendingAdLater() {
        // Posted with a delay of lastUpdateTime after showNextLoader started a deferred head; if
        // the loader has not answered by then, it is dropped and the chain is scheduled again.
        isLoaded = true;
        String message = logPrefix + WordResources.decode("");
        resetAndShow(currentLoader);
    }

    // 通知广告加载完成（非缓存模式）
    private void reportLoadedAd() {
        // Posted by notifyAdChain; unlike notifyAdLoaded it passes the head to notifyIfShowable
        // before calling the listener.
        AdLoader topLoader = getTopLoader();
        if (handler != null) {
            if (topLoader != null) {
                handler.log(WordResources.decode("") + topLoader.getSource().getSourceType());
                handler.log(WordResources.decode("") + topLoader.getLoadState());
                handler.log(WordResources.decode("") + topLoader.getExtraInfo());
                handler.log(WordResources.decode("") + handler.getStatus());
                handler.log(WordResources.decode("") + topLoader.getAdSource());
            }
        }
        String topAdSource = topLoader != null ? topLoader.getSourceName() : "";
        String message = logPrefix + WordResources.decode("") + topAdSource + WordResources.decode("");
        notifyIfShowable(topLoader);
        if (listener != null) {
            listener.onAdLoaded();
        }
    }

    // 根据事件中的价格设置最小价格
    private void dispatchDelayedAction(AdEvent adEvent) {
        // Runs on AdExecutor from the price event in update, so setMinPrice does not run inside
        // the observer callback.
        setMinPrice(adEvent.price);
    }

    // 通知广告加载完成（延迟启动的广告加载器回调后）
    private void reportCachedAds() {
        // Posted by processLoadedAd when the awaited deferred loader succeeds after the chain had
        // been held for it.
        if (handler != null) {
            AdLoader topLoader = getTopLoader();
            if (topLoader != null) {
                handler.log(WordResources.decode("") + topLoader.getSource().getSourceType());
                handler.log(WordResources.decode("") + topLoader.getLoadState());
                handler.log(WordResources.decode("") + topLoader.getExtraInfo());
                handler.log(WordResources.decode("") + handler.getStatus());
                handler.log(WordResources.decode("") + topLoader.getAdSource());
            }
        }
        if (listener != null) {
            AdLoader topLoader = getTopLoader();
            String topAdSource = topLoader != null ? topLoader.getSourceName() : "";
            String message = logPrefix + WordResources.decode("") + topAdSource + WordResources.decode("");
            listener.onAdLoaded();
        }
    }

    // 非缓存模式下的调度：选出要展示的广告并放到链头
    private void showNextLoader() {
        // Already shown: if the bid winner is not the current head, its owner chain records the
        // request against the winner and its owner handler closes that request.
        if (isShowing) {
            if (nextLoader != null) {
                AdLoader top = getTopLoader();
                if (top == null || top != nextLoader) {
                    if (nextLoader.getOwnerChain() != null) {
                        nextLoader.getOwnerChain().recordRequest(requestKey, nextLoader);
                        if (nextLoader.getOwnerHandler() != null)
                            nextLoader.getOwnerHandler().finishRequest(requestKey);
                    }
                }
            }
            return;
        }
        // isLoaded also lets the method proceed, because showLoadedLater and showPendingAdLater
        // reschedule after a timeout even when neither bidding nor checkNoCycle would allow it.
        if (!isRunning && !isLoaded && !checkNoCycle()) {
            String message = logPrefix + WordResources.decode("");
            return;
        }
        String message = logPrefix + WordResources.decode("");
        // After resetAndShow has paused the chain, ready ads are ignored and top stays null so the
        // fallback path decides.
        AdLoader top = isPaused ? null : findBestLoaded();
        if (top == null) {
            String detail = logPrefix + WordResources.decode("");
        } else {
            String detail = logPrefix + WordResources.decode("") + top.getAdSource()
                    + WordResources.decode("") + top.getPrice();
        }
        AdLoader next;
        boolean showTop;
        // Before the bid result, top competes with the cached chain from pendingLoader: its parent
        // holder gives a head and a tail loader, compared by bid price.
        if (!isWaterfallStarted) {
            // 竞价未开始：与缓存广告链中的广告比较价格，价格不低于它们时才展示
            String detail = logPrefix + WordResources.decode("");
            // Example: top 2.0, holder head 3.0 not yet successful, tail 1.5 gives showTop with
            // the tail as next; with tail 2.5 it waits; with the head at 1.8 top is shown and the
            // head becomes next.
            if (top != null && pendingLoader != null) {
                AdChainHolder holder = pendingLoader.peekParent();
                AdLoader hostLoader = holder.head;
                next = holder.tail;
                double topPrice = top.getBidPrice();
                if (hostLoader != null) {
                    double preLoadPrice = hostLoader.getBidPrice();
                    String extra = logPrefix + WordResources.decode("") + hostLoader.getAdSource()
                            + WordResources.decode("") + preLoadPrice;
                    if (!(topPrice >= preLoadPrice)) {
                        // A cached head that has already succeeded at a higher price wins, so top
                        // is not shown.
                        if (!hostLoader.isSuccess) {
                            if (next == null) {
                                String more = logPrefix + WordResources.decode("");
                                hostLoader = null;
                                showTop = true;
                            } else {
                                double price = next.getBidPrice();
                                String more = logPrefix + WordResources.decode("") + next.getAdSource()
                                        + WordResources.decode("") + price;
                                if (topPrice >= price) {
                                    String last = logPrefix + WordResources.decode("");
                                    hostLoader = next;
                                    showTop = true;
                                } else {
                                    hostLoader = null;
                                    showTop = false;
                                }
                            }
                        } else {
                            hostLoader = null;
                            showTop = false;
                        }
                    } else {
                        String more = logPrefix + WordResources.decode("");
                        showTop = true;
                    }
                    // next ends up as the cached loader that top beat, or null, and is later
                    // offered as top's backup.
                    next = hostLoader;
                } else if (next != null) {
                    double price = next.getBidPrice();
                    String extra = logPrefix + WordResources.decode("") + next.getAdSource()
                            + WordResources.decode("") + price;
                    if (topPrice >= price) {
                        String more = logPrefix + WordResources.decode("");
                        showTop = true;
                    } else {
                        next = null;
                        showTop = false;
                    }
                } else {
                    next = null;
                    showTop = false;
                }
            } else {
                next = null;
                showTop = false;
            }
            // Returning leaves the state unchanged, so a later event or callback re-runs this
            // choice.
            if (!showTop) {
                return;
            }
        } else {
            // After the bid result, the cached chain is not consulted and the bid winner is the
            // comparison instead.
            showTop = false;
            next = null;
        }

        if (top != null) {
            String detail = logPrefix + WordResources.decode("");
            // Without a floor price, top is allowed to take the head unless the bestLoader check
            // below overrides it; with a floor it must pass the floor first.
            boolean changeAdLoader = !handler.hasFloorPrice();
            boolean hasFloorPrice = handler.hasFloorPrice();
            Double floorPrice = handler.getFloorPrice();
            if (hasFloorPrice) {
                // Below the floor, e.g. top at 0.8 with a floor of 1.0, the chain is rebuilt
                // around the bid winner and top no longer competes.
                if (floorPrice != null && top.getPrice() < floorPrice) {
                    // 价格低于底价
                    String extra = logPrefix + WordResources.decode("")
                            + top.positionId
                            + WordResources.decode("") + handler.getFloorPrice() + WordResources.decode("");
                    rebuildQueue(top, top, false);
                    if (tryFallback()) {
                        return;
                    }
                } else {
                    String extra = logPrefix + WordResources.decode("") + handler.getFloorPrice();
                    changeAdLoader = true;
                }
            } else if (bestLoader != null && bestLoader.getBidPrice() >= top.getPrice()) {
                WordResources.decode("");
                String extra = logPrefix + WordResources.decode("") + top.getAdSource()
                        + WordResources.decode("") + top.getPrice()
                        + WordResources.decode("") + bestLoader.getBidPrice()
                        + WordResources.decode("");
                rebuildQueue(firstLoader, bestLoader, false);
                if (tryFallback()) return;
                changeAdLoader = false;
            }

            if (changeAdLoader) {
                // Reaching here with showTop false implies a bid result has arrived, so this
                // branch runs whenever the round is not final and a winner exists to compare with.
                if (!showTop && (!isWaterfallStarted || !isFinalRound)) {
                    String extra = logPrefix + WordResources.decode("") + top.getPrice()
                            + WordResources.decode("") + nextLoader.getPrice();
                    // Example: top 3.0 against a winner at 2.0 puts top at the head; its backup is
                    // the best other candidate if that candidate is priced above 2.0, e.g. 2.5,
                    // otherwise the winner itself.
                    if (top.getPrice() >= nextLoader.getPrice()) {
                        String more = logPrefix + WordResources.decode("");
                        AdLoader bestCandidate = findBestCandidate(top);
                        AdLoader winner = nextLoader;
                        top.setBackupLoader(bestCandidate == null || !(bestCandidate.getPrice() > nextLoader.getPrice()) ?
                                winner : bestCandidate);
                        if (top.isBidding() && top.isDeferred())
                            needsRefresh = true;
                        pushFront(top);
                    } else {
                        // The winner is priced higher, so it goes to the head; top is only pulled
                        // out of the chain if its bid price still meets the floor.
                        String more = logPrefix + WordResources.decode("");
                        handled = true;
                        if (handler.hasFloorPrice() && handler.getFloorPrice() != null
                                && top.getBidPrice() >= handler.getFloorPrice()) {
                            String last = logPrefix + WordResources.decode("") + handler.getFloorPrice();
                            trace.append(WordResources.decode(""));
                            removeLoader(top, false);
                            top.setBackupLoader(null);
                            // A deferred top that has not succeeded is restarted while the chain
                            // is marked shown, and showLoadedLater drops it if no callback arrives
                            // within lastUpdateTime.
                            if (top.isDeferred()) {
                                if (!top.isSuccess) {
                                    isShowing = true;
                                    pendingShowLoader = top;
                                    AdLoader topFinal = top;
                                    mainHandler.postDelayed(() -> showLoadedLater(topFinal), lastUpdateTime);
                                    ((BaseSourceAdLoader) top).startRequest();
                                }
                            } else if (top.isSuccess) {
                                // An already successful top is recorded against this request and
                                // passed to handleLoader instead of being discarded.
                                String note = logPrefix + WordResources.decode("");
                                recordRequest(requestKey, top);
                                handleLoader(top);
                            }
                        }
                        if (nextLoader != null) {
                            AdLoaderChain pendingLoader = nextLoader.getOwnerChain();
                            if (pendingLoader != null) {
                                trace.append(WordResources.decode(""));
                                pendingLoader.removeLoader(nextLoader, false);
                            }
                        }
                        pushFront(nextLoader);
                    }
                } else {
                    // Reached when top was accepted against the cached chain or the round is
                    // final, so top is shown without comparing it to a bid winner.
                    if (showTop) {
                        String extra = logPrefix + WordResources.decode("");
                    }
                    if (isWaterfallStarted && isFinalRound) {
                        String extra = logPrefix + WordResources.decode("");
                    }
                    // next becomes the backup only if it has loaded and is priced strictly above
                    // the best candidate: next 2.0 against a candidate at 1.5 picks next, against
                    // a candidate at 2.0 picks the candidate.
                    AdLoader bestCandidate = findBestCandidate(top);
                    top.setBackupLoader(next == null || !next.isLoaded
                            || bestCandidate != null && !(next.getPrice() > bestCandidate.getPrice()) ?
                            bestCandidate : next);
                    if (top.isBidding() && top.isDeferred())
                        needsRefresh = true;
                    pushFront(top);
                }
            }
        } else if (tryFallback()) {
            return;
        }
        // Runs at most once per manager because refreshPriorityQueue sets isFinished.
        refreshPriorityQueue();
        if (needsRefresh) {
            String detail = logPrefix + WordResources.decode("");
            AdLoader headLoader = getHeadLoader();
            if (headLoader == null) {
                if (!handled) {
                    String extra = logPrefix + WordResources.decode("");
                }
            } else {
                // The head is activated unless bestLoader bids at least the head's price.
                if (bestLoader == null || bestLoader.getBidPrice() < headLoader.getPrice()) {
                    headLoader.activate();
                }
            }
            if (headLoader instanceof BaseSourceAdLoader) {
                // A deferred bidding head that has not succeeded yet is started now, and the
                // report waits for its callback in processLoadedAd or for showPendingAdLater after
                // lastUpdateTime.
                if (headLoader.isBidding() && headLoader.isDeferred() && !headLoader.isSuccess) {
                    String extra = logPrefix + WordResources.decode("");
                    currentLoader = headLoader;
                    isShowing = true;
                    mainHandler.postDelayed(this::showPendingAdLater, lastUpdateTime);
                    ((BaseSourceAdLoader) currentLoader).startRequest();
                    currentLoader.timing.setStartTime(SystemClock.uptimeMillis());
                    return;
                }
            }
        }
        AdLoader topLoader = getTopLoader();
        if (topLoader != null) {
            // Bidding and sub-chain heads also notify the subclass through onLoaderChanged, with
            // the bid winner as second argument.
            if (topLoader.isBidding() || topLoader.isSubChain()) {
                onLoaderChanged(topLoader, nextLoader);
            }
            topLoader.activate();
        }
        onChainStart();
        String topAdSource = topLoader != null ? WordResources.decode("") + topLoader.getLevel()
                + WordResources.decode("") + topLoader.getAdSource() + WordResources.decode("")
                + topLoader.getPrice() + WordResources.decode("") : "";
        String beforeLog = logPrefix + WordResources.decode("") + topAdSource;
        String advanceLog = logPrefix + WordResources.decode("");
        // tryAdvance can replace the head, so the head is read again afterwards.
        tryAdvance(topLoader);
        topLoader = getTopLoader();
        topAdSource = topLoader != null ? WordResources.decode("") + topLoader.getLevel()
                + WordResources.decode("") + topLoader.getAdSource() + WordResources.decode("")
                + topLoader.getPrice() + WordResources.decode("") : "";
        String afterLog = logPrefix + WordResources.decode("") + topAdSource;

        // The listener is told on AdExecutor, while the flag below is set immediately, so a
        // scheduler running before the post executes already sees the chain as shown.
        AdExecutor.post(() -> notifyAdLoaded());

        // 记录已展示状态，防止重复展示
        isShowing = true;
        if (handler != null)
            handler.finishRequest(requestKey);
    }

    // 通知指定广告加载器加载完成
    private void notifyLoaderReady(AdLoader loader) {
        // Posted by resetAndLoad once a head exists after advancing the chain.
        String message = logPrefix + WordResources.decode("") + loader.getAdSource() + WordResources.decode("");
        if (listener != null) {
            listener.onAdLoaded();
        }
    }

    // 处理竞价事件
    @Override
    public void update(Observable timer, Object value) {
        // Anything other than an AdEvent is ignored; the event type selects between rescheduling,
        // recording a bid result and applying a minimum price.
        if (!(value instanceof AdEvent)) return;
        AdEvent adEvent = (AdEvent) value;
        String event = adEvent.type;
        if (WordResources.decode("").equals(event)) {
            String message = logPrefix + WordResources.decode("");
            // The rescheduling event picks the path by mode, then onChainStart decides whether to
            // report readiness.
            if (fromCache) {
                scheduleLoadAndShow();
            } else {
                scheduleShowNext();
            }
            onChainStart();
        } else if (WordResources.decode("").equals(event)) {
            appendBidLog(adEvent.manager);
            setBidResult(adEvent.manager);
        } else if (WordResources.decode("").equals(event)) {
            String message = logPrefix + WordResources.decode("") + adEvent.price;
            // The price event is handed to AdExecutor rather than applied inside the observer
            // callback.
            AdExecutor.post(() -> dispatchDelayedAction(adEvent));
        }
    }

    // 检查广告链中所有节点是否都已加载结束且均失败（最多遍历 25 个节点）
    public final boolean hasValidQueue() {
        // Returns true when every examined loader has finished and failed, and also for an empty
        // chain; chain fail, fail gives true, while fail, pending or fail, success gives false.
        AdLoader current = firstLoader;
        int count = 25;
        // At most 25 loaders are examined; a longer chain of failures still returns true, and the
        // debug check only builds a Throwable.
        while (current != null && count > 0) {
            if (current.isLoaded) {
                if (current.isSuccess) {
                    return false;
                }
                count--;
                current = current.getNext();
            } else {
                return false;
            }
        }

        if (count == 0 && DebugChecker.isEnabled()) {
            String message = logPrefix + WordResources.decode("");
            new Throwable();
        }

        return true;
    }

    // 当广告加载器开始执行时调用
    @Override
    @SuppressLint("DefaultLocale")
    public void onLoaderStart(AdLoader adLoader) {
        String.format(WordResources.decode(""), logPrefix, Integer.valueOf(adLoader.getOrder()),
                adLoader.sortPrice, adLoader.getAdSource(), adLoader.getSource().getSourceType());

        // The loader source and extra info are appended to the trace before the mode-specific
        // handler runs.
        trace.append(WordResources.decode("")).append(adLoader.getAdSource())
                .append(WordResources.decode("")).append(adLoader.getExtraInfo())
                .append(WordResources.decode(""));
        if (!fromCache) {
            processLoadedAd(adLoader);
        } else {
            processLoader(adLoader);
        }
        onChainStart();

        // Marked as reported only after the callback has been processed and onChainStart has run.
        markAsReported(adLoader);
    }

    // 异步执行缓存模式下的调度
    public void scheduleLoadAndShow() {
        // processAdQueue runs through AdExecutor with the second argument false.
        AdExecutor.execute(() -> processAdQueue(), false);
    }

    // 以链头广告为胜出者，更新链中其他竞价广告的顺位，只执行一次
    public final void refreshPriorityQueue() {
        // Guarded by isFinished so the reordering runs once; getHeadLoader returns null unless
        // handled is set, so nothing happens before a head is chosen.
        if (isFinished) return;
        String message = logPrefix + WordResources.decode("");
        if (firstLoader == null)
            return;
        AdLoader headLoader = getHeadLoader();
        if (headLoader == null)
            return;
        AdLoader adLoader = firstLoader;
        while (adLoader != null) {
            // Deferred bidding loaders get the head as winner whatever their state; non-deferred
            // bidding loaders only if they loaded successfully.
            if ((adLoader != headLoader) && adLoader.isBidding()) {
                if (adLoader.isDeferred()) {
                    adLoader.setWinnerLoader(headLoader);
                } else if (adLoader.isLoaded && adLoader.isSuccess) {
                    adLoader.setWinnerLoader(headLoader);
                }
            }
            adLoader = adLoader.getNext();
        }
        // Clearing and pushing the head leaves the head as the only loader in this chain.
        clearChain(false);
        pushFront(headLoader);
        String detail = logPrefix + WordResources.decode("");
        isFinished = true;
    }

    // 检查定时器状态
    public void checkTimerState() {
        // Asks the timer for another load; timer must have been set through setTimer.
        timer.requestLoad();
    }

    // 结束调度：有可展示广告时通知加载成功，否则通知失败
    public void resetAndLoad() {
        // onChainStart runs first, then tryAdvance(null) settles the head that decides success or
        // failure.
        onChainStart();
        tryAdvance(null);
        AdLoader adLoader = getTopLoader();
        if (adLoader != null) {
            // isReleased marks that the head has been handed out for display.
            isReleased = true;
            String message = logPrefix + WordResources.decode("");
            AdExecutor.post(() -> notifyLoaderReady(adLoader));
        } else {
            String message = logPrefix + WordResources.decode("") + tag;
            String detail = logPrefix + WordResources.decode("");
            AdExecutor.post(() -> notifyNoAd());
        }

        // 记录已展示状态，防止重复展示
        isShowing = true;
        if (handler != null)
            handler.finishRequest(requestKey);
    }

    @Override
    public void onChainStart() {
        // In cache mode readiness is decided by updateStateFlags alone.
        if (this.fromCache) {
            updateStateFlags();
            return;
        }
        // When a bid result exists, readiness waits for the waterfall flag and for the bid
        // manager's own checkNoCycle; without one, it needs either the waterfall flag or running
        // bidding.
        if (bidResult != null) {
            if (!isWaterfallStarted) {
                String message = logPrefix + WordResources.decode("");
                return;
            } else if (!bidResult.checkNoCycle()) {
                String message = logPrefix + WordResources.decode("");
                return;
            }
        } else if (!isWaterfallStarted && !isRunning) {
            String message = logPrefix + WordResources.decode("");
            return;
        }
        // With a refresh pending, readiness is reported at once if the chain is shown and has a
        // head; otherwise it is held back unless the chain was paused by resetAndShow.
        if (needsRefresh) {
            if (isShowing && getTopLoader() != null) {
                String message = logPrefix + WordResources.decode("");
                getHandler().notifyReady(retryEnabled);
                return;
            } else if (!isPaused) {
                String message = logPrefix + WordResources.decode("");
                return;
            }
        }
        if (!isRunning && !checkNoCycle()) {
            String message = logPrefix + WordResources.decode("");
            return;
        }
        String message = logPrefix + WordResources.decode("");
        getHandler().notifyReady(retryEnabled);
    }

    // 确定链头广告后通知加载完成（缓存模式）
    public final void notifyAdChain() {
        // Called by processAdQueue and setMinPrice after pushFront has placed the chosen ad; it
        // activates the head, advances the chain and posts reportLoadedAd.
        AdLoader topLoader = getTopLoader();
        if (topLoader != null) {
            if (topLoader.isBidding() || topLoader.isSubChain()) {
                onLoaderChanged(topLoader, nextLoader);
            }
            topLoader.activate();
        }
        String emptySource = "";
        String topAdSource = topLoader != null ? WordResources.decode("") + topLoader.getLevel()
                + WordResources.decode("") + topLoader.getAdSource() + WordResources.decode("")
                + topLoader.getPrice() + WordResources.decode("") : "";
        String beforeLog = logPrefix + WordResources.decode("") + topAdSource;
        String advanceLog = logPrefix + WordResources.decode("");
        onChainStart();

        // The head can change during tryAdvance, so it is read again for the final log and the
        // report.
        tryAdvance(topLoader);
        topLoader = getTopLoader();
        topAdSource = topLoader != null ? WordResources.decode("") + topLoader.getLevel()
                + WordResources.decode("") + topLoader.getAdSource() + WordResources.decode("")
                + topLoader.getPrice() + WordResources.decode("") : "";
        String afterLog = logPrefix + WordResources.decode("") + topAdSource;

        AdExecutor.post(() -> reportLoadedAd());

        // 记录已展示状态，防止重复展示
        isShowing = true;
        if (handler != null)
            handler.finishRequest(requestKey);
        AdLoader currentTop = getTopLoader();
        String currentSource = currentTop != null ? currentTop.getSourceName() : emptySource;
        String finalLog = logPrefix + WordResources.decode("") + currentSource + WordResources.decode("");
    }

    // 当广告加载器准备就绪时调用
    @Override
    public void onLoaderReady(AdLoader adLoader) {
        // Same dispatch as onLoaderStart, except that the loader is not marked as reported here.
        String message = logPrefix + WordResources.decode("") + adLoader.getOrder()
                + WordResources.decode("") + adLoader.getAdSource() + WordResources.decode("");
        trace.append(WordResources.decode("")).append(adLoader.getAdSource())
                .append(WordResources.decode("")).append(adLoader.getExtraInfo())
                .append(WordResources.decode(""));
        if (!fromCache) {
            processLoadedAd(adLoader);
        } else {
            processLoader(adLoader);
        }
        onChainStart();
    }

    // 缓存模式下处理广告加载器的回调
    public void processLoader(AdLoader loader) {
        // When the timer is one of the bidding or preloading types set in setTimer, callbacks are
        // left to that timer.
        if (getHandler2Flag) return;
        Boolean timedOut = loaderFlags.get(loader);
        // A successful loader is dropped when it is deferred and its wait already expired, or when
        // it is a bidding or sub-chain loader and bidding is still running; other successes
        // continue below.
        if (loader.isSuccess) {
            boolean shouldDrop;
            if (loader.isDeferred() && Boolean.TRUE.equals(timedOut)) {
                // Removing the flag lets a later callback for the same loader be treated as new.
                loaderFlags.remove(loader);
                shouldDrop = true;
            } else if (!loader.isBidding() && !loader.isSubChain() || !isRunning) {
                shouldDrop = false;
            } else {
                shouldDrop = true;
            }
            if (shouldDrop) {
                String message = cacheKey + WordResources.decode("") + loader.getAdSource();
                trace.append(WordResources.decode(""));
                dropLoader(loader);
                // The dropped loader is still recorded against the request, and the request is
                // closed if the chain was already shown.
                recordRequest(requestKey, loader);
                if (isShowing) {
                    if (handler != null)
                        handler.finishRequest(requestKey);
                }
                return;
            }
        }
        // While bidding runs, a deferred loader that is ready and not tracked in loaderFlags has
        // its load and cache end times set and is reported with code 511.
        if (isRunning) {
            if (loader.isDeferred() && loader.isReady() && !loaderFlags.containsKey(loader)) {
                long uptimeMillis = SystemClock.uptimeMillis();
                loader.getStatisticsAdBean().setLoadEndTime(uptimeMillis);
                if (loader.isDeferred())
                    loader.getStatisticsAdBean().setCacheEndTime(uptimeMillis);
                String message = logPrefix + WordResources.decode("");
                StatsReporter.report(loader.getStatisticsAdBean(), 511, WordResources.decode(""));
            } else {
                String message = logPrefix + WordResources.decode("");
            }
            checkTimerState();
            return;
        }
        // A bidding loader priced under the floor, e.g. 0.8 against 1.0, is turned into a failed
        // load with code 515 and marked belowFloor so it is never started again below.
        if (handler.hasFloorPrice() && loader.isBidding()) {
            // 价格低于底价的竞价广告按加载失败处理
            Double floorPrice = handler.getFloorPrice();
            if (loader.getPrice() < floorPrice) {
                loader.isLoaded = true;
                loader.isSuccess = false;
                loader.belowFloor = true;
                String message = logPrefix + WordResources.decode("")
                        + loader.positionId
                        + WordResources.decode("") + floorPrice + WordResources.decode("");
                loader.onLoadFailed(515, WordResources.decode(""));
            }
        }
        // checkNoCycle returning true ends the wait: all main-thread callbacks are cancelled and
        // the timer is finished.
        if (checkNoCycle()) {
            mainHandler.removeCallbacksAndMessages(null);
            timer.finishLoad();
        }
        // The first callback from a deferred bidding loader that has not succeeded starts its real
        // request and registers a timeout; its next callback returns here with the flag present
        // and skips this block.
        if (!loaderFlags.containsKey(loader) && loader instanceof BaseSourceAdLoader
                && loader.isBidding() && loader.isDeferred() && !loader.isSuccess
                && !loader.belowFloor) {
            // 延迟启动的广告加载器：先启动并登记超时
            loaderFlags.put(loader, Boolean.FALSE);
            scheduleTimeout(loader);
            String message = logPrefix + WordResources.decode("") + loader.getLevel()
                    + WordResources.decode("") + loader.getAdSource()
                    + WordResources.decode("");
            ((BaseSourceAdLoader) loader).startRequest();
            loader.timing.setStartTime(SystemClock.uptimeMillis());
            return;
        }
        String message = logPrefix + WordResources.decode("") + loader.getLevel()
                + WordResources.decode("") + loader.getAdSource()
                + WordResources.decode("");
        // The callback arrived, so the pending timeout message and the flag are cleared.
        timeoutHandler.removeMessages(1, loader);
        loaderFlags.remove(loader);
        // For a usable loader, a success is handled and moved to the end of the chain, then the
        // best loaded ad is elected and moved to the front unless the chain is already shown.
        if (isReadyToShow(loader)) {
            if (loader.isSuccess) {
                handleLoader(loader);
                trace.append(WordResources.decode(""));
                removeLoader(loader, false);
                recordRequest(requestKey, loader);
                trace.append(WordResources.decode(""));
                addLoader(loader);
            }
            AdLoader bestLoaded = findNextLoaded();
            if (bestLoaded != null) {
                bestLoaded.elect(this);
                String detail = logPrefix + WordResources.decode("")
                        + bestLoaded.getAdSource()
                        + WordResources.decode("") + bestLoaded.getPrice();
                if (!isShowing) {
                    trace.append(WordResources.decode(""));
                    removeLoader(bestLoaded, false);
                    pushFront(bestLoaded);
                }
            }
            // When every loader has finished, waiting stops and processAdQueue makes the final
            // choice; otherwise the remaining callbacks are awaited.
            if (isAllLoaded()) {
                mainHandler.removeCallbacksAndMessages(null);
                timer.finishLoad();
                if (bestLoaded != null) {
                    handled = true;
                    String detail = logPrefix + bestLoaded.getAdSource()
                            + WordResources.decode("") + bestLoaded.getSource().getSourceType()
                            + WordResources.decode("") + bestLoaded.getOwnerChain();
                }
                scheduleLoadAndShow();
            } else {
                String detail = logPrefix + WordResources.decode("");
            }
            return;
        }
        // Even when this loader is not usable, a finished chain with any loaded success is
        // scheduled for display.
        if (isAllLoaded() && findNextLoaded() != null) {
            mainHandler.removeCallbacksAndMessages(null);
            timer.finishLoad();
            handled = true;
            scheduleLoadAndShow();
            return;
        }
        // When everything failed, the timer is finished and then begun again to start another load
        // round.
        if (hasValidQueue()) {
            mainHandler.removeCallbacksAndMessages(null);
            timer.finishLoad();
            String detail = logPrefix + WordResources.decode("");
            timer.beginLoad();
        }
    }

    // 判断广告加载器是否可以展示：
    // 竞价广告已就绪且未低于底价，或已加载成功
    public boolean isReadyToShow(AdLoader loader) {
        // A deferred bidding loader counts once it is ready and not below the floor, even if not
        // loaded; any other loader counts only after a successful load.
        if (loader.isBidding() && loader.isDeferred() && loader.isReady() && !loader.belowFloor) {
            return true;
        }
        return loader.isLoaded && loader.isSuccess;
    }

    // 追加竞价日志
    public final void appendBidLog(AdLoadManager2 adLoadManager) {
        // The bid manager's trace is copied into this trace between separator markers; a null
        // manager or trace adds nothing.
        StringBuffer buffer = adLoadManager != null ? adLoadManager.getTrace() : null;
        if (buffer != null) {
            trace.append(WordResources.decode(""));
            trace.append(buffer);
            trace.append(WordResources.decode(""));
        }
    }

    // 设置竞价结果，并按模式触发调度
    public final void setBidResult(AdLoadManager2 manager) {

        // The waterfall flag is set even for a null manager, which marks the final round with no
        // winner.
        bidResult = manager;
        isWaterfallStarted = true;
        if (manager == null) {
            isFinalRound = true;
        } else {
            nextLoader = manager.getTopLoader();
            // A manager without a head loader also means the final round.
            isFinalRound = nextLoader == null;
        }

        boolean hasTimer = checkNoCycle();
        // Scheduling happens only while bidding runs or checkNoCycle reports true; otherwise a
        // later loader callback triggers it.
        if (isRunning || hasTimer) {
            if (this.fromCache) {
                scheduleLoadAndShow();
            } else {
                scheduleShowNext();
            }
        } else {
            String message = logPrefix + WordResources.decode("");
        }
    }

    // 检查是否有可展示的广告
    public boolean hasNextAd() {
        // True when any ready loader with a non-null sortPrice exists.
        return findBestLoaded() != null;
    }

    // 在链中查找除指定广告外价格最高的已就绪竞价广告或已加载成功的广告
    public final AdLoader findBestCandidate(AdLoader top) {
        // Skips top and considers deferred bidding loaders by sortPrice and successfully loaded
        // loaders; a strictly higher sortPrice replaces the best, so with candidates 2.0 and 2.0
        // the first one is kept.
        AdLoader current = firstLoader;
        if (current == null) return null;
        AdLoader best = null;
        while (current != null) {
            if (current != top) {
                if (current.isBidding() && current.isDeferred()) {
                    if (best == null && current.sortPrice != null) {
                        best = current;
                        current = current.getNext();
                        continue;
                    }
                    Double price = current.sortPrice;
                    if (price != null && price > best.sortPrice) {
                        best = current;
                        current = current.getNext();
                        continue;
                    }
                }
                if (current.isLoaded && current.isSuccess) {
                    if (best != null || current.sortPrice == null) {
                        Double price = current.sortPrice;
                        if (price != null && price > best.sortPrice) {
                            best = current;
                        }
                    } else {
                        best = current;
                    }
                }
            }
            current = current.getNext();
        }
        return best;
    }

    // 释放资源：释放缓存广告链并清空回调
    @Override
    public void detach() {
        // Releases the cached chain too, and removes every pending message and callback from both
        // handlers so no delayed show or timeout runs afterwards.
        super.detach();
        if (pendingLoader != null)
            pendingLoader.detach();
        mainHandler.removeCallbacksAndMessages(null);
        timeoutHandler.removeCallbacksAndMessages(null);
    }

    // 标记广告加载器为已处理
    public final void markAsReported(AdLoader adLoader) {
        // Sets the loader's reported flag; called after start callbacks and completion events.
        adLoader.setReported(true);
    }

    // 以指定广告为胜出者更新链中竞价广告的顺位，清空广告链后放入竞价胜出的广告
    public final void rebuildQueue(AdLoader startLoader, AdLoader winner, boolean reportedRequest) {
        // Bidding loaders from startLoader onward get winner recorded, deferred ones always and
        // others only after a successful load.
        AdLoader adLoader = startLoader;
        while (adLoader != null) {
            if (adLoader.isBidding()) {
                if (adLoader.isDeferred()) {
                    adLoader.setWinnerLoader(winner);
                } else if (adLoader.isLoaded && adLoader.isSuccess) {
                    adLoader.setWinnerLoader(winner);
                }
            }
            adLoader = adLoader.getNext();
        }
        // The chain is emptied, handled takes reportedRequest, and the refresh is cancelled; when
        // there is no bid winner the chain stays empty.
        clearChain(false);
        handled = reportedRequest;
        needsRefresh = false;
        if (nextLoader != null) {
            AdLoaderChain pendingLoader = nextLoader.getOwnerChain();
            if (pendingLoader != null) {
                trace.append(WordResources.decode(""));
                pendingLoader.removeLoader(nextLoader, false);
            }
            pushFront(nextLoader);
        }
    }

    // 查找价格最高的已加载成功的广告（最多遍历 25 个节点）
    public AdLoader findNextLoaded() {
        // Picks the highest sortPrice among successfully loaded ready loaders, examining at most
        // 25 loaders; a null sortPrice is never picked, e.g. prices null, 1.5, 2.0 give the 2.0
        // loader.
        AdLoader current = firstLoader;
        if (current == null) return null;
        AdLoader best = null;
        int count;
        for (count = 25; current != null && count > 0; count--, current = current.getNext()) {
            if (isReadyToShow(current) && current.isLoaded && current.isSuccess) {
                if (best != null || current.sortPrice == null) {
                    Double price = current.sortPrice;
                    if (price == null || !(price > best.sortPrice)) {
                        continue;
                    }
                }
                best = current;
            }
        }

        if (count == 0 && DebugChecker.isEnabled()) {
            String message = logPrefix + WordResources.decode("");
            new Throwable();
        }

        return best;
    }

    // 没有竞价胜出者时结束调度并返回 true，否则放入竞价胜出的广告并返回 false
    public final boolean tryFallback() {
        // In the final round there is no winner to fall back on, so the chain is finished through
        // resetAndLoad and true tells the caller to stop.
        String message = logPrefix + WordResources.decode("");
        if (isFinalRound) {
            resetAndLoad();
            return true;
        }
        String detail = logPrefix + WordResources.decode("") + tag;
        // Otherwise handled is set and the bid winner, detached from its owner chain, goes to the
        // head, and the caller continues with false.
        handled = true;
        if (nextLoader != null) {
            AdLoaderChain pendingLoader = nextLoader.getOwnerChain();
            if (pendingLoader != null) {
                trace.append(WordResources.decode(""));
                pendingLoader.removeLoader(nextLoader, false);
            }
        }
        pushFront(nextLoader);
        return false;
    }

    // 获取缓存广告链
    public AdLoaderChain getPendingLoader() {
        // Gives the cached chain that showNextLoader compares against before the bid result
        // arrives.
        return pendingLoader;
    }

    // 非缓存模式下处理广告加载器的回调
    public void processLoadedAd(AdLoader adLoader) {
        if (getHandler2Flag) return;
        // Handles the callback of the deferred head that showNextLoader started and is waiting
        // for.
        if (this.currentLoader != null && adLoader == this.currentLoader) {
            // The wait already expired and the chain was rescheduled, so the callback only keeps a
            // successful deferred bidding loader in loaders.
            if (isLoaded) {
                String message = logPrefix + WordResources.decode("");
                if (adLoader.isBidding() && adLoader.isDeferred() && adLoader.isSuccess) {
                    loaders.add(adLoader);
                }
                return;
            } else if (adLoader.isBidding() && adLoader.isDeferred()) {
                // The awaited loader answered in time, so the delayed showPendingAdLater and the
                // timer are cancelled.
                mainHandler.removeCallbacksAndMessages(null);
                timer.finishLoad();
                if (adLoader.isSuccess) {
                    handleLoader(adLoader);
                    onLoaderChanged(adLoader, nextLoader);
                    AdLoader topLoader = getTopLoader();
                    String topAdSource = topLoader != null ? WordResources.decode("") + topLoader.getLevel() +
                            WordResources.decode("") + topLoader.getAdSource() + WordResources.decode("") + topLoader.getPrice() +
                            WordResources.decode("") : "";
                    String beforeLog = logPrefix + WordResources.decode("") + topAdSource;
                    String advanceLog = logPrefix + WordResources.decode("");
                    tryAdvance(topLoader);
                    topLoader = getTopLoader();
                    topAdSource = topLoader != null ? WordResources.decode("") + topLoader.getLevel() +
                            WordResources.decode("") + topLoader.getAdSource() + WordResources.decode("") + topLoader.getPrice() +
                            WordResources.decode("") : "";
                    String afterLog = logPrefix + WordResources.decode("") + topAdSource;

                    // reportCachedAds is posted to AdExecutor, while isShowing is set below
                    // immediately.
                    AdExecutor.post(() -> reportCachedAds());

                    // 记录已展示状态，防止重复展示
                    isShowing = true;
                    if (handler != null)
                        handler.finishRequest(requestKey);
                    return;
                }
                String message = logPrefix + WordResources.decode("") + currentLoader.getAdSource();
                String detail = logPrefix + WordResources.decode("") + currentLoader.getAdSource();
                // A failed awaited loader is dropped and the chain is scheduled again in pause
                // mode.
                resetAndShow(currentLoader);
            }
        }
        // A callback from the restarted top only closes its own bookkeeping and never changes the
        // chain that is already shown.
        if (pendingShowLoader != null && adLoader == pendingShowLoader) {
            if (adLoader.isSuccess) {
                mainHandler.removeCallbacksAndMessages(null);
                timer.finishLoad();
                recordRequest(requestKey, adLoader);
                pendingShowLoader = null;
                String message = logPrefix + WordResources.decode("");
            } else {
                String message = logPrefix + WordResources.decode("");
            }
            return;
        }
        // While bidding runs, a deferred loader that is ready but not loaded has its end times set
        // and is reported with code 511, then the timer is asked for another load.
        if (isRunning) {
            if (adLoader.isDeferred() && adLoader.isReady()
                    && !adLoader.isLoaded) {
                long uptimeMillis = SystemClock.uptimeMillis();
                adLoader.getStatisticsAdBean().setLoadEndTime(uptimeMillis);
                if (adLoader.isDeferred())
                    adLoader.getStatisticsAdBean().setCacheEndTime(uptimeMillis);
                String message = logPrefix + WordResources.decode("");
                StatsReporter.report(adLoader.getStatisticsAdBean(), 511, WordResources.decode(""));
            } else {
                String message = logPrefix + WordResources.decode("");
            }
            checkTimerState();
            return;
        }

        // A usable loader moves the best ready ad to the front; if checkNoCycle reports true the
        // wait ends and showNextLoader makes the choice.
        if (isReadyToShow(adLoader)) {
            if (adLoader.isSuccess) {
                handleLoader(adLoader);
            }
            AdLoader bestLoaded = findBestLoaded();
            if (bestLoaded != null) {
                String message = logPrefix + WordResources.decode("");
                trace.append(WordResources.decode(""));
                removeLoader(bestLoaded, false);
                pushFront(bestLoaded);
            }
            if (checkNoCycle()) {
                mainHandler.removeCallbacksAndMessages(null);
                timer.finishLoad();
                if (bestLoaded != null) {
                    handled = true;
                    String message = logPrefix + bestLoaded.getAdSource()
                            + WordResources.decode("") + bestLoaded.getSource().getSourceType();
                }
                scheduleShowNext();
            } else {
                String message = logPrefix + WordResources.decode("");
            }
            return;
        }
        // An unusable loader still ends the wait if checkNoCycle holds and another ad is ready.
        if (checkNoCycle() && hasNextAd()) {
            mainHandler.removeCallbacksAndMessages(null);
            timer.finishLoad();
            handled = true;
            scheduleShowNext();
            return;
        }
        // When every loader finished with failure and no deferred bidding loader is ready, the
        // chain is cleared and another load is requested.
        if (canShowAnyAd()) {
            mainHandler.removeCallbacksAndMessages(null);
            timer.finishLoad();

            String message = logPrefix + WordResources.decode("");
            clearChain(true);
            checkTimerState();
        }
    }

    // 处理广告完成事件：竞价进行中时将价格清零，重置状态后按模式重新处理
    public void onAdCompleted(AdLoader adLoader) {
        // While bidding runs, the completed loader's price is reset to 0.0 before its state is
        // reset and it is processed again.
        if (isRunning) {
            adLoader.setPrice(0.0);
        }
        adLoader.resetState();
        markAsReported(adLoader);
        if (!fromCache) {
            processLoadedAd(adLoader);
        } else {
            processLoader(adLoader);
        }
    }

    // 查找价格最高的可展示广告
    public final AdLoader findBestLoaded() {
        // Takes the highest sortPrice among loaders accepted by isReadyToShow, with no length
        // limit; a loader with a null sortPrice is never chosen, and equal prices keep the earlier
        // loader.
        AdLoader current = firstLoader;
        if (current == null) return null;
        AdLoader best = null;
        while (current != null) {
            if (isReadyToShow(current)) {
                if (best == null && current.sortPrice != null) {
                    best = current;
                } else if (current.sortPrice != null && current.sortPrice > best.sortPrice) {
                    best = current;
                }
            }
            current = current.getNext();
        }
        return best;
    }

    // 为广告加载器发送延迟超时消息
    public final void scheduleTimeout(AdLoader loader) {
        // The message carries what 1 and the loader as obj, matching both the handler's check and
        // removeMessages(1, loader) in processLoader; the delay is lastUpdateTime.
        Message message = Message.obtain(timeoutHandler, 1, loader);
        timeoutHandler.sendMessageDelayed(message, lastUpdateTime);
    }


    // 获取链头广告加载器
    public AdLoader getHeadLoader() {
        // The head is exposed only after handled is set by a scheduling path; before that callers
        // get null.
        if (handled && firstLoader != null) {
            return firstLoader.getHead();
        }
        return null;
    }

    // 设置定时器
    public void setTimer(AdLoadCallback listener) {
        this.timer = listener;
        // For these two timer types, processLoader and processLoadedAd return at once.
        getHandler2Flag = listener instanceof AdLoadController3 || listener instanceof AdBiddingLoader;
    }

    // 启动链中所有广告加载器并开始计时
    @Override
    public void getRequestKey() {
        // Clears the collected loaders first; nothing starts when the timer reports it is not
        // valid.
        loaders.clear();
        if (!timer.isValid()) return;
        AdLoader current = firstLoader;
        new StringBuilder().append(logPrefix)
                .append(WordResources.decode(""))
                .append(WordResources.decode(fromCache ? "" : "")).toString();
        while (current != null) {
            String state = WordResources.decode(current.isSubChain()
                    ? ""
                    : current.isDeferred() ? "" : current.isBidding() ? "" : "");
            String info = logPrefix + WordResources.decode("") + current.getOrder() + WordResources.decode("") + current.getAdSource() +
                    WordResources.decode("") + current.getSource().getSourceType() + WordResources.decode("") + state + WordResources.decode("");
            // Each loader is started and the handler is told about loading once per loader.
            current.startLoad();
            getHandler().notifyLoading(retryEnabled);
            current = current.getNext();
        }
        // The timer's retry task is posted after lastUpdateTime, and every finishing path cancels
        // it through mainHandler.
        mainHandler.postDelayed(timer.getRetryTask(), lastUpdateTime);
        new XYAdHandler.AdHandlerChecker(handler).check();
    }

    // 检查链中所有节点是否都已加载结束且均失败，且没有已就绪的竞价广告
    public final boolean canShowAnyAd() {
        // Like hasValidQueue but with no 25-loader limit, and a ready deferred bidding loader also
        // makes it false; an empty chain gives true.
        AdLoader current = firstLoader;
        while (current != null) {
            if (current.isBidding() && current.isDeferred() && current.isReady()) {
                return false;
            }
            if (current.isLoaded) {
                if (current.isSuccess) {
                    return false;
                }
                current = current.getNext();
            } else {
                return false;
            }
        }
        return true;
    }

    // 异步执行非缓存模式下的调度
    public void scheduleShowNext() {
        // showNextLoader runs through AdExecutor with the second argument false.
        AdExecutor.execute(() -> showNextLoader(), false);
    }

    // 设置缓存广告链
    public void setPendingLoader(AdLoaderChain loader) {
        // Must be set before the bid result if showNextLoader is to compare against a cached
        // chain; a null chain makes it wait for the bid result.
        this.pendingLoader = loader;
    }

    // 移除指定的广告加载器并重新调度
    public final void resetAndShow(AdLoader loaderToRemove) {
        // The removed loader is dropped, then isShowing and handled are cleared and isPaused is
        // set, so the next scheduling run can choose again without ready ads.
        if (loaderToRemove != null) {
            trace.append(WordResources.decode(""));
            dropLoader(loaderToRemove);
        }
        isShowing = false;
        handled = false;
        isPaused = true;
        if (this.fromCache) {
            scheduleLoadAndShow();
        } else {
            scheduleShowNext();
        }
    }

    // 缓存模式下判断是否通知
    public final void updateStateFlags() {
        // Readiness is reported when loading has settled, i.e. bidding runs or every loader
        // finished, and either there is no cached chain or bidding has reached a result; e.g. all
        // loaded with a cached chain but no bid result waits.
        String message = logPrefix + WordResources.decode("");
        boolean shouldSchedule = isRunning || isAllLoaded();
        boolean preShow = pendingLoader == null;
        boolean showNext = isWaterfallStarted && bidResult == null;
        if (bidResult != null && (bidResult.checkNoCycle() || bidResult.statsEnabled)) {
            showNext = true;
        }
        boolean show = preShow || showNext;
        String detail = logPrefix + WordResources.decode("")
                + shouldSchedule + WordResources.decode("")
                + show;
        if (shouldSchedule && show) {
            getHandler().notifyReady(retryEnabled);
            String extra = logPrefix + WordResources.decode("");
        }
    }

    // 设置最小价格；缓存模式下已加载广告价格达到该价格时直接展示
    public final void setMinPrice(double minPrice) {
        // The value is stored first so processAdQueue can use it later even when the checks below
        // return early.
        this.minPrice = minPrice;
        if (isShowing) {
            String message = logPrefix + WordResources.decode("")
                    + minPrice + WordResources.decode("");
            return;
        } else if (isRunning) {
            String message = logPrefix + WordResources.decode("")
                    + minPrice + WordResources.decode("");
            return;
        }
        // Until every loader has finished, the minimum price only takes effect in later
        // scheduling.
        if (!isAllLoaded()) {
            String message = logPrefix + WordResources.decode("")
                    + minPrice + WordResources.decode("");
            return;
        }
        AdLoader top = findNextLoaded();
        if (top != null) {
            // Example: minPrice 1.0 and the best loaded ad at 1.2 goes to the head and is
            // reported; at 0.9, or with a negative minPrice, nothing happens.
            if (top.getPrice() >= minPrice
                    && minPrice >= 0.0) {
                String message = logPrefix + WordResources.decode("")
                        + minPrice + WordResources.decode("")
                        + top.getPrice()
                        + WordResources.decode("");
                pushFront(top);
                notifyAdChain();
            } else {
                String message = logPrefix + WordResources.decode("")
                        + minPrice + WordResources.decode("")
                        + top.getPrice()
                        + WordResources.decode("");
            }
        } else {
            String message = logPrefix + WordResources.decode("")
                    + minPrice + WordResources.decode("");
        }
    }

    // 检查是否所有广告加载器都已加载结束（延迟启动且已超时的视为结束，最多遍历 25 个节点）
    public boolean isAllLoaded() {
        // Returns false at the first loader that has not loaded and whose wait has not expired; an
        // empty chain gives true, and at most 25 loaders are examined.
        AdLoader current = firstLoader;
        int count = 25;
        while (current != null && count > 0) {
            Boolean timedOut = loaderFlags.get(current);
            boolean lock = current.isDeferred() && Boolean.TRUE.equals(timedOut);
            if (!current.isLoaded && !lock) {
                return false;
            }
            count--;
            current = current.getNext();
        }

        if (count == 0 && DebugChecker.isEnabled()) {
            String message = logPrefix + WordResources.decode("");
            new Throwable();
        }

        return true;
    }

    @Override
    public AdLoader getLoader(boolean prepare) {
        // Returns nothing until handled is set; with an empty chain and prepare true, a default
        // loader is pushed to the front and returned as the new head.
        if (handled) {
            if (firstLoader != null) {
                return firstLoader.getFirstAvailable();
            }
            if (!prepare) return null;
            AdLoader adLoader = findDefaultLoader(false);
            if (adLoader != null) {
                String message = logPrefix + WordResources.decode("")
                        + adLoader.getAdSource();
                pushFront(adLoader);
                return getTopLoader();
            }
        }
        return null;
    }

    // 链头广告确定后回调
    public abstract void onLoaderChanged(AdLoader adLoader, AdLoader adLoader2);

    // 定时器是否由竞价/预加载策略驱动（此时加载器回调不在此处理）
    public boolean getHandler2Flag;

    // 已把链头广告交给展示
    public boolean isReleased;
}
