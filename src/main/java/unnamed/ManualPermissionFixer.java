/*
 * A contract only; nothing here fixes an order for setListener, attachActivity, requestPermission,
 * unregister and release.
 */
package unnamed;

import android.app.Activity;

/**
 * 手动修复期间的监听者（用户在系统设置页操作时）
 */
public interface ManualPermissionFixer {

    void release();

    void requestPermission();

    void unregister();

    void setListener(PermissionFixHost.Listener2 listener);

    void attachActivity(Activity activity);
}
