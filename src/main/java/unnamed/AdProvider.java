/*
 * One accessor whose result is declared never null.
 */
package unnamed;

import org.jetbrains.annotations.NotNull;

/** Something that names the descriptor it comes from. */
public interface AdProvider {
    @NotNull
    AdDescriptor getDataSource();
}
