/*
 * Holds a value offered by a suspended sender together with that sender's cancellable
 * continuation, and resumes the continuation once the value is taken or a failure is delivered.
 * Resuming has two steps: tryResume claims the continuation and returns a token, then
 * resumeWithUnit completes it with that same token, so callers use them in that order.
 */
package unnamed;

import kotlin.Result;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.jvm.JvmField;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Pairs a value with the continuation that waits until the value has been taken.
 */
public class SuspendedValue<E> extends ContinuationBase {

    public final E value;

    @JvmField
    @NotNull
    public final CancellableContinuation<Unit> continuation;

    public SuspendedValue(E value,
            @NotNull CancellableContinuation<? super Unit> continuation) {
        this.value = value;
        // The unchecked cast is needed because the constructor accepts a continuation of any
        // supertype of Unit, and only Unit is ever passed to it.
        this.continuation = (CancellableContinuation<Unit>) continuation;
    }

    @Override
    @NotNull public String toString() {
        return DebugStrings.getClassSimpleName(this) + "@" + DebugStrings.getHexAddress(this) + "(" + getValue() + ")";
    }

    @Override
    public void resumeWithException(@NotNull ResultFailure<?> failure) {
        continuation.resumeWith(ResultKt.createFailure(failure.getException()));
    }

    @Override
    public E getValue() {
        return value;
    }

    @Override
    @Nullable public Sentinel tryResume(@Nullable LinkedNode.DelayedTaskNode ticket) {
        // A non-null result means the resume was claimed; the ticket is disposed only on that
        // success path, and a null result leaves it untouched.
        Object result = continuation.tryResume(Unit.INSTANCE, ticket != null ? ticket.handle : null);
        if (result != null) {
            if (Assertions.isEnabled()) {
                if (!(result == ResumeTokenHolder.RESUME_TOKEN)) {
                    throw new AssertionError();
                }
            }
            if (ticket != null) {
                ticket.dispose();
            }
            return ResumeTokenHolder.RESUME_TOKEN;
        }
        return null;
    }

    @Override
    public void resumeWithUnit() {
        continuation.completeResume(ResumeTokenHolder.RESUME_TOKEN);
    }
}
