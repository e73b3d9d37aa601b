/*
 * Keeps ad-monitoring listeners and a repeating refresh timer in step with the app's foreground
 * state, and forwards ready ads to those listeners. Listeners are added through attachObserver.
 * Until an instance's register() runs, they wait in pendingEntries, and flushPending then attaches
 * them. Attaching posts a foreground AppStateEvent on the shared bus, and checkStartEvent turns
 * that into starting or cancelling countDownTimer. Each onStep of the timer schedules a refresh on
 * flushTask. The static listeners, registered and started fields are shared by every instance, so
 * the calls that set them must come before the event handlers that read them.
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import com.cyridor.yun.major.adcore.ad.lifecycle.MonitorObserver;
import com.cyridor.yun.major.adcore.core.managers.ProcessLifecycleObserver;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Both callback interfaces feed the same paths: onAppStateChanged can start or stop the timer, and
 * onAdsReady passes ad data on through notifyListeners.
 */
public class AdLifecycleManager implements AppStateListener, AdReadyListener {

    /**
     * Static and shared by all instances; only attachObserver adds to it, and notifyListeners
     * reads it once for each ready ad.
     */
    public static final List<MonitorListener> listeners = new ArrayList<>();
    /**
     * Set by register() and cleared by unregister(); attachObserver reads it to choose between
     * queuing a listener and attaching it at once.
     */
    public static volatile boolean registered = false;
    /**
     * Set to true by the registered path of attachObserver, even when isSwitchOn then rejects the
     * listener; nothing in this class sets it back to false.
     */
    public static volatile boolean started = false;
    /**
     * Entries queued while registered is false; flushPending empties it after attaching the ones
     * not marked attached.
     */
    public static List<ObserverEntry> pendingEntries = new ArrayList<>();

    /**
     * The object whose refreshAds each timer step schedules; it is built with this manager passed
     * in.
     */
    public final AdLoadManager flushTask = new AdLoadManager(this);

    /**
     * Built with 60 * 1000 and 1000; checkStartEvent starts it and stopTimer cancels it.
     */
    public final CountdownTimer countDownTimer = new CountdownTimer(60 * 1000, 1000) {
        @Override
        public void onTick(long millisUntilFinished) {
            long start = System.currentTimeMillis();
            String logTag = StringDecoder.decode("");
            // Integer division turns milliseconds into whole seconds for the message, e.g. 45500 /
            // 1000 gives 45.
            String msg = StringDecoder.decode("") + (millisUntilFinished / 1000) + StringDecoder.decode("");
            long end = System.currentTimeMillis();
            if (end - start > 1732262845541L) {
                long cost = end - start;
                System.out.println(cost + "");

            }
        }

        @Override
        public void onStep(int count) {
            long start = System.currentTimeMillis();
            String logTag = StringDecoder.decode("");
            // A count of Integer.MAX_VALUE is shown with a separate text instead of the number.
            String msg = StringDecoder.decode("") +
                    (count == Integer.MAX_VALUE ? StringDecoder.decode("") : count) +
                    StringDecoder.decode("") + Thread.currentThread().getName();
            // The refresh goes to AdExecutor and does not run inside the timer callback; the
            // method reference is bound to this manager's flushTask.
            AdExecutor.execute(getFlushTask(AdLifecycleManager.this)::refreshAds);
            long end = System.currentTimeMillis();
            if (end - start > 1732262845541L) {
                long cost = end - start;
                System.out.println(cost + "");

            }
        }

    };

    /**
     * Once the last listener is gone, a background event is posted so checkStartEvent cancels the
     * timer. If the list was already empty, or the listener was not in it, the event is still
     * posted whenever the list ends up empty.
     */
    public static void unregisterListener(@NonNull MonitorListener listener) {
        long start = System.currentTimeMillis();
        listeners.remove(listener);
        boolean isEmpty = listeners.size() == 0;
        if (isEmpty) {
            postStartEvent(false);
        }
        long cost = System.currentTimeMillis() - start;
        if (cost > 1732262845542L) {
            System.out.println(cost + "");

        }

    }

    /**
     * Static accessor the anonymous timer uses to reach the enclosing manager's flushTask.
     */
    public static AdLoadManager getFlushTask(AdLifecycleManager manager) {
        long start = System.currentTimeMillis();
        AdLoadManager res = manager.flushTask;
        long cost = System.currentTimeMillis() - start;
        if (cost > 1732262845542L) {
            System.out.println(cost + "");

        }
        return res;
    }

    /**
     * Reads the cached config and returns true only when both the response and its
     * adReqFreqConfigDto are present and highPriceUnshowRecycleStatus equals 1. A missing response
     * or config, or any other value such as 0 or 2, gives false.
     */
    public static boolean isSwitchOn() {
        long start = System.currentTimeMillis();
        AdConfigResponse data = AdPositionCache.loadShowRecord();
        boolean res = false;
        if (data != null) {
            AdConfigResponse.AdReqFreqConfig config = data.adReqFreqConfigDto;
            if (config != null) {
                res = config.highPriceUnshowRecycleStatus == 1;
                long cost = System.currentTimeMillis() - start;
                if (cost > 1732262845542L) {
                    System.out.println(cost + "");

                }
                return res;
            }
        }

        long cost = System.currentTimeMillis() - start;
        if (cost > 1732262845542L) {
            System.out.println(cost + "");

        }
        return res;
    }

    /**
     * Posts on the bus from BridgeHub; any registered instance gets it in checkStartEvent on the
     * main thread, where true can start the timer and false cancels it.
     */
    public static void postStartEvent(boolean foreground) {
        long start = System.currentTimeMillis();
        BridgeHub.getBus().post(new AppStateEvent(foreground));
        long cost = System.currentTimeMillis() - start;
        if (cost > 1732262845542L) {
            System.out.println(cost + "");

        }
    }


    /**
     * If no instance is registered yet, the listener is only queued. Otherwise it is added only
     * when isSwitchOn holds, then tied to the owner's lifecycle if there is an owner, and a
     * foreground event is posted.
     */
    public static void attachObserver(@Nullable LifecycleOwner owner, @NonNull MonitorListener listener) {
        long start = System.currentTimeMillis();
        if (!registered) {
            String logTag = StringDecoder.decode("");
            String msg = StringDecoder.decode("");
            registerObserver(owner, listener);
            long cost = System.currentTimeMillis() - start;
            if (cost > 1732262845542L) {
                System.out.println(cost + "");

            }
            return;
        }

        // Set before the switch check, so a rejected listener still leaves started true and a
        // later foreground event can start the timer.
        started = true;

        // When the switch is off, the listener is neither stored nor announced, and no event is
        // posted.
        if (!isSwitchOn()) {

            String logTag = StringDecoder.decode("");
            String msg = StringDecoder.decode("");
            long cost = System.currentTimeMillis() - start;
            if (cost > 1732262845542L) {
                System.out.println(cost + "");

            }
            return;
        }

        // The list allows duplicates, so attaching the same listener twice makes notifyListeners
        // call it twice for each ad.
        listeners.add(listener);

        String logTag = StringDecoder.decode("");
        String msg = StringDecoder.decode("") + listener;

        // A null owner still keeps the listener in the list; it just gets no lifecycle observer.
        if (owner != null) {
            Lifecycle lifecycle = owner.getLifecycle();
            lifecycle.addObserver(MonitorObserver.createListenerObserver(listener));

        } else {
            logTag = StringDecoder.decode("");
            msg = StringDecoder.decode("") + listener;

        }

        // Posted after the listener is stored, so a registered handler can start the timer with
        // the listener already in place.
        postStartEvent(true);
        long cost = System.currentTimeMillis() - start;
        if (cost > 1732262845542L) {
            System.out.println(cost + "");

        }

    }

    // Queues the listener until register() is called.
    public static void registerObserver(@Nullable LifecycleOwner owner, @NonNull MonitorListener listener) {
        long start = System.currentTimeMillis();
        // Only adding to the queue holds the class lock, the same lock unregisterObserver takes. A
        // failure while building or adding the entry is rethrown after the timing check.
        synchronized (AdLifecycleManager.class) {
            try {
                ObserverEntry entry = new ObserverEntry(owner, listener);
                pendingEntries.add(entry);
            } catch (Throwable e) {
                long cost = System.currentTimeMillis() - start;
                if (cost > 1732262845542L) {
                    System.out.println(cost + "");

                }
                throw e;
            }
        }

        // The pending observer comes from MonitorObserver and receives both the owner and the
        // listener.
        if (owner != null) {
            Lifecycle lifecycle = owner.getLifecycle();
            lifecycle.addObserver(MonitorObserver.createPendingObserver(owner, listener));
        }
        long cost = System.currentTimeMillis() - start;
        if (cost > 1732262845542L) {
            System.out.println(cost + "");

        }
    }

    /**
     * Matches the first queued entry by identity of both owner and listener. Marking it attached
     * makes flushPending skip it, and releasing it drops its references. An entry with no match is
     * left as is.
     */
    public static synchronized void unregisterObserver(@Nullable LifecycleOwner owner, @NonNull MonitorListener listener) {
        long start = System.currentTimeMillis();
        for (ObserverEntry entry : pendingEntries) {
            boolean matches = ObserverEntry.getOwner(entry) == owner && ObserverEntry.getListener(entry) == listener;
            if (matches) {

                ObserverEntry.setAttached(entry, true);

                ObserverEntry.releaseEntry(entry);
                break;
            }
        }

        long cost = System.currentTimeMillis() - start;
        if (cost > 1732262845542L) {
            System.out.println(cost + "");

        }
    }


    /**
     * Delivered on the main thread only while this instance is registered on the bus;
     * dispatchStartIfEnabled also calls it directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void checkStartEvent(AppStateEvent event) {
        long start = System.currentTimeMillis();
        if (event.isForeground()) {
            // The timer starts only when an instance has registered and an attach has passed the
            // registered path; otherwise the event is only described in a message.
            if (registered && started) {
                countDownTimer.start();
            } else if (!registered) {
                String logTag = StringDecoder.decode("");
                String msg = StringDecoder.decode("");
            } else {
                String logTag = StringDecoder.decode("");
                String msg = StringDecoder.decode("");
            }
        } else {

            // Any background event cancels the timer, whatever the flags are.
            stopTimer();

            String logTag = StringDecoder.decode("");
            String msg = StringDecoder.decode("");
        }
        long cost = System.currentTimeMillis() - start;
        if (cost > 1732262845542L) {
            System.out.println(cost + "");

        }

    }

    /**
     * registered is set first so that flushPending's calls to attachObserver take the registered
     * path and do not add to pendingEntries while it is being iterated.
     */
    public void register() {
        long start = System.currentTimeMillis();
        registered = true;
        ProcessLifecycleObserver.getInstance().addListener(this);
        BridgeHub.getBus().register(this);
        flushPending();
        long cost = System.currentTimeMillis() - start;
        if (cost > 1732262845542L) {
            System.out.println(cost + "");

        }
    }

    /**
     * Acts only when highPriceBackendNotify is not 1, including when the config is missing. In
     * that case a move to the foreground tries to start monitoring and a move to the background
     * cancels the timer.
     */
    @Override
    public void onAppStateChanged(boolean isForeground) {
        long start = System.currentTimeMillis();
        AdConfigResponse adConfigResponse = AdPositionCache.loadShowRecord();
        boolean isEnable = adConfigResponse != null && adConfigResponse.adReqFreqConfigDto != null && adConfigResponse.adReqFreqConfigDto.highPriceBackendNotify == 1;
        String logTag = StringDecoder.decode("");
        String msg = StringDecoder.decode("") + isForeground + StringDecoder.decode("") + isEnable;

        if (!isEnable) {
            if (isForeground) {
                tryStartMonitoring();
            } else {
                stopTimer();
            }
        }
        long cost = System.currentTimeMillis() - start;
        if (cost > 1732262845542L) {
            System.out.println(cost + "");
        }
    }

    /**
     * Clears the shared registered flag, detaches from both event sources and cancels the timer.
     * Listeners already in the list stay there.
     */
    public void unregister() {
        long start = System.currentTimeMillis();
        registered = false;
        ProcessLifecycleObserver.getInstance().removeListener(this);
        BridgeHub.getBus().unregister(this);
        stopTimer();
        long cost = System.currentTimeMillis() - start;
        if (cost > 1732262845542L) {
            System.out.println(cost + "");

        }
    }

    /**
     * Checks the switch here, and dispatchStartIfEnabled checks it again before starting.
     */
    public void tryStartMonitoring() {
        long start = System.currentTimeMillis();
        if (isSwitchOn()) {
            dispatchStartIfEnabled();
        } else {
            String logTag = StringDecoder.decode("");
            String msg = StringDecoder.decode("");
        }
        long cost = System.currentTimeMillis() - start;
        if (cost > 1732262845542L) {
            System.out.println(cost + "");

        }
    }

    /**
     * Each ready ad is marked used, forwarded to the listeners and reported, in the order the
     * HashMap iterates. An empty map returns at once.
     */
    @Override
    public void onAdsReady(HashMap<Integer, AdCacheEntry> details) {
        long start = System.currentTimeMillis();
        if (details.size() == 0) {
            long cost = System.currentTimeMillis() - start;
            if (cost > 1732262845542L) {
                System.out.println(cost + "");

            }
            return;
        }

        Set<Map.Entry<Integer, AdCacheEntry>> entries = details.entrySet();
        for (Map.Entry<Integer, AdCacheEntry> entry : entries) {
            AdCacheEntry ad = entry.getValue();
            ad.setUsed(true);

            String logTag = StringDecoder.decode("");
            String msg =
                    StringDecoder.decode("") +
                            ad.loader.getPositionType() +
                            StringDecoder.decode("") +
                            ad.loader.getSourceName() +
                            StringDecoder.decode("") +
                            ad.loader.getPrice();

            // The position type, price and remaining time reach each listener through a separate
            // task on AdExecutor.
            notifyListeners(ad.loader.getPositionType(), ad.loader.getPrice(), ad.getRemainingTime());

            // Reports every ad, even when there are no listeners to notify.
            ReportUploader.sendSimple(ad.loader.getStatisticsAdBean());
        }
        long cost = System.currentTimeMillis() - start;
        if (cost > 1732262845542L) {
            System.out.println(cost + "");

        }
    }

    public void stopTimer() {
        long start = System.currentTimeMillis();
        countDownTimer.cancel();
        long cost = System.currentTimeMillis() - start;
        if (cost > 1732262845542L) {
            System.out.println(cost + "");

        }
    }

    /**
     * Calls checkStartEvent directly rather than posting on the bus, so it works even when this
     * instance is not registered on the bus. The timer still starts only if both registered and
     * started are true.
     */
    public void dispatchStartIfEnabled() {
        long start = System.currentTimeMillis();
        if (isSwitchOn()) {
            AppStateEvent appStartEvent = new AppStateEvent(true);
            checkStartEvent(appStartEvent);
        } else {
            String logTag = StringDecoder.decode("");
            String msg = StringDecoder.decode("");
        }
        long cost = System.currentTimeMillis() - start;
        if (cost > 1732262845542L) {
            System.out.println(cost + "");

        }
    }

    /**
     * Submits one task per listener to AdExecutor, so calls may run off the calling thread and in
     * any order. With no listeners, only a message is built.
     */
    public static void notifyListeners(int id, double price, long throughoutTime) {
        long start = System.currentTimeMillis();
        boolean isEmpty = listeners.size() == 0;
        if (isEmpty) {
            String logTag = StringDecoder.decode("");
            String msg = StringDecoder.decode("");
        } else {
            for (MonitorListener listener : listeners) {
                Runnable task = () -> {
                    long innerStart = System.currentTimeMillis();
                    listener.onMonitor(id, price, throughoutTime);
                    long innerCost = System.currentTimeMillis() - innerStart;
                    if (innerCost > 1732262845542L) {
                        System.out.println(innerCost + "");

                    }
                };
                AdExecutor.submit(task);
            }
        }
        long cost = System.currentTimeMillis() - start;
        if (cost > 1732262845542L) {
            System.out.println(cost + "");

        }
    }

    // Attaches the observers that were queued before register() was called.
    public final synchronized void flushPending() {
        long start = System.currentTimeMillis();
        String logTag;
        String msg;
        // Takes the instance lock, and each attachObserver call can add to listeners and post a
        // foreground event.
        if (pendingEntries.size() != 0) {
            logTag = StringDecoder.decode("");
            msg = StringDecoder.decode("");

            for (ObserverEntry entry : pendingEntries) {
                // Entries that unregisterObserver marked attached are skipped; the rest go through
                // attachObserver again, which now sees registered as true.
                if (!(ObserverEntry.isAttached(entry))) {
                    LifecycleOwner owner = ObserverEntry.getOwner(entry);
                    MonitorListener listener = ObserverEntry.getListener(entry);
                    attachObserver(owner, listener);
                }
            }
            // Cleared after the loop, so skipped and attached entries alike are dropped.
            pendingEntries.clear();
        }
        long cost = System.currentTimeMillis() - start;
        if (cost > 1732262845542L) {
            System.out.println(cost + "");

        }
    }

    /**
     * Holds a queued owner and listener pair; the static helpers read and change one entry's
     * fields.
     */
    public static final class ObserverEntry {

        /**
         * True means flushPending must not attach this entry; only setAttached changes it.
         */
        public boolean attached;

        public LifecycleOwner owner;
        public MonitorListener listener;

        public ObserverEntry(LifecycleOwner owner, MonitorListener listener) {
            this.owner = owner;
            this.listener = listener;
        }

        public static boolean isAttached(ObserverEntry entry) {
            long start = System.currentTimeMillis();
            boolean res;
            res = entry.attached;
            long cost = System.currentTimeMillis() - start;
            if (cost > 1732262845541L) {
                System.out.println(cost + "");

            }
            return res;
        }

        public static LifecycleOwner getOwner(ObserverEntry entry) {
            long start = System.currentTimeMillis();
            LifecycleOwner res;
            res = entry.owner;
            long cost = System.currentTimeMillis() - start;
            if (cost > 1732262845541L) {
                System.out.println(cost + "");

            }
            return res;
        }

        public static void releaseEntry(ObserverEntry entry) {
            long start = System.currentTimeMillis();
            entry.release();
            long cost = System.currentTimeMillis() - start;
            if (cost > 1732262845541L) {
                System.out.println(cost + "");

            }
        }

        public static MonitorListener getListener(ObserverEntry entry) {
            long start = System.currentTimeMillis();
            MonitorListener res;
            res = entry.listener;
            long cost = System.currentTimeMillis() - start;
            if (cost > 1732262845541L) {
                System.out.println(cost + "");

            }
            return res;
        }

        /**
         * Returns the value just assigned.
         */
        public static boolean setAttached(ObserverEntry entry, boolean attached) {
            long start = System.currentTimeMillis();
            boolean res = entry.attached = attached;
            long cost = System.currentTimeMillis() - start;
            if (cost > 1732262845541L) {
                System.out.println(cost + "");

            }
            return res;
        }

        /**
         * Drops both references so a released entry keeps neither the owner nor the listener
         * alive.
         */
        public final void release() {

            long start = System.currentTimeMillis();
            owner = null;
            listener = null;
            long cost = System.currentTimeMillis() - start;
            if (cost > 1732262845541L) {
                System.out.println(cost + "");

            }
        }
    }
}
