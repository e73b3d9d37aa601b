/*
 * Base for a handler bound to one job: it keeps the job, and subclasses must supply both
 * onComplete and Function1's invoke, since neither is implemented here.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * A completion handler registered on a job: invoked with the job's cause (null when it completed normally).
 *
 * @param <J> The type of the job the handler is registered on.
 */
@SuppressWarnings("rawtypes")
public abstract class CompletionNode<J> implements Function1 {
    @NotNull
    public final J job;

    public CompletionNode(@NotNull J job) {
        this.job = job;
    }

    public abstract void onComplete(@Nullable Throwable cause);
}
