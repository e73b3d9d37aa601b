package unnamed;

import java.util.Set;

import org.jetbrains.annotations.NotNull;

public final class TypeQualifiers {

    @NotNull
    public static final Set<FqName> qualifiers = u6ee0u72bbu7cb1u869fu7521u5f3cu8284u8fa0u5564.綺礖峦(new FqName[]{new FqName("kotlin.internal.NoInfer"), new FqName("kotlin.internal.Exact")});

    @NotNull
    public static final TypeQualifiers INSTANCE = new TypeQualifiers();

    @NotNull
    public final Set<FqName> getQualifiers() {
        return qualifiers;
    }
}
