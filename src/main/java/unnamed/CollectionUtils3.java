/*
 * Returns the JDK's shared immutable empty list, typed for the caller's element type.
 */
package unnamed;

import java.util.Collections;
import java.util.List;

public final class CollectionUtils3 {

    /** The shared empty list. */
    public static <T> List<T> emptyList() {
        return Collections.emptyList();
    }
}
