/*
 * Wraps a Kotlin Function1 handler as a CompletionNode bound to a LazyInitializer, passing each
 * completion cause, including null, on to that handler.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class OnCompletionInvoker extends CompletionNode<LazyInitializer> {
    public final Function1<Throwable, Unit> onCompletionHandler;

    public OnCompletionInvoker(@NotNull LazyInitializer job, @NotNull Function1<? super Throwable, Unit> onCompletionHandler) {
        super(job);
        // The cast removes the wildcard so onComplete can pass a Throwable directly.
        this.onCompletionHandler = (Function1<Throwable, Unit>)onCompletionHandler;
    }

    @Override
    @NotNull
    public String toString() {
        return "InvokeOnCompletion[" + DebugNames.getSimpleName(this) + '@' + DebugNames.toHexString(this) + ']';
    }

    @Override
    public void onComplete(@Nullable Throwable cause) {
        this.onCompletionHandler.invoke(cause);
    }

    @Override
    public Object invoke(Object p1) {
        // p1 is cast to Throwable, so any other argument type throws ClassCastException; the
        // result is always Unit.
        this.onComplete((Throwable)p1);
        return Unit.INSTANCE;
    }
}
