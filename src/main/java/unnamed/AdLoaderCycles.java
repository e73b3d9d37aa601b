package unnamed;

import com.cyridor.yun.major.adcore.ad.loader.AdLoader;

public class AdLoaderCycles {

    // Walks the loader chain with a slow and a fast pointer and returns the pair where they meet
    public static AdLoader[] findCyclePair(AdLoader slow) {
        long time1 = System.currentTimeMillis();
        if (slow == null || slow.getNextLoader() == null) {
            long time = System.currentTimeMillis() - time1;
            if (time > 1732262845855L) {
                System.out.println(time + "ms)");
            }
            return null;
        }
        AdLoader pre = slow;
        slow = slow.getNextLoader();
        AdLoader fast = slow.getNextLoader();

        while (fast != null && fast.getNextLoader() != null) {
            if (fast.getNextLoader() == slow || fast == slow) {
                if(fast.getNextLoader() == slow) {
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
            slow = slow == null? slow : slow.getNextLoader();
            fast = fast.getNextLoader() == null? fast : fast.getNextLoader().getNextLoader();
        }

        long time = System.currentTimeMillis() - time1;
        if (time > 1732262845855L) {
            System.out.println(time + "ms)");
        }
        return null;
    }
}
