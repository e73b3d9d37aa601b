/*
 * Holds elements in a fixed circular array and grows by chaining: a full node freezes itself in
 * addLast, and next() builds one successor of twice the capacity that holds the same elements in
 * the same order. Every method locks the node and frozen never goes back to false, so after
 * freezing peek answers REMOVED, and both sides move to the one successor that next() creates and
 * then keeps returning.
 */
package unnamed;

/**
 * One ring buffer of a {@link LockFreeQueue}. {@link #addLast} answers 0 (added), 1 (this node is full or
 * frozen: go on to {@link #next()}) or 2 (closed). Once frozen, {@link #peek()} answers {@link #REMOVED}
 * and the elements live on in the next, larger node.
 */
public final class QueueNode<E> {
    public static final Object REMOVED = new Object();

    public final int capacity;
    public final boolean singleConsumer;
    private final Object[] items;
    private int head;
    private int count;
    private boolean closed;
    private boolean frozen;
    private QueueNode<E> next;

    public QueueNode(int capacity, boolean singleConsumer) {
        this.capacity = capacity;
        this.singleConsumer = singleConsumer;
        this.items = new Object[capacity];
    }

    public synchronized int size() {
        return count;
    }

    public synchronized int addLast(E element) {
        if (closed) {
            return 2;
        }
        if (frozen || count == capacity) {
            frozen = true;
            return 1;
        }
        // The slot index wraps around: with capacity 4, head 3 and count 2 the items sit at slots
        // 3 and 0, so this write goes to slot 1.
        items[(head + count) % capacity] = element;
        count++;
        return 0;
    }

    /** Closes this node; false when it is frozen and the next node must be closed instead. */
    public synchronized boolean isClosed() {
        if (frozen) {
            return false;
        }
        closed = true;
        return true;
    }

    /** Removes and returns the first element, null when empty, {@link #REMOVED} when frozen. */
    public synchronized Object peek() {
        if (frozen) {
            return REMOVED;
        }
        if (count == 0) {
            return null;
        }
        Object value = items[head];
        items[head] = null;
        head = (head + 1) % capacity;
        count--;
        return value;
    }

    @SuppressWarnings("unchecked")
    public synchronized QueueNode<E> next() {
        frozen = true;
        if (next == null) {
            QueueNode<E> node = new QueueNode<>(capacity * 2, singleConsumer);
            for (int i = 0; i < count; i++) {
                node.addLast((E) items[(head + i) % capacity]);
            }
            // This is set only after the copy, because addLast answers 2 on a closed node and the
            // copied elements would be dropped.
            node.closed = closed;
            next = node;
        }
        return next;
    }
}
