/*
 * Factory that wraps a LazyInitializer in a SynchronizedLazyImpl, returned as a LazyValue.
 */
package unnamed;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class LazyKt {

    @NotNull
    public static final LazyValue lazyOf(@Nullable LazyInitializer initializer) {
        return new SynchronizedLazyImpl(initializer);
    }

    /**
     * When bit 0 of mask is set, e.g. mask 1, null is passed instead of initializer; marker is
     * never read.
     */
    public static LazyValue lazyOf$default(LazyInitializer initializer, int mask, Object marker) {
        return lazyOf((mask & 1) != 0 ? null : initializer);
    }
}
