/*
 * One abstract method, so Java and Kotlin lambdas can implement it.
 */
package unnamed;

/**
 * 单个结果的回调
 */
public interface ResultCallback5<T> {
    void onResult(T result);
}
