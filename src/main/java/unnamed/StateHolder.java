/*
 * Package fragment owner that reports whether it is active and may link onward.
 */
package unnamed;

import org.jetbrains.annotations.Nullable;

public interface StateHolder extends PackageFragmentOwner {
    boolean isActive();

    @Nullable
    PackageFragmentOwner findNext();
}
