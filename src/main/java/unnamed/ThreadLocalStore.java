/*
 * Keeps one ThreadState per thread in a shared static ThreadLocal, created lazily through
 * ThreadStateFactory on the first get.
 */
package unnamed;

import org.jetbrains.annotations.NotNull;

public final class ThreadLocalStore {
    public static final ThreadLocalStore INSTANCE = new ThreadLocalStore();
    public static final ThreadLocal<ThreadState> threadLocal = new ThreadLocal<>();

    public final void set(@NotNull ThreadState threadState) {
        threadLocal.set(threadState);
    }

    @NotNull
    public final ThreadState get() {
        ThreadLocal<ThreadState> local = threadLocal;
        ThreadState threadState = local.get();
        if (threadState != null) {
            return threadState;
        }
        threadState = ThreadStateFactory.create();
        local.set(threadState);
        return threadState;
    }

    public final void remove() {
        // Sets the slot to null instead of calling ThreadLocal.remove, so the next get on this
        // thread creates a fresh ThreadState.
        threadLocal.set(null);
    }
}
