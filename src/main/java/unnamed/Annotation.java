/*
 * An annotation identified by its fully qualified name.
 */
package unnamed;

import org.jetbrains.annotations.NotNull;

/** One annotation of an {@link AnnotationList}, known by its fully qualified name. */
public interface Annotation {
    @NotNull
    FqName getFqName();
}
