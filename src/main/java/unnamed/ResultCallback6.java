/*
 * RemoteStrategyLoader keeps these in its waiting list and answers true when the switch is on.
 */
package unnamed;

/**
 * 单个结果的回调（加载判定链）
 */
public interface ResultCallback6<T> {
    void onResult(T result);
}
