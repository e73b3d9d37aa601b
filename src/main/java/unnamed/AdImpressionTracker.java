/*
 * Counts ad loads of types 6 and 4, keeps the running total in an MMKV store, and reports it
 * through the status passed to recordLoad. The count is read from the store once, when the tracker
 * is constructed. Each counted load then increments it, writes the new value into the status and
 * stores it again, all under one write lock.
 */
package unnamed;

import com.tencent.mmkv.MMKV;
import com.cyridor.yun.major.adcore.ad.loader.AdLoader;

import java.util.concurrent.locks.ReadWriteLock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

public class AdImpressionTracker implements AdEventListener {

    public static final String countKey = StringDecoder.decode("");
    public static final String storeId = StringDecoder.decode("");
    public static final String loadKey = StringDecoder.decode("");

    public final ReadWriteLock lock = new ReentrantReadWriteLock();
    public final MMKV store = MmkvFactory.create(StringDecoder.decode(""));
    /**
     * Starts from the stored value, or 0 when nothing is stored, so counting continues from
     * earlier instances instead of restarting.
     */
    public int count = store.getInt(StringDecoder.decode(""), 0);

    @Override
    public void reportStatus(Status status) {
        long startTime = System.currentTimeMillis();
        // Elapsed time is compared against a fixed epoch value, so this never prints in practice
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1732262845721L) {
            System.out.println(elapsed + "");
        }
    }

    @Override
    public int getPriority() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1732262845721L) {
            System.out.println(elapsed + "");
        }
        return 5;
    }

    @Override
    public void recordLoad(AdLoader loader, Status status) {
        long startTime = System.currentTimeMillis();
        // A null loader returns before any counting, leaving the count and the store untouched.
        if (loader == null) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1732262845721L) {
                System.out.println(elapsed + "");
            }
            return;
        }

        int tier = loader.getAdType();
        // Only types 6 and 4 are counted, and status must then be non-null. Example: a type 4 load
        // with count 2 makes count 3, sets the status to "3" and stores 3.
        if (tier == 6 || tier == 4) {
            // The write lock makes increment, status update and store write one step, so two
            // concurrent loads cannot both start from the same count.
            lock.writeLock().lock();
            try {
                count++;

                String sourceId = loader.getSourceId();

                String debugText = StringDecoder.decode("") + sourceId;
                String countText = StringDecoder.decode("") + count;

                status.setValue(String.valueOf(count));

                store.encode(loadKey, count);
            } finally {
                lock.writeLock().unlock();
            }
        }

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1732262845721L) {
            System.out.println(elapsed + "");
        }
    }
}
