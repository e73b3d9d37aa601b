/*
 * Accepts a possibly null owner and is true only for a StateHolder whose findNext is non-null and
 * that is inactive.
 */
package unnamed;

import org.jetbrains.annotations.Nullable;

public final class Validators {
    public static final boolean isValid(@Nullable PackageFragmentOwner $this$isValid) {
        StateHolder holder = $this$isValid instanceof StateHolder ? (StateHolder)$this$isValid : null;
        return holder != null && holder.findNext() != null && !holder.isActive();
    }
}
