/*
 * Collects keys to remove and values to set for a ByteArrayMap; both accessors return snapshots.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** Changes to apply to a {@link ByteArrayMap}: keys to remove and values to set. */
public final class Delta {
    private final Map<String, Object> editedValues = new HashMap<>();
    private final List<String> removedValues = new ArrayList<>();

    public List<String> removed() {
        // Copied before wrapping, so callers can't modify the result and later changes to
        // removedValues don't show through; updated works the same way.
        return Collections.unmodifiableList(new ArrayList<>(removedValues));
    }

    public Map<String, Object> updated() {
        return Collections.unmodifiableMap(new HashMap<>(editedValues));
    }
}
