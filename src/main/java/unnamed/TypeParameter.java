/*
 * Describes a type parameter as a classifier in the reflection descriptor model, exposing its
 * position, bounds and variance, whether it is reified or captured, and linking back to the
 * declaration that owns it and to its original descriptor.
 */
package unnamed;

import java.util.List;

import kotlin.reflect.jvm.internal.impl.types.Variance;
import kotlin.reflect.jvm.internal.impl.types.model.TypeParameterMarker;

import org.jetbrains.annotations.NotNull;

public abstract interface TypeParameter extends ClassifierDescriptor, TypeParameterMarker
{
    public abstract int getIndex();
    
    @NotNull
    public abstract List<ItemEntry> getUpperBounds();
    
    @NotNull
    public abstract Variance getVariance();
    
    public abstract boolean isReified();

    @NotNull
    public abstract DeclarationContainer getContainer();

    public abstract boolean isCaptured();

    @NotNull
    public abstract TypeParameter getOriginal();

    @Override
    @NotNull
    public abstract SupertypeSet getSupertypes();
}
