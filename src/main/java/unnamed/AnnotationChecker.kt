package unnamed

object AnnotationChecker {
    private val ANNOTATION_CLASS_IDS: Set<ClassId> =
            listOf(
                    ShortcutActions.ANNOTATION_FQ_NAME_1,
                    ShortcutActions.ANNOTATION_FQ_NAME_2,
                    ShortcutActions.ANNOTATION_FQ_NAME_3,
                    ShortcutActions.ANNOTATION_FQ_NAME_4,
                    ShortcutActions.ANNOTATION_FQ_NAME_5,
                    ShortcutActions.ANNOTATION_FQ_NAME_6,
            ).map(ClassId::topLevel).toSet()
    private val REPEATABLE_ANNOTATION_ID: ClassId = ClassId.topLevel(ShortcutActions.REPEATABLE_FQ_NAME)

    fun containsRepeatableAnnotation(klass: KotlinJvmBinaryClass): Boolean {
        var contains = false
        klass.loadClassAnnotations(
                object : KotlinJvmBinaryClass.AnnotationVisitor {
                    override fun visitAnnotation(
                            classId: ClassId,
                            source: SourceElement
                    ): KotlinJvmBinaryClass.AnnotationArgumentVisitor? {
                        if (classId == AnnotationMarkers.markerClassId) {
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

    fun getAnnotationClassIds(): Set<ClassId> = ANNOTATION_CLASS_IDS
}
