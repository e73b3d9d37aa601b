/*
 * Wraps a reflection Type for an array (a generic array type or an array class) so it can be used
 * wherever a TypeHolder is expected. getType returns the wrapped Type unchanged.
 */
package unnamed;

import java.lang.reflect.Type;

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
}
