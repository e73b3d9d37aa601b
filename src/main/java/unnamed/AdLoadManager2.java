/*
 * Drives a waterfall of ad loaders for one request and, when nothing in it is handled, passes the
 * request on to a parent chain. getRequestKey walks the loader list, requests each loader whose
 * eCPM beats the current best and drops the rest, then posts startLoading to the main thread.
 * Loader callbacks reach processLoader, which starts a reachable loaded loader at once, keeps it
 * as activeLoader, or falls through to handleLoadResult. The flags handled, finished and
 * statsEnabled, together with activeLoader, are shared by these paths and decide whether a later
 * callback may still start a loader. While observers are registered, several steps emit events to
 * them instead of doing their normal work.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

import com.cyridor.yun.major.adcore.ad.loader.AdLoader;

import java.util.Observer;

/**
 * Abstract, so a concrete subclass is needed to use it; only parents that are also AdLoadManager2
 * take part in resolveHolder's upward search.
 */
public abstract class AdLoadManager2 extends AdLoaderChain {

    /**
     * Head and tail markers read through resolveHolder: flushTrace fills head from the finished
     * prefix of the loader list and picks tail, and getRequestKey resets tail to firstLoader. head
     * is never cleared here, so a value from an earlier flush stays until a loaded loader replaces
     * an unloaded one.
     */
    public final AdChainHolder holder = new AdChainHolder();

    /**
     * Bound to the main looper, so startLoading runs on the UI thread; each
     * removeCallbacksAndMessages(null) on it drops every pending post, which is how an already
     * started loader cancels a still-scheduled startLoading.
     */
    public final Handler mainHandler = new Handler(Looper.getMainLooper());

    /**
     * eCPM of the last loader visited by getRequestKey, whether requested or dropped; it is -1
     * until the first walk finishes, and notifyResult sends a price event only once it is zero or
     * more.
     */
    public double lastReadyValue = -1;

    /**
     * Best loaded loader that could not be started at once; processLoader replaces it only with a
     * strictly higher priority, and handleLoadResult starts it later if it is reachable and the
     * chain has not finished.
     */
    public AdLoader activeLoader;

    /**
     * Set once a loader is started through processLoader or handleLoadResult, or when the root
     * chain reports its result; after that those two methods no longer start a loader through
     * their reachable-loader branches.
     */
    public boolean finished;

    public volatile boolean stopped = false;

    /**
     * Created lazily by addObserver; while it holds any observer, onChainStart, startLoader and
     * triggerChain only emit events to it and skip their normal work.
     */
    public ObserverHub observers;

    // 单个加载器的加载超时（AdDispatcher 用）
    public final long timeoutMs;

    /**
     * Reads the timeout once at construction; the field is final, so it keeps that value for the
     * life of the manager.
     */
    public AdLoadManager2(AdLoadParams params) {
        super(params);
        this.timeoutMs = params.getTimeout();
    }

    /**
     * 主线程延迟启动链
     */
    public void scheduleStart() {
        // Delays by the inherited lastUpdateTime in milliseconds, as postDelayed expects; the
        // posted startLoading is lost if removeCallbacksAndMessages(null) runs on mainHandler
        // first, for example when processLoader starts a loaded loader or detach is called.
        long currentTimeMillis = System.currentTimeMillis();
        mainHandler.postDelayed(this::startLoading, lastUpdateTime);
        long after = System.currentTimeMillis();
        long durationTime = after - currentTimeMillis;
        if(durationTime > 1732262845598l) {
            System.out.println(durationTime + "");
        }
    }

    @Override
    public void onChainStart() {
        // Decides whether to ask the handler to dispatch this chain's sourceKey. With observers
        // present it only emits an event. A ready chain dispatches only at the root. Otherwise a
        // cycle-free chain that has not yet handled a loader dispatches at the root; with
        // statsEnabled it dispatches when a top loader exists or at the root. It runs after every
        // loader callback and after startLoading.
        long currentTimeMillis = System.currentTimeMillis();
        if (hasObservers()) {
            AdEvent event = new AdEvent(StringDecoder.decode(""));
            observers.notifyObservers(event);
            long after = System.currentTimeMillis();
            long durationTime = after - currentTimeMillis;
            if(durationTime > 1732262845598l) {
                System.out.println(durationTime + "");
            }
            return;
        }

        if (isChainReady()) {
            if (parent == null) {
                getHandler().dispatchChain(sourceKey);
            }
        } else {
            if (checkNoCycle() && !handled) {
                if (parent == null) {
                    getHandler().dispatchChain(sourceKey);
                }
                long after = System.currentTimeMillis();
                long durationTime = after - currentTimeMillis;
                if(durationTime > 1732262845598l) {
                    System.out.println(durationTime + "");
                }
                return;
            }
            if (statsEnabled) {
                if (getTopLoader() != null) {
                    getHandler().dispatchChain(sourceKey);
                    long after = System.currentTimeMillis();
                    long durationTime = after - currentTimeMillis;
                    if(durationTime > 1732262845598l) {
                        System.out.println(durationTime + "");
                    }
                    return;
                }
                if (parent == null) {
                    getHandler().dispatchChain(sourceKey);
                    long after = System.currentTimeMillis();
                    long durationTime = after - currentTimeMillis;
                    if(durationTime > 1732262845598l) {
                        System.out.println(durationTime + "");
                    }
                    return;
                }
            }
            // Reached when handled is already true, or the first cycle check failed, and the
            // statsEnabled branch did not return; here a child chain can dispatch too, provided
            // the cycle check passes.
            if (checkNoCycle()) {
                getHandler().dispatchChain(sourceKey);
                long after = System.currentTimeMillis();
                long durationTime = after - currentTimeMillis;
                if(durationTime > 1732262845598l) {
                    System.out.println(durationTime + "");
                }
                return;
            }
        }
        long after = System.currentTimeMillis();
        long durationTime = after - currentTimeMillis;
        if(durationTime > 1732262845598l) {
            System.out.println(durationTime + "");
        }
    }

    /**
     * Runs for loaded loaders while stats are on: the loader goes through dropLoader,
     * recordRequest and addLoader in that order, running is set, the loader is kept in loaders,
     * and the handler is refreshed when an ad can be shown. A null loader skips all of that;
     * tryStart is called in both cases.
     */
    public void handleRunning(AdLoader adLoader) {
        long currentTimeMillis = System.currentTimeMillis();
        if (adLoader != null) {
            String s = logPrefix + StringDecoder.decode("") + adLoader.getIndex()
                    + StringDecoder.decode("") + adLoader.getPositionId() + StringDecoder.decode("") + adLoader.getPositionId();
            trace.append(StringDecoder.decode(""));
            dropLoader(adLoader);
            recordRequest(requestKey, adLoader);
            trace.append(StringDecoder.decode(""));
            addLoader(adLoader);
            running = true;
            loaders.add(adLoader);
            if (canShowAd()) {
                handler.updateRequest(requestKey);
            }
        } else {
            String s = logPrefix + StringDecoder.decode("");
        }

        tryStart();
        long after = System.currentTimeMillis();
        long durationTime = after - currentTimeMillis;
        if(durationTime > 1732262845598l) {
            System.out.println(durationTime + "");
        }
    }

    /**
     * Same trace entries and routing as onLoaderReady, only the log text also uses the eCPM; both
     * call processLoader before onChainStart, so the dispatch decision sees the state
     * processLoader has just changed.
     */
    @Override
    public void onLoaderStart(AdLoader adLoader) {
        long currentTimeMillis = System.currentTimeMillis();
        String s = logPrefix + StringDecoder.decode("") + adLoader.getIndex()
                + StringDecoder.decode("") + adLoader.getPositionId() + StringDecoder.decode("") + adLoader.getEcpm();
        trace.append(StringDecoder.decode("")).append(adLoader.getSourceName()).append(StringDecoder.decode(""))
                .append(StringDecoder.decode("")).append(adLoader.getPositionId()).append(StringDecoder.decode(""))
                .append(adLoader.getPriority()).append(StringDecoder.decode(""));
        processLoader(adLoader);
        onChainStart();
        long after = System.currentTimeMillis();
        long durationTime = after - currentTimeMillis;
        if(durationTime > 1732262845598l) {
            System.out.println(durationTime + "");
        }
    }

    @Override
    public void onLoaderReady(AdLoader adLoader) {
        long currentTimeMillis = System.currentTimeMillis();
        String s = logPrefix + StringDecoder.decode("") + adLoader.getIndex()
                + StringDecoder.decode("") + adLoader.getPositionId() + StringDecoder.decode("");
        trace.append(StringDecoder.decode("")).append(adLoader.getSourceName()).append(StringDecoder.decode(""))
                .append(StringDecoder.decode("")).append(adLoader.getPositionId()).append(StringDecoder.decode(""))
                .append(adLoader.getPriority()).append(StringDecoder.decode(""));
        processLoader(adLoader);
        onChainStart();
        long after = System.currentTimeMillis();
        long durationTime = after - currentTimeMillis;
        if(durationTime > 1732262845598l) {
            System.out.println(durationTime + "");
        }
    }

    /**
     * Runs on the main thread after scheduleStart's delay. It turns statsEnabled on, clears
     * handled and tries createLoader for slot 0; a created loader is pushed to the front and
     * started. Without one, a root chain walks the handler's chain and its parents and starts the
     * best loader of the first chain that yields one. If nothing was handled, notifyResult passes
     * the request on.
     */
    private void startLoading() {
        long currentTimeMillis = System.currentTimeMillis();
        // From here on, processLoader sends loaded loaders to handleRunning and returns early for
        // unloaded ones.
        statsEnabled = true;
        handled = false;
        AdLoader adLoader = createLoader(requestKey, 0);
        if (adLoader != null) {
            String s = logPrefix + StringDecoder.decode("") + adLoader.getPositionId();
            pushFront(adLoader);
            handled = true;
            startLoader(adLoader);
            s = logPrefix + StringDecoder.decode("");
            onChainStart();
        } else {
            String s = logPrefix + StringDecoder.decode("");
            if (parent == null) {
                AdLoaderChain currentRelation = getHandler().getLoaderChain();
                while (currentRelation != null) {
                    // Chains with an empty loaders list are skipped, and a null from selectBest
                    // also moves on to getParent; the walk ends at the first started loader or
                    // when getParent returns null.
                    if (currentRelation.loaders.size() > 0) {
                        AdLoader currentLoader = selectBest(currentRelation.loaders);
                        if (currentLoader != null) {
                            s = logPrefix + StringDecoder.decode("") + currentLoader.getPositionId();
                            pushFront(currentLoader);
                            handled = true;

                            loaders.clear();
                            startLoader(currentLoader);
                            break;
                        }
                    }
                    currentRelation = currentRelation.getParent();
                }

                s = logPrefix + StringDecoder.decode("");

                onChainStart();
            }
            // handled stays false only when neither createLoader nor the parent walk gave a loader
            // (a child chain never walks), so the request is handed on.
            if (!handled) {
                notifyResult();
            }
        }
        long after = System.currentTimeMillis();
        long durationTime = after - currentTimeMillis;
        if(durationTime > 1732262845598l) {
            System.out.println(durationTime + "");
        }
    }

    /**
     * 开始当前链路的加载逻辑
     */
    public void startLoader(AdLoader adLoader) {
        // Acts on whatever getTopLoader returns; every caller calls pushFront with the same loader
        // just before. With observers it emits an event that carries this manager; otherwise it
        // marks the top loader used, advances the chain, hands notifyLoaded to AdExecutor and
        // refreshes the handler for requestKey.
        long currentTimeMillis = System.currentTimeMillis();
        if (hasObservers()) {
            AdEvent event = new AdEvent(StringDecoder.decode(""));
            event.manager = this;
            observers.notifyObservers(event);
        } else {
            AdLoader loader = getTopLoader();
            if (loader != null) {
                loader.markUsed();
            }
            // Called even when getTopLoader returned null, in which case null is passed.
            tryAdvance(loader);
            String s = logPrefix + StringDecoder.decode("");
            // Handed to AdExecutor instead of being called inline, and notifyLoaded reads
            // getTopLoader again when it runs, so it reports whichever loader is on top at that
            // moment.
            AdExecutor.execute(() -> {
                notifyLoaded();
            });


            if (handler != null) {
                handler.updateRequest(requestKey);
            }
        }
        syncState();
        long after = System.currentTimeMillis();
        long durationTime = after - currentTimeMillis;
        if(durationTime > 1732262845598l) {
            System.out.println(durationTime + "");
        }
    }

    /**
     * Used by triggerChain; unlike notifyLoaded it writes no handler log and skips
     * notifyIfShowable, calling only the listener when one is set.
     */
    private void reportLoaded(AdLoader loader) {
        long currentTimeMillis = System.currentTimeMillis();
        String s1 = logPrefix + StringDecoder.decode("") + loader.getPositionId() + StringDecoder.decode("");
        if (listener != null) {
            listener.onAdLoaded();
        }
        long after = System.currentTimeMillis();
        long durationTime = after - currentTimeMillis;
        if(durationTime > 1732262845598l) {
            System.out.println(durationTime + "");
        }
    }

    /**
     * Logs the top loader's source type, mode, priority, current ad info and position id to the
     * handler, then passes the top loader, possibly null, to notifyIfShowable and calls the
     * listener.
     */
    private void notifyLoaded() {
        long currentTimeMillis = System.currentTimeMillis();
        if (handler != null) {
            AdLoader currentLoader = getTopLoader();
            if (currentLoader != null) {
                handler.log(StringDecoder.decode("") + currentLoader.getSource().getSourceType());
                handler.log(StringDecoder.decode("") + mode);
                handler.log(StringDecoder.decode("") + currentLoader.getPriority());
                handler.log(StringDecoder.decode("") + handler.getCurrentAdInfo());
                handler.log(StringDecoder.decode("") + currentLoader.getPositionId());
            }
        }

        AdLoader loader = getTopLoader();
        String s1 = loader != null ? loader.getPositionId() : "";
        String s2 = logPrefix + StringDecoder.decode("") + s1 + StringDecoder.decode("");
        notifyIfShowable(loader);
        if (listener != null) {
            listener.onAdLoaded();
        }
        long after = System.currentTimeMillis();
        long durationTime = after - currentTimeMillis;
        if(durationTime > 1732262845598l) {
            System.out.println(durationTime + "");
        }
    }

    public void touch() {
        long currentTimeMillis = System.currentTimeMillis();
        long after = System.currentTimeMillis();
        long durationTime = after - currentTimeMillis;
        if(durationTime > 1732262845598l) {
            System.out.println(durationTime + "");
        }
    }

    /**
     * Works from stored state: a kept activeLoader that is reachable and not yet finished is
     * started now and the method returns. Otherwise, if the chain is ready and nothing was kept,
     * the chain is cleared and, with stats off, the result is passed on; tryStart runs in every
     * case but the first.
     */
    public void handleLoadResult(AdLoader adLoader) {
        long currentTimeMillis = System.currentTimeMillis();
        if (activeLoader != null && !finished && isReachable(activeLoader)) {
            // Cancels any scheduled startLoading, which would otherwise reset handled and try to
            // start a second loader.
            mainHandler.removeCallbacksAndMessages(null);
            handled = true;
            String s = logPrefix + StringDecoder.decode("") + activeLoader.getIndex()
                    + StringDecoder.decode("") + activeLoader.getPositionId() + StringDecoder.decode("") + activeLoader.getPositionId();
            pushFront(activeLoader);
            startLoader(activeLoader);
            finished = true;
            long after = System.currentTimeMillis();
            long durationTime = after - currentTimeMillis;
            if(durationTime > 1732262845598l) {
                System.out.println(durationTime + "");
            }
            return;
        }

        if (isChainReady() && activeLoader == null) {
            mainHandler.removeCallbacksAndMessages(null);
            handled = false;
            touch();
            clearChain(true);
            // In this class statsEnabled is set only by startLoading, so once the delayed start
            // has run this report is skipped; startLoading reports by itself when it handled
            // nothing.
            if (!statsEnabled) {
                String s = logPrefix + StringDecoder.decode("");
                notifyResult();
            }
        }

        tryStart();
        long after = System.currentTimeMillis();
        long durationTime = after - currentTimeMillis;
        if(durationTime > 1732262845598l) {
            System.out.println(durationTime + "");
        }
    }

    /**
     * 处理当前加载器
     */
    public void processLoader(AdLoader adLoader) {
        // Routes one loader callback. Once the chain is empty and finished, a loaded loader with a
        // use count of zero is only recorded. Otherwise the trace is refreshed and a loaded loader
        // goes to handleRunning when stats are on, is started at once when reachable and nothing
        // has finished, or else is kept as a candidate. An unloaded loader is ignored when stats
        // are on and sent to handleLoadResult when they are off.
        long currentTimeMillis = System.currentTimeMillis();
        if (isEmpty() && finished) {
            String s = logPrefix + StringDecoder.decode("");
            if (adLoader.loaded && adLoader.getUseCount() == 0) {
                dropLoader(adLoader);
                recordRequest(requestKey, adLoader);

                if (canShowAd()) {
                    handler.updateRequest(requestKey);
                }
            }
            long after = System.currentTimeMillis();
            long durationTime = after - currentTimeMillis;
            if(durationTime > 1732262845598l) {
                System.out.println(durationTime + "");
            }
            return;
        }

        // flushTrace runs before this callback's entry is appended, so holder.head and tail
        // reflect the list as it stands when the callback arrives.
        flushTrace();
        trace.append(StringDecoder.decode(""));
        trace.append(adLoader.getPositionId());
        trace.append(StringDecoder.decode(""));
        trace.append(adLoader.getPriority());
        trace.append(StringDecoder.decode(""));
        if (adLoader.loaded) {
            handleLoader(adLoader);
            if (statsEnabled) {
                handleRunning(adLoader);
                long after = System.currentTimeMillis();
                long durationTime = after - currentTimeMillis;
                if(durationTime > 1732262845598l) {
                    System.out.println(durationTime + "");
                }
                return;
            }
            boolean reachable = isReachable(adLoader);
            // A loader is started from here at most once per round: finished is set right after
            // startLoader, so later loaded callbacks take the else branch.
            if (!finished && reachable) {
                // Drops the delayed startLoading; it would otherwise run after this loader has
                // started, clear handled and look for another loader.
                mainHandler.removeCallbacksAndMessages(null);
                handled = true;
                trace.append(StringDecoder.decode(""));
                dropLoader(adLoader);
                recordRequest(requestKey, adLoader);
                pushFront(adLoader);
                String s = logPrefix + StringDecoder.decode("") + adLoader.getIndex()
                        + StringDecoder.decode("") + adLoader.getPositionId() + StringDecoder.decode("") + adLoader.getPositionId();
                activeLoader = adLoader;
                startLoader(adLoader);
                finished = true;
            } else {
                // Ties keep the earlier loader because isHigherPriority is strict: a new loader of
                // priority 3 does not replace an activeLoader of priority 3, while one of priority
                // 4 does.
                if (activeLoader == null || isHigherPriority(adLoader, activeLoader)) {
                    activeLoader = adLoader;
                }
                String s = logPrefix + StringDecoder.decode("") + adLoader.getIndex()
                        + StringDecoder.decode("") + adLoader.getPositionId() + StringDecoder.decode("") + adLoader.getPositionId();
                trace.append(StringDecoder.decode(""));

                dropLoader(adLoader);
                recordRequest(requestKey, adLoader);
            }
            long after = System.currentTimeMillis();
            long durationTime = after - currentTimeMillis;
            if(durationTime > 1732262845598l) {
                System.out.println(durationTime + "");
            }
            return;
        }
        {
            String s = logPrefix + StringDecoder.decode("") + adLoader.getIndex()
                    + StringDecoder.decode("") + adLoader.getPositionId() + StringDecoder.decode("") + adLoader.getPositionId();
            // With stats on, an unloaded callback changes nothing beyond the trace it has just
            // appended.
            if (statsEnabled) {
                s = logPrefix + StringDecoder.decode("");
                long after = System.currentTimeMillis();
                long durationTime = after - currentTimeMillis;
                if(durationTime > 1732262845598l) {
                    System.out.println(durationTime + "");
                }
                return;
            }
        }
        handleLoadResult(adLoader);
        long after = System.currentTimeMillis();
        long durationTime = after - currentTimeMillis;
        if(durationTime > 1732262845598l) {
            System.out.println(durationTime + "");
        }
    }

    /**
     * Looks for a loader only after this chain has handled one; with handled false it returns null
     * whatever save is. With a first loader it returns firstLoader.findReady(); otherwise, when
     * save is true, it pushes findDefaultLoader(false) to the front and repeats the lookup.
     */
    public AdLoader findNext(boolean save) {
        long currentTimeMillis = System.currentTimeMillis();
        if (handled) {
            if (firstLoader != null) {
                AdLoader worstLoader = firstLoader.findReady();
                long after = System.currentTimeMillis();
                long durationTime = after - currentTimeMillis;
                if(durationTime > 1732262845598l) {
                    System.out.println(durationTime + "");
                }
                return worstLoader;
            }

            if (!save) {
                long after = System.currentTimeMillis();
                long durationTime = after - currentTimeMillis;
                if(durationTime > 1732262845598l) {
                    System.out.println(durationTime + "");
                }
                return null;
            }
            AdLoader loader = findDefaultLoader(false);
            if (loader != null) {
                String s = logPrefix + StringDecoder.decode("") + loader.getPositionId();
                handled = true;
                pushFront(loader);
                // The repeat runs with handled set, so it takes the firstLoader branch if
                // pushFront has given the chain a first loader.
                AdLoader next = findNext(save);
                long after = System.currentTimeMillis();
                long durationTime = after - currentTimeMillis;
                if(durationTime > 1732262845598l) {
                    System.out.println(durationTime + "");
                }
                return next;
            }
        }
        long after = System.currentTimeMillis();
        long durationTime = after - currentTimeMillis;
        if(durationTime > 1732262845598l) {
            System.out.println(durationTime + "");
        }
        return null;
    }

    /**
     * Scans the finished prefix of the list from firstLoader and stops at the first loader not yet
     * finished. head takes the first finished loader, and an unloaded head is swapped for a later
     * loaded one. Example from a null head: A finished and unloaded, B finished and loaded, C
     * still running gives head B; tail is then activeLoader if set, else C as B's next, else the
     * parent's first loader.
     */
    public void flushTrace() {
        long currentTimeMillis = System.currentTimeMillis();
        AdLoader currentLoader = firstLoader;
        while (currentLoader != null) {
            if (!currentLoader.isFinished()) {
                break;
            }

            if (holder.head != null) {
                if (!holder.head.loaded && currentLoader.loaded) {
                    holder.head = currentLoader;
                }
            } else {
                holder.head = currentLoader;
            }
            currentLoader = currentLoader.getNext();
        }

        // tail is left unchanged when there is no head, and also when none of the three sources
        // gives a loader.
        if (holder.head != null) {
            if (activeLoader != null) {
                holder.tail = activeLoader;
            } else if (holder.head.getNext() != null) {
                holder.tail = holder.head.getNext();
            } else if (parent != null && parent.firstLoader != null) {
                holder.tail = parent.firstLoader;
            }
        }
        long after = System.currentTimeMillis();
        long durationTime = after - currentTimeMillis;
        if(durationTime > 1732262845598l) {
            System.out.println(durationTime + "");
        }
    }

    /**
     * 查找可用的加载器，先找当前链再找上级链，没有找到返回 null
     */
    @Override
    public AdLoader getLoader(boolean save) {
        // Tries this chain through findNext and, on null, asks the parent with the same save flag;
        // the root ends the climb with null, so the first chain up the line that yields a loader
        // wins.
        long currentTimeMillis = System.currentTimeMillis();
        AdLoader loader = findNext(save);
        if (loader != null) {
            long after = System.currentTimeMillis();
            long durationTime = after - currentTimeMillis;
            if(durationTime > 1732262845598l) {
                System.out.println(durationTime + "");
            }
            return loader;
        }
        if (parent != null) {
            AdLoader parentLoader = parent.getLoader(save);
            long after = System.currentTimeMillis();
            long durationTime = after - currentTimeMillis;
            if(durationTime > 1732262845598l) {
                System.out.println(durationTime + "");
            }
            return parentLoader;
        }
        long after = System.currentTimeMillis();
        long durationTime = after - currentTimeMillis;
        if(durationTime > 1732262845598l) {
            System.out.println(durationTime + "");
        }
        return null;
    }

    /**
     * Starts a round for this chain; a child's notifyResult calls it on the parent. The loaders
     * list is cleared, an empty chain reports at once, and otherwise each loader is requested only
     * if its eCPM is strictly above bestLoader's, else dropped. Example: best 5.0 with loaders 8.0
     * then 3.0 requests the first, drops the second and leaves lastReadyValue at 3.0. If the drops
     * empty the chain it reports; otherwise startLoading is scheduled.
     */
    @Override
    public void getRequestKey() {
        long currentTimeMillis = System.currentTimeMillis();
        loaders.clear();
        if (isEmpty()) {
            notifyResult();
            long after = System.currentTimeMillis();
            long durationTime = after - currentTimeMillis;
            if(durationTime > 1732262845598l) {
                System.out.println(durationTime + "");
            }
            return;
        }

        AdLoader currentRelation = firstLoader;
        while (currentRelation != null) {
            String s = logPrefix + StringDecoder.decode("") + currentRelation.getIndex()
                    + StringDecoder.decode("") + currentRelation.getPositionId() + StringDecoder.decode("") + currentRelation.getSource().getSourceType() + StringDecoder.decode("");
            trace.append(StringDecoder.decode("")).append(getMode()).append(StringDecoder.decode(""));

            double currentValue = currentRelation.getEcpm();
            // An equal eCPM is dropped too, and a null bestLoader lets every loader be requested.
            if (bestLoader == null || bestLoader.getEcpm() < currentValue) {
                currentRelation.requestAd();
                getHandler().markLoading(sourceKey);
                currentRelation = currentRelation.getNext();
            } else {
                StringDecoder.decode("");
                String s2 = logPrefix + StringDecoder.decode("") + currentRelation.getPositionId() + StringDecoder.decode("")
                        + currentValue + StringDecoder.decode("") + bestLoader.getEcpm() + StringDecoder.decode("");
                // The next loader is read before dropLoader, so the walk does not depend on what
                // dropLoader does to the current loader's links.
                AdLoader nextLoader = currentRelation.getNext();
                dropLoader(currentRelation);
                currentRelation = nextLoader;
            }

            // True only after the last loader, so lastReadyValue holds that loader's eCPM whether
            // it was requested or dropped.
            if (currentRelation == null) {
                lastReadyValue = currentValue;
            }
        }

        if (isEmpty()) {
            notifyResult();
            long after = System.currentTimeMillis();
            long durationTime = after - currentTimeMillis;
            if(durationTime > 1732262845598l) {
                System.out.println(durationTime + "");
            }
            return;
        }

        scheduleStart();
        holder.tail = firstLoader;
        long after = System.currentTimeMillis();
        long durationTime = after - currentTimeMillis;
        if(durationTime > 1732262845598l) {
            System.out.println(durationTime + "");
        }
    }

    /**
     * Strictly greater priority only; equal priorities give false.
     */
    public boolean isHigherPriority(AdLoader first, AdLoader second) {
        long currentTimeMillis = System.currentTimeMillis();
        boolean res = first.getPriority() > second.getPriority();
        long after = System.currentTimeMillis();
        long mills = after - currentTimeMillis;
        if(mills > 1732262845598l) {
            System.out.println(mills + "");
        }
        return res;
    }

    /**
     * Final report of a root chain, reached from notifyResult. Without observers it advances the
     * chain; if a top loader then exists the chain is marked ready and handled and reportLoaded is
     * posted, otherwise notifyFailed is posted. The handler is refreshed either way.
     */
    public void triggerChain() {
        long currentTimeMillis = System.currentTimeMillis();
        if (hasObservers()) {
            AdEvent event = new AdEvent(StringDecoder.decode(""));
            observers.notifyObservers(event);
        } else {
            // handled is set whenever tryAdvance succeeds, even if no top loader follows and the
            // round still ends in notifyFailed.
            if (tryAdvance(null)) {
                handled = true;
            }
            AdLoader loader = getTopLoader();
            if (loader != null) {
                ready = true;
                handled = true;
                String s1 = logPrefix + StringDecoder.decode("");
                // The loader is captured now, unlike notifyLoaded, which reads the top loader
                // again when it runs.
                AdExecutor.execute(() -> {
                    reportLoaded(loader);
                });
            } else {
                String s = logPrefix + StringDecoder.decode("");
                AdExecutor.execute(() -> {
                    notifyFailed();
                });
            }
            if (handler != null) {
                handler.updateRequest(requestKey);
            }
        }
        syncState();
        long after = System.currentTimeMillis();
        long durationTime = after - currentTimeMillis;
        if(durationTime > 1732262845598l) {
            System.out.println(durationTime + "");
        }
    }

    /**
     * Logs to the handler and passes a failure message to the listener, each only when it is set.
     */
    private void notifyFailed() {
        long currentTimeMillis = System.currentTimeMillis();
        if (handler != null) {
            handler.log(StringDecoder.decode(""));
        }

        String s2 = logPrefix + StringDecoder.decode("");
        if (listener != null) {
            listener.onAdFailed(StringDecoder.decode(""));
        }
        long after = System.currentTimeMillis();
        long durationTime = after - currentTimeMillis;
        if(durationTime > 1732262845598l) {
            System.out.println(durationTime + "");
        }
    }

    /**
     * Cancels every pending main-thread post, including a scheduled startLoading, and removes all
     * observers before the superclass detaches, so no delayed start runs against a detached chain.
     */
    @Override
    public void detach() {
        long currentTimeMillis = System.currentTimeMillis();
        mainHandler.removeCallbacksAndMessages(null);
        if (observers != null) {
            observers.deleteObservers();
        }
        super.detach();
        long after = System.currentTimeMillis();
        long durationTime = after - currentTimeMillis;
        if(durationTime > 1732262845598l) {
            System.out.println(durationTime + "");
        }
    }

    public boolean hasObservers() {
        long currentTimeMillis = System.currentTimeMillis();
        boolean res = observers != null && observers.countObservers() > 0;
        long after = System.currentTimeMillis();
        long durationTime = after - currentTimeMillis;
        if(durationTime > 1732262845598l) {
            System.out.println(durationTime + "");
        }
        return res;
    }

    /**
     * Ends this chain's round. A price event goes to observers only once lastReadyValue is set. A
     * child clears its trace and restarts the round on its parent through getRequestKey; the root
     * runs triggerChain and marks itself finished. Example: a child whose loaders were all dropped
     * calls parent.getRequestKey, which can in turn reach the root's triggerChain.
     */
    public void notifyResult() {
        long currentTimeMillis = System.currentTimeMillis();
        if (hasObservers() && lastReadyValue >= 0) {
            AdEvent event = new AdEvent(StringDecoder.decode(""));
            event.price = lastReadyValue;
            observers.notifyObservers(event);
        }

        if (parent != null) {
            String s = logPrefix + StringDecoder.decode("");
            trace.setLength(0);
            parent.getRequestKey();
        } else {
            String s1 = logPrefix + StringDecoder.decode("");
            triggerChain();
            finished = true;
        }
        long after = System.currentTimeMillis();
        long durationTime = after - currentTimeMillis;
        if(durationTime > 1732262845598l) {
            System.out.println(durationTime + "");
        }
    }

    @Override
    public void addObserver(Observer observer) {
        long currentTimeMillis = System.currentTimeMillis();
        // The hub is created on first use, so hasObservers stays false until an observer is added.
        if (observers == null) {
            observers = new ObserverHub();
        }
        observers.addObserver(observer);
        long after = System.currentTimeMillis();
        long durationTime = after - currentTimeMillis;
        if(durationTime > 1732262845598l) {
            System.out.println(durationTime + "");
        }
    }

    public void syncState() {
        long currentTimeMillis = System.currentTimeMillis();
        long after = System.currentTimeMillis();
        long durationTime = after - currentTimeMillis;
        if(durationTime > 1732262845598l) {
            System.out.println(durationTime + "");
        }
    }

    /**
     * Returns the shared buffer itself rather than a copy, so later appends, and the setLength(0)
     * in a child's notifyResult, show through to the caller.
     */
    public StringBuffer getTrace() {
        long currentTimeMillis = System.currentTimeMillis();
        StringBuffer buffer = trace;
        long after = System.currentTimeMillis();
        long durationTime = after - currentTimeMillis;
        if(durationTime > 1732262845598l) {
            System.out.println(durationTime + "");
        }
        return buffer;
    }

    /**
     * 尝试获取一个可以处理的链；从当前链向上寻找
     */
    @Override
    public AdChainHolder peekParent() {
        // Delegates to resolveHolder.
        long currentTimeMillis = System.currentTimeMillis();
        AdChainHolder chainHolder = resolveHolder();
        long after = System.currentTimeMillis();
        long durationTime = after - currentTimeMillis;
        if(durationTime > 1732262845598l) {
            System.out.println(durationTime + "");
        }
        return chainHolder;
    }

    /**
     * Recurses up through parents that are AdLoadManager2 and returns the holder nearest the root
     * whose head is set, else this chain's own holder. Example: with the root's head null and the
     * child's set, a grandchild gets the child's holder; if the root's head were set it would get
     * the root's. The climb stops at the first parent of another AdLoaderChain type.
     */
    public AdChainHolder resolveHolder() {
        long currentTimeMillis = System.currentTimeMillis();
        if (parent != null && parent instanceof AdLoadManager2) {
            AdChainHolder resultHolder = ((AdLoadManager2) parent).resolveHolder();
            if (resultHolder.head != null) {
                long after = System.currentTimeMillis();
                long durationTime = after - currentTimeMillis;
                if(durationTime > 1732262845598l) {
                    System.out.println(durationTime + "");
                }
                return resultHolder;
            }
        }
        long after = System.currentTimeMillis();
        long durationTime = after - currentTimeMillis;
        if(durationTime > 1732262845598l) {
            System.out.println(durationTime + "");
        }
        return holder;
    }

}
