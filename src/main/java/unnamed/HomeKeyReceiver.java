/*
 * Broadcast receiver that logs when the system closes its dialogs for a Home-key press or a
 * recent-apps press. requestPermission posts this Runnable with a two-minute delay. run then calls
 * release, which calls unregister to drop the pending callback and the registration.
 * attachActivity must come first, because unregister reaches the application through the activity.
 */
package unnamed;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;

import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;

public class HomeKeyReceiver extends BroadcastReceiver implements ManualPermissionFixer, Runnable {

    public boolean registered = false;

    /**
     * 2 * 60 * 1000 = 120000 ms, the delay before run releases the receiver.
     */
    public final long timeoutMillis = 2 * 60 * 1000;

    public Activity activity;

    public Handler handler = new Handler();

    public final String reasonKey = "reason";

    // 长按Home键 或者 activity切换 系统api
    public final String recentAppsValue = "recentapps";

    // 短按Home键
    public final String homeKeyValue = "homekey";

    public PermissionFixHost.Listener2 listener;

    public final String controllerName = "PermissionManualFixController";

    public int retryCount = 0;


    @Override
    public void release() {
        unregister();
    }

    @Override
    public void requestPermission() {
        if (handler != null) {
            handler.postDelayed(this, timeoutMillis);
        }
    }

    @Override
    public void run() {
        release();
    }

    @Override
    public void unregister() {

        if (handler != null) {
            // Removing the posted callback keeps a manual release from being followed by a second
            // unregister when the timeout fires.
            handler.removeCallbacks(this);
        }

        try {
            // Any failure is caught and printed, including a receiver that is not registered or a
            // null activity.
            activity.getApplication().unregisterReceiver(this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void setListener(PermissionFixHost.Listener2 listener) {
        this.listener = listener;
    }

    @Override
    public void attachActivity(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        PushAutoTrackHelper.onBroadcastReceiver(this, context, intent);
        String action = intent.getAction();
        if (Intent.ACTION_CLOSE_SYSTEM_DIALOGS.equals(action)) {
            String reason = intent.getStringExtra(reasonKey);
            if (reason != null) {
                if (reason.equals(homeKeyValue)) {
                    EventLogger.log("Receive", "----------------- home");
                } else if (reason.equals(recentAppsValue)) {
                    EventLogger.log("Receive", "----------------- back");
                }
            }
        }
    }

}
