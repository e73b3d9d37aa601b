/*
 * Treats every type-enhancement component position except INFLEXIBLE as flexible.
 */
package unnamed;

import kotlin.reflect.jvm.internal.impl.load.java.typeEnhancement.TypeComponentPosition;

import org.jetbrains.annotations.NotNull;

public final class TypePositionUtil {
    public static final boolean isFlexible(@NotNull TypeComponentPosition typeComponentPosition) {
        return typeComponentPosition != TypeComponentPosition.INFLEXIBLE;
    }
}
