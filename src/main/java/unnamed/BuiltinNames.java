/*
 * Holds only constants: Common keeps one QualifiedName for each built-in type. Each field is named
 * after a member of its type (NAME for the enum, SIZE for the collection, LENGTH for the character
 * sequence), except MAP, which names the type itself.
 */
package unnamed;

import org.jetbrains.annotations.NotNull;

/**
 * Qualified names of the built-in types whose members {@link TypeMemberIndex} maps to JVM names.
 */
public final class BuiltinNames {

    public static final class Common {
        /** The enum type (members name, ordinal). */
        @NotNull
        public static final QualifiedName NAME = new QualifiedName("kotlin.Enum");
        /** The collection type (member size). */
        @NotNull
        public static final QualifiedName SIZE = new QualifiedName("kotlin.collections.Collection");
        /** The map type (members size, keys, values, entries). */
        @NotNull
        public static final QualifiedName MAP = new QualifiedName("kotlin.collections.Map");
        /** The character sequence type (member length). */
        @NotNull
        public static final QualifiedName LENGTH = new QualifiedName("kotlin.CharSequence");
    }
}
