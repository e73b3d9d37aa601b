package unnamed;

import java.util.concurrent.atomic.AtomicBoolean;

import org.jetbrains.annotations.Nullable;

/**
 * A node of a channel's queue; a node is removed at most once. {@link DelayedTaskNode} is the
 * ticket of a resume being prepared: it carries the operation's handle and is disposed once the
 * resume is done.
 */
public class LinkedNode {
    /**
     * Starts false; only remove changes it, and it never goes back.
     */
    private final AtomicBoolean removed = new AtomicBoolean();

    /** Removes this node; false when it had been removed already. */
    public boolean remove() {
        // An atomic swap from false to true: if two threads remove at once, exactly one of them
        // gets true.
        return removed.compareAndSet(false, true);
    }

    public static class DelayedTaskNode {
        @Nullable
        public final Object handle;
        /**
         * volatile, so a dispose on one thread is seen by threads that check disposed later.
         */
        public volatile boolean disposed;

        public DelayedTaskNode(@Nullable Object handle) {
            this.handle = handle;
        }

        public void dispose() {
            disposed = true;
        }
    }
}
