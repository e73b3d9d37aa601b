/*
 * Both methods build the same thing, owner.child(name), so a property and a method with the same
 * name produce the same path.
 */
package unnamed;

import org.jetbrains.annotations.NotNull;

/**
 * Qualified names of the members of a type: a property or a method {@code name} of {@code owner}.
 */
public final class MemberRefs {

    @NotNull
    public static QualifiedName property(@NotNull QualifiedName owner, @NotNull String name) {
        return owner.child(name);
    }

    @NotNull
    public static QualifiedName method(@NotNull QualifiedName owner, @NotNull String name) {
        return owner.child(name);
    }
}
