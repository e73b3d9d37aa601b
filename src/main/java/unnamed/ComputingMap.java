/*
 * Returns a non-null value for a key, using the provider to compute it.
 */
package unnamed;

import org.jetbrains.annotations.NotNull;

public interface ComputingMap<K, V> {
    @NotNull
    V getOrCompute(K key, @NotNull ValueProvider<? extends V> valueProducer);
}
