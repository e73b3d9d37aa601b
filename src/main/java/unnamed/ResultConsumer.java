/*
 * ResponseCallback.subscribe passes its non-null value to accept.
 */
package unnamed;

/**
 * 结果回调
 */
public interface ResultConsumer<T> {
    void accept(T t);
}
