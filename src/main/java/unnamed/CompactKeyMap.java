/*
 * Implements a Set over parallel arrays instead of node objects. add appends a key at slot size
 * and links it at the tail of its bucket chain; contains and remove walk that chain, comparing the
 * stored hash before calling equals; remove fills the hole with the last slot, so slots 0..size-1
 * stay dense. The bucket table doubles once size passes threshold, independently of the slot
 * arrays, which grow on demand. Iteration runs over slots in order, and modCount lets the iterator
 * detect changes made outside it.
 */
package unnamed;

import androidx.annotation.Nullable;

import java.util.AbstractSet;
import java.util.Arrays;
import java.util.ConcurrentModificationException;
import java.util.Iterator;
import java.util.NoSuchElementException;

/**
 * A hash set kept in flat arrays: the keys in insertion slots {@code 0..size-1}, each slot's hash
 * and next-in-bucket index packed in one long, and a bucket table of first slots (plus one).
 * Removing a key moves the last slot into the freed one; subclasses may keep their own order
 * through {@link #firstEntryIndex()}, {@link #getSuccessor(int)} and the entry hooks.
 */
public class CompactKeyMap<K> extends AbstractSet<K> {
    /**
     * UNSET is -1 both as a whole entry and, in the low 32 bits, as a chain end; NEXT_MASK selects
     * those low bits.
     */
    private static final int UNSET = -1;
    private static final long NEXT_MASK = 0xFFFFFFFFL;

    /** Bucket heads: slot index plus one, 0 when empty. */
    public transient int[] table;
    /** Per slot: hash in the high 32 bits, next slot of the same bucket in the low 32 bits. */
    public transient long[] entries;
    public transient Object[] elements;
    public transient float loadFactor;
    /**
     * When size exceeds this after an add, the table doubles; it is recomputed as buckets times
     * loadFactor, at least 1.
     */
    public transient int threshold;
    public transient int modCount;
    private transient int size;

    public CompactKeyMap(int expectedSize, float loadFactor) {
        init(expectedSize, loadFactor);
    }

    public void init(int expectedSize, float loadFactor) {
        if (expectedSize < 0 || !(loadFactor > 0)) {
            throw new IllegalArgumentException();
        }
        this.loadFactor = loadFactor;
        // Rounds expectedSize / loadFactor up to a power of two of at least 2, so hash & (length -
        // 1) picks a bucket. For 10 and 0.75, ceil(13.33) is 14, highestOneBit(13) is 8, and 8 <<
        // 1 gives 16 buckets with threshold 12; an expectedSize of 0 still gives 2 buckets.
        int buckets = Integer.highestOneBit(Math.max(2, (int) Math.ceil(Math.max(expectedSize, 1) / loadFactor)) - 1) << 1;
        table = new int[buckets];
        threshold = Math.max(1, (int) (buckets * loadFactor));
        // Slot arrays start at exactly expectedSize, possibly 0; add grows them when they are
        // full.
        entries = new long[expectedSize];
        Arrays.fill(entries, UNSET);
        elements = new Object[expectedSize];
    }

    private static int hashOf(@Nullable Object o) {
        int h = o == null ? 0 : o.hashCode();
        // Folds the high 16 bits into the low ones, because only the low bits choose a bucket in a
        // small table; null hashes to 0 and is a valid key.
        return h ^ (h >>> 16);
    }

    private static int hashOfEntry(long entry) {
        return (int) (entry >>> 32);
    }

    private static int nextOfEntry(long entry) {
        return (int) entry;
    }

    private static long withNext(long entry, int next) {
        return (entry & ~NEXT_MASK) | (next & NEXT_MASK);
    }

    private int indexOf(@Nullable Object o) {
        int hash = hashOf(o);
        // Heads are stored plus one so the zero-filled table means empty and subtracting one turns
        // empty into UNSET.
        int next = table[hash & (table.length - 1)] - 1;
        while (next != UNSET) {
            long entry = entries[next];
            // Comparing the stored hash first skips equals for most other keys sharing the bucket.
            if (hashOfEntry(entry) == hash && equal(o, elements[next])) {
                return next;
            }
            next = nextOfEntry(entry);
        }
        return -1;
    }

    private static boolean equal(@Nullable Object a, @Nullable Object b) {
        return a == b || (a != null && a.equals(b));
    }

    @Override
    public boolean add(@Nullable K object) {
        int hash = hashOf(object);
        int mask = table.length - 1;
        int bucket = hash & mask;
        // last tracks the chain tail so the new slot can be appended without walking the chain a
        // second time.
        int last = UNSET;
        int next = table[bucket] - 1;
        while (next != UNSET) {
            long entry = entries[next];
            if (hashOfEntry(entry) == hash && equal(object, elements[next])) {
                return false;
            }
            last = next;
            next = nextOfEntry(entry);
        }
        int newIndex = size;
        if (newIndex == entries.length) {
            // Grows to at least one more slot, normally doubling: a capacity of 0 becomes 1, a
            // capacity of 4 becomes 8.
            resizeEntries(Math.max(newIndex + 1, entries.length * 2));
        }
        // insertEntry writes an end-of-chain link, so once linked below the new slot becomes the
        // tail of its bucket.
        insertEntry(newIndex, object, hash, mask);
        if (last == UNSET) {
            table[bucket] = newIndex + 1;
        } else {
            entries[last] = withNext(entries[last], newIndex);
        }
        size = newIndex + 1;
        // The table is rebuilt only after the new slot is linked and counted, so resizeTable
        // rehashes all entries including it.
        if (size > threshold) {
            resizeTable(table.length * 2);
        }
        modCount++;
        return true;
    }

    /** Puts {@code key} with its hash in the free slot {@code entryIndex}; it is linked to no other slot yet. */
    public void insertEntry(int entryIndex, @Nullable K key, int hash, int mask) {
        entries[entryIndex] = ((long) hash << 32) | (UNSET & NEXT_MASK);
        elements[entryIndex] = key;
    }

    public void resizeEntries(int newCapacity) {
        int oldCapacity = entries.length;
        elements = Arrays.copyOf(elements, newCapacity);
        entries = Arrays.copyOf(entries, newCapacity);
        if (newCapacity > oldCapacity) {
            Arrays.fill(entries, oldCapacity, newCapacity, UNSET);
        }
    }

    private void resizeTable(int newBuckets) {
        int[] newTable = new int[newBuckets];
        int mask = newBuckets - 1;
        for (int i = 0; i < size; i++) {
            int hash = hashOfEntry(entries[i]);
            int bucket = hash & mask;
            // Each slot is pushed onto the front of its new bucket, which reverses chain order;
            // lookups do not depend on that order.
            entries[i] = withNext(entries[i], newTable[bucket] - 1);
            newTable[bucket] = i + 1;
        }
        table = newTable;
        threshold = Math.max(1, (int) (newBuckets * loadFactor));
    }

    @Override
    public boolean contains(@Nullable Object object) {
        return indexOf(object) != -1;
    }

    @Override
    public boolean remove(@Nullable Object object) {
        int hash = hashOf(object);
        int bucket = hash & (table.length - 1);
        int last = UNSET;
        int next = table[bucket] - 1;
        while (next != UNSET) {
            long entry = entries[next];
            if (hashOfEntry(entry) == hash && equal(object, elements[next])) {
                // The key is unlinked before removeEntry moves the last slot, and size drops only
                // after it, since removeEntry relies on size still counting the removed key.
                if (last == UNSET) {
                    table[bucket] = nextOfEntry(entry) + 1;
                } else {
                    entries[last] = withNext(entries[last], nextOfEntry(entry));
                }
                removeEntry(next);
                size--;
                modCount++;
                return true;
            }
            last = next;
            next = nextOfEntry(entry);
        }
        return false;
    }

    /**
     * Frees slot {@code dstIndex}, already unlinked from its bucket, by moving the last slot into
     * it. Called while {@link #size()} still counts the removed key.
     */
    public void removeEntry(int dstIndex) {
        int srcIndex = size - 1;
        if (dstIndex < srcIndex) {
            elements[dstIndex] = elements[srcIndex];
            entries[dstIndex] = entries[srcIndex];
            elements[srcIndex] = null;
            entries[srcIndex] = UNSET;
            // The moved entry keeps its own next link; only the single pointer to srcIndex, the
            // bucket head or its chain predecessor, is redirected to dstIndex. Removing a from
            // slots [a, b, c] puts c in slot 0 and rewrites whatever pointed at 2 to point at 0.
            int bucket = hashOfEntry(entries[dstIndex]) & (table.length - 1);
            if (table[bucket] - 1 == srcIndex) {
                table[bucket] = dstIndex + 1;
            } else {
                int previous = table[bucket] - 1;
                while (nextOfEntry(entries[previous]) != srcIndex) {
                    previous = nextOfEntry(entries[previous]);
                }
                entries[previous] = withNext(entries[previous], dstIndex);
            }
        } else {
            // Removing the last slot needs no move, only clearing.
            elements[dstIndex] = null;
            entries[dstIndex] = UNSET;
        }
    }

    /**
     * Default iteration visits slots 0 to size-1 in order; -1 ends iteration.
     */
    public int firstEntryIndex() {
        return size == 0 ? -1 : 0;
    }

    public int getSuccessor(int entryIndex) {
        return entryIndex + 1 < size ? entryIndex + 1 : -1;
    }

    /** The next index to visit after the key at {@code indexRemoved} was removed during iteration. */
    public int adjustAfterRemove(int indexBeforeRemove, int indexRemoved) {
        // After a removal the last slot sits at the removed index, which is one less than the
        // already advanced cursor, so stepping back revisits it. For [a, b, c], removing a after
        // next() leaves [c, b] and cursor 0, so c and then b are still returned; a cursor of -1
        // becomes -2, which hasNext also treats as done.
        return indexBeforeRemove - 1;
    }

    @Override
    public Iterator<K> iterator() {
        return new Iterator<K>() {
            int expectedModCount = modCount;
            int currentIndex = firstEntryIndex();
            int indexToRemove = -1;

            @Override
            public boolean hasNext() {
                return currentIndex >= 0;
            }

            @Override
            @SuppressWarnings("unchecked")
            public K next() {
                // Only next and remove compare modCount; hasNext does not.
                if (modCount != expectedModCount) {
                    throw new ConcurrentModificationException();
                }
                if (!hasNext()) {
                    throw new NoSuchElementException();
                }
                indexToRemove = currentIndex;
                K result = (K) elements[currentIndex];
                currentIndex = getSuccessor(currentIndex);
                return result;
            }

            @Override
            public void remove() {
                if (modCount != expectedModCount) {
                    throw new ConcurrentModificationException();
                }
                if (indexToRemove < 0) {
                    throw new IllegalStateException();
                }
                // Removes by value through the set, which relinks the bucket and moves the last
                // slot into indexToRemove.
                CompactKeyMap.this.remove(elements[indexToRemove]);
                currentIndex = adjustAfterRemove(currentIndex, indexToRemove);
                indexToRemove = -1;
                // Takes on the modCount bump from this removal so the iterator can keep going.
                expectedModCount = modCount;
            }
        };
    }

    @Override
    public int size() {
        return size;
    }

    @Override
    public void clear() {
        // Keeps the arrays' capacities; only the used slot range and all bucket heads are reset.
        modCount++;
        Arrays.fill(elements, 0, size, null);
        Arrays.fill(entries, 0, size, UNSET);
        Arrays.fill(table, 0);
        size = 0;
    }
}
