/*
 * Value type over a dotted name string: child extends it, shortName takes the last segment, and
 * equality and hashing use the text alone, so equal names work as the same map key.
 */
package unnamed;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * A dotted qualified name ("kotlin.collections.Map.size"): its children and its last segment
 * (the short name). Two names are equal when their texts are.
 */
public class QualifiedName {
    @NotNull
    public final String fqName;

    public QualifiedName(@NotNull String fqName) {
        Preconditions.checkNotNullParameter(fqName, "fqName");
        this.fqName = fqName;
    }

    /** The name of the member {@code name} of this name. */
    @NotNull
    public QualifiedName child(@NotNull String name) {
        // The empty name is the root: its child "a" is "a", not ".a", while the child "b" of "a"
        // is "a.b".
        return new QualifiedName(fqName.isEmpty() ? name : fqName + "." + name);
    }

    /** The last segment of this name. */
    @NotNull
    public ClassName shortName() {
        // lastIndexOf gives -1 when there is no dot, so adding 1 takes the whole text: "a.b.c"
        // gives "c" and "x" gives "x".
        return ClassName.identifier(fqName.substring(fqName.lastIndexOf('.') + 1));
    }

    @Override
    public boolean equals(@Nullable Object other) {
        return this == other || (other instanceof QualifiedName && fqName.equals(((QualifiedName) other).fqName));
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
