/*
 * create captures Thread.currentThread, so the result depends on which thread makes the call.
 */
package unnamed;

import org.jetbrains.annotations.NotNull;

/** Makes the {@link ThreadState} of the calling thread. */
public final class ThreadStateFactory {

    @NotNull
    public static ThreadState create() {
        return new ThreadState(Thread.currentThread());
    }
}
