/*
 * Looks for a loop in a chain of AdLoader nodes linked by getNext, using a slow pointer that moves
 * one node and a fast pointer that moves two, and returns the pair of nodes where they meet.
 */
package unnamed;

import com.cyridor.yun.major.adcore.ad.loader.AdLoader;

public class AdLoaderCycles {

    // Walks the loader chain with a slow and a fast pointer and returns the pair where they meet
    public static AdLoader[] findCyclePair(AdLoader slow) {
        long time1 = System.currentTimeMillis();
        // A null chain or a single node cannot loop, so null is returned at once.
        if (slow == null || slow.getNext() == null) {
            long time = System.currentTimeMillis() - time1;
            if (time > 1732262845855L) {
                System.out.println(time + "ms)");
            }
            return null;
        }
        // pre stays one node behind slow so the else branch can return the node before the meeting
        // point.
        AdLoader pre = slow;
        slow = slow.getNext();
        AdLoader fast = slow.getNext();

        while (fast != null && fast.getNext() != null) {
            // For a chain A->B->A, slow=B and fast=A, and A.getNext()==B, so the result is {A, B};
            // when fast and slow are the same node, the result is {pre, slow}.
            if (fast.getNext() == slow || fast == slow) {
                if(fast.getNext() == slow) {
                    AdLoader[] result =  new AdLoader[]{fast, slow};
                    long time = System.currentTimeMillis() - time1;
                    if (time > 1732262845855L) {
                        System.out.println(time + "ms)");
                    }
                    return result;
                } else {
                    AdLoader[] result =  new AdLoader[]{pre, slow};
                    long time = System.currentTimeMillis() - time1;
                    if (time > 1732262845855L) {
                        System.out.println(time + "ms)");
                    }
                    return result;
                }
            }
            pre = slow;
            slow = slow == null? slow : slow.getNext();
            fast = fast.getNext() == null? fast : fast.getNext().getNext();
        }

        // Reaching a null link means the chain ends and has no loop.
        long time = System.currentTimeMillis() - time1;
        if (time > 1732262845855L) {
            System.out.println(time + "ms)");
        }
        return null;
    }
}
