package unnamed;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * A fully qualified name ("kotlin.internal.Exact"); two names are equal when their texts are.
 */
public final class FqName {
    @NotNull
    public final String fqName;

    public FqName(@NotNull String fqName) {
        Preconditions.checkNotNullParameter(fqName, "fqName");
        this.fqName = fqName;
    }

    @NotNull
    public String asString() {
        return fqName;
    }

    @Override
    public boolean equals(@Nullable Object other) {
        return this == other || (other instanceof FqName && fqName.equals(((FqName) other).fqName));
    }

    @Override
    public int hashCode() {
        return fqName.hashCode();
    }

    @Override
    @NotNull
    public String toString() {
        return fqName;
    }
}
