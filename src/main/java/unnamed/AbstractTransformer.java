/*
 * Base for steps that map a non-null Payload to a non-null Payload.
 */
package unnamed;

import org.jetbrains.annotations.NotNull;

public abstract class AbstractTransformer {
    @NotNull
    public abstract Payload transform(@NotNull Payload payload);
}
