/*
 * Read-only AnnotationList over a list supplied at construction. Lookups go through the
 * AnnotationListKt helpers, and iteration goes straight to the list.
 */
package unnamed;

import java.util.Iterator;
import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/** {@link AnnotationList} over a fixed list of annotations. */
public final class AnnotationListImpl implements AnnotationList {
    public final List<? extends Annotation> annotations;

    public AnnotationListImpl(@NotNull List<? extends Annotation> annotations) {
        // A null list is rejected at once, so later calls can use the list without null checks.
        Intrinsics.checkNotNullParameter(annotations, "annotations");
        this.annotations = annotations;
    }

    @Override
    public boolean isEmpty() {
        return annotations.isEmpty();
    }

    @Override
    public boolean hasAnnotation(@NotNull FqName fqName) {
        // Uses the shared helper over this list's iterator, so lookup follows iteration order.
        return AnnotationList.AnnotationListKt.hasAnnotation(this, fqName);
    }

    @Override
    @Nullable
    public Annotation findAnnotation(@NotNull FqName fqName) {
        // Returns the first match in list order, or null when no annotation has that name.
        return AnnotationList.AnnotationListKt.firstOrNull(this, fqName);
    }

    @Override
    @NotNull
    @SuppressWarnings("unchecked")
    public Iterator<Annotation> iterator() {
        // The cast is sound for reading because every element is an Annotation subtype. The list
        // is neither copied nor wrapped.
        return (Iterator<Annotation>) annotations.iterator();
    }

    @Override
    @NotNull
    public String toString() {
        return annotations.toString();
    }
}
