/*
 * Two separate outcomes: onResult carries the value and onError carries a text describing the
 * failure.
 */
package unnamed;

/**
 * 异步结果回调
 */
public interface ResultCallback2<T> {

    void onResult(T result);

    void onError(String error);
}
