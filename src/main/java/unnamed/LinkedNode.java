package unnamed;

import org.jetbrains.annotations.Nullable;

/**
 * A node of the channel queue. {@link DelayedTaskNode} is the ticket of a resume being prepared:
 * it carries the operation's handle and is disposed once the resume is done.
 */
public class LinkedNode {

    public static class DelayedTaskNode {
        @Nullable
        public final Object handle;
        public volatile boolean disposed;

        public DelayedTaskNode(@Nullable Object handle) {
            this.handle = handle;
        }

        public void dispose() {
            disposed = true;
        }
    }
}
