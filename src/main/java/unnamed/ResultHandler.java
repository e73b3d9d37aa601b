/*
 * A single-method result callback, so a lambda can implement it.
 */
package unnamed;

/**
 * 结果回调
 */
public interface ResultHandler<T> {

    void onResult(T data);
}
