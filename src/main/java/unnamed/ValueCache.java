/*
 * Cache interface that combines Guava's Cache with Mapper. It adds lookups by key, a bulk lookup
 * returning an ImmutableMap, and refresh. get and getAll declare ExecutionException, while
 * getUnchecked and the deprecated apply do not.
 */
package unnamed;

import com.google.common.annotations.GwtCompatible;
import com.google.common.cache.Cache;
import com.google.common.collect.ImmutableMap;

import java.util.concurrent.ExecutionException;

@GwtCompatible
public interface ValueCache<K, V> extends Cache<K, V>,
        Mapper<K, V> {

    @Deprecated
    @Override
    V apply(K key);

    V get(K key)
            throws ExecutionException;

    V getUnchecked(K key);

    ImmutableMap<K, V> getAll(Iterable<? extends K> keys) throws ExecutionException;

    void refresh(K key);

}
