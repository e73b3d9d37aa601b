/*
 * A singleton exposing a fixed set of two qualified names, kotlin.internal.NoInfer and
 * kotlin.internal.Exact, built once when the class is loaded.
 */
package unnamed;

import java.util.Set;

import org.jetbrains.annotations.NotNull;

public final class TypeQualifiers {

    @NotNull
    public static final Set<FqName> qualifiers = kotlin.collections.SetsKt.setOf(new FqName[]{new FqName("kotlin.internal.NoInfer"), new FqName("kotlin.internal.Exact")});

    @NotNull
    public static final TypeQualifiers INSTANCE = new TypeQualifiers();

    @NotNull
    public final Set<FqName> getQualifiers() {
        return qualifiers;
    }
}
