/*
 * Coroutine context element whose key is narrowed to keys of its own type.
 */
package unnamed;

import kotlin.coroutines.CoroutineContext;

import org.jetbrains.annotations.NotNull;

public interface ContextProvider extends CoroutineContext.Element {
    @Override
    @NotNull
    CoroutineContext.Key<? extends ContextProvider> getKey();
}
