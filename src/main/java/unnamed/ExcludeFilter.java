/*
 * Treats the inherited whitelist and value sets as exclusion lists, so a name or value passes
 * these checks only when it is absent from the set.
 */
package unnamed;

import java.util.HashMap;
import java.util.HashSet;

public class ExcludeFilter extends FilterBase {
    public ExcludeFilter(HashSet<String> whitelist, HashMap<String, HashSet<String>> filters){
        super(whitelist, filters);
    }

    @Override
    public boolean isNotWhitelisted(String name) {
        return !whitelist.contains(name);
    }

    @Override
    public boolean isNotInSet(HashSet<String> set, String value) {
        return !set.contains(value);
    }
}
