/*
 * A two-step contract: shouldSkip filters out classes, and extract may throw any Exception.
 */
package unnamed;

/**
 * 在对象图中认取目标值：跳过不看的类型，从对象中取出值（取不到为 null）
 */
public interface ValueFinder<T> {
    boolean shouldSkip(Class<?> cls);

    T extract(Object target, Class<?> cls) throws Exception;
}
