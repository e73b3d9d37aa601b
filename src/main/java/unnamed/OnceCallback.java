/*
 * Wraps a ResultCallback6 so that only the first onResult is passed on to next; every later result
 * is dropped.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * 只放行第一个结果的回调
 */
public class OnceCallback<T> implements ResultCallback6<T> {
    public final ResultCallback6<T> next;
    public final AtomicBoolean done = new AtomicBoolean(false);

    public OnceCallback(ResultCallback6<T> next) {
        this.next = next;
    }

    @Override
    public void onResult(T result) {
        // compareAndSet lets exactly one caller through, even when results arrive on several
        // threads at once.
        if (done.compareAndSet(false, true)) {
            next.onResult(result);
        }
    }
}
