/*
 * Converts between a Java annotation and its Kotlin class, and between Kotlin and Java classes,
 * through Kotlin's JvmClassMappingKt.
 */
package unnamed;

import kotlin.jvm.JvmClassMappingKt;
import kotlin.reflect.KClass;

/** The class of a java annotation, as a kotlin class and back. */
public final class AnnotationTypes {
    private AnnotationTypes() {}

    public static <T extends java.lang.annotation.Annotation> KClass<? extends T> annotationClass(T annotation) {
        // Gives the annotation's declared annotation type, not the runtime proxy class.
        return JvmClassMappingKt.getAnnotationClass(annotation);
    }

    public static <T> Class<T> toJavaClass(KClass<T> kClass) {
        return JvmClassMappingKt.getJavaClass(kClass);
    }
}
