/*
 * Adds to AdDescriptor the requirement to report a non-null set of supertypes.
 */
package unnamed;

import org.jetbrains.annotations.NotNull;

/** A descriptor that classifies values (a class or a type parameter). */
public interface ClassifierDescriptor extends AdDescriptor {
    @NotNull
    SupertypeSet getSupertypes();
}
