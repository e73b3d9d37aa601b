/*
 * Only a container for the Listener2 callback interface.
 */
package unnamed;

/**
 * 手动修复的宿主回调
 */
public interface PermissionFixHost {

    interface Listener2 {
        /**
         * @param lastCode 最后处理的权限类型
         */
        void onFinish(int lastCode);
    }
}
