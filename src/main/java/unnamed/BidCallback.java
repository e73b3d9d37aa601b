/*
 * Success passes the typed result; failure passes only a message string.
 */
package unnamed;

/**
 * 请求结果回调：成功带结果，失败带原因
 */
public interface BidCallback<T> {
    void onSuccess(T result);

    void onFail(String msg);
}
