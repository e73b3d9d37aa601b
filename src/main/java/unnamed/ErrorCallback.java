/*
 * Callback that receives an ApiError when a request fails.
 */
package unnamed;

/**
 * 失败回调：返回错误信息
 */
public interface ErrorCallback {
    void onError(ApiError error);
}
