/*
 * Contract for pulling a value out of an object, guided by a ValueFinder.
 */
package unnamed;

/**
 * 从一个对象中按 ValueFinder 找出值
 */
public interface ObjectConverter<T> {
    Object find(Object topTarget, ValueFinder<T> valueFinder);
}
