/*
 * Adapts a java.lang.reflect.Type to TypeHolder by storing it once and handing the same object
 * back from getType.
 */
package unnamed;

import java.lang.reflect.Type;

import org.jetbrains.annotations.NotNull;

/** The {@link TypeHolder} of a class or parameterized type. */
public final class ClassTypeWrapper extends TypeHolder {
    @NotNull
    public final Type reflectType;

    public ClassTypeWrapper(@NotNull Type reflectType) {
        this.reflectType = reflectType;
    }

    @Override
    @NotNull
    public Type getType() {
        return reflectType;
    }
}
