/*
 * Collects nothing: collect ignores its collector and continuation and returns null at once,
 * without emitting any value.
 */
package unnamed;

import kotlinx.coroutines.InternalCoroutinesApi;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class EmptySuspendCollectable implements SuspendCollectable {

    @Override
    @Nullable
    @InternalCoroutinesApi
    public Object collect(
            @NotNull AdListener5 collector,
            @NotNull ResumeCallback continuation) {
        return null;
    }

}
