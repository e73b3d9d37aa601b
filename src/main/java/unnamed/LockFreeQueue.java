/*
 * A lock-free queue built from a chain of QueueNode segments, starting with one of capacity 8,
 * with the current segment held in _cur and swapped by compare-and-set. offer, poll and close each
 * loop: they act on the current segment and, when it signals it is done, try to move _cur to
 * curQ.next() and retry. A failed swap just means another thread has already moved it.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class LockFreeQueue<E> {

    public static final AtomicReferenceFieldUpdater CUR_UPDATER =
            AtomicReferenceFieldUpdater.newUpdater(LockFreeQueue.class, Object.class, "_cur");

    public volatile Object _cur;

    public final int size() {
        Object obj = _cur;
        return ((QueueNode<E>) obj).size();
    }

    public LockFreeQueue(boolean singleConsumer) {
        this._cur = new QueueNode<>(8, singleConsumer);
    }

    public final boolean offer(@NotNull E element) {
        while (true) {
            Object cur = _cur;
            QueueNode<E> curQ = (QueueNode<E>) cur;
            int addLastResult = curQ.addLast(element);
            // Result 0 means the element was stored, 1 means the queue moves to the next segment
            // and retries, and 2 makes offer return false.
            switch (addLastResult) {
                case 0:
                    return true;
                case 1:
                    CUR_UPDATER.compareAndSet(this, cur, curQ.next());
                    break;
                case 2:
                    return false;
            }
        }
    }

    public final void close() {
        while (true) {
            Object cur = _cur;
            QueueNode<E> curQ = (QueueNode<E>) cur;
            if (curQ.isClosed()) return;
            CUR_UPDATER.compareAndSet(this, cur, curQ.next());
        }
    }

    @Nullable
    public final E poll() {
        while (true) {
            Object cur = _cur;
            QueueNode<E> curQ = (QueueNode<E>) cur;
            Object value = curQ.peek();
            if (value != QueueNode.REMOVED) {
                return (E) value;
            }
            CUR_UPDATER.compareAndSet(this, cur, curQ.next());
        }
    }
}
