/*
 * Checks the app-op state of every permission in RomPermissionHelper.permissionList and reports
 * each change to the listener, together with that permission's rule from the settings. lastStates
 * remembers the previous result per type, and step counts every change reported so far; step is
 * never reset here, so numbering carries on across calls of check.
 */
package unnamed;

import android.content.Context;

import com.test.rommatch.entity.AutoPermission;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 检查当前权限列表的开启状态，状态变化时逐项回调
 */
public class PermissionChecker2 implements PermissionCallbacks {

    public ResultListener resultListener;
    /**
     * Keyed by permission type; a missing entry means the type has not been checked yet.
     */
    public final Map<Integer, Boolean> lastStates = new HashMap<>();
    public int step;

    public void setResultListener(ResultListener listener) {
        this.resultListener = listener;
    }

    @Override
    public void check() {
        Context context = RomPermissionHelper.getInstance().getContext();
        List<AutoPermission> permissions = RomPermissionHelper.permissionList;
        if (context == null || permissions == null) {
            return;
        }
        for (AutoPermission permission : permissions) {
            int type = permission.getType();
            // Only a MODE_GRANTED answer counts as granted; any other mode is treated as off.
            boolean granted = AppOpsHelper.checkOpMode(context, type, AppOpsHelper.MODE_DENIED) == AppOpsHelper.MODE_GRANTED;
            Boolean last = lastStates.put(type, granted);
            // The first check of a type always reports, because there is no earlier state: three
            // types give steps 1, 2 and 3 on the first call, and later calls report only the types
            // whose state flipped.
            if (last == null || last != granted) {
                step++;
                if (resultListener != null) {
                    resultListener.onPermissionChanged(configOf(type), granted, step);
                }
            }
        }
    }

    /**
     * 配置中该权限的规则项，没有配置时按类型新建
     */
    public static AdConfig2 configOf(int type) {
        // Matches rule items by priority, which holds the permission type, and returns the first
        // match; when none matches, a new AdConfig2 with only priority set is returned.
        PermissionConfig settings = RomPermissionHelper.getInstance().settings;
        if (settings != null && settings.getItems() != null) {
            for (AdConfig2 item : settings.getItems()) {
                if (item.getPriority() == type) {
                    return item;
                }
            }
        }
        AdConfig2 config = new AdConfig2();
        config.setPriority(type);
        return config;
    }
}
