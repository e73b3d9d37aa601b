/*
 * Callback with no arguments for a successful initialization.
 */
package unnamed;

/**
 * 初始化成功回调
 */
public interface OnSuccessListener {

    void onSuccess();
}
