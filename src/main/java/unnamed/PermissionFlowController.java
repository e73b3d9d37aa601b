/*
 * Drives manual repair from a fragment, with status 1 meaning a permission is on. select opens the
 * guide for a permission that is still off and counts the attempt. start finishes at once when
 * every permission is on; otherwise it polls the live app-op state every RECHECK_DELAY
 * milliseconds while the fragment stays resumed. The first permission whose live state differs
 * from its stored status stops the polling and runs onChanged.
 */
package unnamed;

import android.content.Context;

import androidx.fragment.app.Fragment;

import com.test.rommatch.activity.PermissionGuideActivity;
import com.test.rommatch.adapters.PermissionListAdapter;
import com.test.rommatch.entity.AutoPermission;

import java.util.List;

/**
 * 手动修复流程：点选某项打开对应引导；用户从设置页回来后重新检查
 */
public class PermissionFlowController {

    /**
     * Polling interval in milliseconds: one check per second.
     */
    public static final long RECHECK_DELAY = 1000L;

    public final PermissionListAdapter adapter;
    public final Fragment fragment;
    public final Runnable onAllGranted;

    public PermissionFlowController(PermissionListAdapter adapter, Fragment fragment, Runnable onAllGranted) {
        this.adapter = adapter;
        this.fragment = fragment;
        this.onAllGranted = onAllGranted;
    }

    public void select(AutoPermission permission) {
        Context context = fragment.getActivity();
        // An item that is already on does nothing and is not counted as an attempt.
        if (context == null || permission.getStatus() == 1) {
            return;
        }
        PermissionAttemptCounter.increment();
        PermissionGuideActivity.openGuideByType(permission.getType(), context);
    }

    public int countPending(List<AutoPermission> permissions) {
        int count = 0;
        for (AutoPermission permission : permissions) {
            if (permission.getStatus() != 1) {
                count++;
            }
        }
        return count;
    }

    public boolean isDone(List<AutoPermission> permissions) {
        return countPending(permissions) == 0;
    }

    /**
     * 全部开启时结束；否则页面在前台时每秒检查一次，有变化就回调 onChanged
     */
    public void start(List<AutoPermission> permissions, Runnable onChanged) {
        // An empty list is not treated as done, so it starts polling instead of calling
        // onAllGranted.
        if (!permissions.isEmpty() && isDone(permissions)) {
            onAllGranted.run();
            return;
        }
        HandlerUtils.postDelayed(() -> recheck(permissions, onChanged), RECHECK_DELAY);
    }

    public void recheck(List<AutoPermission> permissions, Runnable onChanged) {
        // Polling stops for good once the fragment is paused or loses its activity; only another
        // call to start resumes it.
        if (!fragment.isResumed() || fragment.getActivity() == null) {
            return;
        }
        for (AutoPermission permission : permissions) {
            boolean granted = AppOpsHelper.checkOpMode(fragment.getActivity(), permission.getType(), AppOpsHelper.MODE_DENIED) == AppOpsHelper.MODE_GRANTED;
            // Compares the live state with the stored status: an item stored as off (status 0)
            // that is now granted runs onChanged, and so does one stored as on that is no longer
            // granted.
            if (granted != (permission.getStatus() == 1)) {
                onChanged.run();
                return;
            }
        }
        // Nothing changed, so the next check is scheduled with the same list and callback.
        HandlerUtils.postDelayed(() -> recheck(permissions, onChanged), RECHECK_DELAY);
    }
}
