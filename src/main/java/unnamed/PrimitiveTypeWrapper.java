/*
 * TypeHolder for a primitive type: the Class object is fixed at construction and getType returns
 * it unchanged, for example int.class.
 */
package unnamed;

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
}
