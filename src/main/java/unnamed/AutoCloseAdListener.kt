/*
 * Turns ad callbacks into a one-shot completion: when autoClose is set, scheduleClose arranges to
 * finish the current top activity after the delay, and onAdClosed cancels that task. Both paths
 * race on the closed flag, so onFinished runs once: true for the timed finish, false for a normal
 * close.
 */
package unnamed

import android.app.Activity
import com.blankj.utilcode.util.ActivityUtils
import java.util.concurrent.atomic.AtomicBoolean

abstract class AutoCloseAdListener(
    @JvmField val autoClose: Boolean,
    @JvmField val delay: Long
) : AdCallback {
    @JvmField
    var pendingTask: Runnable? = null

    /**
     * Never reset here, so one listener reports completion at most once.
     */
    @JvmField
    val closed: AtomicBoolean = AtomicBoolean(false)

    override fun onAdClicked() {
    }

    override fun onAdClosed() {
        if (closed.compareAndSet(false, true)) {
            TaskScheduler.cancel(pendingTask)
            onFinished(false)
        }
    }

    override fun onAdFailed(message: String?) {
    }

    override fun onAdImpression() {
    }

    override fun onAdLoadError(error: AdLoadError?) {
    }

    override fun onAdLoaded() {
    }

    override fun onAdOpened() {
    }

    override fun onAdRewarded() {
    }

    override fun onAdShowError(error: AdLoadError?) {
    }

    override fun scheduleClose() {
        if (this.autoClose) {
            val topActivity: Activity = ActivityUtils.getTopActivity()
            if (!this.isNotBlockedActivity(topActivity)) {
                return
            }

            // Finishes the top activity after the delay unless the ad was closed first
            val task = Runnable {
                if (closed.compareAndSet(false, true)) {
                    topActivity.finish()
                    onFinished(true)
                }
            }
            // Stored so onAdClosed can cancel it before it runs.
            pendingTask = task
            TaskScheduler.schedule(task, delay)

        }
    }

    override fun onAdDismissed() {
    }

    override fun onRewardConfig(config: RewardPlayConfigAdapter?) {
    }

    override fun onSkippedVideo() {
    }

    /**
     * False when the activity's local class name contains the decoded text; scheduleClose then
     * schedules nothing.
     */
    fun isNotBlockedActivity(activity: Activity): Boolean {
        val className = activity.localClassName
        return className.contains(StringDecoder.decode("")).not()
    }

    open fun onFinished(byCode: Boolean) {
    }

}
