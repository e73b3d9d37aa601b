/*
 * Extends BaseProvider with one getter that returns a non-null Result2.
 */
package unnamed;

import org.jetbrains.annotations.NotNull;

import unnamed.ResultListener3.Result2;

public interface ResultProvider extends BaseProvider {
    @NotNull
    Result2 getResult();
}
