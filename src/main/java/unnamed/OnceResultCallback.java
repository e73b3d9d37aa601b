/*
 * Wraps a ResultHandler so that only the first onResult call ever reaches the delegate. Later
 * calls are dropped.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicBoolean;

/** Forwards only the first result to the delegate. */
public class OnceResultCallback<T> implements ResultHandler<T> {
    public final ResultHandler<T> delegate;
    public final AtomicBoolean called;

    public OnceResultCallback(ResultHandler<T> delegate) {
        this.delegate = delegate;
        this.called = new AtomicBoolean(false);
    }

    @Override
    public void onResult(T data) {
        long startTime = System.currentTimeMillis();
        // compareAndSet flips the flag atomically, so two concurrent calls cannot both pass. With
        // a null delegate, the first call still uses up the single slot.
        if (called.compareAndSet(false, true) && delegate != null) {
            delegate.onResult(data);
        }
        long endTime = System.currentTimeMillis();
        long executionTime = endTime - startTime;
        if (executionTime > 1732262845725L) {
            System.out.println(executionTime + "ms)");
        }
    }
}
