/*
 * Abstract coroutine dispatcher that also implements Delay, leaving dispatch and delay scheduling
 * to subclasses while handing timeout requests to Delay's built-in default implementation.
 */
package unnamed;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Delay;
import kotlinx.coroutines.DisposableHandle;

import kotlin.coroutines.CoroutineContext;

import org.jetbrains.annotations.NotNull;

public abstract class AbstractDelayDispatcher extends CoroutineDispatcher implements Delay {
    public AbstractDelayDispatcher() {}

    @Override
    @NotNull public DisposableHandle invokeOnTimeout(long timeMillis, @NotNull Runnable block,
            @NotNull CoroutineContext context) {
        // Falls back to the interface's default timeout handling.
        return Delay.DefaultImpls.invokeOnTimeout(this, timeMillis, block, context);
    }

    /**
     * Marker-taking constructor only chains to the no-argument one; the marker argument is
     * ignored.
     */
    public AbstractDelayDispatcher(DefaultConstructorMarker marker) {
        this();
    }
}
