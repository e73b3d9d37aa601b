/*
 * Immutable record of one Thread, fixed when the object is constructed and annotated as never
 * null.
 */
package unnamed;

import org.jetbrains.annotations.NotNull;

/** The state {@link ThreadLocalStore} keeps for one thread: the thread it was made for. */
public class ThreadState {
    @NotNull
    public final Thread thread;

    public ThreadState(@NotNull Thread thread) {
        this.thread = thread;
    }
}
