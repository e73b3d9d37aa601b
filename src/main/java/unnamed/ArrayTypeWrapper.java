package unnamed;

import java.lang.reflect.Type;
import java.util.Collection;
import java.util.Collections;

import org.jetbrains.annotations.NotNull;

/** The {@link TypeHolder} of an array type (a generic array or an array class). */
public final class ArrayTypeWrapper extends TypeHolder {
    @NotNull
    public final Type reflectType;

    public ArrayTypeWrapper(@NotNull Type reflectType) {
        this.reflectType = reflectType;
    }

    @Override
    @NotNull
    public Type getType() {
        return reflectType;
    }

    /** A type holds no package fragments (the fragments {@link PackageFragmentProvider} looks names up in). */
    @NotNull
    public Collection<PackageFragment> getPackageFragments() {
        return Collections.emptyList();
    }
}
