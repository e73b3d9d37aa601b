/*
 * dispatch receives each candidate item; what to do with it is left to implementations.
 */
package unnamed;

/**
 * 缓存广告的监听：高价广告池填充成功时收到候选广告
 */
public interface ListenerWrapper<T> {
    void dispatch(T item);
}
