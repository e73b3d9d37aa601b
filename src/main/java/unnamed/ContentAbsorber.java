/*
 * Content that walks the earlier contents through the ListIterator, removing from the list those
 * it takes over.
 */
package unnamed;

import java.util.ListIterator;

/** Content that takes over contents listed before it (they are removed from the list and kept by the absorber). */
public interface ContentAbsorber {
    void absorbContents(ListIterator<ContentNode> contentsIterator);
}
