/*
 * Queries annotations on compiled Kotlin JVM classes through the Kotlin reflection internals. It
 * keeps a fixed set of annotation class ids built from well-known qualified names and the id of
 * the repeatable annotation. It can also scan a binary class's own annotations for the
 * repeatable-container meta-annotation.
 */
package unnamed

import kotlin.reflect.jvm.internal.impl.descriptors.SourceElement
import kotlin.reflect.jvm.internal.impl.load.java.JvmAbi
import kotlin.reflect.jvm.internal.impl.load.java.JvmAnnotationNames
import kotlin.reflect.jvm.internal.impl.load.kotlin.KotlinJvmBinaryClass
import kotlin.reflect.jvm.internal.impl.name.ClassId

object AnnotationChecker {
    /**
     * Each qualified name becomes a top-level ClassId, so the set only matches annotations that
     * are not nested in another class.
     */
    private val ANNOTATION_CLASS_IDS: Set<ClassId> =
            listOf(
                    JvmAnnotationNames.METADATA_FQ_NAME,
                    JvmAnnotationNames.JETBRAINS_NOT_NULL_ANNOTATION,
                    JvmAnnotationNames.JETBRAINS_NULLABLE_ANNOTATION,
                    JvmAnnotationNames.TARGET_ANNOTATION,
                    JvmAnnotationNames.RETENTION_ANNOTATION,
                    JvmAnnotationNames.DOCUMENTED_ANNOTATION,
            ).map(ClassId::topLevel).toSet()
    private val REPEATABLE_ANNOTATION_ID: ClassId = ClassId.topLevel(JvmAnnotationNames.REPEATABLE_ANNOTATION)

    fun containsRepeatableAnnotation(klass: KotlinJvmBinaryClass): Boolean {
        var contains = false
        // The visitor only sets a flag captured from this call. Returning null from
        // visitAnnotation skips each annotation's arguments, so only the ids are seen.
        klass.loadClassAnnotations(
                object : KotlinJvmBinaryClass.AnnotationVisitor {
                    override fun visitAnnotation(
                            classId: ClassId,
                            source: SourceElement
                    ): KotlinJvmBinaryClass.AnnotationArgumentVisitor? {
                        if (classId == JvmAbi.INSTANCE.getREPEATABLE_ANNOTATION_CONTAINER_META_ANNOTATION()) {
                            contains = true
                        }
                        return null
                    }

                    override fun visitEnd() = Unit
                },
                null,
        )
        return contains
    }

    fun getRepeatableAnnotationId(): ClassId = REPEATABLE_ANNOTATION_ID

    /**
     * Each call returns the same set instance, built once with the object.
     */
    fun getAnnotationClassIds(): Set<ClassId> = ANNOTATION_CLASS_IDS
}
