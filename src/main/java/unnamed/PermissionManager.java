/*
 * Process-wide singleton that walks the permissions still off one at a time. requestPermissions
 * queues every item whose status is not 1 and opens the first settings page; each
 * onPermissionResult records the outcome and, while running, opens the next page. The fragment is
 * held weakly and must be attached before a run; when the queue is empty, the fragment is gone or
 * it has no activity, running turns false and the walk ends.
 */
package unnamed;

import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.test.rommatch.entity.AutoPermission;

import java.lang.ref.WeakReference;
import java.util.ArrayDeque;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 自动修复：依次打开未开启权限的设置页，每项有结果后进入下一项
 */
public class PermissionManager {

    public static PermissionManager instance;

    public WeakReference<Fragment> fragmentRef;
    public final ArrayDeque<AutoPermission> queue = new ArrayDeque<>();
    /**
     * Outcome per permission type; a later result for the same type overwrites the earlier one,
     * and only init clears the map.
     */
    public final Map<Integer, Integer> results = new HashMap<>();
    public boolean running;

    public static synchronized PermissionManager getInstance() {
        if (instance == null) {
            instance = new PermissionManager();
        }
        return instance;
    }

    public void init() {
        running = false;
        queue.clear();
        results.clear();
    }

    public void attach(WeakReference<Fragment> fragment) {
        this.fragmentRef = fragment;
    }

    public void detach() {
        this.fragmentRef = null;
    }

    public boolean isRunning() {
        return running;
    }

    public void requestPermissions() {
        // Clears only the queue, so results from an earlier run are kept.
        queue.clear();
        List<AutoPermission> permissions = RomPermissionHelper.permissionList;
        if (permissions != null) {
            for (AutoPermission permission : permissions) {
                if (permission.getStatus() != 1) {
                    queue.add(permission);
                }
            }
        }
        running = true;
        openNext();
    }

    /**
     * @param result 1 已开启，0 未开启，2 跳过
     */
    public void onPermissionResult(int code, int result) {
        // The result is stored even when no run is active, but no page opens then.
        results.put(code, result);
        if (running) {
            openNext();
        }
    }

    public void openNext() {
        AutoPermission next = queue.poll();
        Fragment fragment = fragmentRef == null ? null : fragmentRef.get();
        // Any missing piece ends the run; the item already taken from the queue is dropped and not
        // put back.
        if (next == null || fragment == null || fragment.getActivity() == null) {
            running = false;
            return;
        }
        Intent intent = RomPermissionHelper.getInstance().getSettingIntent(next.getType());
        // Without a type-specific intent, the intent from buildSettingsIntent is opened instead.
        if (intent == null) {
            intent = RomPermissionHelper.getInstance().buildSettingsIntent();
        }
        // Started from the fragment; the walk moves on only when a result is reported through
        // onPermissionResult.
        fragment.startActivity(intent);
    }

    public void cancel() {
        running = false;
        queue.clear();
    }

    public void release() {
        cancel();
        detach();
    }
}
