/*
 * Finds an annotation by fully qualified class name, or wraps each annotation of an array in an
 * AnnotationWrapper. findAnnotation compares each annotation's class, turned into a class ID and
 * then a single FqName, with the requested name. Neither method keeps state.
 */
package unnamed;

import java.lang.annotation.Annotation;
import java.util.ArrayList;
import java.util.List;

import kotlin.reflect.jvm.internal.impl.descriptors.runtime.structure.ReflectClassUtilKt;
import kotlin.reflect.jvm.internal.impl.name.FqName;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class AnnotationsKt {
    @Nullable
    public static final AnnotationWrapper findAnnotation(@NotNull Annotation[] annotations, @NotNull FqName fqName) {
        ParamChecks.checkNotNull(annotations, "<this>");
        ParamChecks.checkNotNull(fqName, "fqName");

        // 返回第一个类名与 fqName 相同的注解
        Annotation found = null;
        // Scans in array order and stops at the first match, so with repeated annotation types the
        // earliest wins; an empty array or no match gives null.
        for (Annotation annotation : annotations) {
            if (ParamChecks.areEqual(ReflectClassUtilKt.getClassId(AnnotationTypes.toJavaClass(AnnotationTypes.annotationClass(annotation)))
                    .asSingleFqName(), fqName)) {
                found = annotation;
                break;
            }
        }

        return found != null ? new AnnotationWrapper(found) : null;
    }

    @NotNull
    public static final List<AnnotationWrapper> toAnnotationList(@NotNull Annotation[] annotations) {
        ParamChecks.checkNotNull(annotations, "<this>");
        // Presized to the array length; the result holds one wrapper per element, in array order,
        // with no filtering.
        ArrayList<AnnotationWrapper> list = new ArrayList<>(annotations.length);

        for (Annotation annotation : annotations) {
            list.add(new AnnotationWrapper(annotation));
        }

        return list;
    }
}
