/*
 * Keeps a dotted name through QualifiedName, and asString returns the stored fqName field
 * unchanged.
 */
package unnamed;

import org.jetbrains.annotations.NotNull;

/**
 * A fully qualified name ("kotlin.internal.Exact"): a {@link QualifiedName} under the name the annotation code uses.
 */
public final class FqName extends QualifiedName {

    public FqName(@NotNull String fqName) {
        super(fqName);
    }

    @NotNull
    public String asString() {
        return fqName;
    }
}
