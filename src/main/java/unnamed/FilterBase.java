/*
 * Abstract base for name filters. It holds a whitelist of names and a map from each key to its
 * allowed values, and subclasses decide membership through the two abstract checks.
 */
package unnamed;

import java.util.HashMap;
import java.util.HashSet;

/** A name filter: a whitelist of names and, per key, a set of values. */
public abstract class FilterBase {
    public final HashSet<String> whitelist;
    public final HashMap<String, HashSet<String>> filters;

    public FilterBase(HashSet<String> whitelist, HashMap<String, HashSet<String>> filters) {
        this.whitelist = whitelist;
        // Both collections are stored as given, not copied, so later changes the caller makes to
        // them are seen here.
        this.filters = filters;
    }

    public abstract boolean isNotWhitelisted(String name);

    public abstract boolean isNotInSet(HashSet<String> set, String value);
}
