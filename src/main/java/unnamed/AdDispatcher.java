/*
 * Drives staged ad loading over a queue of request holders grouped by retryCount level, measuring
 * each against the pool's active loader by eCPM. Loaders enter through addToQueue or loadNow,
 * which post to a main-looper Handler; the handler turns those posts into load passes through
 * requestLoad. requestLoad runs at most one doLoad at a time on a worker, using the loading flag,
 * and remembers overlapping requests in pendingLoad. Each pass picks a level range
 * (computeInsertRange, then computeLoadRange) and starts the loaders in it (loadInRange), each
 * with a timeout message that fails the loader and re-checks it. enqueue decides when a winner
 * exists and sets paused, which stops further passes. setQueue must run before any pass, since
 * most queue walks do not null-check.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.WorkerThread;

import com.cyridor.yun.major.adcore.ad.loader.AdLoader;

import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Shared state in the fields below is touched both on the main looper, through the handler, and on
 * the worker thread that runs doLoad.
 */
public class AdDispatcher implements AdLoaderController
{
    /**
     * Supplies the loader linked list (firstLoader/getNext), the active loader whose eCPM is the
     * bar to beat, the timeout length and the detached flag checked before each pass.
     */
    public final AdLoadManager2 pool;
    /**
     * True while a pass is running; requestLoad sets it by compare-and-set, and doLoad clears it
     * on both the normal and the throwing path, so at most one pass runs at once.
     */
    public final AtomicBoolean loading;
    /**
     * Once true, handler message 2, doLoad and enqueue all stop starting work; it is set by
     * pause() and when enqueue picks a winner.
     */
    public final AtomicBoolean paused;
    /**
     * Position ids already passed to addToQueue; a second call with the same id is dropped until
     * clearAll or destroy empties the set.
     */
    public final Set<String> pendingKeys;
    public final Handler handler;
    /**
     * Hands out, per loader, the CachedAd strategy that both takes the loader in addToQueue and
     * decides in loadInRange whether it may start.
     */
    public final AdSourceProvider sorter;
    /**
     * Each holder pairs a loader with its retryCount level and a started flag. Code reads the last
     * element's retryCount as the top level and stops scans once levels rise, so it expects
     * ascending levels. The list is null until setQueue and again after destroy.
     */
    public List<AdRequestHolder>
        queue;
    public String sessionId;
    public String logTag;
    /**
     * Read only in enqueue's winner log line; written by setSessionId.
     */
    public String slotId;
    /**
     * Set when requestLoad finds a pass already running; a later pass that started loaders
     * consumes it and posts one more pass.
     */
    public final AtomicBoolean pendingLoad = new AtomicBoolean(false);
    public String appKey;

    public AdDispatcher(AdLoadManager2 pool) {
        this.pool = pool;
        this.loading = new AtomicBoolean(false);
        this.paused = new AtomicBoolean(false);
        this.pendingKeys = new HashSet<>();
        this.handler = new Handler(Looper.getMainLooper()) {
            // 2: a loader was queued, 3: run a load pass, 4: a loader timed out
            @Override
            public void handleMessage(@NonNull Message msg) {
                long startTime = System.currentTimeMillis();
                int what = msg.what;
                if (what == 2) {
                    // arg1 of 2 marks an urgent request from addToQueue (u true). Only then is
                    // arg2, the loader priority, kept as the level cap; otherwise -1 means no cap.
                    boolean urgent = msg.arg1 == 2;
                    int priority = urgent ? msg.arg2 : -1;
                    String key = (String) msg.obj;
                    // While paused, no pass starts; instead the pool is given a chance to proceed
                    // through notifyPoolIdle.
                    if (AdDispatcher.getPaused(AdDispatcher.this).get()) {
                        String tip = StringTable.get("") + key + StringTable.get("")
                                + StringTable.get(urgent ? "" : "");
                        AdDispatcher.getAppKey(AdDispatcher.this);
                        String message = AdDispatcher.getLogTag(AdDispatcher.this) + tip + StringTable.get("");
                        AdDispatcher.this.notifyPoolIdle();
                        long elapsed = System.currentTimeMillis() - startTime;
                        if (elapsed > 1732262845635L) {
                            System.out.println(elapsed + "");
                        }
                        return;
                    }
                    // Re-posted as message 3 rather than loading here, so the pass request queues
                    // behind messages already waiting on the looper.
                    this.obtainMessage(3, priority, 0, key).sendToTarget();
                } else if (what == 3) {
                    String key = null;
                    if (msg.obj != null) {
                        key = (String) msg.obj;
                    }
                    int priority = msg.arg1;
                    // A detached pool gets no further passes; the message is dropped.
                    if (!pool.detached) {
                        requestLoad(key, priority);
                    }
                } else if (what == 4) {
                    // Message 4 carries the loader itself as obj; scheduleTimeout posts it and
                    // cancelMessages removes it.
                    AdLoader loader = (AdLoader) msg.obj;
                    AdDispatcher.handleRemove(AdDispatcher.this, loader);
                }
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1732262845635L) {
                    System.out.println(elapsed + "");
                }
            }
        };
        this.sorter = new AdSourceProvider();
    }

    /**
     * Body of one load pass, run on the worker thread started by requestLoad. It picks a level
     * range and starts the loaders in it; tag and priority feed only debug text.
     */
    private void doLoad(String tag, int priority) {
        long startTime = System.currentTimeMillis();
        boolean loaded;
        try {
            if (paused.get()) {
                if (BuildConfigHelper.isDebug()) {
                    String detail = StringTable.get("") + tag + StringTable.get("")
                            + StringTable.get(priority > 0 ? "" : "");
                    String message = logTag + detail + StringTable.get("");
                }
                loaded = false;
            } else {
                // Null means nothing to start: either no available item lies under the cap, or the
                // cap was 0 and the pool was handed the first loader instead.
                int[] range = computeLoadRange();
                if (range == null) {
                    loaded = false;
                } else {
                    loadInRange(range[0], range[1]);
                    String message = logTag + StringTable.get("") + tag + StringTable.get("") + range[0]
                            + StringTable.get("") + range[1];
                    loaded = true;
                }
            }
        } catch (Throwable e) {
            // Clears the running flag before rethrowing; otherwise every later requestLoad would
            // only set pendingLoad and no pass would ever run again.
            loading.compareAndSet(true, false);
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1732262845636L) {
                System.out.println(elapsed + "");
            }
            throw e;
        }
        // Released before pendingLoad is checked, so a requestLoad landing from here on wins the
        // flag and starts its own pass rather than being folded into this one.
        loading.compareAndSet(true, false);
        // a request that arrived during this pass runs once it is done
        if (loaded && pendingLoad.compareAndSet(true, false)) {
            // pendingLoad is only consumed after a pass that started loaders; after an empty pass
            // it stays set for the next one. When paused, the flag is still cleared but no pass is
            // posted.
            if (paused.get()) {
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1732262845636L) {
                    System.out.println(elapsed + "");
                }
                return;
            }
            String message = logTag + StringTable.get("");
            // Sent through the handler with level -1 (no cap), so the follow-up pass goes through
            // message 3 and the detached check like any other.
            handler.obtainMessage(3, -1, 0, null).sendToTarget();
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1732262845636L) {
            System.out.println(elapsed + "");
        }
    }

    /**
     * Static accessors like this one let the handler's anonymous subclass reach this instance's
     * fields.
     */
    public static String getLogTag(AdDispatcher dispatcher) {
        long startTime = System.currentTimeMillis();
        String result = dispatcher.logTag;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1732262845636L) {
            System.out.println(elapsed + "");
        }

        return result;
    }

    /**
     * Timeout path for message 4; see removeAndNotify.
     */
    public static void handleRemove(AdDispatcher dispatcher, AdLoader l) {
        long startTime = System.currentTimeMillis();
        dispatcher.removeAndNotify(l);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1732262845636L) {
            System.out.println(elapsed + "");
        }

    }

    public static AtomicBoolean getPaused(AdDispatcher dispatcher) {
        long startTime = System.currentTimeMillis();
        AtomicBoolean result = dispatcher.paused;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1732262845636L) {
            System.out.println(elapsed + "");
        }

        return result;
    }

    public static String getAppKey(AdDispatcher dispatcher) {
        long startTime = System.currentTimeMillis();
        String result = dispatcher.appKey;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1732262845636L) {
            System.out.println(elapsed + "");
        }

        return result;
    }

    /**
     * Drops every pending message, loader timeouts included, and all pending ids. queue becomes
     * null, so findItem, computeInsertRange, loadInRange and isHigherPriority need setQueue before
     * they are used again.
     */
    @Override
    public void destroy() {
        long startTime = System.currentTimeMillis();
        Handler handler = this.handler;
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }

        pendingKeys.clear();
        queue = null;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1732262845636L) {
            System.out.println(elapsed + "");
        }

    }

    /**
     * Walks the pool's loader list and removes each loader that is not loading and whose eCPM does
     * not beat the active loader's. It needs pool.activeLoader to be non-null; its caller here
     * reaches it only after matching against the active loader.
     */
    public final void trimQueue() {
        long startTime = System.currentTimeMillis();

        AdLoader next;
        for (AdLoader loader = pool.firstLoader; loader != null; loader = next) {
            // next is read before removal, so unlinking the current loader does not cut the walk
            // short.
            next = loader.getNext();
            if (!loader.isLoading() && loader.getEcpm() <= pool.activeLoader.getEcpm()) {
                pool.removeLoader(loader, true);
                if (this.isLogEnabled()) {
                    String message = this.logTag + StringTable.get("") + pool.activeLoader.getEcpm()
                            + StringTable.get("") + loader.getPositionId() + StringTable.get("")
                            + loader.priority + StringTable.get("");
                }
            }
        }

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1732262845636L) {
            System.out.println(elapsed + "");
        }

    }

    /**
     * Like destroy but keeps the queue: pending ids and all handler messages, timeouts included,
     * are dropped, so loaders added earlier can be added again.
     */
    @Override
    public void clearAll() {
        long startTime = System.currentTimeMillis();
        this.pendingKeys.clear();
        this.handler.removeCallbacksAndMessages(null);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1732262845636L) {
            System.out.println(elapsed + "");
        }

    }

    public final boolean isLogEnabled() {
        long startTime = System.currentTimeMillis();
        boolean result = BuildConfigHelper.isDebug();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1732262845636L) {
            System.out.println(elapsed + "");
        }

        return result;
    }

    @Override
    public void pause() {
        long startTime = System.currentTimeMillis();
        paused.set(true);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1732262845636L) {
            System.out.println(elapsed + "");
        }

    }

    /**
     * Membership is by position id, so two loader objects with the same id count as one.
     */
    public boolean isPending(AdLoader l) {
        long startTime = System.currentTimeMillis();
        boolean result = pendingKeys.contains(l.getPositionId());
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1732262845636L) {
            System.out.println(elapsed + "");
        }

        return result;
    }

    /**
     * Runs on the main thread when a loader's timeout message fires. It reports the failure to the
     * loader and offers it to addToQueue, which does nothing while its id is still pending. It
     * then lets enqueue check whether a winner is now known, and finally drops the loader from the
     * pool.
     */
    public final void removeAndNotify(AdLoader loader) {
        long startTime = System.currentTimeMillis();
        String message = this.logTag + StringTable.get("") + loader.getPositionId() + StringTable.get("");
        loader.onLoadFailed();
        this.addToQueue(loader, false);
        this.enqueue(loader);
        String result = this.logTag + StringTable.get("");
        this.pool.dropLoader(loader);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1732262845636L) {
            System.out.println(elapsed + "");
        }

    }

    /**
     * Removes the loader's pending timeout message, so the timeout path will not also run for it,
     * then lets enqueue re-check for a winner; u is not read.
     */
    @Override
    public void cancelLoader(AdLoader l, boolean u) {
        long startTime = System.currentTimeMillis();
        cancelMessages(l);
        enqueue(l);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1732262845636L) {
            System.out.println(elapsed + "");
        }

    }

    /**
     * Returns the first queue item that is not yet a finished request: either never started, or
     * started and still loading. A non-negative priority caps the scan at that retryCount; -1
     * scans the whole queue. Example: levels [0,0,1], both level-0 items finished, cap 0: the
     * level-1 item exceeds the cap, so the result is null.
     */
    public AdRequestHolder findItem(int priority) {
        long startTime = System.currentTimeMillis();

        for (AdRequestHolder item : queue) {
            if (priority >= 0 && item.retryCount > priority) {
                String message = this.logTag + StringTable.get("");
                break;
            }

            // Never started: a candidate to start.
            if (!item.loading.get()) {
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1732262845636L) {
                    System.out.println(elapsed + "");
                }

                return item;
            }

            // Started but unfinished also counts, so the range begins at the level still in
            // flight.
            if (!item.adLoader.isFinished()) {
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1732262845636L) {
                    System.out.println(elapsed + "");
                }

                return item;
            }

            if (priority >= 0 && item.retryCount > priority) {
                String message = this.logTag + StringTable.get("");
                break;
            }
        }

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1732262845636L) {
            System.out.println(elapsed + "");
        }

        return null;
    }

    @WorkerThread
    public int[] computeLoadRange() {
        long startTime = System.currentTimeMillis();
        int[] result = new int[2];
        int[] insertRange = computeInsertRange();
        int maxLevel = insertRange[0];
        int fallbackLevel = insertRange[1];
        String rangeInfo = StringTable.get("") + maxLevel + StringTable.get("") + fallbackLevel;

        AdRequestHolder item = this.findItem(maxLevel);
        if (item == null) {
            if (BuildConfigHelper.isDebug()) {
                int level;
                if (maxLevel == -1) {
                    level = this.queue.get(this.queue.size() - 1).retryCount;
                } else {
                    level = maxLevel;
                }

                String reason = maxLevel > 0
                        ? StringTable.get("") + level + StringTable.get("")
                        : StringTable.get("");
                String message = this.logTag + reason + StringTable.get("");
            }

            // With cap 0 and nothing left to start, a first item that was never started is handed
            // to the pool as ready instead.
            if (maxLevel == 0 && this.queue.size() > 0 && !this.queue.get(0).loading.get()) {
                this.pool.onLoaderReady(this.queue.get(0).adLoader);
            }

            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1732262845636L) {
                System.out.println(elapsed + "");
            }

            return null;
        }

        int startLevel = item.retryCount;
        // dropNum comes from the stored config's waterfallDropNum, or 3 when no record is stored.
        AdConfigResponse config = AdPositionCache.loadShowRecord();
        int dropNum;
        if (config != null) {
            dropNum = config.waterfallDropNum;
        } else {
            dropNum = 3;
        }

        // Example: start level 2, dropNum 3, last queued level 6 gives endLimit 5 and endLevel 5.
        // With cap 4 the range is [2,4]; with no cap (-1) it is [2,5].
        int endLimit = startLevel + dropNum;
        int endLevel = Math.min(this.queue.get(this.queue.size() - 1).retryCount, endLimit);
        if (maxLevel >= 0) {
            result[0] = startLevel;
            result[1] = Math.min(endLevel, maxLevel);
            String message = StringTable.get("") + result[0] + StringTable.get("") + result[1];
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1732262845636L) {
                System.out.println(elapsed + "");
            }

            return result;
        }

        if (fallbackLevel > -1) {
            endLevel = Math.min(startLevel, fallbackLevel);
        }

        if (BuildConfigHelper.isDebug()) {
            String message = this.logTag + StringTable.get("") + item.adLoader.getPositionId()
                    + StringTable.get("") + item.adLoader.getEcpm() + StringTable.get("") + startLevel
                    + StringTable.get("") + dropNum + StringTable.get("") + startLevel
                    + StringTable.get("") + endLevel + StringTable.get("");
        }

        result[0] = startLevel;
        result[1] = endLevel;
        String message = StringTable.get("") + result[0] + StringTable.get("") + result[1];
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1732262845636L) {
            System.out.println(elapsed + "");
        }

        return result;
    }

    public final Handler getHandler() {
        long startTime = System.currentTimeMillis();
        Handler result = this.handler;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1732262845636L) {
            System.out.println(elapsed + "");
        }

        return result;
    }

    public CachedAd getStrategy(AdLoader l) {
        long startTime = System.currentTimeMillis();
        CachedAd result = this.sorter.getAd(l);
        long elapsed = System.currentTimeMillis() - startTime;
        // Each call asks sorter afresh; nothing is kept here.
        if (elapsed > 1732262845636L) {
            System.out.println(elapsed + "");
        }

        return result;
    }

    @Override
    public void setSessionId(String s) {
        long startTime = System.currentTimeMillis();
        this.slotId = s;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1732262845636L) {
            System.out.println(elapsed + "");
        }

    }

    /**
     * Finds the highest retryCount level worth loading against the pool's active loader, returned
     * as [cap, fallback]. Scanning in queue order, each item whose eCPM beats the active one sets
     * the level to that item's loader priority. An equal eCPM takes that item's priority and
     * stops; a lower one stops with the level unchanged. A loaded, unexpired item reached before
     * the stop returns [its retryCount, -1] at once. With no active loader the result is [-1, -1]
     * unless such a ready item exists.
     */
    public final int[] computeInsertRange() {
        long startTime = System.currentTimeMillis();
        if (this.pool.activeLoader != null) {
            StringTable.get("");
            String message = StringTable.get("") + this.pool.activeLoader.getEcpm();
        }

        int size = this.queue.size();
        int start = -1;
        int level;
        // Starting level: 0 when even the first queued loader does not beat the active one,
        // otherwise -1 until some item beats it.
        if (size > 0 && this.pool.activeLoader != null) {
            boolean firstNotHigher = this.queue.get(0).adLoader.getEcpm() <= this.pool.activeLoader.getEcpm();
            boolean lastHigher = this.queue.get(this.queue.size() - 1).adLoader.getEcpm()
                    > this.pool.activeLoader.getEcpm();
            if (firstNotHigher) {
                StringTable.get("");
                StringTable.get("");
                level = 0;
            } else {
                if (lastHigher) {
                    StringTable.get("");
                    StringTable.get("");
                }
                level = -1;
            }
        } else {
            level = -1;
        }

        boolean matched = false;
        for (AdRequestHolder item : this.queue) {
            AdLoader current = this.pool.activeLoader;
            if (current != null) {
                if (current.getEcpm() == item.adLoader.getEcpm()) {
                    StringTable.get("");
                    String message = this.logTag + StringTable.get("") + this.pool.activeLoader.getSourceName()
                            + StringTable.get("") + this.pool.activeLoader.getPositionId()
                            + StringTable.get("") + this.pool.activeLoader.getEcpm()
                            + StringTable.get("") + item.adLoader.priority;
                    level = item.adLoader.priority;
                    matched = true;
                    break;
                }

                // The active loader is at least as good as this item: the scan stops and the level
                // stays at the last item that beat it.
                if (!(this.pool.activeLoader.getEcpm() < item.adLoader.getEcpm())) {
                    StringTable.get("");
                    String message = this.logTag + StringTable.get("") + this.pool.activeLoader.getSourceName()
                            + StringTable.get("") + this.pool.activeLoader.getPositionId()
                            + StringTable.get("") + this.pool.activeLoader.getEcpm()
                            + StringTable.get("") + level;
                    matched = true;
                    break;
                }

                // This item beats the active loader, so its priority becomes the candidate cap.
                level = item.adLoader.priority;
            }

            AdLoader loader = item.adLoader;
            // Checked only for items the scan did not stop at; a loaded, unexpired ad makes its
            // level the cap, so no higher level is started.
            if (loader.isFinished() && loader.loaded && !loader.isExpired()) {
                String message = this.logTag + StringTable.get("") + item.adLoader.getEcpm()
                        + StringTable.get("") + item.retryCount + StringTable.get("");
                int[] result = new int[]{item.retryCount, -1};
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1732262845636L) {
                    System.out.println(elapsed + "");
                }

                return result;
            }
        }

        // Example: active eCPM 50; queue eCPMs 80 (priority 1), 60 (priority 2), 40. The level
        // goes -1, 1, 2, then 40 stops the scan; matched, so trimQueue runs and the result is
        // [2,2]. A non-negative level with no stop, meaning every item beat the active one, leaves
        // start at -1 (no cap).
        if (level >= 0) {
            if (matched) {
                this.trimQueue();
                start = level;
            }
        } else {
            start = level;
        }

        int[] result = new int[]{start, start};
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1732262845636L) {
            System.out.println(elapsed + "");
        }

        return result;
    }

    @Override
    public boolean enqueue(AdLoader loader) {
        long startTime = System.currentTimeMillis();
        String positionId;
        if (loader != null) {
            positionId = loader.getPositionId();
        } else {
            positionId = "";
        }
        if (isLogEnabled()) {
            String message = logTag + StringTable.get("") + positionId + StringTable.get("");
        }

        List<AdRequestHolder> list = queue;
        boolean accepted = true;
        if (list != null && list.size() != 0 && !paused.get()) {
            AdLoader current = pool.activeLoader;
            Iterator<AdRequestHolder> iterator = queue.iterator();
            boolean hasPrevious = false;
            int previousLevel = 0;
            AdRequestHolder target = null;

            while (iterator.hasNext()) {
                AdRequestHolder item = iterator.next();
                int level = item.retryCount;
                // An unsettled request blocks deciding anything at a higher level. Example: levels
                // 0 failed, 0 loading, 1 loaded: the scan stops at level 1 and returns false. Had
                // the second level-0 item failed too, level 1's ad would win.
                if (hasPrevious) {
                    if (isLogEnabled()) {
                        String message = logTag + StringTable.get("") + previousLevel + StringTable.get("");
                    }
                    if (previousLevel != level) {
                        if (isLogEnabled()) {
                            String message = logTag + StringTable.get("") + previousLevel + StringTable.get("");
                        }
                        break;
                    }
                }

                // the shown loader beats this level: hold its place instead
                if (current != null && current.getEcpm() >= item.adLoader.getEcpm()) {
                    String message = logTag + StringTable.get("") + item.adLoader.getPositionId() + StringTable.get("");
                    // The holder is built on the spot, marked started and given the current level,
                    // so the active loader stands in as a settled request at this place in the
                    // queue.
                    target = new AdRequestHolder();
                    target.adLoader = current;
                    target.loading.set(true);
                    target.retryCount = level;
                    break;
                }

                if (item.loading.get()) {
                    AdLoader started = item.adLoader;
                    if (started.isFinished()) {
                        if (started.loaded) {
                            if (isLogEnabled()) {
                                String state = getLoaderKey(item.adLoader);
                                String message = logTag + StringTable.get("") + item.adLoader.getPositionId()
                                        + StringTable.get("") + level + StringTable.get("") + state
                                        + StringTable.get("");
                            }
                            target = item;
                            break;
                        }
                        if (isLogEnabled()) {
                            String state = getLoaderKey(item.adLoader);
                            String message = logTag + StringTable.get("") + item.adLoader.getPositionId()
                                    + StringTable.get("") + level + StringTable.get("") + state;
                        }
                        // Finished without an ad: its level is noted, but hasPrevious is left as
                        // it was, so a failure never blocks the scan.
                        previousLevel = level;
                        continue;
                    }
                    if (isLogEnabled()) {
                        String message = logTag + StringTable.get("") + item.adLoader.getPositionId()
                                + StringTable.get("") + level + StringTable.get("");
                    }
                } else if (isLogEnabled()) {
                    String message = logTag + StringTable.get("") + item.adLoader.getPositionId()
                            + StringTable.get("") + level + StringTable.get("");
                }
                previousLevel = level;
                hasPrevious = true;
            }

            if (target != null) {
                AdLoader winner = target.adLoader;
                // Pausing stops later passes and makes further enqueue calls return true at once.
                paused.set(true);
                String message = logTag + slotId + StringTable.get("") + winner.getPositionId()
                        + StringTable.get("") + winner.priority + StringTable.get("") + winner.getEcpm()
                        + StringTable.get("");
                AdLoader next;
                // Only loaders not currently loading are removed; next is read before each
                // removal.
                for (AdLoader other = pool.firstLoader; other != null; other = next) {
                    next = other.getNext();
                    if (!other.isLoading()) {
                        pool.removeLoader(other, true);
                        if (isLogEnabled()) {
                            String removed = logTag + StringTable.get("") + other.getPositionId()
                                    + StringTable.get("") + other.priority + StringTable.get("");
                        }
                    }
                }
            }

            if (target == null) {
                accepted = false;
            }

            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1732262845636L) {
                System.out.println(elapsed + "");
            }

            return accepted;
        }

        if (isLogEnabled()) {
            String message = logTag + StringTable.get("") + positionId + StringTable.get("");
        }

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1732262845636L) {
            System.out.println(elapsed + "");
        }

        return true;
    }

    @Override
    public boolean isHigherPriority(AdLoader l1, AdLoader l2) {
        long startTime = System.currentTimeMillis();
        int firstPriority = l1.priority;
        int secondPriority = l2.priority;
        boolean higher = true;
        if (firstPriority == secondPriority) {
            // same priority: the one listed later in the queue wins
            int index = 0;
            int firstIndex = 0;
            int secondIndex = 0;
            for (AdRequestHolder item : queue) {
                index++;
                AdLoader loader = item.adLoader;
                if (loader == l1) {
                    firstIndex = index;
                } else if (loader == l2) {
                    secondIndex = index;
                }
                if (firstIndex > 0 && secondIndex > 0) {
                    break;
                }
            }

            // Example: equal priorities, l1 third and l2 first in the queue: indexes 3 and 1, so
            // the result is true.
            if (firstIndex <= secondIndex) {
                higher = false;
            }

            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1732262845636L) {
                System.out.println(elapsed + "");
            }

            return higher;
        }

        if (firstPriority <= secondPriority) {
            higher = false;
        }

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1732262845636L) {
            System.out.println(elapsed + "");
        }

        return higher;
    }

    @Override
    public void loadNow(AdLoader l, boolean u) {
        long startTime = System.currentTimeMillis();
        addToQueue(l, u);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1732262845636L) {
            System.out.println(elapsed + "");
        }

    }

    @Override
    public void init(String appKey, String logTag, String sessionId) {
        long startTime = System.currentTimeMillis();
        this.logTag = logTag;
        this.sessionId = sessionId;
        this.appKey = appKey;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed <= 1732262845636L) {
            return;
        }

        System.out.println(elapsed + "");
    }

    /**
     * Starts a pass on a worker unless one is already running; in that case it only raises
     * pendingLoad, so the running pass posts one more when done. tag and priority only shape debug
     * text, since the level range is recomputed inside the pass.
     */
    public void requestLoad(String tag, int priority) {
        long startTime = System.currentTimeMillis();
        if (loading.compareAndSet(false, true)) {
            if (BuildConfigHelper.isDebug() && !TextUtils.isEmpty(tag)) {
                String str = priority > 0 ? StringTable.get("") + priority + StringTable.get("") : StringTable.get("");
                String warning = logTag + StringTable.get("") + tag + StringTable.get("") + str;
            }

            // This call won the flag above, so the doLoad it schedules owns clearing it.
            AsyncExecutor.execute(() -> doLoad(tag, priority));
        } else {
            if (BuildConfigHelper.isDebug() && !TextUtils.isEmpty(tag)) {
                String str = priority > 0 ? StringTable.get("") + priority + StringTable.get("") : StringTable.get("");
                String msg = logTag + StringTable.get("") + tag + StringTable.get("") + str;
            }
            pendingLoad.set(true);
        }

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1732262845636L) {
            System.out.println(elapsed + "");
        }

    }

    /**
     * Starts every queue item whose retryCount lies in [from, to] inclusive, that is not already
     * started, and that its strategy's handleLoader allows. Each started item gets requestAd,
     * marks the pool's handler loading for sourceKey, sets its started flag and schedules a
     * timeout. Items the strategy refuses stay unstarted, and a later pass can try them again.
     */
    public void loadInRange(int from, int to) {
        long startTime = System.currentTimeMillis();

        for (AdRequestHolder item : this.queue) {
            int level = item.retryCount;
            if (level < from || level > to) {
                continue;
            }

            if (item.loading.get()) {
                if (BuildConfigHelper.isDebug()) {
                    String state = this.getLoaderKey(item.adLoader);
                    String message = this.logTag + StringTable.get("") + item.adLoader.getPositionId()
                            + StringTable.get("") + item.retryCount + StringTable.get("") + state
                            + StringTable.get("");
                }
                continue;
            }

            CachedAd strategy = this.getStrategy(item.adLoader);
            if (strategy.handleLoader(item.adLoader)) {
                item.adLoader.requestAd();
                this.pool.getHandler().markLoading(this.pool.sourceKey);
                item.loading.set(true);
                // The timeout fires on the main looper after pool.timeoutMs unless cancelLoader
                // removes it first.
                this.scheduleTimeout(item.adLoader);
                String message = this.logTag + StringTable.get("") + item.adLoader.getPositionId()
                        + StringTable.get("") + item.retryCount + StringTable.get("")
                        + strategy.getChannelName() + StringTable.get("");
                continue;
            }

            String message = this.logTag + StringTable.get("") + item.adLoader.getPositionId()
                    + StringTable.get("") + item.retryCount + StringTable.get("")
                    + strategy.getChannelName() + StringTable.get("");
        }

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1732262845636L) {
            System.out.println(elapsed + "");
        }

    }

    public final void cancelMessages(AdLoader l) {
        long startTime = System.currentTimeMillis();
        // Handler matches by code 4 and this loader object, so only this loader's timeout is
        // removed.
        this.getHandler().removeMessages(4, l);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1732262845636L) {
            System.out.println(elapsed + "");
        }

    }

    /**
     * Adds a loader once per position id. It records the id, lets the strategy take the loader,
     * then posts message 2 so the main thread decides whether to run a pass. arg1 is 2 when urgent
     * (u) and 1 otherwise; arg2 carries the loader priority, which is used as the cap only when
     * urgent.
     */
    public void addToQueue(AdLoader l, boolean u) {
        long startTime = System.currentTimeMillis();
        if (isPending(l)) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1732262845636L) {
                System.out.println(elapsed + "");
            }

        } else {
            pendingKeys.add(l.getPositionId());
            getStrategy(l).load(l, u);
            handler.obtainMessage(2, u ? 2 : 1, l.priority, l.getPositionId()).sendToTarget();
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1732262845636L) {
                System.out.println(elapsed + "");
            }

        }
    }

    @Override
    public void setQueue(List<AdRequestHolder> list) {
        long startTime = System.currentTimeMillis();
        this.queue = list;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1732262845636L) {
            System.out.println(elapsed + "");
        }

    }

    @Override
    public String getLoaderKey(AdLoader l1) {
        long startTime = System.currentTimeMillis();
        String result = "";
        if (l1.isExpired()) {
            result = StringTable.get("");
        }

        if (l1.isFinished()) {
            if (l1.loaded) {
                result += StringTable.get("");
            } else if (l1.lastError != null) {
                result += StringTable.get("");
            } else {
                result += StringTable.get("");
            }
        } else if (!l1.isLoading()) {
            result += StringTable.get("");
        } else {
            result += StringTable.get("");
        }

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1732262845636L) {
            System.out.println(elapsed + "");
        }

        return result;
    }

    /**
     * Called from message 2 while paused; when the pool still reports loading, it asks the pool to
     * start through tryStart.
     */
    public void notifyPoolIdle() {
        long startTime = System.currentTimeMillis();
        if (pool.isLoading()) {
            String msg = logTag + StringTable.get("");
            pool.tryStart();
        }

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1732262845636L) {
            System.out.println(elapsed + "");
        }

    }

    /**
     * Posts message 4 carrying the loader, delayed by pool.timeoutMs; when it fires, the handler
     * routes it to removeAndNotify.
     */
    public final void scheduleTimeout(AdLoader l) {
        long startTime = System.currentTimeMillis();
        Handler handler = this.getHandler();
        handler.sendMessageDelayed(handler.obtainMessage(4, l), this.pool.timeoutMs);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1732262845636L) {
            System.out.println(elapsed + "");
        }

    }

    @Override
    public void refresh() {
        long startTime = System.currentTimeMillis();
        this.requestLoad(null, -1);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1732262845636L) {
            System.out.println(elapsed + "");
        }

    }
}
