/*
 * Wraps a reflection Type so that holders compare, hash and print by that type. It also acts as a
 * PackageFragmentOwner that owns no fragments. The shared FACTORY picks the concrete wrapper for a
 * given type.
 */
package unnamed;

import java.lang.reflect.GenericArrayType;
import java.lang.reflect.Type;
import java.lang.reflect.WildcardType;
import java.util.Collection;
import java.util.Collections;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public abstract class TypeHolder implements PackageFragmentOwner {
   @NotNull
   public static final TypeHolder.Factory FACTORY = new TypeHolder.Factory(null);

   @NotNull
   public abstract Type getType();

   @Override
   public boolean equals(@Nullable Object other) {
      // Holders of different subclasses compare equal when their types are equal, which keeps
      // equals consistent with hashCode.
      return other instanceof TypeHolder ? Intrinsics.areEqual(this.getType(), ((TypeHolder)other).getType()) : false;
   }

   @Override
   public int hashCode() {
      return this.getType().hashCode();
   }

   @Override
   @NotNull
   public String toString() {
      return this.getClass().getName() + ": " + this.getType();
   }

   @Override
   @Nullable
   public PackageFragment resolve(@NotNull FqName name) {
      // Delegates to PackageFinder, passing this holder as the owner.
      return PackageFragmentOwner.PackageFinder.findPackageFragment(this, name);
   }

   /** A type holds no package fragments (the fragments {@link PackageFragmentProvider} looks names up in). */
   @NotNull
   public Collection<PackageFragment> getPackageFragments() {
      return Collections.emptyList();
   }

   public static final class Factory {
      public Factory() {
      }

      public Factory(DefaultConstructorMarker $constructor_marker) {
         this();
      }

      @NotNull
      public final TypeHolder wrap(@NotNull Type type) {
         Intrinsics.checkNotNullParameter(type, "type");
         // Checks run in order: a primitive Class gives PrimitiveTypeWrapper, a GenericArrayType
         // or array Class gives ArrayTypeWrapper, and a WildcardType gives WildcardTypeWrapper.
         // Everything else gives ClassTypeWrapper. For example, int.class is primitive, while
         // int[].class is a non-primitive array Class.
         return type instanceof Class && ((Class)type).isPrimitive() ? (TypeHolder)(new PrimitiveTypeWrapper((Class)type)) : (!(type instanceof GenericArrayType) && !(type instanceof Class && ((Class)type).isArray()) ? (type instanceof WildcardType ? (TypeHolder)(new WildcardTypeWrapper((WildcardType)type)) : (TypeHolder)(new ClassTypeWrapper(type))) : (TypeHolder)(new ArrayTypeWrapper(type)));
      }
   }
}
