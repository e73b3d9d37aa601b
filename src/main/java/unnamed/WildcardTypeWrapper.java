/*
 * Wraps a java.lang.reflect.WildcardType. getType is declared to return WildcardType, so code
 * holding this class needs no cast.
 */
package unnamed;

import java.lang.reflect.WildcardType;

import org.jetbrains.annotations.NotNull;

/** The {@link TypeHolder} of a wildcard type. */
public final class WildcardTypeWrapper extends TypeHolder {
    @NotNull
    public final WildcardType reflectType;

    public WildcardTypeWrapper(@NotNull WildcardType reflectType) {
        this.reflectType = reflectType;
    }

    @Override
    @NotNull
    public WildcardType getType() {
        return reflectType;
    }
}
