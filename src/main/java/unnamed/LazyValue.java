/*
 * Callers see only getValue; caching after the first call is left to implementations.
 */
package unnamed;

/** A value computed on first use. */
public interface LazyValue<T> {
    T getValue();
}
