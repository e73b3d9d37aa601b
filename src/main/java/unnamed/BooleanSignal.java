/*
 * Holds a boolean flag behind the object's monitor: signal sets it and wakes all waiting threads,
 * the await methods block until it is set, and consumeSignal reads and clears it so later waits
 * block again.
 */
package unnamed;

import com.google.android.exoplayer2.util.Clock;

public class BooleanSignal {
    public final Clock lock;
    //是否发出了信号
    public boolean signaled;

    public BooleanSignal() {
        this(Clock.DEFAULT);
    }

    public BooleanSignal(Clock lock){
        this.lock = lock;
    }

    public synchronized boolean consumeSignal(){
        boolean is = this.signaled;
        this.signaled = false;
        return is;
    }

    //如果没有信号就等待
    public synchronized void await() throws InterruptedException{
        // The loop rechecks the flag after every wakeup, so a spurious wakeup, or a flag already
        // cleared by consumeSignal, sends the thread back to waiting.
        while(!signaled)
            wait();
    }

    /**
     * Signals all threads waiting on this signal.
     * @return false if the signal was already set
     */
    public synchronized boolean signal(){
        if(signaled)
            return false;
        signaled = true;
        notifyAll();
        return true;
    }

    public synchronized void awaitUninterruptibly(){
        boolean interrupted = false;
        while(!signaled){
            try {
                wait();
            } catch (InterruptedException e) {
                interrupted = true;
            }
        }
        // Interrupts are ignored while waiting and re-asserted once the flag is set.
        if(interrupted)
            Thread.currentThread().interrupt();
    }

    public synchronized boolean isSignaled(){
        return signaled;
    }


}
