/*
 * Keeps insertion order on top of CompactKeyMap's index-based entry storage, using a doubly linked
 * list threaded through the entry indices. Each entry's predecessor and successor are packed into
 * one long in links. firstEntry and lastEntry mark the ends, and ENDPOINT (-2) means no link. The
 * overridden init, resizeEntries, insertEntry, removeEntry and clear keep links the same length as
 * the entry storage and keep it consistent with it. firstEntryIndex and getSuccessor then walk
 * entries in insertion order and return -1 at the end.
 */
package unnamed;

import com.google.common.annotations.GwtCompatible;
import com.google.common.annotations.VisibleForTesting;

import java.util.Arrays;

@GwtCompatible(emulated = true, serializable = true)
public class CompactLinkedMap<K>
        extends CompactKeyMap<K> {

    // Indicates that a pointer has not been set.
    private static final int ENDPOINT = -2;

    /**
     * Slots that have never been linked hold -1L, so both 32-bit halves read as -1.
     */
    @VisibleForTesting public transient long[] links;
    /*
     * Stores the predecessor and the successor in the insertion order.
     * Format: successor is stored in the least-significant 32 bits, predecessor in the
     * most-significant 32 bits of the same long.
     */

    /** Pointer to the first entry. */
    public transient int firstEntry;

    /** Pointer to the last entry. */
    public transient int lastEntry;

    public CompactLinkedMap(int expectedSize, float loadFactor) {
        super(expectedSize, loadFactor);
    }

    public CompactLinkedMap(int expectedSize) {
        this(expectedSize, 1.0f);
    }

    @Override
    public void clear() {
        super.clear();
        firstEntry = ENDPOINT;
        lastEntry = ENDPOINT;
    }

    /**
     * If indexBeforeRemove equals the current size, it points at the old last slot. removeEntry
     * relinks that slot's entry into the freed slot, so indexRemoved is returned. For example,
     * with size 4 after a removal at index 1, an index of 4 becomes 1.
     */
    @Override
    public int adjustAfterRemove(int indexBeforeRemove, int indexRemoved) {
        return (indexBeforeRemove == size()) ? indexRemoved : indexBeforeRemove;
    }

    @Override
    public int firstEntryIndex() {
        return (firstEntry == ENDPOINT) ? -1 : firstEntry;
    }

    @Override
    public int getSuccessor(int entryIndex) {
        int successor = getRawSuccessor(entryIndex);
        return (successor == ENDPOINT) ? -1 : successor;
    }

    /**
     * The unsigned shift moves the high half down, so the predecessor comes back with its sign,
     * including ENDPOINT.
     */
    public final int getPredecessor(int entryIndex) {
        return (int) (links[entryIndex] >>> 32);
    }

    public final int getRawSuccessor(int entryIndex) {
        return (int) links[entryIndex];
    }

    /**
     * An entryIndex of ENDPOINT means linking from the head, so firstEntry is set instead. A succ
     * of ENDPOINT makes entryIndex the new tail. Otherwise the back link is written too, so both
     * directions stay in step.
     */
    public final void setSuccessor(int entryIndex, int succ) {
        if (entryIndex == ENDPOINT) {
            firstEntry = succ;
        } else {
            setRawSuccessor(entryIndex, succ);
        }
        if (succ == ENDPOINT) {
            lastEntry = entryIndex;
        } else {
            setPredecessor(succ, entryIndex);
        }
    }

    public final void setPredecessor(int entryIndex, int pred) {
        long mask = 0xFFFFFFFFL;
        links[entryIndex] = (((long) pred) << 32) | (links[entryIndex] & mask);
    }

    /**
     * succ is sign-extended to long and then masked to 32 bits. So ENDPOINT is stored as
     * 0xFFFFFFFE, and the int cast in getRawSuccessor gives -2 again.
     */
    public final void setRawSuccessor(int entryIndex, int succ) {
        long mask = 0xFFFFFFFFL;
        links[entryIndex] = (links[entryIndex] & ~mask) | (succ & mask);
    }

    @Override
    public void insertEntry(int entryIndex, K key, int hash, int mask) {
        super.insertEntry(entryIndex, key, hash, mask);
        // Appends after the current tail. On an empty map lastEntry is ENDPOINT, so this sets
        // firstEntry to the new index.
        setSuccessor(lastEntry, entryIndex);
        setSuccessor(entryIndex, ENDPOINT);
    }

    @Override
    public void removeEntry(int entryIndex) {
        // Read before super.removeEntry changes the size. The entry is first unlinked from its
        // neighbours. If it was not in the last slot, the last slot's entry is then relinked so
        // the list refers to it by entryIndex. For example, with order 0,1,2,3, removing 1 links 0
        // to 2, and entry 3 is then linked in under index 1.
        int oldLastEntry = size() - 1;

        setSuccessor(getPredecessor(entryIndex), getRawSuccessor(entryIndex));

        if (entryIndex < oldLastEntry) {
            setSuccessor(getPredecessor(oldLastEntry), entryIndex);
            setSuccessor(entryIndex, getRawSuccessor(oldLastEntry));
        }

        super.removeEntry(entryIndex);
    }

    @Override
    public void init(int expectedSize, float loadFactor) {
        super.init(expectedSize, loadFactor);
        firstEntry = ENDPOINT;
        lastEntry = ENDPOINT;
        // links starts with expectedSize slots, all filled with -1L, matching the empty list
        // marked by both ends being ENDPOINT.
        links = new long[expectedSize];
        Arrays.fill(links, -1L);
    }

    @Override
    public void resizeEntries(int newCapacity) {
        int oldCapacity = links.length;
        super.resizeEntries(newCapacity);
        links =
                Arrays.copyOf(links, newCapacity);
        // Only the newly added tail is filled with -1L. Existing links are copied as they are.
        Arrays.fill(links, oldCapacity, newCapacity, -1L);
    }
}
