package unnamed;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class OnCompletionInvoker extends CompletionNode<LazyInitializer> {
    public final UnaryFunction<Throwable, UnitValue> onCompletionHandler;

    public OnCompletionInvoker(@NotNull LazyInitializer job, @NotNull UnaryFunction<? super Throwable, UnitValue> onCompletionHandler) {
        super(job);
        this.onCompletionHandler = (UnaryFunction<Throwable, UnitValue>)onCompletionHandler;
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
        this.onComplete((Throwable)p1);
        return UnitValue.INSTANCE;
    }
}
