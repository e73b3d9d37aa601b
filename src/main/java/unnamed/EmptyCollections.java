/*
 * Hands out the shared immutable empty list from Collections, typed for the caller; adding to it
 * throws UnsupportedOperationException.
 */
package unnamed;

import java.util.Collections;
import java.util.List;

/** Shared empty collections. */
public final class EmptyCollections {
    private EmptyCollections() {}

    public static <T> List<T> emptyList() {
        return Collections.emptyList();
    }
}
