package unnamed;

import java.util.Iterator;
import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * An iterable list of annotations that can be searched by {@link FqName}.
 */
public interface AnnotationList extends Iterable<Annotation>, Annotated {
    @NotNull
    public static final AnnotationList.Companion COMPANION = AnnotationList.Companion.INSTANCE;
    
    public boolean isEmpty();
    
    public boolean hasAnnotation(@NotNull FqName fqName);
    
    @Nullable
    public Annotation findAnnotation(@NotNull FqName fqName);
    
    final class Companion {
        /**
         * Creates an AnnotationList based on the provided list of annotations.
         * If the list is empty, it returns {@link #EMPTY}.
         * Otherwise, it returns an {@link AnnotationListImpl} with the provided annotations.
         *
         * @param annotations A list of Annotation objects.
         * @return An AnnotationList object containing the provided annotations.
         */
        @NotNull
        public final AnnotationList create(@NotNull List<? extends Annotation> annotations) {
                Intrinsics.checkNotNullParameter(annotations, "annotations");
                return annotations.isEmpty() ? AnnotationList.Companion.EMPTY : new AnnotationListImpl(annotations);
        }

        @NotNull
        public final AnnotationList getEmpty() {
                return EMPTY;
        }
        
        @NotNull
        public static final AnnotationList EMPTY = new AnnotationList() {
            @Override
            @NotNull
            public Iterator<Annotation> iterator() {
                return EmptyCollections.<Annotation>emptyList().iterator();
            }

            @Override
            public boolean hasAnnotation(@NotNull FqName fqName) {
                return AnnotationListKt.hasAnnotation(this, fqName);
            }

            @Override
            public boolean isEmpty() {
                return true;
            }

            @Override
            @NotNull
            public String toString() {
                return "EMPTY";
            }

            @Override
            @Nullable
            public Annotation findAnnotation(@NotNull FqName fqName) {
                Intrinsics.checkNotNullParameter(fqName, "fqName");
                return null;
            }
        };
        public static final Companion INSTANCE = new Companion();
    }
    
    public final class AnnotationListKt {
        /**
         * Checks if an AnnotationList contains an Annotation with the given FqName.
         *
         * @param annotationList The AnnotationList to search in.
         * @param fqName The FqName to search for.
         *
         * @return True if an Annotation with the given FqName is found, false otherwise.
         */
        public static boolean hasAnnotation(@NotNull AnnotationList annotationList, @NotNull FqName fqName) {
                Intrinsics.checkNotNullParameter(annotationList, "this");
                Intrinsics.checkNotNullParameter(fqName, "fqName");
                return annotationList.findAnnotation(fqName) != null;
        }
        
        /**
         * Returns the first Annotation element in the AnnotationList that matches the given fully qualified name, or null if no such element is found.
         *
         * @param annotationList The AnnotationList to search in.
         * @param fqName The fully qualified name to search for.
         *
         * @return The first Annotation element that matches the given fully qualified name, or null if no such element is found.
         */
        @Nullable
        public static Annotation firstOrNull(@NotNull AnnotationList annotationList, @NotNull FqName fqName) {
                Intrinsics.checkNotNullParameter(annotationList, "this");
                Intrinsics.checkNotNullParameter(fqName, "fqName");
                Iterator<Annotation> iterator = annotationList.iterator();
                
                Annotation it;
                do {
                    if (!iterator.hasNext()) {
                        return null;
                    }
                    
                    it = iterator.next();
                } while(!Intrinsics.areEqual(it.getFqName(), fqName));
                
                return it;
        }
    }
}
