/*
 * Stores the cause given at close. getException returns that cause, or builds a new
 * ClosedSendChannelException on each call when the close had none, so two waiting senders get
 * distinct exceptions.
 */
package unnamed;

import kotlinx.coroutines.channels.ClosedSendChannelException;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * The mark of a closed channel: the cause it was closed with, or none for a plain close.
 */
public class ResultFailure<E> {
    @Nullable
    public final Throwable closeCause;

    public ResultFailure(@Nullable Throwable closeCause) {
        this.closeCause = closeCause;
    }

    /** The exception a sender waiting on the closed channel is resumed with. */
    @NotNull
    public Throwable getException() {
        return closeCause != null ? closeCause : new ClosedSendChannelException("Channel was closed");
    }
}
