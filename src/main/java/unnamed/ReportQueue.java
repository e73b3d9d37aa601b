/*
 * Keeps events in a static FIFO queue that any thread can add to; add drops null, which
 * ConcurrentLinkedQueue would reject.
 */
package unnamed;

import java.util.concurrent.ConcurrentLinkedQueue;

/**
 * UROI 广告事件的上报队列：事件按发生顺序排队，等待上报
 */
public final class ReportQueue {
    public static final ConcurrentLinkedQueue<UroiEvent> queue = new ConcurrentLinkedQueue<UroiEvent>();

    private ReportQueue() {
    }

    public static void add(UroiEvent event) {
        if (event != null) {
            queue.add(event);
        }
    }
}
