/*
 * Double-checked lazy value. A private sentinel marks the unset state, so a null result from the
 * initializer is cached like any other value.
 */
package unnamed;

/** A lazy whose initializer runs once, under its own lock. */
public final class SynchronizedLazyImpl<T> implements LazyValue<T> {
    private static final Object UNINITIALIZED = new Object();

    private LazyInitializer<? extends T> initializer;
    private volatile Object value = UNINITIALIZED;

    public SynchronizedLazyImpl(LazyInitializer<? extends T> initializer) {
        this.initializer = initializer;
    }

    @Override
    @SuppressWarnings("unchecked")
    public T getValue() {
        // Reads the volatile field only once; any value other than the sentinel, null included, is
        // returned without taking the lock.
        Object v = value;
        if (v != UNINITIALIZED) {
            return (T) v;
        }
        synchronized (this) {
            if (value == UNINITIALIZED) {
                value = initializer.invoke();
                // Clearing the initializer after use releases whatever it captured. If invoke
                // throws, the value stays unset and the next call runs the initializer again.
                initializer = null;
            }
            return (T) value;
        }
    }
}
