package unnamed;

import kotlin.jvm.JvmField;

import kotlinx.coroutines.internal.OnUndeliveredElementKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import org.jetbrains.annotations.NotNull;

/**
 * Suspended send that hands its element to a handler when it is not delivered.
 */
public final class SendWithUndeliveredElement<E> extends SuspendedValue<E> {
    /**
     * Handler invoked with the element that was not delivered.
     */
    @JvmField
    @NotNull
    public final Function1<E, Unit> onUndeliveredHandler;

    public SendWithUndeliveredElement(
            E value,
            @NotNull CancellableContinuation<? super Unit> cont,
            @NotNull Function1<? super E, Unit> onUndeliveredHandler) {
        super(value, cont);
        this.onUndeliveredHandler = (Function1<E, Unit>) onUndeliveredHandler;
    }

    @Override
    public void undeliver() {
        OnUndeliveredElementKt.callUndeliveredElement(onUndeliveredHandler, getValue(), continuation.getContext());
    }

    @Override
    public boolean remove() {
        if (!super.remove()) return false;
        // once removed, the element is passed to the undelivered handler
        undeliver();
        return true;
    }
}
