/*
 * Abstract Kotlin type that spans a lower and an upper bound and answers most type queries through
 * a delegate that each subclass chooses. The constructor checks both bounds for null before
 * storing them. Annotations, nullability, arguments, constructor and member scope all forward to
 * getDelegate(), so the subclass decides which bound, or which other type, this type behaves as.
 * Subclasses also supply renderType for their own text output.
 */
package unnamed;

import java.util.List;

import kotlin.reflect.jvm.internal.impl.renderer.DescriptorRenderer;
import kotlin.reflect.jvm.internal.impl.resolve.scopes.MemberScope;

import org.jetbrains.annotations.NotNull;

public abstract class FlexibleType extends AbstractKotlinType implements BridgeBase {
    @org.jetbrains.annotations.NotNull
    public final ItemElement lowerBound;
    @org.jetbrains.annotations.NotNull
    public final ItemElement upperBound;

    public FlexibleType(@org.jetbrains.annotations.NotNull ItemElement lowerBound, @NotNull ItemElement upperBound) {
        // Passes null to the AbstractKotlinType constructor, and the bounds are checked only after
        // that call returns.
        super(null);
        Preconditions.checkNotNull(lowerBound, "lowerBound");
        Preconditions.checkNotNull(upperBound, "upperBound");
        this.lowerBound = lowerBound;
        this.upperBound = upperBound;
    }

    @org.jetbrains.annotations.NotNull
    public abstract ItemElement getDelegate();

    @org.jetbrains.annotations.NotNull
    public abstract String renderType(@org.jetbrains.annotations.NotNull DescriptorRenderer renderer,
                                      @org.jetbrains.annotations.NotNull RenderOptions options);

    @Override
    @org.jetbrains.annotations.NotNull
    public AnnotationList getAnnotations() {
        return getDelegate().getAnnotations();
    }

    @Override
    @org.jetbrains.annotations.NotNull
    public String toString() {
        // The string form comes from the shared renderer held in DescriptorRenderer, not from
        // renderType.
        return DescriptorRenderer.鑸攴錼遙訑鴬.偻曊毲懇慄炡溷堑(this);
    }

    @Override
    public boolean isMarkedNullable() {
        return getDelegate().isMarkedNullable();
    }

    @Override
    @org.jetbrains.annotations.NotNull
    public List<TypeProjection> getArguments() {
        return getDelegate().getArguments();
    }

    @Override
    @org.jetbrains.annotations.NotNull
    public TypeConstructor getConstructor() {
        return getDelegate().getConstructor();
    }

    @org.jetbrains.annotations.NotNull
    public final ItemElement getLowerBound() {
        return this.lowerBound;
    }

    @org.jetbrains.annotations.NotNull
    public final ItemElement getUpperBound() {
        return this.upperBound;
    }

    @Override
    @org.jetbrains.annotations.NotNull
    public MemberScope getMemberScope() {
        return getDelegate().getMemberScope();
    }
}
