/*
 * Follows up on a tapped ad that sent the user to install or open another app, recording the
 * outcome as the AdRecord priority and reporting it through MeteorTrack. scheduleTimedTrack checks
 * once after CHECK_DELAY on AsyncExecutor. scheduleResumeCheck waits for the next activity resume
 * in this app. A null AdRecord skips only the priority writes, not the report call.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.os.SystemClock;

import com.cyridor.yun.meteor.util.MeteorTrack;

/**
 * 自有广告点击后的转化跟踪：安装或打开目标应用后，隔一段时间看目标应用是否已装上、用户是否还在目标应用里，
 * 或在用户回到本应用时再看一次，把结果记在 AdRecord.priority 并上报
 */
public class ActivityTracker {

    /** 打开安装界面或目标应用后多久检查一次 */
    public static final long CHECK_DELAY = 30_000L;

    /**
     * 延时检查：本应用仍在后台记 pauseState，目标应用已安装记 doneState，否则记 failedState
     */
    public static void scheduleTimedTrack(int state, int pauseState, int doneState, int failedState,
                                          String packageName, AdRecord adRecord, long startTime, int trackType) {
        if (adRecord != null) {
            // The initial state is recorded at once, so the record already holds a value during
            // the 30 s wait.
            adRecord.setPriority(state);
        }
        AsyncExecutor.postDelayed(() -> {
            int result;
            // Foreground is checked first, so while the app is still in the background the install
            // check is skipped and pauseState wins.
            if (!AppHelper.isAppForeground()) {
                result = pauseState;
            } else if (AppHelper.isPackageAllowed(null, packageName)) {
                result = doneState;
            } else {
                result = failedState;
            }
            if (adRecord != null) {
                adRecord.setPriority(result);
            }
            // The end time comes from SystemClock.elapsedRealtime(), the clock scheduleResumeCheck
            // uses for its start, so a start time from that clock keeps the two comparable.
            MeteorTrack.reportOnce(adRecord, startTime, SystemClock.elapsedRealtime(), trackType);
        }, CHECK_DELAY);
    }

    /**
     * 用户回到本应用时检查一次：目标应用已安装就上报
     */
    public static void scheduleResumeCheck(int state, String packageName, AdRecord adRecord, int trackType) {
        final Application app = AppBootstrap2.getApp();
        final long startTime = SystemClock.elapsedRealtime();
        app.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityResumed(Activity activity) {
                // Unregistered before anything else, so the check runs on the first resume only.
                // If the package is not installed at that moment, nothing is reported and no later
                // resume retries.
                app.unregisterActivityLifecycleCallbacks(this);
                if (AppHelper.isPackageAllowed(activity, packageName)) {
                    if (adRecord != null) {
                        adRecord.setPriority(state);
                    }
                    MeteorTrack.reportOnce(adRecord, startTime, SystemClock.elapsedRealtime(), trackType);
                }
            }

            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
            }
        });
    }
}
