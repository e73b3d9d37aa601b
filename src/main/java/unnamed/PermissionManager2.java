/*
 * Checks whether a runtime permission is held and, if it is not, asks for it through
 * PermissionUtils, spacing out repeat asks with timestamps kept in preferences. The shared
 * instance loads the last ask and last deny times when it is built. saveRequestTime writes a new
 * timestamp and updates the matching field. Each request path also passes a reason to the
 * RequestRecorder and refreshes it once the system answers. requestPermission reports through the
 * caller's callbacks and can fall back to a dialog that leads to settings, while checkAndRequest
 * reports its outcome to AdManager2 as state 1 or 2.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;

import androidx.core.content.ContextCompat;

import com.blankj.utilcode.constant.PermissionConstants;
import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.UtilsTransActivity;
import com.cyridor.yun.standard.PermissionTipDialog;

import java.util.List;

public class PermissionManager2 {
    public static final String sPermission = StringDecoder.decode("");
    /**
     * Created by the first getInstance call, which is when the stored timestamps are loaded.
     */
    public static PermissionManager2 instance;

    /**
     * Both times are wall-clock milliseconds compared against a 24-hour window, and a value of 0
     * counts as never recorded.
     */
    public long lastAskTime = 0;
    public long lastDenyTime = 0;
    public RequestRecorder recorder;

    public PermissionManager2() {
        PrefsStore perf = new PrefsStore(AppBootstrap2.getApp(), StringDecoder.decode(""));
        lastAskTime = perf.getLong(StringDecoder.decode(""));
        lastDenyTime = perf.getLong(StringDecoder.decode(""));

        recorder = new RequestRecorder();
    }

    /**
     * Static forwarder called from the anonymous denial callback in requestPermission.
     */
    public static void showPermissionTipFor(PermissionManager2 manager, Activity activity, String message) {
        manager.showPermissionTip(activity, message);
    }

    public static PermissionManager2 getInstance() {
        if (instance == null) {
            synchronized (PermissionManager2.class) {
                // Checking again inside the lock means two threads that both passed the first
                // check still create only one manager.
                if (instance == null) {
                    instance = new PermissionManager2();
                }
            }
        }
        return instance;
    }

    public void refreshState() {
        recorder.refresh();
    }

    public void recordRequest(String reason) {
        recorder.record(reason);
    }

    // Offers to open the app's settings page so the user can grant the permission there
    public final void showPermissionTip(Activity activity, String message) {
        PermissionTipDialog dialog = new PermissionTipDialog(activity);
        dialog.show(StringDecoder.decode(""), message, () -> {
            ToastUtils.showLong(StringDecoder.decode(""));
            Intent intent = new Intent(StringDecoder.decode(""));
            intent.setData(Uri.fromParts(StringDecoder.decode(""), activity.getPackageName(), null));
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            activity.startActivity(intent);
        }, () -> {
        });
    }

    /**
     * If the permission is already granted, successCallback runs at once; otherwise one of the two
     * callbacks runs, either immediately when the deny window applies or later from the
     * PermissionUtils result.
     */
    public void requestPermission(Activity activity, String message, Runnable successCallback, Runnable failCallback) {
        if (ContextCompat.checkSelfPermission(activity, StringDecoder.decode("")) == PackageManager.PERMISSION_GRANTED) {
            successCallback.run();
            return;
        }
        // A null or empty message falls back to a default text, so the tip dialog always has a
        // body.
        if (TextUtils.isEmpty(message)) {
            message = StringDecoder.decode("");
        }
        // Within a day of the last request, go straight to the settings tip instead of asking again
        if (lastDenyTime != 0 && (System.currentTimeMillis() - lastDenyTime) < 24 * 60 * 60 * 1000) {
            StringDecoder.decode("");
            // Example: a denial stored 10 hours ago gives 36,000,000 ms, under the 86,400,000 ms
            // window, so the caller is told of failure and the tip appears without a system
            // prompt.
            failCallback.run();
            showPermissionTip(activity, message);
            return;
        }
        // Saved before the system prompt opens, so the stored time marks this ask whatever its
        // outcome.
        saveRequestTime(StringDecoder.decode(""));
        recordRequest(message);
        // Taken after the bookkeeping and just before the request starts, so the elapsed time
        // checked in onDenied covers only the prompt.
        long requestTime = System.currentTimeMillis();
        // message may be reassigned above, so it is not effectively final, and this copy lets the
        // anonymous callback capture it.
        final String tip = message;
        PermissionUtils.permission(PermissionConstants.getPermissions(StringDecoder.decode(""))).rationale(new PermissionUtils.OnRationaleListener() {
            @Override
            public void rationale(UtilsTransActivity utilsTransActivity, ShouldRequest shouldRequest) {
                // Always goes on to the system request when a rationale would otherwise be shown.
                shouldRequest.again(true);
            }
        }).callback(new PermissionUtils.FullCallback() {
            @Override
            public void onGranted(List<String> permissionsGranted) {
                refreshState();
                successCallback.run();
            }

            @Override
            public void onDenied(List<String> permissionsDeniedForever, List<String> permissionsDenied) {
                refreshState();
                boolean isNewRefusal = permissionsDenied != null && permissionsDenied.size() > 0;
                boolean isForeverDenial = permissionsDeniedForever != null && permissionsDeniedForever.size() > 0;

                // A denial this fast means the system dialog was never shown
                if (isNewRefusal && isForeverDenial && System.currentTimeMillis() - requestTime < 500) {
                    // For example, a forever-denied result arriving 120 ms after requestTime shows
                    // the settings tip, and then failCallback runs.
                    showPermissionTipFor(PermissionManager2.this, activity, tip);
                }

                failCallback.run();
            }
        }).theme(ScreenUtils::setFullScreen).request();
    }

    /**
     * Posts one state to AdManager2 per call, checking in order: a device id match, an SDK below M
     * where runtime prompts do not exist, SDK Q or newer, already granted, asked within the last
     * day, and only then the real request.
     */
    public void checkAndRequest(Context context) {
        if (StringDecoder.decode("").equals(AppBootstrap2.getSafeDeviceId(context))) {
            AdManager2.getInstance().postAppState(1);
            return;
        }
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            StringDecoder.decode("");
            AdManager2.getInstance().postAppState(1);
            return;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            StringDecoder.decode("");
            AdManager2.getInstance().postAppState(2);
            return;
        }
        if (ContextCompat.checkSelfPermission(context, StringDecoder.decode("")) == PackageManager.PERMISSION_GRANTED) {
            StringDecoder.decode("");
            AdManager2.getInstance().postAppState(1);
            return;
        }
        // Spaces out asks by lastAskTime, whereas requestPermission uses lastDenyTime.
        if (lastAskTime != 0 && (System.currentTimeMillis() - lastAskTime) < 24 * 60 * 60 * 1000) {
            StringDecoder.decode("");
            AdManager2.getInstance().postAppState(2);
            return;
        }
        StringDecoder.decode("");
        // Sets lastAskTime when the decoded key matches, which starts the 24-hour window checked
        // above for later calls.
        saveRequestTime(StringDecoder.decode(""));
        recordRequest("");
        PermissionUtils.permission(StringDecoder.decode("")).rationale(new PermissionUtils.OnRationaleListener() {
            @Override
            public void rationale(UtilsTransActivity utilsTransActivity, ShouldRequest shouldRequest) {
                shouldRequest.again(true);
            }
        }).callback(new PermissionUtils.FullCallback() {
            @Override
            public void onDenied(List<String> permissionsDeniedForever, List<String> permissionsDenied) {
                StringDecoder.decode("");
                StringDecoder.decode("");
                refreshState();
                AdManager2.getInstance().postAppState(2);
            }

            @Override
            public void onGranted(List<String> permissionsGranted) {
                StringDecoder.decode("");
                StringDecoder.decode("");
                refreshState();
                AdManager2.getInstance().postAppState(1);
            }
        }).theme(ScreenUtils::setFullScreen).request();
    }

    /**
     * Stores the current time with actionLog as the preference key, then copies it into
     * lastAskTime or lastDenyTime only when actionLog equals one of the two decoded keys; any
     * other key is stored but changes neither field.
     */
    public void saveRequestTime(String actionLog) {
        long time = System.currentTimeMillis();
        PrefsStore prefs = new PrefsStore(AppBootstrap2.getApp(), StringDecoder.decode(""));
        prefs.putLong(actionLog, time);

        if (StringDecoder.decode("").equals(actionLog)) lastAskTime = time;
        else if (StringDecoder.decode("").equals(actionLog)) lastDenyTime = time;
    }
}
