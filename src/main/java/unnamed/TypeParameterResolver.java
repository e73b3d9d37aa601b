/*
 * Maps a Java type variable to a matching TypeParameter; the nested resolver is a shared no-op
 * whose resolve always returns null.
 */
package unnamed;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Looks up the type parameter matching a Java type parameter, or returns null.
 */
public interface TypeParameterResolver {
    @Nullable
    TypeParameter resolve(@NotNull TypeVariableInfo javaTypeParameter);

    final class NullResolver implements TypeParameterResolver {
        @NotNull
        public static final TypeParameterResolver.NullResolver INSTANCE = new TypeParameterResolver.NullResolver();

        @Override
        @Nullable
        public TypeParameter resolve(@NotNull TypeVariableInfo javaTypeParameter) {
            // Rejects a null argument through the Kotlin runtime before answering, matching the
            // @NotNull contract.
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(javaTypeParameter, "javaTypeParameter");
            return null;
        }
    }
}
