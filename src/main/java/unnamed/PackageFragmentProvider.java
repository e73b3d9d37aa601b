/*
 * Interface for a source of package fragments, plus a static helper that finds one by scanning
 * getPackageFragments in order rather than calling resolve.
 */
package unnamed;

import java.util.Collection;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/** Holds package fragments and finds the one of a package by its FqName. */
public interface PackageFragmentProvider {

    @NotNull
    Collection<PackageFragment> getPackageFragments();

    @Nullable
    PackageFragment resolve(@NotNull FqName fqName);

    /**
     * Holder for static helpers; the private constructor keeps it from being instantiated.
     */
    final class Companion {
        private Companion() {
        }

        /** The provider's fragment whose FqName equals {@code fqName}, or null. */
        @Nullable
        public static PackageFragment getPackageFragment(@NotNull PackageFragmentProvider provider, @NotNull FqName fqName) {
            for (PackageFragment fragment : provider.getPackageFragments()) {
                // fqName is the receiver, so a fragment whose getFqName returns null just fails to
                // match; when several fragments share a name the first one in iteration order
                // wins.
                if (fqName.equals(fragment.getFqName())) {
                    return fragment;
                }
            }
            return null;
        }
    }
}
