package unnamed;

import kotlin.coroutines.CoroutineContext;

import org.jetbrains.annotations.NotNull;

public abstract class AbstractDelayDispatcher extends DispatcherBase implements DelayApi {
    public AbstractDelayDispatcher() {}

    @Override
    @NotNull public DisposableHandle invokeOnTimeout(long timeMillis, @NotNull Runnable block,
            @NotNull CoroutineContext context) {
        // Falls back to the interface's default timeout handling.
        return DelayApi.DefaultImpls.invokeOnTimeout(this, timeMillis, block, context);
    }

    public AbstractDelayDispatcher(ConstructorMarker marker) {
        this();
    }
}
