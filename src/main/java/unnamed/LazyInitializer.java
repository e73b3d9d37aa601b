/*
 * A single-method factory, so a lambda can supply the value.
 */
package unnamed;

/** Computes the value of a lazy. */
public interface LazyInitializer<T> {
    T invoke();
}
