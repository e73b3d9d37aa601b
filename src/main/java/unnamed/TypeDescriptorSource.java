/*
 * Lookup source over ClassDescriptorRef and ItemEntry values. It can find a class, compute a
 * common supertype, substitute or record a type, and read a signature or class name. The nested
 * helpers check both arguments for null through Preconditions and then return null without
 * consulting the source.
 */
package unnamed;

import java.util.Collection;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface TypeDescriptorSource<T> {
    @Nullable
    T findClass(@NotNull ClassDescriptorRef classDescriptorRef);

    /**
     * Unlike the other lookups here, this one is declared non-null, so an implementation must
     * produce an ItemEntry for any collection it is given.
     */
    @NotNull
    ItemEntry commonSupertype(@NotNull Collection<ItemEntry> collection);

    @Nullable
    ItemEntry substituteType(@NotNull ItemEntry kotlinType);

    void recordType(@NotNull ItemEntry kotlinType, @NotNull ClassDescriptorRef classDescriptorRef);

    @Nullable
    String getSignature(@NotNull ClassDescriptorRef classDescriptorRef);

    @Nullable
    String getClassName(@NotNull ClassDescriptorRef classDescriptorRef);

    public final class TypeDescriptorHelpersKt {
        @Nullable
        public static <T> String nameOf(@NotNull TypeDescriptorSource<? extends T> nameOf, @NotNull ClassDescriptorRef classDescriptor) {
            Preconditions.checkNotNullParameter(nameOf, "this");
            Preconditions.checkNotNullParameter(classDescriptor, "classDescriptor");
            return null;
        }

        @Nullable
        public static <T> ItemEntry typeOf(@NotNull TypeDescriptorSource<? extends T> typeOf, @NotNull ItemEntry kotlinType) {
            Preconditions.checkNotNullParameter(typeOf, "this");
            Preconditions.checkNotNullParameter(kotlinType, "kotlinType");
            return null;
        }
    }
}
