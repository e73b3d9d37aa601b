/*
 * Default waterfall step bound to one AdWaterfallManager. It flips the host's flags (handled,
 * isFinalRound, isWaterfallStarted, isReleased) and drives it through scheduleLoadAndShow or
 * scheduleShowNext. A pending loader chain gets one turn before the host is told to move on.
 */
package unnamed;

/**
 * 默认（非自动化、非竞价）的瀑布流加载策略：没有价格要等，瀑布流一开始就是最后一轮；
 * 管理器自己的加载器之后（或超时后）加载等待中的加载链，链上都失败时由管理器通知失败
 */
public class AdStandardLoader implements AdLoadCallback {
    public final AdWaterfallManager host;
    /** 等待中的加载链已开始加载 */
    public boolean pendingStarted;

    public AdStandardLoader(AdWaterfallManager host) {
        this.host = host;
    }

    @Override
    public void requestLoad() {
        // handled records whether the host already has a loaded loader. Only when none exists is
        // the chain cleared before a fresh load is scheduled.
        host.handled = (host.findNextLoaded() != null);
        if (!host.handled) {
            host.clearChain(true);
        }
        host.scheduleLoadAndShow();
    }

    @Override
    public void finishLoad() {
        // pendingStarted makes the pending-chain branch run at most once. Any later finishLoad, or
        // one without a pending loader, resets handled and continues.
        if (host.pendingLoader != null && !pendingStarted) {
            pendingStarted = true;
            host.pendingLoader.getRequestKey();
        } else {
            host.handled = false;
            // A cached start reschedules load and show; otherwise the host advances to the next
            // candidate.
            if (host.fromCache) {
                host.scheduleLoadAndShow();
            } else {
                host.scheduleShowNext();
            }
        }
    }

    @Override
    public boolean isValid() {
        // Marks the run as the final round before the empty check, so even an empty host ends up
        // flagged. It then finishes at once and reports invalid.
        host.isFinalRound = true;
        host.isWaterfallStarted = true;
        if (host.isEmpty()) {
            finishLoad();
            return false;
        }
        return true;
    }

    @Override
    public void beginLoad() {
        // isReleased is set before calling finishLoad, so repeated beginLoad calls trigger it only
        // once per host.
        if (!host.isReleased) {
            host.isReleased = true;
            finishLoad();
        }
    }

    @Override
    public Runnable getRetryTask() {
        // A retry simply repeats finishLoad, which, if the pending chain already ran, takes the
        // continue branch.
        return this::finishLoad;
    }
}
