/*
 * Wraps a reflected Java annotation, with equality and hash taken from the annotation itself.
 */
package unnamed;

import org.jetbrains.annotations.NotNull;

/** A java annotation found by reflection. */
public final class AnnotationWrapper {
    @NotNull
    public final java.lang.annotation.Annotation annotation;

    public AnnotationWrapper(@NotNull java.lang.annotation.Annotation annotation) {
        this.annotation = annotation;
    }

    @Override
    public boolean equals(Object other) {
        // Two wrappers are equal when their annotations are equal under the annotation's own
        // equals, which compares member values. hashCode matches this.
        return other instanceof AnnotationWrapper && annotation.equals(((AnnotationWrapper) other).annotation);
    }

    @Override
    public int hashCode() {
        return annotation.hashCode();
    }

    @Override
    public String toString() {
        // The text is the wrapper's class name followed by the annotation's own toString.
        return getClass().getName() + ": " + annotation;
    }
}
