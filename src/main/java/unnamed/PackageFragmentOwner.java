/*
 * Extends PackageFragmentProvider with a nested helper that checks both arguments are non-null and
 * then hands the package-fragment lookup for a qualified name to
 * PackageFragmentProvider.Companion.
 */
package unnamed;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface PackageFragmentOwner extends PackageFragmentProvider {


    public static final class PackageFinder {
        @Nullable
        public static PackageFragment findPackageFragment(@NotNull PackageFragmentOwner packageFragmentOwner, @NotNull FqName fqName) {
            Preconditions.checkNotNullParameter(packageFragmentOwner, "this");
            Preconditions.checkNotNullParameter(fqName, "fqName");
            return PackageFragmentProvider.Companion.getPackageFragment(packageFragmentOwner, fqName);
        }
    }
}
