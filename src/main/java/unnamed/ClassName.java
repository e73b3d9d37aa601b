/*
 * Wraps a simple name as a value whose equality and hash come from the string alone; instances
 * come only from identifier, since the constructor is private.
 */
package unnamed;

import org.jetbrains.annotations.NotNull;

/** A simple (one-segment) name of a declared member or class. */
public final class ClassName {
    @NotNull
    public final String name;

    private ClassName(@NotNull String name) {
        this.name = name;
    }

    @NotNull
    public static ClassName identifier(@NotNull String name) {
        // Names beginning with '<' are refused, so identifier("<init>") throws
        // IllegalArgumentException, and an empty name is refused the same way.
        if (name.isEmpty() || name.startsWith("<")) {
            throw new IllegalArgumentException("not an identifier: " + name);
        }
        return new ClassName(name);
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof ClassName && name.equals(((ClassName) other).name);
    }

    @Override
    public int hashCode() {
        return name.hashCode();
    }

    @Override
    public String toString() {
        return name;
    }
}
