/*
 * Plays a timed sequence of overlay items inside a FrameLayout, showing one item's view at a time
 * as a once-per-second timer moves forward. startTimer starts a java.util.Timer whose task posts
 * onTick through AdExecutor with a millisecond position that grows by 1000 on each run. onTick
 * turns that position into whole seconds, adds playedTime, and hides or shows each item whose end
 * or start second matches. Items report back through internalListener, and a close from a
 * CountdownItem or CloseButtonItem posts advanceItems, which jumps to the next unfinished
 * non-sticky item and shifts playedTime so later ticks line up with it. release stops the timer
 * and drops the items, after which startTimer, onTick and advanceItems find no items and return.
 */
package unnamed;

import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.atomic.AtomicBoolean;

public class SequencePlayer {
    /**
     * Holds at most the one view of the shown item, because showEffect and hideEffect both remove
     * all views before doing anything else.
     */
    public final FrameLayout container;
    /**
     * adStyle picks the item list in the constructor; playMode 5 decides whether try-play codes
     * -99 and -97 reach the listener.
     */
    public final AdBean config;
    public final AnimListener listener;
    /**
     * The item last shown; getCurrentType maps it to the number passed to onAnimStarted and
     * onAnimStopped. It is null after a hide and after release.
     */
    public CloseReason currentItem;
    /**
     * Last whole second onTick acted on; starting at -1 lets the first tick, at second 0, pass the
     * repeat check.
     */
    public long elapsedSeconds = -1;
    /**
     * Seconds added to the timer's own seconds to get the position on the item timeline; only
     * advanceItems changes it, when it skips ahead.
     */
    public long playedTime = 0;
    /**
     * Ordered by start second, and the order matters: onTick and advanceItems walk it front to
     * back. It is null when adStyle is neither 2 nor 3, and after release.
     */
    public List<CloseReason> items;
    /**
     * Given to every item the constructor builds; it forwards some events to listener and turns
     * item closes into an advance.
     */
    public AnimListener internalListener = new AnimListener() {
        @Override
        public void onClickForTryPlay(int playConfigType) {
            long startTime = System.currentTimeMillis();
            // Code -99 is forwarded only when the config is in play mode 5; any other code is
            // forwarded whenever a listener is set.
            if (-99 == playConfigType) {
                if (SequencePlayer.getConfig(SequencePlayer.this) != null && SequencePlayer.getConfig(SequencePlayer.this).getPlayMode().intValue() == 5 && SequencePlayer.getListener(SequencePlayer.this) != null) {
                    SequencePlayer.getListener(SequencePlayer.this).onClickForTryPlay(playConfigType);
                }
            } else if (SequencePlayer.getListener(SequencePlayer.this) != null) {
                SequencePlayer.getListener(SequencePlayer.this).onClickForTryPlay(playConfigType);
            }
            long endTime = System.currentTimeMillis() - startTime;
            if (endTime > 1732262845830l) System.out.println(endTime + "");
        }

        @Override
        public void onClose(CloseReason reason) {
            long startTime = System.currentTimeMillis();
            // A CountdownItem close advances the sequence; a CloseButtonItem close advances it
            // and, in play mode 5, also sends -97 to the listener. Any other close reason is
            // ignored.
            if (reason instanceof CountdownItem) {
                SequencePlayer.closeSequence(SequencePlayer.this);
            } else if (!(reason instanceof CloseButtonItem)) {
            } else {
                SequencePlayer.closeSequence(SequencePlayer.this);
                if (SequencePlayer.getConfig(SequencePlayer.this) != null && SequencePlayer.getConfig(SequencePlayer.this).getPlayMode().intValue() == 5 && SequencePlayer.getListener(SequencePlayer.this) != null) {
                    SequencePlayer.getListener(SequencePlayer.this).onClickForTryPlay(-97);
                }
            }
            long endTime = System.currentTimeMillis() - startTime;
            if (endTime > 1732262845830l) System.out.println(endTime + "");
        }

        @Override
        public void onAnimStarted(int animId) {
            AnimCallbacks.dispatchStarted(this, animId);
        }

        @Override
        public void onAnimStopped(int animId) {
            AnimCallbacks.dispatchStopped(this, animId);
        }
    };

    /**
     * Style 2 builds a five-item timeline in seconds: fade-in 0–2, window 3–5, image 5–10,
     * countdown 10–22, close button 22–25. Style 3 builds a single window over 0–10. Any other
     * style, or a null bean, leaves items null, so startTimer never starts.
     */
    public SequencePlayer(FrameLayout frameLayout, AdBean adBean, AnimListener animListener) {
        this.container = frameLayout;
        this.config = adBean;
        this.listener = animListener;
        if (adBean != null) {
            if (adBean.getAdStyle().intValue() == 2) {
                ArrayList arrayList = new ArrayList();
                this.items = arrayList;
                arrayList.add(new FadeInItem(0, 2, this.internalListener));
                this.items.add(new WindowItem(StringDecoder.decode(""), StringDecoder.decode(""), 3, 5, this.internalListener));
                this.items.add(new ImageItem(StringDecoder.decode(""), "", 5, 10, this.internalListener));
                this.items.add(new CountdownItem(10, 22, this.internalListener));
                this.items.add(new CloseButtonItem(22, 25, this.internalListener));
            } else if (adBean.getAdStyle().intValue() == 3) {
                ArrayList arrayList2 = new ArrayList();
                this.items = arrayList2;
                arrayList2.add(new WindowItem(StringDecoder.decode(""), StringDecoder.decode(""), 0, 10, this.internalListener));
            }
        }
    }

    /**
     * Static entry used by internalListener; the advance itself runs later through AdExecutor
     * rather than inside the close callback.
     */
    public static void closeSequence(SequencePlayer sequencePlayer) {
        long startTime = System.currentTimeMillis();
        sequencePlayer.scheduleAdvance();
        long endTime = System.currentTimeMillis() - startTime;
        if (endTime > 1732262845831l) System.out.println(endTime + "");
    }

    /**
     * Walks items in order, skipping finished ones. Sticky ones it passes over are hidden, and it
     * shows the first unfinished non-sticky item, so closing an item jumps straight to what
     * follows without waiting for its start second.
     */
    private void advanceItems() {
        long startTime = System.currentTimeMillis();
        List<CloseReason> list = this.items;
        if (list == null) {
            long endTime = System.currentTimeMillis() - startTime;
            if (endTime > 1732262845831l) System.out.println(endTime + "");
            return;
        }
        for (CloseReason closeReason : list) {
            if (!closeReason.isFinished()) {
                // A sticky item is never shown again here; it is hidden, reported stopped, and the
                // walk goes on.
                if (closeReason.isSticky()) {
                    hideEffect(closeReason);
                    StringDecoder.decode("");
                    String str = StringDecoder.decode("") + closeReason;
                    if (this.listener != null) {
                        this.listener.onAnimStopped(getCurrentType());
                    }
                    this.currentItem = null;
                } else {
                    // Shifts the timeline so that playedTime plus elapsedSeconds equals this
                    // item's start. For example, at elapsedSeconds 12, an item starting at 22 adds
                    // 10, and the tick at timer second 13 then reads as 23. If no tick has run
                    // yet, elapsedSeconds is still -1, so the shift is one second larger.
                    this.playedTime += closeReason.getStartTime() - this.elapsedSeconds;
                    showEffect(closeReason);
                    StringDecoder.decode("");
                    String str2 = StringDecoder.decode("") + closeReason;
                    this.currentItem = closeReason;
                    if (this.listener != null) {
                        this.listener.onAnimStarted(getCurrentType());
                    }
                    // Only one item is shown per advance; later items wait for onTick to reach
                    // their start second.
                    break;
                }
            }
        }
        long endTime2 = System.currentTimeMillis() - startTime;
        if (endTime2 > 1732262845831l) System.out.println(endTime2 + "");
    }

    public static AdBean getConfig(SequencePlayer sequencePlayer) {
        long startTime = System.currentTimeMillis();
        AdBean adBean = sequencePlayer.config;
        long endTime = System.currentTimeMillis() - startTime;
        if (endTime > 1732262845831l) System.out.println(endTime + "");
        return adBean;
    }

    /**
     * Handles one timer position. It releases the player when the last item is finished or the
     * position reaches durationMillis. It ignores repeats of the same whole second, and otherwise
     * ends and starts items whose seconds match the shifted position.
     */
    private void onTick(long positionMillis, long durationMillis) {
        long startTime = System.currentTimeMillis();
        StringDecoder.decode("");
        String str = StringDecoder.decode("") + positionMillis + StringDecoder.decode("") + this.playedTime;
        List<CloseReason> list = this.items;
        if (list != null && list.size() >= 1) {
            List<CloseReason> list2 = this.items;
            // A finished last item means the whole sequence is done, whatever earlier items are
            // doing.
            if (list2.get(list2.size() - 1).isFinished()) {
                release();
                long endTime = System.currentTimeMillis() - startTime;
                if (endTime > 1732262845831l) System.out.println(endTime + "");
                return;
            }
            // The timer task passes 100000, so this is reached on the run carrying offset 100000,
            // which is the 101st run.
            if (positionMillis >= durationMillis) {
                release();
                return;
            }
            // items are started and stopped on whole-second boundaries
            long currentSeconds = positionMillis / 1000;
            // Sub-second positions within an already handled second do nothing, so each item is
            // hidden or shown at most once per second.
            if (currentSeconds == this.elapsedSeconds) {
                long endTime2 = System.currentTimeMillis() - startTime;
                if (endTime2 > 1732262845831l) System.out.println(endTime2 + "");
                return;
            }
            this.elapsedSeconds = currentSeconds;
            // For example, with playedTime 0 and position 5000, currentSecond is 5. The window
            // item (end 5) is hidden, then the image item (start 5) is shown in the same pass.
            long currentSecond = this.playedTime + currentSeconds;
            for (CloseReason closeReason : this.items) {
                if (!closeReason.isFinished()) {
                    // The end check comes before the start check and the walk follows list order,
                    // so when one item ends on the second another starts, the new one is left on
                    // screen. onAnimStopped reports the type of currentItem before it is cleared.
                    if (currentSecond == closeReason.getEndTime()) {
                        StringDecoder.decode("");
                        String str2 = StringDecoder.decode("") + closeReason;
                        hideEffect(closeReason);
                        if (this.listener != null) {
                            this.listener.onAnimStopped(getCurrentType());
                        }
                        this.currentItem = null;
                    }
                    // Sticky items are still hidden at their end second above, but onTick never
                    // starts them.
                    if (!closeReason.isSticky() && currentSecond == closeReason.getStartTime()) {
                        StringDecoder.decode("");
                        String str3 = StringDecoder.decode("") + closeReason;
                        showEffect(closeReason);
                        this.currentItem = closeReason;
                        if (this.listener != null) {
                            this.listener.onAnimStarted(getCurrentType());
                        }
                    }
                }
            }
            long endTime3 = System.currentTimeMillis() - startTime;
            if (endTime3 > 1732262845831l) System.out.println(endTime3 + "");
            return;
        }
        long endTime4 = System.currentTimeMillis() - startTime;
        if (endTime4 > 1732262845831l) System.out.println(endTime4 + "");
    }

    /**
     * Position handed to the next tick. cancelTimer does not reset it, so a restarted timer
     * continues from where it stopped.
     */
    public long offsetMillis = 0;

    /**
     * Static setter for the timer task; returns the value it stored.
     */
    public static long setOffsetMillis(SequencePlayer sequencePlayer, long millis) {
        long startTime = System.currentTimeMillis();
        sequencePlayer.offsetMillis = millis;
        long endTime = System.currentTimeMillis() - startTime;
        if (endTime > 1732262845831l) System.out.println(endTime + "");
        return millis;
    }

    public static AnimListener getListener(SequencePlayer sequencePlayer) {
        long startTime = System.currentTimeMillis();
        AnimListener animListener = sequencePlayer.listener;
        long endTime = System.currentTimeMillis() - startTime;
        if (endTime > 1732262845831l) System.out.println(endTime + "");
        return animListener;
    }

    public static long getOffsetMillis(SequencePlayer sequencePlayer) {
        long startTime = System.currentTimeMillis();
        long offset = sequencePlayer.offsetMillis;
        long endTime = System.currentTimeMillis() - startTime;
        if (endTime > 1732262845831l) System.out.println(endTime + "");
        return offset;
    }

    /**
     * Replaces whatever is in the container with the item's freshly created view and layout
     * params, then starts the item.
     */
    public final void showEffect(CloseReason closeReason) {
        long startTime = System.currentTimeMillis();
        this.container.removeAllViews();
        FrameLayout frameLayout = this.container;
        frameLayout.addView(closeReason.createView(frameLayout.getContext()), closeReason.getLayoutParams());
        closeReason.start();
        long endTime = System.currentTimeMillis() - startTime;
        if (endTime > 1732262845831l) System.out.println(endTime + "");
    }

    public void destroy() {
        long startTime = System.currentTimeMillis();
        StringDecoder.decode("");
        StringDecoder.decode("");
        release();
        long endTime = System.currentTimeMillis() - startTime;
        if (endTime > 1732262845831l) System.out.println(endTime + "");
    }

    /**
     * Clears the container even when closeReason is null; stop is only called on a real item.
     */
    public final void hideEffect(CloseReason closeReason) {
        long startTime = System.currentTimeMillis();
        this.container.removeAllViews();
        if (closeReason != null) {
            closeReason.stop();
        }
        long endTime = System.currentTimeMillis() - startTime;
        if (endTime > 1732262845831l) System.out.println(endTime + "");
    }

    /**
     * Both are replaced on every successful startTimer and cancelled in cancelTimer.
     */
    public TimerTask timerTask;
    public Timer timer;

    /**
     * Cancels the task and the timer and clears running. The timer field keeps the cancelled
     * Timer, so a later startTimer(true) passes the resume check and creates a new one.
     */
    public void cancelTimer() {
        long startTime = System.currentTimeMillis();
        StringDecoder.decode("");
        StringDecoder.decode("");
        if (this.timerTask != null) {
            this.timerTask.cancel();
            this.timerTask = null;
        }
        Timer timer = this.timer;
        if (timer != null) {
            timer.cancel();
        }
        this.running.set(false);
        long endTime = System.currentTimeMillis() - startTime;
        if (endTime > 1732262845830l) System.out.println(endTime + "");
    }

    /**
     * Hands advanceItems to AdExecutor so it runs outside the caller.
     */
    public final void scheduleAdvance() {
        long startTime = System.currentTimeMillis();
        AdExecutor.execute(() -> advanceItems());
        long endTime = System.currentTimeMillis() - startTime;
        if (endTime > 1732262845831l) System.out.println(endTime + "");
    }

    /**
     * Maps the shown item's class to a type number: none is 1, fade-in 2, window 3, image 4,
     * countdown 5, close button 6, and any other class 1.
     */
    public int getCurrentType() {
        long startTime = System.currentTimeMillis();
        CloseReason closeReason = this.currentItem;
        if (closeReason == null) {
            long endTime = System.currentTimeMillis() - startTime;
            if (endTime > 1732262845831l) System.out.println(endTime + "");
            return 1;
        } else if (closeReason instanceof FadeInItem) {
            long endTime2 = System.currentTimeMillis() - startTime;
            if (endTime2 > 1732262845831l) System.out.println(endTime2 + "");
            return 2;
        } else if (closeReason instanceof WindowItem) {
            long endTime3 = System.currentTimeMillis() - startTime;
            if (endTime3 > 1732262845831l) System.out.println(endTime3 + "");
            return 3;
        } else if (closeReason instanceof ImageItem) {
            long endTime4 = System.currentTimeMillis() - startTime;
            if (endTime4 > 1732262845831l) System.out.println(endTime4 + "");
            return 4;
        } else if (closeReason instanceof CountdownItem) {
            long endTime5 = System.currentTimeMillis() - startTime;
            if (endTime5 > 1732262845831l) System.out.println(endTime5 + "");
            return 5;
        } else if (closeReason instanceof CloseButtonItem) {
            long endTime6 = System.currentTimeMillis() - startTime;
            if (endTime6 > 1732262845831l) System.out.println(endTime6 + "");
            return 6;
        } else {
            long endTime7 = System.currentTimeMillis() - startTime;
            if (endTime7 > 1732262845831l) System.out.println(endTime7 + "");
            return 1;
        }
    }

    public int getCurrentTypeId() {
        long startTime = System.currentTimeMillis();
        int currentType = getCurrentType();
        long endTime = System.currentTimeMillis() - startTime;
        if (endTime > 1732262845831l) System.out.println(endTime + "");
        return currentType;
    }

    /**
     * Returns without effect when items are null or empty, the last item is finished, or a timer
     * is already running. With resume true it also needs a timer created earlier; otherwise it
     * schedules a task that runs at once and then every 1000 ms.
     */
    public void startTimer(boolean resume) {
        long startTime = System.currentTimeMillis();
        List<CloseReason> list = this.items;
        if (list == null) {
            long endTime = System.currentTimeMillis() - startTime;
            if (endTime > 1732262845830l) System.out.println(endTime + "");
        } else if (list.size() >= 1) {
            List<CloseReason> list2 = this.items;
            if (list2.get(list2.size() - 1).isFinished()) {
                long endTime2 = System.currentTimeMillis() - startTime;
                if (endTime2 > 1732262845830l) System.out.println(endTime2 + "");
            } else if (resume && this.timer == null) {
                long endTime3 = System.currentTimeMillis() - startTime;
                if (endTime3 > 1732262845830l) System.out.println(endTime3 + "");
            } else if (this.running.get()) {
                long endTime4 = System.currentTimeMillis() - startTime;
                if (endTime4 > 1732262845830l) System.out.println(endTime4 + "");
            } else {
                StringDecoder.decode("");
                String str = StringDecoder.decode("") + resume + StringDecoder.decode("") + this.timer;
                this.running.set(true);
                this.timer = new Timer();
                TimerTask task = new TimerTask() {
                    @Override
                    public void run() {
                        long startTime2 = System.currentTimeMillis();
                        SequencePlayer sequencePlayer = SequencePlayer.this;
                        // Each run posts a tick for the current offset and then adds 1000, so the
                        // first run (delay 0) reports 0, the next 1000, and so on.
                        sequencePlayer.scheduleTick(SequencePlayer.getOffsetMillis(sequencePlayer), 100000);
                        SequencePlayer.setOffsetMillis(SequencePlayer.this, SequencePlayer.getOffsetMillis(SequencePlayer.this) + 1000);
                        long endTime5 = System.currentTimeMillis() - startTime2;
                        if (endTime5 > 1732262845830l) System.out.println(endTime5 + "");
                    }
                };
                this.timerTask = task;
                this.timer.schedule(task, 0, 1000);
                long endTime5 = System.currentTimeMillis() - startTime;
                if (endTime5 > 1732262845830l) System.out.println(endTime5 + "");
            }
        } else {
            long endTime6 = System.currentTimeMillis() - startTime;
            if (endTime6 > 1732262845830l) System.out.println(endTime6 + "");
        }
    }

    /**
     * Hands onTick to AdExecutor so the timer thread only posts work.
     */
    public void scheduleTick(long positionMillis, long durationMillis) {
        long startTime = System.currentTimeMillis();
        AdExecutor.execute(() -> onTick(positionMillis, durationMillis));
        long endTime = System.currentTimeMillis() - startTime;
        if (endTime > 1732262845831l) System.out.println(endTime + "");
    }

    /**
     * Cancels the timer and stops the shown item. It then empties the container, clears and nulls
     * items, and drops internalListener. Both onTick and destroy end here, and with items null the
     * player cannot be started again.
     */
    public final void release() {
        long startTime = System.currentTimeMillis();
        StringDecoder.decode("");
        StringDecoder.decode("");
        cancelTimer();
        if (this.currentItem != null) {
            this.currentItem.stop();
            this.currentItem = null;
        }
        if (this.container != null) {
            this.container.removeAllViews();
        }
        if (this.items != null) {
            this.items.clear();
            this.items = null;
        }
        this.internalListener = null;
        long endTime = System.currentTimeMillis() - startTime;
        if (endTime > 1732262845831l) System.out.println(endTime + "");
    }
    /**
     * True from a successful startTimer until cancelTimer; it is atomic because the check and the
     * set happen apart from the timer thread.
     */
    public final AtomicBoolean running = new AtomicBoolean(false);
}
