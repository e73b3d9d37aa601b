package unnamed;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * An element waiting in a channel's send queue: the value it offers and how its sender is resumed.
 */
public abstract class ContinuationBase extends LinkedNode {

    /** The value this element offers. */
    public abstract Object getValue();

    /** Tries to resume the sender; returns the resume token, or null when it cannot be resumed. */
    @Nullable
    public abstract Sentinel tryResume(@Nullable LinkedNode.DelayedTaskNode ticket);

    /** Completes the resume started by {@link #tryResume}. */
    public abstract void resumeWithUnit();

    /** Resumes the sender with the exception of the closed channel. */
    public abstract void resumeWithException(@NotNull ResultFailure<?> failure);

    /** Called when the offered value will never be delivered; an element with no handler does nothing. */
    public void undeliver() {
    }
}
