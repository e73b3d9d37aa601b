/*
 * A ring buffer: head is the oldest element and size the count, so add writes at (head + size) mod
 * length.
 */
package unnamed;

import java.util.NoSuchElementException;

/** A growable first-in first-out queue of ints. */
public final class IntQueue {
    private int[] data = new int[16];
    private int head;
    private int size;

    public void add(int value) {
        // When the buffer is full, its elements are copied in queue order into an array twice as
        // large and head resets to 0; e.g. 16 items with head 5 become indices 0 to 15 of a
        // 32-slot array.
        if (size == data.length) {
            int[] grown = new int[data.length * 2];
            for (int i = 0; i < size; i++) {
                grown[i] = data[(head + i) % data.length];
            }
            data = grown;
            head = 0;
        }
        data[(head + size) % data.length] = value;
        size++;
    }

    public int remove() {
        if (size == 0) {
            throw new NoSuchElementException();
        }
        int value = data[head];
        head = (head + 1) % data.length;
        size--;
        return value;
    }

    public boolean isEmpty() {
        return size == 0;
    }

    public void clear() {
        head = 0;
        size = 0;
    }
}
