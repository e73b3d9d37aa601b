package unnamed;

import java.util.Collection;
import java.util.Collections;
import org.jetbrains.annotations.NotNull;

/** The {@link TypeHolder} of a primitive type. */
public final class PrimitiveTypeWrapper extends TypeHolder {
    @NotNull
    public final Class<?> reflectType;

    public PrimitiveTypeWrapper(@NotNull Class<?> reflectType) {
        this.reflectType = reflectType;
    }

    @Override
    @NotNull
    public Class<?> getType() {
        return reflectType;
    }

    /** A type holds no package fragments (the fragments {@link PackageFragmentProvider} looks names up in). */
    @NotNull
    public Collection<PackageFragment> getPackageFragments() {
        return Collections.emptyList();
    }
}
