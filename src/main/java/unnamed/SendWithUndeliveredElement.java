package unnamed;

import kotlin.jvm.JvmField;

import kotlinx.coroutines.internal.OnUndeliveredElementKt;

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
    public final UnaryFunction<E, UnitValue> onUndeliveredHandler;

    public SendWithUndeliveredElement(
            E value,
            @NotNull CancellableContinuation<? super UnitValue> cont,
            @NotNull UnaryFunction<? super E, UnitValue> onUndeliveredHandler) {
        super(value, cont);
        this.onUndeliveredHandler = (UnaryFunction<E, UnitValue>) onUndeliveredHandler;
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
