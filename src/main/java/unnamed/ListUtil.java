/*
 * Backed by the argument array: set writes through to it, while add and remove throw.
 */
package unnamed;

import java.util.Arrays;
import java.util.List;

public final class ListUtil {

    /** A fixed-size list of the given elements. */
    @SafeVarargs
    public static <T> List<T> listOf(T... elements) {
        return Arrays.asList(elements);
    }
}
