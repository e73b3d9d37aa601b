/*
 * It has one abstract method, so a lambda can implement it.
 */
package unnamed;

/**
 * 成功回调：返回结果数据
 */
public interface ResultCallback3<T> {
    void onSuccess(T data);
}
