/*
 * Declares collect in the calling form of a Kotlin suspend function, taking a continuation and
 * returning Object instead of a value.
 */
package unnamed;

import kotlin.Unit;
import kotlinx.coroutines.InternalCoroutinesApi;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface SuspendCollectable<T> {

    /**
     * Collects the values into the given collector.
     */
    @InternalCoroutinesApi
    @Nullable
    Object collect(@NotNull AdListener5<? super T> collector,
            @NotNull ResumeCallback<? super Unit> continuation);
}
