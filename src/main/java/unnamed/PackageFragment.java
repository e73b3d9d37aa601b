/*
 * One provider's share of a package; its FqName is what the provider lookup compares.
 */
package unnamed;

import org.jetbrains.annotations.NotNull;

/** A fragment of a package: the part of the package's contents one provider holds, named by the package's FqName. */
public interface PackageFragment {
    @NotNull
    FqName getFqName();
}
