/*
 * Narrows AdProvider so that getDataSource is declared never to return null.
 */
package unnamed;

import org.jetbrains.annotations.NotNull;

public interface AdSourceProvider2 extends AdProvider  {

    @Override
    @NotNull
    public AdDescriptor getDataSource();

}
